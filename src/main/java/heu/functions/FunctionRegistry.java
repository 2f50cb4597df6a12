package heu.functions;

import app.aggregation.CountBetweenFunction;
import app.aggregation.CountFunction;
import app.aggregation.EmaFunction;
import app.aggregation.FirstFunction;
import app.aggregation.LastFunction;
import app.aggregation.MaxFunction;
import app.aggregation.MaxWindowFunction;
import app.aggregation.MedianFunction;
import app.aggregation.MinFunction;
import app.aggregation.MinWindowFunction;
import app.aggregation.ProductWindowFunction;
import app.aggregation.SimpleMovingAverageFunction;
import app.aggregation.StdDevFunction;
import app.aggregation.SumWindowFunction;
import app.aggregation.TimeElapsedFunction;
import sql.function.scalar.AbsFunction;
import sql.function.scalar.DivFunction;
import sql.function.scalar.EventTimeFunction;
import sql.function.scalar.IngestionTimeFunction;
import sql.function.scalar.MinusFunction;
import sql.function.scalar.ProductFunction;
import sql.function.scalar.RoundFunction;
import sql.function.scalar.SumFunction;
import heu.window.functions.BetweenStateFunction;
import heu.window.functions.TimeAtStateFunction;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.TestOnly;

/**
 * A registry of functions, looked up case-insensitively by their names.
 */
public class FunctionRegistry {

    /**
     * A map from the lower-case function name to the function.
     */
    @NotNull
    private final Map<String, AggregateFunction> functions = new HashMap<>();

    /**
     * Registers a function under its name.
     * <p>
     * If the name already exists, the function is overwritten.
     *
     * @param function the function to register
     */
    public void register(@NotNull AggregateFunction function) {
        // Registration and every lookup lower-case the name the same way, so "count", "Count" and
        // "COUNT" reach one entry. A second function whose name differs only in case replaces the
        // first.
        functions.put(function.getName().toLowerCase(), function);
    }

    /**
     * Checks if a function with the given name is registered.
     *
     * @param name the name of the function
     * @return true if the function is registered, false otherwise
     */
    public boolean isRegistered(@NotNull String name) {
        // This is lowered exactly as in register, so any casing of a registered name matches.
        return functions.containsKey(name.toLowerCase());
    }

    /**
     * Returns the function with the given name.
     *
     * @param name the name of the function
     * @return the function
     */
    @NotNull
    public AggregateFunction get(@NotNull String name) {
        // The lookup ignores case, like isRegistered. Check isRegistered first when the name may
        // not be registered.
        return functions.get(name.toLowerCase());
    }

    @TestOnly
    @NotNull
    public Map<String, AggregateFunction> getFunctions() {
        // This returns the live map rather than a copy, so entries put or removed through it
        // change the registry itself.
        return functions;
    }

    /**
     * Registers the default functions.
     */
    public void registerDefaults() {
        // Each function goes through register. A later function whose name matches an earlier one
        // case-insensitively would replace it.
        register(new AbsFunction());
        register(new CountFunction());
        register(new CountBetweenFunction());
        register(new FirstFunction());
        register(new LastFunction());
        register(new MaxFunction());
        register(new MaxWindowFunction());
        register(new MedianFunction());
        register(new MinFunction());
        register(new MinWindowFunction());
        register(new SimpleMovingAverageFunction());
        register(new StdDevFunction());
        register(new ProductFunction());
        register(new DivFunction());
        register(new MinusFunction());
        register(new SumFunction());
        register(new EmaFunction());
        register(new SumWindowFunction());
        register(new ProductWindowFunction());
        register(new RoundFunction());
        register(new IngestionTimeFunction());
        register(new EventTimeFunction());
        register(new TimeAtStateFunction());
        register(new TimeElapsedFunction());
        register(new BetweenStateFunction());
    }
}
