package heu.functions;

import expr.report.SourceLocation;
import app.query.translate.CallResult;
import app.query.translate.CheckResult;
import app.query.translate.SourceToken;
import expr.types.Value;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A function that can be registered and called by its name.
 */
public interface AggregateFunction {

    /**
     * Returns the name of the function, e.g. "COUNT" or "MAX"
     *
     * @return the name of the function
     */
    @NotNull
    String getName();

    /**
     * Checks the arguments of a call and determines the resulting column.
     *
     * @param location the location of the call
     * @param column   the token of the resulting column
     * @param args     the checked arguments
     * @return the checked result together with the diagnostics found
     */
    @NotNull
    CallResult bind(@NotNull SourceLocation location, @NotNull SourceToken column, @NotNull List<CheckResult> args);

    /**
     * Returns the result of the evaluation of the function with the given arguments.
     *
     * @param values the values to evaluate
     * @return the result of the evaluation
     * @throws IllegalArgumentException if the arguments don't fit the function
     */
    @NotNull
    Value evaluate(@NotNull List<Value> values);
}
