/*
 * Error listener that records each syntax error reported by a lexer or parser as a SyntaxError
 * holding only the message. Line, column and the offending symbol are dropped, and a null message
 * becomes "syntax error".
 */
package app.query.translate;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SyntaxErrorCollector extends BaseErrorListener {

    private final @NotNull List<@NotNull SyntaxError> errors = new ArrayList<>();

    @Override
    public void syntaxError(
            @NotNull Recognizer<?, ?> recognizer,
            @NotNull Object offendingSymbol,
            int line,
            int charPositionInLine,
            @Nullable String msg,
            @NotNull RecognitionException exception) {

        var message = (msg == null) ? "syntax error" : msg;
        this.errors.add(new SyntaxError(message));
    }

    public boolean hasErrors() {
        return !this.errors.isEmpty();
    }

    /**
     * Returns the internal list itself, so errors added later also appear in a list that was
     * already handed out.
     */
    public @NotNull List<@NotNull SyntaxError> getErrors() {
        return this.errors;
    }
}
