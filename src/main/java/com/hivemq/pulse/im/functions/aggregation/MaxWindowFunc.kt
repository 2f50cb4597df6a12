package com.hivemq.pulse.im.functions.aggregation

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Implementation for the aggregation method Max.
 *
 * The aggregation method `Max` takes the maximum element
 * over the given window and returns it.
 */
object MaxWindowFunc {

    /**
     * @param window The input values of which the maximum is computed.
     * @return The maximum value.
     */
    @JvmStatic
    operator fun invoke(window: Array<BigInteger>) : BigInteger {
        if (window.isEmpty()) {
            throw IllegalArgumentException("Window cannot be empty to compute a maximum value.")
        }

        // Cannot be null after the empty check. For equal values such as 2.0 and 2.00, the
        // earliest one is kept, so the scale depends on order.
        return window.max()!!
    }

    /**
     * @param window The input values of which the maximum is computed.
     * @return The maximum value.
     */
    @JvmStatic
    operator fun invoke(window: Array<BigDecimal>) : BigDecimal {
        if (window.isEmpty()) {
            throw IllegalArgumentException("Window cannot be empty to compute a maximum value.")
        }

        return window.max()!!
    }

}
