/*
 * Exact multiplication of BigInteger or BigDecimal values, either as a two-argument form or as a
 * vararg fold. Kotlin resolves exactly two arguments to the fixed-arity overload.
 */
package com.hivemq.pulse.im.functions.basic

import java.math.BigDecimal
import java.math.BigInteger

object Product {
    @JvmStatic
    operator fun invoke(factor1: BigInteger, factor2: BigInteger) = factor1.multiply(factor2)
    @JvmStatic
    operator fun invoke(factor1: BigDecimal, factor2: BigDecimal) = factor1.multiply(factor2)

    @JvmStatic
    operator fun invoke(vararg values: BigDecimal): BigDecimal {
        // The fold starts from ONE, so an empty call yields 1. BigDecimal scales add up: 1 * 1.5 *
        // 2.0 gives 3.00.
        return values.fold(BigDecimal.ONE) {
                acc, current ->
            acc.multiply(current)
        }
    }

    @JvmStatic
    operator fun invoke(vararg values: BigInteger): BigInteger {
        return values.fold(BigInteger.ONE) {

                acc, current ->
            acc.multiply(current)
        }
    }

}
