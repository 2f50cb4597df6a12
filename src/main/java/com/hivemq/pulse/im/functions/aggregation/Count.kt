package com.hivemq.pulse.im.functions.aggregation

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Implements the Count function.
 */
object Count {

    /**
     * @param window The input set over which the count is taken.
     * @return The number of elements in the given input set.
     */
    @JvmStatic
    operator fun invoke(window: Array<BigInteger>): BigInteger {
        // An empty window gives 0. Unlike First or Last, this never throws.
        return window.size.toBigInteger()
    }

    /**
     * @param window The input set over which the count is taken.
     * @return The number of elements in the given input set.
     */
    @JvmStatic
    operator fun invoke(window: Array<BigDecimal>): BigInteger {
        return window.size.toBigInteger()
    }
}
