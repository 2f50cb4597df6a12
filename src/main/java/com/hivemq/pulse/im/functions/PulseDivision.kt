/*
 * Divides exactly when the quotient terminates, otherwise rounds to ten decimal places, half even.
 */
package com.hivemq.pulse.im.functions

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.divideExact(other: BigDecimal) : BigDecimal {
    return try {
        this.divide(other, RoundingMode.UNNECESSARY)
    } catch (ae: ArithmeticException) {
        this.divide(other, 10, RoundingMode.HALF_EVEN)
    }
}
