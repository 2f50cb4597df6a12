/*
 * Exact subtraction of subtrahend from minuend, with no overflow or rounding. For example, 2.5 -
 * 0.75 gives 1.75.
 */
package com.hivemq.pulse.im.functions.basic

import java.math.BigDecimal
import java.math.BigInteger

object Minus {
    @JvmStatic
    operator fun invoke(minuend: BigInteger, subtrahend: BigInteger) = minuend.subtract(subtrahend)
    @JvmStatic
    operator fun invoke(minuend: BigDecimal, subtrahend: BigDecimal) = minuend.subtract(subtrahend)
}
