package com.hivemq.pulse.im.functions.aggregation

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

/**
 * Implements the Exponential Moving Average.
 */
object ExponentialMovingAverage {

    /**
     * Use default properties for the decimal representation with 34 digits and round half even rounding.
     */
    val mathContext: MathContext = MathContext.DECIMAL128

    /**
     * @param values The largest window of values used for the calculation.
     * @param period The number of periods to calculate over.
     * @return The EMA of the full list of values for the period.
     */
    @JvmStatic
    operator fun invoke(values: Array<BigDecimal>, period: Int): BigDecimal {
        // Both checks are needed because the SMA seed consumes the first `period` values.
        if (period <= 0) { throw IllegalArgumentException("The period parameter must be positive.") }
        if (values.count() < period) {
            throw IllegalStateException("The number of values must be at least the period.")
        }

        // Seed EMA with the SMA.
        var ema = values.take(period)
                .fold(BigDecimal.valueOf(0)) { acc, b -> acc.add(b) }
                .divide(BigDecimal.valueOf(period.toLong()), mathContext)

        // Use EMA with smoothing multiplier.
        val alpha = BigDecimal.valueOf(2).divide(BigDecimal.valueOf((period + 1).toLong()), mathContext)
        // Each later value v moves the result by alpha * (v - ema). With period 2, alpha is 2/3:
        // values 1, 3, 6 seed at 2, then give about 4.667.
        for (ix in period until values.count()) {
            ema = values[ix].subtract(ema, mathContext)
                    .multiply(alpha, mathContext)
                    .add(ema, mathContext)
        }

        // When values.count() equals period, the loop is skipped and this is the plain SMA.
        return ema
    }

    /**
     * @param values The largest window of values used for the calculation.
     * @param period The number of periods to calculate over.
     * @return The EMA of the full list of values for the period.
     */
    @JvmStatic
    operator fun invoke(values: Array<BigInteger>, period: Int): BigDecimal {
        // Integers convert exactly, so the result matches the decimal overload.
        return invoke(values.map { BigDecimal(it) }.toTypedArray(), period)
    }
}
