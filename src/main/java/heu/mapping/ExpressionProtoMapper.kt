package heu.mapping

import heu.graph.ExpressionProto
import app.graph.OperationProto
import heu.graph.ScalarFunctionProto
import heu.expr.Arity
import heu.expr.ArithmeticOp
import heu.expr.ComparisonOp
import heu.expr.Expression
import heu.expr.FunctionKind
import heu.expr.LogicalOp
import heu.expr.Expression.CaseExpression
import heu.expr.Expression.FieldRef
import heu.expr.Expression.FunctionCall
import heu.expr.Expression.Literal
import heu.expr.Expression.OperationExpression
import heu.schema.DataType
import java.math.BigDecimal
import java.math.BigInteger

fun Expression.toProto(): ExpressionProto {
    val builder = ExpressionProto.newBuilder()
    return when (this) {
        is FieldRef -> builder.setFieldRef(
            ExpressionProto.FieldRefProto.newBuilder().setName(name).build()
        )
        is Literal -> builder.setLiteral(toProto())
        is OperationExpression -> builder.setCall(
            ExpressionProto.CallProto.newBuilder()
                .setFunction(operation.toProto())
                .apply { arguments.forEach { addArguments(it.toProto()) } }
                .build()
        )
        is FunctionCall -> builder.setFunctionCall(
            ExpressionProto.FunctionCallProto.newBuilder()
                .setFunctionType(function.toProto())
                .apply { arguments.forEach { addArguments(it.toProto()) } }
                .build()
        )
        is CaseExpression -> builder.setCaseExpression(toProto())
    }.build()
}

/**
 * Decoding recurses once per nesting level, and argument order is kept. Argument counts are not
 * checked against the operation or function.
 */
fun ExpressionProto.toExpression(): Expression = when (bodyCase) {
    ExpressionProto.BodyCase.FIELD_REF ->
        FieldRef(fieldRef.name)
    ExpressionProto.BodyCase.LITERAL ->
        literal.toLiteral()
    ExpressionProto.BodyCase.CALL ->
        OperationExpression(
            operation = call.function.toArity(),
            arguments = call.argumentsList.map { it.toExpression() },
        )
    ExpressionProto.BodyCase.FUNCTION_CALL ->
        FunctionCall(
            function = functionCall.functionType.toFunctionKind(),
            arguments = functionCall.argumentsList.map { it.toExpression() },
        )
    ExpressionProto.BodyCase.CASE_EXPRESSION ->
        caseExpression.toCaseExpression()
    // A null case is handled together with BODY_NOT_SET, so every input without a recognised body
    // throws instead of returning something.
    ExpressionProto.BodyCase.BODY_NOT_SET, null ->
        error("ExpressionProto.body is not set")
}

private fun Literal.toProto(): ExpressionProto.LiteralProto {
    // The declared type is written next to the value so that toLiteral can check that the two
    // agree.
    val builder = ExpressionProto.LiteralProto.newBuilder().setType(type.toProtoDataType())
    return when (val v = value) {
        is Boolean -> builder.setBooleanValue(v)
        is BigInteger -> builder.setBigIntegerValue(v.toString())
        is BigDecimal -> builder.setBigDecimalValue(v.toPlainString())
        else -> error("Unsupported literal value type ${v::class.simpleName}")
    }.build()
}

private fun ExpressionProto.LiteralProto.toLiteral(): Literal {
    val declared = type.toDataType()
    val (value, impliedType) = when (valueCase) {
        ExpressionProto.LiteralProto.ValueCase.BOOLEAN_VALUE ->
            booleanValue to DataType.BoolType
        ExpressionProto.LiteralProto.ValueCase.BIG_INTEGER_VALUE ->
            BigInteger(bigIntegerValue) to DataType.BigIntType
        ExpressionProto.LiteralProto.ValueCase.BIG_DECIMAL_VALUE ->
            BigDecimal(bigDecimalValue) to DataType.DecimalType
        ExpressionProto.LiteralProto.ValueCase.VALUE_NOT_SET, null ->
            error("ExpressionProto.LiteralProto.value is not set")
    }
    // The declared type must agree with the populated value field.
    require(declared == impliedType) {
        "ExpressionProto.LiteralProto declares type $declared but the value oneof ($valueCase) implies $impliedType"
    }
    // After the require, declared and impliedType are equal. A literal whose type is DecimalType
    // but which carries a big-integer value is rejected above, never coerced.
    return Literal(value, declared)
}

private fun CaseExpression.toProto(): ExpressionProto.CaseExpressionProto =
    ExpressionProto.CaseExpressionProto.newBuilder()
        .apply {
            // Branch order is kept in both directions, because forEach and map walk the list in
            // order.
            branches.forEach { branch ->
                addBranches(
                    ExpressionProto.CaseExpressionProto.BranchProto.newBuilder()
                        .setCondition(branch.condition.toProto())
                        .setResult(branch.result.toProto())
                        .build()
                )
            }
        }
        .setElseBranch(elseBranch.toProto())
        .build()

private fun ExpressionProto.CaseExpressionProto.toCaseExpression(): CaseExpression =
    CaseExpression(
        branches = branchesList.map { branch ->
            CaseExpression.CaseWhen(
                condition = branch.condition.toExpression(),
                result = branch.result.toExpression(),
            )
        },
        elseBranch = elseBranch.toExpression(),
    )

private fun Arity.toProto(): OperationProto {
    val builder = OperationProto.newBuilder()
    // Only these three Arity subtypes can be encoded. Any other subtype throws here, and toArity
    // can only produce these three.
    return when (this) {
        is ArithmeticOp -> builder.setArithmetic(toProto())
        is ComparisonOp -> builder.setComparison(toProto())
        is LogicalOp -> builder.setLogical(toProto())
        else -> error("Unsupported Operation subtype ${this::class.simpleName}")
    }.build()
}

private fun OperationProto.toArity(): Arity = when (opCase) {
    OperationProto.OpCase.ARITHMETIC -> arithmetic.toArithmeticOp()
    OperationProto.OpCase.COMPARISON -> comparison.toComparisonOp()
    OperationProto.OpCase.LOGICAL -> logical.toLogicalOp()
    OperationProto.OpCase.OP_NOT_SET, null -> error("OperationProto.op is not set")
}

/**
 * There is no else branch, so adding an enum constant fails compilation until it is mapped here
 * and in the reverse function.
 */
private fun ArithmeticOp.toProto(): OperationProto.ArithmeticOp = when (this) {
    ArithmeticOp.ADD -> OperationProto.ArithmeticOp.ADD
    ArithmeticOp.SUBTRACT -> OperationProto.ArithmeticOp.SUBTRACT
    ArithmeticOp.MULTIPLY -> OperationProto.ArithmeticOp.MULTIPLY
    ArithmeticOp.DIVIDE -> OperationProto.ArithmeticOp.DIVIDE
    ArithmeticOp.MODULO -> OperationProto.ArithmeticOp.MODULO
    ArithmeticOp.NEGATE -> OperationProto.ArithmeticOp.NEGATE
}

private fun OperationProto.ArithmeticOp.toArithmeticOp(): ArithmeticOp = when (this) {
    OperationProto.ArithmeticOp.ADD -> ArithmeticOp.ADD
    OperationProto.ArithmeticOp.SUBTRACT -> ArithmeticOp.SUBTRACT
    OperationProto.ArithmeticOp.MULTIPLY -> ArithmeticOp.MULTIPLY
    OperationProto.ArithmeticOp.DIVIDE -> ArithmeticOp.DIVIDE
    OperationProto.ArithmeticOp.MODULO -> ArithmeticOp.MODULO
    OperationProto.ArithmeticOp.NEGATE -> ArithmeticOp.NEGATE
    // UNRECOGNIZED appears when the wire carries an enum number this build does not know. Unknown
    // numbers fail here rather than being mapped to a default.
    OperationProto.ArithmeticOp.ARITHMETIC_UNSPECIFIED,
    OperationProto.ArithmeticOp.UNRECOGNIZED ->
        error("OperationProto.arithmetic is unspecified or unrecognised")
}

private fun ComparisonOp.toProto(): OperationProto.ComparisonOp = when (this) {
    ComparisonOp.EQ -> OperationProto.ComparisonOp.EQ
    ComparisonOp.NEQ -> OperationProto.ComparisonOp.NEQ
    ComparisonOp.GT -> OperationProto.ComparisonOp.GT
    ComparisonOp.GTE -> OperationProto.ComparisonOp.GTE
    ComparisonOp.LT -> OperationProto.ComparisonOp.LT
    ComparisonOp.LTE -> OperationProto.ComparisonOp.LTE
}

private fun OperationProto.ComparisonOp.toComparisonOp(): ComparisonOp = when (this) {
    OperationProto.ComparisonOp.EQ -> ComparisonOp.EQ
    OperationProto.ComparisonOp.NEQ -> ComparisonOp.NEQ
    OperationProto.ComparisonOp.GT -> ComparisonOp.GT
    OperationProto.ComparisonOp.GTE -> ComparisonOp.GTE
    OperationProto.ComparisonOp.LT -> ComparisonOp.LT
    OperationProto.ComparisonOp.LTE -> ComparisonOp.LTE
    OperationProto.ComparisonOp.COMPARISON_UNSPECIFIED,
    OperationProto.ComparisonOp.UNRECOGNIZED ->
        error("OperationProto.comparison is unspecified or unrecognised")
}

private fun LogicalOp.toProto(): OperationProto.LogicalOp = when (this) {
    LogicalOp.AND -> OperationProto.LogicalOp.AND
    LogicalOp.OR -> OperationProto.LogicalOp.OR
    LogicalOp.NOT -> OperationProto.LogicalOp.NOT
}

private fun OperationProto.LogicalOp.toLogicalOp(): LogicalOp = when (this) {
    OperationProto.LogicalOp.AND -> LogicalOp.AND
    OperationProto.LogicalOp.OR -> LogicalOp.OR
    OperationProto.LogicalOp.NOT -> LogicalOp.NOT
    OperationProto.LogicalOp.LOGICAL_UNSPECIFIED,
    OperationProto.LogicalOp.UNRECOGNIZED ->
        error("OperationProto.logical is unspecified or unrecognised")
}

private fun FunctionKind.toProto(): ScalarFunctionProto = when (this) {
    FunctionKind.ABS -> ScalarFunctionProto.ABS
    FunctionKind.ROUND -> ScalarFunctionProto.ROUND
    FunctionKind.EVENT_TIME -> ScalarFunctionProto.EVENT_TIME
    FunctionKind.INGESTION_TIME -> ScalarFunctionProto.INGESTION_TIME
    FunctionKind.MAX -> ScalarFunctionProto.MAX
    FunctionKind.MIN -> ScalarFunctionProto.MIN
}

private fun ScalarFunctionProto.toFunctionKind(): FunctionKind = when (this) {
    ScalarFunctionProto.ABS -> FunctionKind.ABS
    ScalarFunctionProto.ROUND -> FunctionKind.ROUND
    ScalarFunctionProto.EVENT_TIME -> FunctionKind.EVENT_TIME
    ScalarFunctionProto.INGESTION_TIME -> FunctionKind.INGESTION_TIME
    ScalarFunctionProto.MAX -> FunctionKind.MAX
    ScalarFunctionProto.MIN -> FunctionKind.MIN
    ScalarFunctionProto.SCALAR_FUNCTION_UNSPECIFIED,
    ScalarFunctionProto.UNRECOGNIZED ->
        error("ScalarFunctionProto is unspecified or unrecognised")
}
