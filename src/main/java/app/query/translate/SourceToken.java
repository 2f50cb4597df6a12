package app.query.translate;

import org.jetbrains.annotations.NotNull;

/**
 * A piece of the source text that a checked value stands for, with its kind and position.
 */
public record SourceToken(@NotNull TokenKind kind, @NotNull String text, int start, int end) {

    public @NotNull String getText() {
        return text;
    }
}
