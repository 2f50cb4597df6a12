package com.hivemq.pulse.im.functions.aggregation

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Implementation for the aggregation method First.
 *
 * The aggregation method `First` takes the first value from the given set.
 */
object First {

    /**
     * @param window The window to take the first value from.
     * @return The first value from the window.
     */
    @JvmStatic
    operator fun invoke(window: Array<BigInteger>) : BigInteger {
        // Throws IllegalArgumentException, which Function.invoke passes to the caller unwrapped.
        if (window.isEmpty()) {
            throw IllegalArgumentException("Window cannot be empty")
        }

        // Position in the array decides the result; values are not sorted or compared.
        return window[0]
    }

    /**
     * @param window The window to take the first value from.
     * @return The first value from the window.
     */
    @JvmStatic
    operator fun invoke(window: Array<BigDecimal>) : BigDecimal {
        if (window.isEmpty()) {
            throw IllegalArgumentException("Window cannot be empty")
        }

        return window[0]
    }
}
