/*
 * Exact addition of BigInteger or BigDecimal values, either as a two-argument form or as a vararg
 * fold over any number of addends.
 */
package com.hivemq.pulse.im.functions.basic

import java.math.BigDecimal
import java.math.BigInteger

object Sum {
    @JvmStatic
    operator fun invoke(addend1: BigInteger, addend2: BigInteger) = addend1.add(addend2)
    @JvmStatic
    operator fun invoke(addend1: BigDecimal, addend2: BigDecimal) = addend1.add(addend2)

    @JvmStatic
    operator fun invoke(vararg value: BigDecimal): BigDecimal {
        // The fold starts from ZERO, so an empty call yields 0. The result keeps the largest
        // scale: 0 + 1.5 + 2.25 gives 3.75.
        return value.fold(BigDecimal.ZERO) {
                acc, current ->
            acc.add(current)
        }
    }

    @JvmStatic
    operator fun invoke(vararg value: BigInteger): BigInteger {
        return value.fold(BigInteger.ZERO) {
                acc, current ->
            acc.add(current)
        }
    }
}
