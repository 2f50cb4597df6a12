/*
 * Absolute value for BigInteger and BigDecimal. Each overload keeps its operand's type, and
 * BigDecimal keeps its scale, so -2.50 becomes 2.50.
 */
package com.hivemq.pulse.im.functions.basic

import java.math.BigDecimal
import java.math.BigInteger

object Absolute {
    @JvmStatic
    operator fun invoke(value: BigInteger): BigInteger {
        return value.abs()
    }

    @JvmStatic
    operator fun invoke(value: BigDecimal): BigDecimal {
        return value.abs()
    }
}
