/*
 * Parses an expression and evaluates it against argument arrays, including a wrong count, wrong
 * types and a broken expression.
 */
package pulse.computation

import app.computation.ComputationOutput
import app.computation.Expression
import app.ids.UuidUtils
import heu.model.Selector
import java.math.BigDecimal
import java.util.UUID
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class ExpressionEvaluatorTest {

    @Test
    fun `arguments pair with the sorted identifiers, a wrong count or type is refused`() {
        val id = UuidUtils(UUID.randomUUID())
        val output = ComputationOutput(id, id, "out", false, Selector(emptyList()), "hivemq.datatypes.generic.decimal", "hivemq.serializations.generic.utf8")
        val evaluator = ExpressionEvaluator()
        val ast = evaluator.parse(Expression("e", emptyList(), output, "b - a"))

        // The identifiers a and b sort to a then b, so a = 1, b = 10, and b - a gives 9.
        assertEquals(BigDecimal("9"), evaluator.evaluate(ast, arrayOf(BigDecimal.ONE, BigDecimal.TEN)))
        assertThrows(RuntimeException::class.java) { evaluator.evaluate(ast, arrayOf(BigDecimal.ONE)) }
        // Even with the right count, string arguments still fail.
        assertThrows(RuntimeException::class.java) { evaluator.evaluate(ast, arrayOf("1", "10")) }
        // An expression ending in an operator fails at parse time.
        assertThrows(RuntimeException::class.java) { evaluator.parse(Expression("e", emptyList(), output, "b -")) }
    }
}
