/*
 * Keeps one per-thread BetweenStateContext that BetweenStateFunction reads on each evaluation, so
 * the collected values, the active flag and the aggregation persist across successive calls on the
 * same thread. A caller sets the context before evaluating. The function then adds values and
 * calls buildResult when a state ends, and clear removes the context afterwards.
 */
package heu.window.context;

import expr.types.ScalarValue;
import expr.types.Value;
import expr.types.WindowValue;
import heu.functions.AggregateFunction;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Thread-local context holder for BetweenState evaluation.
 * <p>
 * BetweenState() builtins can only be used during expression
 * evaluation within the computation processor, where this context is set.
 * </p>
 */
public final class BetweenStateContextHolder {
    private static final ThreadLocal<BetweenStateContext> CONTEXT_HOLDER = new ThreadLocal<>();

    private BetweenStateContextHolder() {
    }

    public static void setContext(BetweenStateContext context) {
        CONTEXT_HOLDER.set(context);
    }

    /**
     * Throws instead of returning null, so evaluation on a thread without a context fails at once;
     * getContextOrNull lets callers probe without failing.
     */
    public static BetweenStateContext getContext() {
        BetweenStateContext ctx = CONTEXT_HOLDER.get();
        if (ctx == null) {
            throw new IllegalStateException(
                    "BetweenStateContext is not set. " +
                    "BetweenState() can only be used during expression evaluation within the computation processor."
            );
        }
        return ctx;
    }
    @Nullable
    public static BetweenStateContext getContextOrNull() {
        return CONTEXT_HOLDER.get();
    }
    /**
     * Removing the entry matters on reused threads, where a leftover context would carry collected
     * values into later evaluations.
     */
    public static void clear() {
        CONTEXT_HOLDER.remove();
    }

    
    /**
     * Stores BetweenState-specific evaluation context.
     */
    public static class BetweenStateContext {
        private boolean active;
        private final @NotNull List<ScalarValue> values = new ArrayList<>();
        private @Nullable AggregateFunction aggregation;

        public BetweenStateContext() {
            reset();
        }
        public boolean isActive() {
            return active;
        }
        public void setActive(boolean value) {
            active = value;
        }
        
        public void addValue(@NotNull ScalarValue value) {
            values.add(value);
        }
        
        @Nullable
        public AggregateFunction getAggregation() {
            return aggregation;
        }
        
        public void setAggregation(@NotNull AggregateFunction aggregation) {
            this.aggregation = aggregation;
        }
        
        @NotNull
        public Value buildResult() {
            if (aggregation == null) {
                throw new IllegalStateException(
                        "No aggregation function registered in BetweenStateContext. "
                        + "BetweenState requires an aggregation function like TimeElapsed()."
                );
            }
            List<Value> aggValues = new ArrayList<>(values);
            // The window type follows the first collected value: DATETIME gives a date-time window
            // and any other type an integer window, which the aggregation receives as its single
            // argument. An empty list makes getFirst throw NoSuchElementException.
            WindowValue window = values.getFirst().getType().isDateTime() ? WindowValue.ofDateTimes(aggValues) : WindowValue.ofIntegers(aggValues);
            return aggregation.evaluate(List.of(window));
        }
        
        /**
         * Clears the active flag and the values but keeps the aggregation, so it carries over to
         * the next interval; buildResult never resets on its own.
         */
        public void reset() {
            this.active = false;
            values.clear();
        }
    }
}
