/*
 * Evaluates planner expression trees recursively over one row. Field references and literals
 * become Values, operators fold their evaluated arguments, calls go to the registered scalar
 * functions, and CASE evaluates the result of the first branch whose condition is true, else the
 * else branch. evaluate publishes the row's creation time as the ingestion time for the whole
 * walk, so functions that read it see that row.
 */
package heu.exec

import app.query.translate.ScalarFunctionInvoker
import expr.types.NullValue
import expr.types.ScalarValue
import expr.types.Value
import expr.types.ValueType
import heu.expr.ArithmeticOp
import heu.expr.Arity
import heu.expr.ComparisonOp
import heu.expr.Expression
import heu.expr.LogicalOp
import heu.functions.FunctionRegistry
import heu.schema.DataType
import heu.window.context.IngestionTimeContext
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.time.Instant

/**
 * Evaluates planner expressions over a row with the expression language's value operations.
 * A NULL operand makes an operation NULL.
 */
class ExpressionInterpreter {

    /**
     * Built once per interpreter, with the default functions registered.
     */
    private val functions = ScalarFunctionInvoker(FunctionRegistry().apply { registerDefaults() })

    fun evaluate(expression: Expression, row: Row): Value {
        // It is cleared in finally, so a throwing evaluation does not leave this row's time set
        // for later work on the same thread.
        IngestionTimeContext.setIngestionTime(row.createdAt)
        try {
            return eval(expression, row)
        } finally {
            IngestionTimeContext.clear()
        }
    }

    /** True only for a boolean true; false and NULL are not. */
    fun isTrue(value: Value): Boolean = value is ScalarValue && value.type == ValueType.BOOLEAN && value.toBoolean()

    /** The row value of [value] for a field of [type]; NULL gives null. */
    fun toRowValue(value: Value, type: DataType): Any? = when {
        // Order matters: a DecimalType field forces BigDecimal, so an integer 5 is stored as 5 in
        // decimal form. Other fields follow the value's own type.
        value !is ScalarValue -> null
        type == DataType.DecimalType -> value.toBigDecimal()
        value.type == ValueType.BIG_DECIMAL -> value.toBigDecimal()
        value.type == ValueType.BOOLEAN -> value.toBoolean()
        value.type == ValueType.DATETIME -> value.toInstant()
        else -> value.toBigInteger()
    }

    private fun eval(e: Expression, row: Row): Value = when (e) {
        is Expression.FieldRef -> toValue(row.values[e.name])
        is Expression.Literal -> toValue(e.value)
        is Expression.OperationExpression -> {
            val args = e.arguments.map { eval(it, row) }
            // The NULL shortcut covers operators only, not function calls or CASE. So NULL AND
            // false gives NULL here, and the other argument is never looked at.
            if (args.any { it === NullValue.INSTANCE }) NullValue.INSTANCE else apply(e.operation, args)
        }
        is Expression.FunctionCall -> functions.invoke(e.function.name, e.arguments.map { eval(it, row) })
        is Expression.CaseExpression ->
            eval(e.branches.firstOrNull { isTrue(eval(it.condition, row)) }?.result ?: e.elseBranch, row)
    }

    /**
     * NEGATE and NOT take exactly one argument, and single() throws otherwise. Binary operators
     * fold from the left, so a - b - c computes (a - b) - c.
     */
    private fun apply(op: Arity, args: List<Value>): Value = when (op) {
        ArithmeticOp.NEGATE -> Value.negate2(args.single())
        LogicalOp.NOT -> Value.not(args.single())
        else -> args.reduce { left, right -> binary(op, left, right) }
    }

    private fun binary(op: Arity, left: Value, right: Value): Value = when (op) {
        ArithmeticOp.ADD -> Value.add2(left, right)
        ArithmeticOp.SUBTRACT -> Value.subtract2(left, right)
        ArithmeticOp.MULTIPLY -> Value.multiply2(left, right)
        ArithmeticOp.DIVIDE -> Value.divide2(left, right)
        ArithmeticOp.MODULO -> Value.modulo(left, right)
        ComparisonOp.EQ -> Value.equal(left, right)
        ComparisonOp.NEQ -> Value.notEqual(left, right)
        ComparisonOp.GT -> Value.greaterThan(left, right)
        ComparisonOp.GTE -> Value.greaterOrEqual(left, right)
        ComparisonOp.LT -> Value.lessThan(left, right)
        ComparisonOp.LTE -> Value.lessOrEqual(left, right)
        LogicalOp.AND -> Value.and(left, right)
        LogicalOp.OR -> Value.or(left, right)
        else -> throw IllegalArgumentException("$op is not a binary operation")
    }

    /**
     * Int and Long both become long values. Any other type, such as Float or String, throws.
     */
    private fun toValue(v: Any?): Value = when (v) {
        null -> NullValue.INSTANCE
        is BigInteger -> ScalarValue.fromBigInteger(v)
        is BigDecimal -> ScalarValue.fromBigDecimal(v)
        is Boolean -> ScalarValue.fromBoolean(v)
        is Instant -> ScalarValue.fromInstant(v)
        is Int, is Long -> ScalarValue.fromLong((v as Number).toLong())
        is Double -> ScalarValue.fromDouble(v)
        else -> throw IllegalArgumentException("a ${v::class.simpleName} value cannot be used in an expression")
    }
}
