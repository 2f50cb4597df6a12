/*
 * Holds the outcome of checking one expression node: the node's ColumnSpec, an ErrorCode and the
 * SourceLocation it covers. All three fields are fixed at construction. The static factories
 * choose the code, and a failed result still carries a placeholder value.
 */
package app.query.translate;

import org.jetbrains.annotations.NotNull;

import expr.report.SourceLocation;

public class CheckResult {
    private final @NotNull SourceLocation span;
    private final @NotNull ColumnSpec value;
    private final @NotNull ErrorCode error;

    /**
     * Same as ok(value, span): the code is NO_ERROR.
     */
    public CheckResult(@NotNull ColumnSpec value, @NotNull SourceLocation span) {
        this.value = value;
        this.error = ErrorCode.NO_ERROR;
        this.span = span;
    }

    public CheckResult(@NotNull ColumnSpec value, @NotNull ErrorCode error, @NotNull SourceLocation span) {
        this.value = value;
        this.error = error;
        this.span = span;
    }

    public @NotNull ColumnSpec getValue() {
        return this.value;
    }

    public static CheckResult typeConflict(@NotNull ColumnSpec value, @NotNull SourceLocation span) {
        return new CheckResult(value, ErrorCode.TYPE_CONFLICT, span);
    }

    public static CheckResult missingVar(@NotNull ColumnSpec value, @NotNull SourceLocation span) {
        return new CheckResult(value, ErrorCode.MISSING_VAR, span);
    }

    public static CheckResult ok(@NotNull ColumnSpec value, @NotNull SourceLocation span) {
        return new CheckResult(value, ErrorCode.NO_ERROR, span);
    }

    public static CheckResult invalidArgCount(@NotNull ColumnSpec value, @NotNull SourceLocation span) {
        return new CheckResult(value, ErrorCode.INVALID_NUMBER_OF_ARGUMENTS, span);
    }

    public @NotNull SourceLocation getSpan() {
        return span;
    }

    /**
     * Any code other than NO_ERROR counts as a failure, so TYPE_CONFLICT, MISSING_VAR and
     * INVALID_NUMBER_OF_ARGUMENTS all return true.
     */
    public boolean hasError() {
        return this.error != ErrorCode.NO_ERROR;
    }

    public @NotNull ErrorCode getError() {
        return error;
    }
}
