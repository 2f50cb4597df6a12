/*
 * Checks the median and sample standard deviation aggregation functions on small arrays, including
 * the inputs they refuse.
 */
package com.hivemq.pulse.im.functions

import com.hivemq.pulse.im.functions.aggregation.MedianFunc
import com.hivemq.pulse.im.functions.aggregation.StdDev
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.math.BigDecimal
import java.math.BigInteger

class WindowFunctionsTest {

    @Test
    fun `median takes the middle value or the rounded mean of the two middle values`() {
        assertEquals(BigDecimal(2), MedianFunc(arrayOf(BigInteger.valueOf(3), BigInteger.ONE, BigInteger.TWO)))
        // With an even count the result is the mean of the middle pair, (1.0 + 2.0) / 2 = 1.5, and
        // BigDecimal equality also compares scale.
        assertEquals(BigDecimal("1.5"), MedianFunc(arrayOf(BigDecimal("2.0"), BigDecimal("1.0"))))
        assertThrows(IllegalArgumentException::class.java) { MedianFunc(emptyArray<BigInteger>()) }
    }

    @Test
    fun `sample standard deviation divides by n - 1 and needs two values`() {
        // The mean is 3, the squared deviations are 1 + 1 = 2, and dividing by n - 1 = 1 gives
        // sqrt(2) ≈ 1.41421356.
        assertEquals(1.41421356, StdDev(arrayOf(BigInteger.TWO, BigInteger.valueOf(4))).toDouble(), 1e-8)
        assertThrows(IllegalArgumentException::class.java) { StdDev(arrayOf(BigDecimal.ONE)) }
    }
}
