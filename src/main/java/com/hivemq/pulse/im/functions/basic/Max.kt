/*
 * Returns the larger of two same-typed big numbers. When they compare equal, lhs is returned, so
 * max(2.0, 2.00) gives 2.0.
 */
package com.hivemq.pulse.im.functions.basic

import java.math.BigDecimal
import java.math.BigInteger

object Max {

    @JvmStatic
    operator fun invoke(lhs: BigDecimal, rhs: BigDecimal
    ): BigDecimal {
        return lhs.max(rhs)
    }

    @JvmStatic
    operator fun invoke(lhs: BigInteger, rhs: BigInteger
    ): BigInteger {
        return lhs.max(rhs)
    }

}
