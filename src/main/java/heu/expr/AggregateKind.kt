package heu.expr

/**
 * Fixed set of aggregate functions usable in expressions.
 *
 * Each aggregate is identified by its [expressionName] and takes [arity]
 * operands. Lookup by name is case-insensitive.
 *
 * - **SMA** — simple moving average.
 * - **EMA** — exponential moving average.
 * - **COUNT** — count of input values.
 * - **FIRST** — oldest value in a window.
 * - **LAST** — most recent value in a window.
 * - **MAX_WINDOW** — maximum value in a window.
 * - **MIN_WINDOW** — minimum value in a window.
 * - **MEDIAN** — median value in a window.
 * - **STDDEV** — standard deviation of values in a window.
 * - **VARIANCE** — variance of values in a window.
 * - **SUM_WINDOW** — sum of values in a window.
 * - **PRODUCT_WINDOW** — product of values in a window.
 */
enum class AggregateKind(val expressionName: String, val arity: Int) {
    /**
     * Every aggregate takes one operand. Names must stay lowercase, because lookups lowercase the
     * query and could never match an uppercase key.
     */
    SMA("sma", 1),
    EMA("ema", 1),
    COUNT("count", 1),
    FIRST("first", 1),
    LAST("last", 1),
    MAX_WINDOW("max_window", 1),
    MIN_WINDOW("min_window", 1),
    MEDIAN("median", 1),
    STDDEV("stddev", 1),
    VARIANCE("variance", 1),
    SUM_WINDOW("sum_window", 1),
    PRODUCT_WINDOW("product_window", 1);

    companion object AggregateLookup {
        /**
         * Keys are the exact expressionName values. find("SMA") and find("sma") both return SMA.
         */
        private val byName: Map<String, AggregateKind> = entries.associateBy { it.expressionName }

        /**
         * JvmStatic lets Java callers use AggregateKind.find without the companion.
         */
        @JvmStatic
        fun find(name: String): AggregateKind? = byName[name.lowercase()]

        @JvmStatic
        fun isKnown(name: String): Boolean = name.lowercase() in byName
    }
}
