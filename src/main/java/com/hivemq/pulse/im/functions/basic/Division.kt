/*
 * Division for both big-number types. BigInteger division truncates toward zero, so 7/2 is 3 and
 * -7/2 is -3, and a zero divisor throws ArithmeticException.
 */
package com.hivemq.pulse.im.functions.basic

import com.hivemq.pulse.im.functions.divideExact
import java.math.BigDecimal
import java.math.BigInteger

object Division {
    @JvmStatic
    operator fun invoke(dividend: BigInteger, divisor: BigInteger) = dividend.divide(divisor)
    /**
     * Delegates to the package's divideExact extension rather than BigDecimal.divide.
     */
    @JvmStatic
    operator fun invoke(dividend: BigDecimal, divisor: BigDecimal) = dividend.divideExact(divisor)

}
