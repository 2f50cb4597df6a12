package com.hivemq.pulse.im.functions.aggregation

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Implementation for the aggregation method Median.
 *
 * The aggregation method `Median` takes the median of
 * all elements over the given window.
 */
object MedianFunc {

    /**
     * @param window The window of which the median is computed.
     * @return The median for the given window.
     */
    @JvmStatic
    operator fun invoke(window: Array<BigInteger>): BigDecimal {
        // Unlike Count, an empty window is rejected here.
        if (window.isEmpty()) {
            throw IllegalArgumentException("Window cannot be empty to compute a median value.")
        }

        // Sorts a copy; the caller's array keeps its order.
        val sorted = window.sorted()

        // Compute the median; for an even count, average the two middle values, rounded half even.
        val ix = sorted.count() / 2
        // The sum has scale 0, so the half is rounded to an integer: [1, 2] gives 2, and [2, 3]
        // gives 2.
        if (sorted.count() % 2 == 0) {
            // If we get passed BigIntegers, this function will return an integer.
            return (BigDecimal(sorted[ix - 1]).add(BigDecimal(sorted[ix])))
                    .divide(BigDecimal.valueOf(2), RoundingMode.HALF_EVEN)
        }
        // An odd count returns the middle element, e.g. [3, 1, 2] gives 2.
        return BigDecimal(sorted[ix])
    }

    /**
     * @param window The window of which the median is computed.
     * @return The median for the given window.
     */
    @JvmStatic
    operator fun invoke(window: Array<BigDecimal>): BigDecimal {
        if (window.isEmpty()) {
            throw IllegalArgumentException("Window cannot be empty to compute a median value.")
        }

        val sorted = window.sorted()

        // Compute the median; for an even count, average the two middle values, rounded half even.
        val ix = sorted.count() / 2
        if (sorted.count() % 2 == 0) {
            // Keeps the sum's scale: [1.0, 2.0] gives 1.5, but [1.0, 1.1] gives 1.0.
            return (sorted[ix - 1].add(sorted[ix]))
                    .divide(BigDecimal.valueOf(2), RoundingMode.HALF_EVEN)
        }
        return sorted[ix]
    }
}
