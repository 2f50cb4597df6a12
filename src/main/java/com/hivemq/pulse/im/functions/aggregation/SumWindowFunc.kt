/*
 * Adds up a window of BigDecimal or BigInteger values, returning zero for an empty array. Neither
 * type can overflow, and a BigDecimal total keeps the largest scale among its inputs.
 */
package com.hivemq.pulse.im.functions.aggregation

import java.math.BigDecimal
import java.math.BigInteger

@Suppress("IntegerOperationsMayOverflow", "Java_S3776")
object SumWindowFunc {
    @JvmStatic
    operator fun invoke(values: Array<BigDecimal>): BigDecimal {
        var total: BigDecimal = 0.toBigDecimal()
        for (valueMsg in values) {
            total += valueMsg
        }
        return total
    }

    @JvmStatic
    operator fun invoke(values: Array<BigInteger>): BigInteger {
        var total: BigInteger = 0.toBigInteger()
        for (valueMsg in values) {
            total += valueMsg
        }
        return total
    }
}
