/*
 * Pins down the grammar and evaluation rules of ExpressionService with small expressions:
 * precedence and associativity, integer versus decimal arithmetic, the exception raised on each
 * failure path, and the type checker's rules and source positions. eval parses and evaluates in
 * one step and casts the result to ScalarValue, so it suits only expressions with a scalar result.
 * int narrows that result further to an Int.
 */
package app.query.translate

import app.values.BigIntegerArrayValue
import app.values.BooleanValue
import expr.types.ExpressionKind
import expr.types.ScalarValue
import expr.types.ValueType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.math.BigDecimal
import java.math.BigInteger

class ExpressionRulesTest {
    private val service = ExpressionService()

    private fun eval(text: String, vars: Map<String, expr.types.Expression> = emptyMap()) =
        service.evaluate(service.parse(text), vars) as ScalarValue

    private fun int(text: String) = eval(text).toBigInteger().toInt()

    private fun column(name: String, type: ValueType, kind: ExpressionKind = ExpressionKind.SCALAR) =
        name to ColumnSpec(SourceToken(TokenKind.VARIABLE, name, 0, 0), type, kind)

    @Test
    fun `precedence and left associativity`() {
        // Left associativity: 8 - 4 + 2 is (8 - 4) + 2 = 6, not 8 - (4 + 2) = 2. Likewise 8 / 4 *
        // 2 is 4, not 1.
        assertEquals(6, int("8 - 4 + 2"))
        assertEquals(4, int("8 / 4 * 2"))
        assertEquals(14, int("2 + 3 * 4"))
        assertEquals(-6, int("-2 * 3"))
        assertEquals(9, int("(1 + 2) * 3"))
        // The first condition holds, so 2 is chosen, and the trailing 3 > 1 ? 4 : 5 groups as the
        // else branch.
        assertEquals(2, int("1 > 0 ? 2 : 3 > 1 ? 4 : 5"))
        assertTrue(eval("!f && t", mapOf("f" to BooleanValue(false), "t" to BooleanValue(true))).toBoolean())
        // Comparison binds tighter than equality, so the text reads (1 < 2) == true.
        assertTrue(eval("1 < 2 == true").toBoolean())
        assertTrue(eval("false || 1 + 1 >= 2 && 3 != 4").toBoolean())
    }

    @Test
    fun `integer and decimal arithmetic and comparisons`() {
        // Integer division truncates, so 7 / 2 = 3, while one decimal operand gives 3.5. The
        // remainder keeps the dividend's sign: -7 % 3 = -1.
        assertEquals(3, int("7 / 2"))
        assertEquals(BigDecimal("3.5"), eval("7.0 / 2").toBigDecimal())
        assertEquals(-1, int("-7 % 3"))
        assertEquals(ValueType.BIG_DECIMAL, eval("1 + 0.5").type)
        // == also compares types, so integer 2 and decimal 2.0 are not equal, yet ordering
        // comparisons work across the two types.
        assertFalse(eval("2 == 2.0").toBoolean())
        assertTrue(eval("2 >= 2.0").toBoolean())
        assertEquals(5, int("ABS(-5)"))
        val window = BigIntegerArrayValue(arrayOf(BigInteger.ONE, BigInteger.TWO, BigInteger.valueOf(4)))
        // Each of these window functions returns BIG_INT over an integer window. fn doubles as the
        // assertion message, so a failure names the function.
        for (fn in listOf("median(w)", "ema(w, 2)", "stddev(w)", "count(w)")) {
            assertEquals(ValueType.BIG_INT, eval(fn, mapOf("w" to window)).type, fn)
        }
    }

    @Test
    fun `error paths`() {
        // Division by zero raises ArithmeticException. An unbound variable, an unknown function, a
        // wrong argument count and uppercase TRUE raise IllegalArgumentException, and
        // ingestion_time() evaluated here raises IllegalStateException.
        assertThrows(ArithmeticException::class.java) { eval("1 / 0") }
        assertThrows(IllegalArgumentException::class.java) { eval("a + 1") }
        assertThrows(IllegalArgumentException::class.java) { eval("foo(1)") }
        assertThrows(IllegalArgumentException::class.java) { eval("abs(1, 2)") }
        assertThrows(IllegalArgumentException::class.java) { eval("TRUE && true") }
        assertThrows(IllegalStateException::class.java) { eval("ingestion_time()") }
        // Every malformed text fails to parse with IllegalArgumentException and also yields a
        // message from validate; the text itself is the assertion message.
        for (bad in listOf("a +", "(a", "a b", "f(a b)", "a # b", "")) {
            assertThrows(IllegalArgumentException::class.java, { service.parse(bad) }, bad)
            assertTrue(service.validate(bad).isPresent, bad)
        }
        // A character the lexer does not know is reported with the Syntax error prefix, as a token
        // recognition error.
        assertTrue(QueryValidator.validate("a # b").first().startsWith("Syntax error: token recognition error"))
    }

    @Test
    fun `checker rules and source locations`() {
        val columns = mapOf(column("flag", ValueType.BOOLEAN), column("x", ValueType.BIG_INT),
            column("w", ValueType.BIG_DECIMAL, ExpressionKind.WINDOW))
        fun check(text: String) = service.typeCheck(service.parse(text), columns)
        // A boolean column may be compared with == but not ordered with <=.
        assertEquals(ValueType.BOOLEAN, check("flag == true").result.value.type)
        assertTrue(check("flag <= true").result.hasError())
        assertEquals(ValueType.BIG_INT, check("count(w)").result.value.type)
        // An unknown variable gives MISSING_VAR both as a function argument and as a ternary
        // branch.
        assertEquals(ErrorCode.MISSING_VAR, check("abs(y)").result.error)
        assertEquals(ErrorCode.MISSING_VAR, check("flag ? y : z").result.error)

        val flagSpan = check("x +\n  flag").trace.diagnostics.single().locations[1]
        assertEquals(listOf(2, 2), listOf(flagSpan.column, flagSpan.line))
        val sumSpan = check("x +\n  1").result.span
        assertEquals(listOf(0, 1), listOf(sumSpan.column, sumSpan.line))
    }
}
