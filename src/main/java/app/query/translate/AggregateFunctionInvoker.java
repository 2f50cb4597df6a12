/*
 * Binds a registered aggregate function, found by name, to a column location, source token and
 * checked arguments, and returns the resulting CallResult. A name the registry does not hold is
 * rejected with IllegalArgumentException before any lookup.
 */
package app.query.translate;

import expr.report.SourceLocation;
import heu.functions.FunctionRegistry;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AggregateFunctionInvoker {

    @NotNull
    private final FunctionRegistry functions;

    public AggregateFunctionInvoker(@NotNull FunctionRegistry registry) {
        this.functions = registry;
    }

    @NotNull
    public CallResult invokeAggregate(@NotNull SourceLocation column, @NotNull SourceToken token, @NotNull String name,
                                      @NotNull List<CheckResult> arguments) {
        if (!functions.isRegistered(name)) {
            throw new IllegalArgumentException("Function not found: " + name);
        }
        return functions.get(name).bind(column, token, arguments);
    }
}
