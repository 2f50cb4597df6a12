/*
 * Returns the smaller of two same-typed big numbers. When they compare equal, lhs is returned, so
 * min(2.0, 2.00) gives 2.0.
 */
package com.hivemq.pulse.im.functions.basic

import java.math.BigDecimal
import java.math.BigInteger

object Min {
    @JvmStatic
    operator fun invoke(lhs: BigDecimal, rhs: BigDecimal
    ): BigDecimal {
        return lhs.min(rhs)
    }

    @JvmStatic
    operator fun invoke(lhs: BigInteger, rhs: BigInteger
    ): BigInteger {
        return lhs.min(rhs)
    }
}
