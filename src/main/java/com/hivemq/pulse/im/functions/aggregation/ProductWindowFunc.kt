package com.hivemq.pulse.im.functions.aggregation

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Implements the Product function over a window.
 */
object ProductWindowFunc {

    /**
     * @param values The input values of which the product is computed.
     * @return The given input set's product.
     */
    @JvmStatic
    operator fun invoke(values: Array<BigDecimal>): BigDecimal {
        // An empty window gives 1. Scales add up, e.g. 1.5 * 2.0 = 3.00.
        return values.fold(BigDecimal.ONE) { total, next -> total.multiply(next) }
    }

    /**
     * @param values The input integers of which the product is computed.
     * @return The given input set's product.
     */
    @JvmStatic
    operator fun invoke(values: Array<BigInteger>): BigInteger {
        // An empty window gives 1. BigInteger grows as needed, so this never overflows.
        return values.fold(BigInteger.ONE) { total, next -> total.multiply(next) }
    }
}
