package app.query.translate;

import org.jetbrains.annotations.NotNull;

/**
 * One lexer or parser error message.
 */
public record SyntaxError(@NotNull String message) {
}
