/*
 * Averages a window by summing it as BigDecimal and dividing by the element count with half-even
 * rounding. The divide keeps the sum's scale, so BigInteger windows round to a whole number and
 * BigDecimal windows keep their most precise input's decimals.
 */
package com.hivemq.pulse.im.functions.aggregation

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * A simple moving average function.
 * This can be used on windows of [BigInteger] and [BigDecimal] values
 *
 **/

object SimpleMovingAverage {
    @JvmStatic
    operator fun invoke(window: Array<BigInteger>): BigInteger {
        var sma = BigDecimal.ZERO
        for (e in window) {
            sma = sma.add(BigDecimal(e))
        }
        // For BigInteger input, [1, 4] gives 2.5, which rounds half-even to 2. An empty window
        // divides by zero and throws ArithmeticException.
        sma = sma.divide(BigDecimal.valueOf(window.size.toLong()), RoundingMode.HALF_EVEN)
        return sma.toBigInteger()
    }

    @JvmStatic
    operator fun invoke(window: Array<BigDecimal>): BigDecimal {
        var sma = BigDecimal.ZERO
        for (e in window) {
            sma = sma.add(e)
        }
        sma = sma.divide(BigDecimal.valueOf(window.size.toLong()), RoundingMode.HALF_EVEN)
        return sma
    }
}
