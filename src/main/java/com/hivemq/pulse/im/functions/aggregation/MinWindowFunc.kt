package com.hivemq.pulse.im.functions.aggregation

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Implementation for the aggregation method Min, which outputs the minimum
 * among all elements over the given window.
 */
object MinWindowFunc {

    /**
     * @param window The input values the minimum is computed over.
     * @return The minimum value for the given window.
     */
    @JvmStatic
    operator fun invoke(window: Array<BigInteger>) : BigInteger {
        // Rejected, since an empty window has no minimum. Count returns 0 instead.
        if (window.isEmpty()) {
            throw IllegalArgumentException("Window cannot be empty to compute a minimum value.")
        }

        // Cannot be null after the empty check. For equal values such as 2.0 and 2.00, the
        // earliest one is kept.
        return window.min()!!
    }

    /**
     * @param window The input values the minimum is computed over.
     * @return The minimum value for the given window.
     */
    @JvmStatic
    operator fun invoke(window: Array<BigDecimal>) : BigDecimal {
        if (window.isEmpty()) {
            throw IllegalArgumentException("Window cannot be empty to compute a minimum value.")
        }

        return window.min()!!
    }
}
