/*
 * Evaluates a registered function by name on already computed values, and throws
 * IllegalArgumentException for an unregistered name before the registry lookup.
 */
package app.query.translate;

import expr.types.Value;
import heu.functions.FunctionRegistry;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ScalarFunctionInvoker {

    @NotNull
    private final FunctionRegistry functions;

    public ScalarFunctionInvoker(@NotNull FunctionRegistry registry) {
        this.functions = registry;
    }

    @NotNull
    public Value invoke(@NotNull String name, @NotNull List<Value> arguments) {
        if (!functions.isRegistered(name)) {
            throw new IllegalArgumentException("Function not found: " + name);
        }
        return functions.get(name).evaluate(arguments);
    }
}
