package com.hivemq.pulse.im.functions.aggregation

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Implementation for the aggregation method Last.
 *
 * The aggregation method `Last` takes the last value from the given set.
 */
object Last {

    /**
     * @param window The window to take the last value from.
     * @return The last value from the window.
     */
    @JvmStatic
    operator fun invoke(window: Array<BigInteger>): BigInteger {
        // Throws IllegalArgumentException, which Function.invoke passes to the caller unwrapped.
        if (window.isEmpty()) {
            throw IllegalArgumentException("Window cannot be empty")
        }

        // Position in the array decides the result; values are not compared.
        return window[window.count()-1]
    }

    /**
     * @param window The window to take the last value from.
     * @return The last value from the window.
     */
    @JvmStatic
    operator fun invoke(window: Array<BigDecimal>): BigDecimal {
        if (window.isEmpty()) {
            throw IllegalArgumentException("Window cannot be empty")
        }

        return window[window.count()-1]
    }
}
