/*
 * Computes the sample variance of a window: the mean, then the squared deviations from it summed
 * and divided by n - 1. Both divisions are rounded to DECIMAL128 precision. BigInteger windows are
 * converted and passed to the BigDecimal overload, which repeats the size checks, and StdDev
 * performs the same steps before taking a square root.
 */
package com.hivemq.pulse.im.functions.aggregation

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

object Variance {

    private val mathContext: MathContext = MathContext.DECIMAL128

    @JvmStatic
    operator fun invoke(window: Array<BigInteger>): BigDecimal {
        require(window.isNotEmpty()) { "Window cannot be empty" }
        require(window.size != 1) { "Window must contain at least two elements to compute variance." }
        return invoke(window.map { bigInteger ->
            bigInteger.toBigDecimal()
        }.toTypedArray())
    }

    @JvmStatic
    operator fun invoke(window: Array<BigDecimal>): BigDecimal {
        require(window.isNotEmpty()) { "Window cannot be empty" }
        // At least two values are needed because the result divides by n - 1. For [1, 2, 3], the
        // mean is 2, the squared deviations are 1, 0 and 1, and 2 / 2 gives 1.
        require(window.size != 1) { "Window must contain at least two elements to compute variance." }
        // calculate the mean for window
        val windowMean = window.fold(0.toBigDecimal()) { acc: BigDecimal, m: BigDecimal ->
            acc.add(m)
        }.divide(window.size.toBigDecimal(), mathContext)

        // calculate variance.
        return window.map {
            (it.subtract(windowMean)).pow(2)
        }.fold(0.toBigDecimal(), BigDecimal::add)
            .divide((window.size - 1).toBigDecimal(), mathContext)
    }
}
