/*
 * Exercises ExpressionService from end to end. Text is parsed once into a ParsedExpression, which
 * is then evaluated again and again against variable maps, type-checked against column specs,
 * queried for its structure and translated into the planner's expression tree. BetweenState
 * expressions read their running state from BetweenStateContextHolder, so each such run sets a
 * fresh context first, and the AfterEach hook clears it. QueryValidator is checked alongside as
 * the form of validation that returns a list of messages.
 */
package app.query.translate

import app.values.BigIntegerArrayValue
import app.values.BigIntegerValue
import app.values.BooleanValue
import app.values.InstantValue
import expr.types.Expression
import expr.types.ExpressionKind
import expr.types.NullValue
import expr.types.ScalarValue
import expr.types.ValueType
import heu.expr.ArithmeticOp
import heu.expr.Expression.CaseExpression
import heu.expr.Expression.FieldRef
import heu.expr.Expression.OperationExpression
import heu.schema.DataType
import heu.schema.Schema
import heu.schema.SchemaField
import heu.window.context.BetweenStateContextHolder
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.math.BigInteger
import kotlin.time.Instant

class ExpressionJobsTest {
    private val service = ExpressionService()

    /**
     * Wraps a Long as the BigIntegerValue that evaluation expects for integer variables.
     */
    private fun int(v: Long) = BigIntegerValue(BigInteger.valueOf(v))

    private fun eval(parsed: ParsedExpression, vars: Map<String, Expression>) = service.evaluate(parsed, vars)

    /**
     * Column specs carry a variable token at position 0, 0 along with the value type and the kind,
     * scalar unless a window is asked for.
     */
    private fun column(name: String, type: ValueType, kind: ExpressionKind = ExpressionKind.SCALAR) =
        ColumnSpec(SourceToken(TokenKind.VARIABLE, name, 0, 0), type, kind)

    /**
     * Removes any BetweenState context a test set, so state from one test's evaluations cannot
     * reach another.
     */
    @AfterEach
    fun clear() = BetweenStateContextHolder.clear()

    @Test
    fun `parse once and evaluate many times against scalars, windows and state`() {
        // One parse is reused with different bindings, and multiplication binds first: a = 2, b =
        // 3 gives 2 + 3 * 2 = 8, and a = 1, b = 1 gives 3.
        val sum = service.parse("a + b * 2")
        assertEquals(BigInteger.valueOf(8), (eval(sum, mapOf("a" to int(2), "b" to int(3))) as ScalarValue).toBigInteger())
        assertEquals(BigInteger.valueOf(3), (eval(sum, mapOf("a" to int(1), "b" to int(1))) as ScalarValue).toBigInteger())
        val window = BigIntegerArrayValue(arrayOf(BigInteger.ONE, BigInteger.TEN, BigInteger.TWO))
        // max_window reduces a window array to its largest element, which is 10 out of 1, 10, 2.
        assertEquals(BigInteger.TEN, (eval(service.parse("max_window(x)"), mapOf("x" to window)) as ScalarValue).toBigInteger())
        val flag = service.parse("a > 3 ? 1 : 0")
        assertEquals(BigInteger.ONE, (eval(flag, mapOf("a" to int(5))) as ScalarValue).toBigInteger())
        assertEquals(BigInteger.ZERO, (eval(flag, mapOf("a" to int(2))) as ScalarValue).toBigInteger())

        // With BetweenState at the root the parse reports isBetweenState. TimeElapsed gives null
        // while on stays true and, on the first false row, the time since the first true row: 4000
        // - 1000 = 3000 ms.
        val elapsed = service.parse("BetweenState(on, TimeElapsed(t))")
        assertTrue(elapsed.isBetweenState)
        // Evaluation takes its state from the holder's context, so a fresh one has to be in place
        // before the first row.
        BetweenStateContextHolder.setContext(BetweenStateContextHolder.BetweenStateContext())
        val results = listOf(true to 1000L, true to 2500L, false to 4000L).map { (on, t) ->
            eval(elapsed, mapOf("on" to BooleanValue(on), "t" to InstantValue(Instant.fromEpochMilliseconds(t))))
        }
        assertEquals(NullValue.INSTANCE, results[0])
        assertEquals(NullValue.INSTANCE, results[1])
        assertEquals(BigInteger.valueOf(3000), (results[2] as ScalarValue).toBigInteger())

        val count = service.parse("BetweenState(on, CountBetween())")
        // A new context keeps the rows of the elapsed run out of this count; four true rows then a
        // false row yield 4 on the closing row.
        BetweenStateContextHolder.setContext(BetweenStateContextHolder.BetweenStateContext())
        val last = listOf(true, true, true, true, false).map { eval(count, mapOf("on" to BooleanValue(it))) }.last()
        assertEquals(BigInteger.valueOf(4), (last as ScalarValue).toBigInteger())
    }

    @Test
    fun `validate reports syntax errors and unknown functions`() {
        // Only foo is reported, because sma is a known function; text with no problems yields an
        // empty list rather than a message.
        assertEquals(listOf("Unknown function: foo"), QueryValidator.validate("sma(x) + foo(y)"))
        val syntax = QueryValidator.validate("a +")
        assertEquals(1, syntax.size)
        assertTrue(syntax[0].startsWith("Syntax error: "))
        assertEquals(emptyList<String>(), QueryValidator.validate("max(a, b) > 2 && !flag"))
        // service.validate returns an Optional that holds a message for bad text ("a b" has two
        // operands and no operator) and is empty for valid text.
        assertTrue(service.validate("a b").isPresent)
        assertTrue(service.validate("a").isEmpty)
    }

    @Test
    fun `type check gives the result type and diagnostics`() {
        val columns = mapOf("x" to column("x", ValueType.BIG_INT), "flag" to column("flag", ValueType.BOOLEAN),
            "w" to column("w", ValueType.BIG_INT, ExpressionKind.WINDOW))
        // The two ternary branches are an integer and a decimal, so the result widens to
        // BIG_DECIMAL with no error and no diagnostic.
        val ok = service.typeCheck(service.parse("x > 1 ? x : 0.5"), columns)
        assertEquals(ValueType.BIG_DECIMAL, ok.result.value.type)
        assertTrue(!ok.result.hasError() && ok.trace.diagnostics.isEmpty())

        // sma given two window arguments fails with INVALID_NUMBER_OF_ARGUMENTS and records
        // exactly one diagnostic.
        val count = service.typeCheck(service.parse("sma(w, w)"), columns)
        assertEquals(ErrorCode.INVALID_NUMBER_OF_ARGUMENTS, count.result.error)
        assertEquals(1, count.trace.diagnostics.size)

        // Adding a number to a boolean column is an error, reported once.
        val kinds = service.typeCheck(service.parse("flag + 1"), columns)
        assertTrue(kinds.result.hasError())
        assertEquals(1, kinds.trace.diagnostics.size)
    }

    @Test
    fun `structural queries`() {
        // identifiers gives each variable once, and not in order of first appearance: b comes
        // first in the text, yet a is listed first.
        assertEquals(listOf("a", "b"), service.parse("b + a + max(a, b)").identifiers)
        // rootName is the name of the outermost function call.
        assertEquals("max", service.parse("max(a, b)").rootName)
        // The function name matches regardless of case, so "ema" finds EMA. Argument 1 is read as
        // a number, with the negation -(3) folded to -3, and is paired with the name x from the
        // first argument.
        assertEquals(listOf(FunctionArg(BigInteger.valueOf(-3), "x")), service.parse("EMA(x, -(3))").getFunctionArgs("ema", 1))
        // Argument text comes back exactly as written, double space included.
        assertEquals(listOf("a +  1"), service.parse("ema(x, a +  1)").getFunctionArgStrings("EMA", 1))
        // betweenStateName names the call inside BetweenState, and timeElapsedName goes one level
        // deeper, to the function that TimeElapsed wraps.
        val between = service.parse("BetweenState(on, TimeElapsed(event_time(t)))")
        assertEquals("TimeElapsed", between.betweenStateName)
        assertEquals("event_time", between.timeElapsedName)
        assertEquals("TimeElapsed", service.parse("TimeAtState(on, TimeElapsed(t))").timeAtStateName)
    }

    @Test
    fun `translation to the planner tree and its type`() {
        // A nested ternary flattens into one CaseExpression with two branches instead of a case
        // inside a case.
        val case = service.parse("a ? 1 : b ? 2 : 3").value as CaseExpression
        assertEquals(2, case.branches.size)

        // getValueWithOptions hands the SMA call to the callback with its name in lower case and
        // its arguments translated, then puts the returned expression in its place; here it
        // becomes the field avg inside an ADD.
        val handed = mutableListOf<Pair<String, List<heu.expr.Expression>>>()
        val value = service.parse("SMA(x) + 1").getValueWithOptions { name, args -> handed += name to args; FieldRef("avg") }
        assertEquals(listOf("sma" to listOf(FieldRef("x"))), handed)
        assertEquals(ArithmeticOp.ADD, (value as OperationExpression).operation)
        assertEquals(ArithmeticOp.DIVIDE, (service.parse("div(a, b)").value as OperationExpression).operation)

        // inferType looks column types up in the schema. Integer plus decimal gives DecimalType,
        // and so does a ternary with an integer branch and a decimal branch; a comparison joined
        // by && to a bool column gives BoolType.
        val schema = Schema(listOf(SchemaField("x", DataType.BigIntType), SchemaField("on", DataType.BoolType)))
        assertEquals(DataType.DecimalType, service.parse("x + 1.5").value.inferType(schema))
        assertEquals(DataType.DecimalType, service.parse("on ? x : 2.5").value.inferType(schema))
        assertEquals(DataType.BoolType, service.parse("x >= 2 && on").value.inferType(schema))
    }
}
