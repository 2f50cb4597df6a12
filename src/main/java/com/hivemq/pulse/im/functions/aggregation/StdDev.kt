/*
 * Computes the sample standard deviation of a window: the mean, then the squared deviations summed
 * and divided by n - 1, then the square root. The divisions and the root are limited to DECIMAL128
 * precision, and BigInteger windows are converted and passed to the BigDecimal overload.
 */
package com.hivemq.pulse.im.functions.aggregation

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

object StdDev {

    /**
     * DECIMAL128 allows 34 significant digits with half-even rounding.
     */
    private val mathContext: MathContext = MathContext.DECIMAL128

    @JvmStatic
    operator fun invoke(window: Array<BigInteger>): BigDecimal {
        require(window.isNotEmpty()) {
            "Window cannot be empty to compute standard deviation."
        }
        require(window.size != 1) {
            "Window must contain at least two elements to compute standard deviation."
        }
        return StdDev(window.map { it.toBigDecimal() }.toTypedArray())
    }

    @JvmStatic
    operator fun invoke(window: Array<BigDecimal>): BigDecimal {
        require(window.isNotEmpty()) {
            "Window cannot be empty to compute standard deviation."
        }
        // The n - 1 divisor is why one element is rejected. For [2, 4], the mean is 3 and each
        // squared deviation is 1, so the sum 2 divided by 1 gives 2, and the square root is about
        // 1.414.
        require(window.size != 1) {
            "Window must contain at least two elements to compute standard deviation."
        }
        // Calculate mean
        val windowMean = window.fold(0.toBigDecimal()) { acc: BigDecimal, m: BigDecimal ->
            acc.add(m)
        }.divide(window.size.toBigDecimal(), mathContext)
        // calculate sum of squared differences from the mean.
        val sumSqDif =
            window.map {
                (it.subtract(windowMean)).pow(2)
            }.fold(0.toBigDecimal(), BigDecimal::add).divide((window.size - 1).toBigDecimal(), mathContext)
        // take the square root to get std dev and return the results
        return sumSqDif.sqrt(MathContext.DECIMAL128)
    }
}
