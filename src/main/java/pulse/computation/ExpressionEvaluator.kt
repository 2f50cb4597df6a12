/*
 * Turns an Expression's text into a parsed AST with ExpressionService, then evaluates that AST
 * against positional arguments. parse must come first. evaluate binds the AST's identifiers to
 * args by index after wrapping each argument in an expression value type, then unwraps a scalar
 * result to BigDecimal, BigInteger, Instant or Boolean. A NullValue result comes back as
 * NullValue.INSTANCE, and any other result shape throws RuntimeException.
 */
package pulse.computation

import app.computation.Expression
import app.query.translate.ExpressionService
import app.query.translate.ParsedExpression
import app.values.BigIntegerArrayValue
import app.values.BigIntegerValue
import app.values.BooleanValue
import app.values.DecimalArrayValue
import app.values.DecimalValue
import app.values.InstantArrayValue
import app.values.InstantValue
import expr.types.NullValue
import expr.types.ScalarValue
import expr.types.ValueType
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.time.Instant

class ExpressionEvaluator {

    private val PARSER = ExpressionService()

    fun parse(computation: Expression): ParsedExpression {
        return try {
            val ast = PARSER.parse(computation.expression)

            EvaluatorLog.log.debug(
                "Created AST for expressionId={} and expression '{}'",
                computation.identifier, computation.expression,
            )

            ast
        } catch (e: Exception) {
            EvaluatorLog.log.error("Unable to parse expression {}: {}", computation.expression, e.message)

            // Logs the parse failure, then rethrows it as a RuntimeException with the original
            // exception as its cause, so callers handle a single exception type.
            throw RuntimeException("Unable to parse expression", e)
        }
    }

    fun evaluate(
        ast: ParsedExpression,
        args: Array<Any>
    ): Any {
        // Binding is positional in the order ast.identifiers iterates. For example, identifiers
        // [a, b] with args [BigDecimal 1.5, BigInteger 2] binds a=1.5 and b=2.
        val identifiers = ArrayList(ast.identifiers)
        val values = wrapArguments(args)

        // prevent problems if variables list is not set properly
        if (identifiers.size != values.size) {
            throw RuntimeException("Variable count does not match value count: " + identifiers.size + " != " + values.size)
        }

        val variables = HashMap<String, expr.types.Expression>()

        for (i in identifiers.indices) {
            // If an identifier appears twice, the later argument overwrites the earlier binding in
            // the map.
            variables[identifiers[i]] = values[i]
        }

        return when (val result = PARSER.evaluate(ast, variables)) {
            is NullValue -> NullValue.INSTANCE
            else -> {
                if (result.isScalar) {
                    // Only these four scalar types are returned. A scalar of any other type, or
                    // any non-scalar result, raises RuntimeException.
                    when ((result as ScalarValue).getType()) {
                        ValueType.BIG_DECIMAL -> result.toBigDecimal()
                        ValueType.BIG_INT -> result.toBigInteger()
                        ValueType.DATETIME -> result.toInstant()
                        ValueType.BOOLEAN -> result.toBoolean()
                        else -> throw RuntimeException("Unsupported result type: " + result.getType())
                    }
                } else {
                    throw RuntimeException("Unsupported result type: " + result.javaClass)
                }
            }
        }
    }

    private fun wrapArguments(args: Array<Any>): List<expr.types.Expression> {
        return ArrayList<expr.types.Expression>(args.size).apply {
            for (arg in args) {
                // Arrays match by their element type through isArrayOf. An Array<Any> holding
                // BigDecimals therefore falls to the else branch and throws. Instant here is
                // kotlin.time.Instant, so a java.time.Instant argument also throws.
                when (arg) {
                    is BigDecimal -> add(DecimalValue(arg))

                    is Array<*> if arg.isArrayOf<BigDecimal>() ->
                        @Suppress("UNCHECKED_CAST")
                        add(DecimalArrayValue(arg as Array<BigDecimal>))

                    is BigInteger -> add(BigIntegerValue(arg))

                    is Array<*> if arg.isArrayOf<BigInteger>() ->
                        @Suppress("UNCHECKED_CAST")
                        add(BigIntegerArrayValue(arg as Array<BigInteger>))

                    is Boolean -> add(BooleanValue(arg))

                    is Instant -> add(InstantValue(arg))

                    is Array<*> if arg.isArrayOf<Instant>() ->
                        @Suppress("UNCHECKED_CAST")
                        add(InstantArrayValue(arg as Array<Instant>))

                    else -> throw RuntimeException("Unsupported type: " + arg.javaClass)
                }
            }
        }
    }
}
