package app.query.translate;

import org.jetbrains.annotations.NotNull;

import expr.report.DiagnosticList;

/**
 * The checked result of a call or an expression, with the diagnostics found on the way.
 */
public class CallResult {
    private final @NotNull CheckResult result;
    private final @NotNull DiagnosticList trace;

    public CallResult(@NotNull CheckResult result, @NotNull DiagnosticList trace) {
        this.result = result;
        this.trace = trace;
    }

    public @NotNull CheckResult getResult() {
        return result;
    }

    public @NotNull DiagnosticList getTrace() {
        return trace;
    }
}
