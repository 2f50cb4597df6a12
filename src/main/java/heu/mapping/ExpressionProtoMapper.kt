/*
 * Converts expression trees between the in-memory Expression model and the generated protobuf
 * messages, in both directions. The two public entry points recurse through operands, function
 * arguments and case branches, and hand literals, case expressions, operators and scalar functions
 * to private helpers that come in mirrored encode/decode pairs. Decoding throws
 * IllegalStateException on an unset oneof or an unspecified or unrecognised enum value, and
 * IllegalArgumentException when a literal's declared type disagrees with its value field. No state
 * is shared between calls, and each conversion builds fresh builders.
 */
package heu.mapping

import app.graph.ExpressionProto
import app.graph.OperationProto
import app.graph.ScalarFunctionProto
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

/**
 * Encodes depth-first, so child expressions are fully built before the parent call is assembled.
 * Each branch sets exactly one body field on the shared builder, and build runs once on whatever
 * the when returns. In the Literal and CaseExpression branches the smart cast makes toProto()
 * resolve to the private, more specific extension rather than recursing into this function.
 */
fun Expression.toProto(): ExpressionProto {
    val builder = ExpressionProto.newBuilder()
    return when (this) {
        is FieldRef -> builder.setFieldRef(
            ExpressionProto.FieldRefProto.newBuilder().setName(name).build()
        )
        is Literal -> builder.setLiteral(toProto())
        is OperationExpression -> builder.setCall(
            ExpressionProto.CallProto.newBuilder()
                .setOp(operation.toProto())
                .apply { arguments.forEach { addOperands(it.toProto()) } }
                .build()
        )
        is FunctionCall -> builder.setFunctionCall(
            ExpressionProto.FunctionCallProto.newBuilder()
                .setFunction(function.toProto())
                .apply { arguments.forEach { addArgs(it.toProto()) } }
                .build()
        )
        is CaseExpression -> builder.setCaseExpression(toProto())
    }.build()
}

/**
 * Inverse of Expression.toProto, recursing through operand and argument lists in their stored
 * order. null is listed alongside BODY_NOT_SET so the when stays exhaustive over the Java getter's
 * platform type.
 */
fun ExpressionProto.toExpression(): Expression = when (bodyCase) {
    ExpressionProto.BodyCase.FIELD_REF ->
        FieldRef(fieldRef.name)
    ExpressionProto.BodyCase.LITERAL ->
        literal.toLiteral()
    ExpressionProto.BodyCase.CALL ->
        OperationExpression(
            operation = call.op.toArity(),
            arguments = call.operandsList.map { it.toExpression() },
        )
    ExpressionProto.BodyCase.FUNCTION_CALL ->
        FunctionCall(
            function = functionCall.function.toFunctionKind(),
            arguments = functionCall.argsList.map { it.toExpression() },
        )
    ExpressionProto.BodyCase.CASE_EXPRESSION ->
        caseExpression.toCaseExpression()
    ExpressionProto.BodyCase.BODY_NOT_SET, null ->
        error("ExpressionProto.body is not set")
}

private fun Literal.toProto(): ExpressionProto.LiteralProto {
    // The type is mapped separately from the value, and only the value's runtime class chooses
    // which oneof field is filled.
    val builder = ExpressionProto.LiteralProto.newBuilder().setType(DataTypeMapper.toProtoDataType(type))
    // BigInteger is written as its decimal string, and BigDecimal goes through toPlainString so it
    // has no exponent; for example, 1E+3 is written as "1000". Any other value class, such as Int
    // or String, fails here.
    return when (val v = value) {
        is Boolean -> builder.setBooleanValue(v)
        is BigInteger -> builder.setBigIntegerValue(v.toString())
        is BigDecimal -> builder.setBigDecimalValue(v.toPlainString())
        else -> error("Unsupported literal value type ${v::class.simpleName}")
    }.build()
}

private fun ExpressionProto.LiteralProto.toLiteral(): Literal {
    val declared = DataTypeMapper.fromProtoDataType(type)
    // Each populated value field fixes one implied type. For example, declared BoolType with
    // bigIntegerValue "5" implies BigIntType, so the require below rejects it. The BigInteger and
    // BigDecimal constructors throw NumberFormatException on malformed text.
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
    // After the require passes, declared and implied are equal, so either one could be stored.
    return Literal(value, declared)
}

private fun CaseExpression.toProto(): ExpressionProto.CaseProto =
    ExpressionProto.CaseProto.newBuilder()
        .apply {
            // Branches are written in list order, and decoding maps branchesList back in that same
            // order, so the evaluation order of the conditions survives a round trip.
            branches.forEach { branch ->
                addBranches(
                    ExpressionProto.CaseProto.BranchProto.newBuilder()
                        .setCondition(branch.condition.toProto())
                        .setResult(branch.result.toProto())
                        .build()
                )
            }
        }
        .setOtherwise(elseBranch.toProto())
        .build()

/**
 * otherwise is read unconditionally. If the field was never set, the protobuf getter returns a
 * default message whose body is unset, and toExpression then fails.
 */
private fun ExpressionProto.CaseProto.toCaseExpression(): CaseExpression =
    CaseExpression(
        branches = branchesList.map { branch ->
            CaseExpression.CaseWhen(
                condition = branch.condition.toExpression(),
                result = branch.result.toExpression(),
            )
        },
        elseBranch = otherwise.toExpression(),
    )

/**
 * Only three Arity subtypes are matched here. Any other implementation reaches the else branch and
 * fails at encode time, before anything is sent.
 */
private fun Arity.toProto(): OperationProto {
    val builder = OperationProto.newBuilder()
    return when (this) {
        is ArithmeticOp -> builder.setArithmetic(toProto())
        is ComparisonOp -> builder.setComparison(toProto())
        is LogicalOp -> builder.setLogical(toProto())
        else -> error("Unsupported Operation subtype ${this::class.simpleName}")
    }.build()
}

/**
 * The operator and its operand list are decoded separately, and the operand count is not checked
 * against the operator here. For example, NOT with two operands decodes without error.
 */
private fun OperationProto.toArity(): Arity = when (opCase) {
    OperationProto.OpCase.ARITHMETIC -> arithmetic.toArithmeticOp()
    OperationProto.OpCase.COMPARISON -> comparison.toComparisonOp()
    OperationProto.OpCase.LOGICAL -> logical.toLogicalOp()
    OperationProto.OpCase.OP_NOT_SET, null -> error("OperationProto.op is not set")
}

/**
 * Mapping is one-to-one by constant name. A constant added to ArithmeticOp makes this when
 * non-exhaustive until it is mapped here, and it must also be mapped in toArithmeticOp.
 */
private fun ArithmeticOp.toProto(): OperationProto.Arithmetic = when (this) {
    ArithmeticOp.ADD -> OperationProto.Arithmetic.ADD
    ArithmeticOp.SUBTRACT -> OperationProto.Arithmetic.SUBTRACT
    ArithmeticOp.MULTIPLY -> OperationProto.Arithmetic.MULTIPLY
    ArithmeticOp.DIVIDE -> OperationProto.Arithmetic.DIVIDE
    ArithmeticOp.MODULO -> OperationProto.Arithmetic.MODULO
    ArithmeticOp.NEGATE -> OperationProto.Arithmetic.NEGATE
}

/**
 * UNRECOGNIZED is what the generated Java enum reports for a wire number this build does not know,
 * so data from a newer schema fails here rather than being coerced.
 */
private fun OperationProto.Arithmetic.toArithmeticOp(): ArithmeticOp = when (this) {
    OperationProto.Arithmetic.ADD -> ArithmeticOp.ADD
    OperationProto.Arithmetic.SUBTRACT -> ArithmeticOp.SUBTRACT
    OperationProto.Arithmetic.MULTIPLY -> ArithmeticOp.MULTIPLY
    OperationProto.Arithmetic.DIVIDE -> ArithmeticOp.DIVIDE
    OperationProto.Arithmetic.MODULO -> ArithmeticOp.MODULO
    OperationProto.Arithmetic.NEGATE -> ArithmeticOp.NEGATE
    OperationProto.Arithmetic.ARITHMETIC_UNSPECIFIED,
    OperationProto.Arithmetic.UNRECOGNIZED ->
        error("OperationProto.arithmetic is unspecified or unrecognised")
}

/**
 * Encode side of the comparison mapping, kept one-to-one with toComparisonOp.
 */
private fun ComparisonOp.toProto(): OperationProto.Comparison = when (this) {
    ComparisonOp.EQ -> OperationProto.Comparison.EQ
    ComparisonOp.NEQ -> OperationProto.Comparison.NEQ
    ComparisonOp.GT -> OperationProto.Comparison.GT
    ComparisonOp.GTE -> OperationProto.Comparison.GTE
    ComparisonOp.LT -> OperationProto.Comparison.LT
    ComparisonOp.LTE -> OperationProto.Comparison.LTE
}

/**
 * Rejects the unspecified and unrecognised constants in the same way as the arithmetic decoder.
 */
private fun OperationProto.Comparison.toComparisonOp(): ComparisonOp = when (this) {
    OperationProto.Comparison.EQ -> ComparisonOp.EQ
    OperationProto.Comparison.NEQ -> ComparisonOp.NEQ
    OperationProto.Comparison.GT -> ComparisonOp.GT
    OperationProto.Comparison.GTE -> ComparisonOp.GTE
    OperationProto.Comparison.LT -> ComparisonOp.LT
    OperationProto.Comparison.LTE -> ComparisonOp.LTE
    OperationProto.Comparison.COMPARISON_UNSPECIFIED,
    OperationProto.Comparison.UNRECOGNIZED ->
        error("OperationProto.comparison is unspecified or unrecognised")
}

/**
 * Encode side of the logical mapping. NOT is mapped like the binary operators, with no operand
 * count attached.
 */
private fun LogicalOp.toProto(): OperationProto.Logical = when (this) {
    LogicalOp.AND -> OperationProto.Logical.AND
    LogicalOp.OR -> OperationProto.Logical.OR
    LogicalOp.NOT -> OperationProto.Logical.NOT
}

/**
 * Decode side of the logical mapping, with the same rejection of unspecified and unrecognised
 * values.
 */
private fun OperationProto.Logical.toLogicalOp(): LogicalOp = when (this) {
    OperationProto.Logical.AND -> LogicalOp.AND
    OperationProto.Logical.OR -> LogicalOp.OR
    OperationProto.Logical.NOT -> LogicalOp.NOT
    OperationProto.Logical.LOGICAL_UNSPECIFIED,
    OperationProto.Logical.UNRECOGNIZED ->
        error("OperationProto.logical is unspecified or unrecognised")
}

/**
 * Function kinds map by name to the top-level ScalarFunctionProto enum, which is not nested in
 * OperationProto.
 */
private fun FunctionKind.toProto(): ScalarFunctionProto = when (this) {
    FunctionKind.ABS -> ScalarFunctionProto.ABS
    FunctionKind.ROUND -> ScalarFunctionProto.ROUND
    FunctionKind.EVENT_TIME -> ScalarFunctionProto.EVENT_TIME
    FunctionKind.INGESTION_TIME -> ScalarFunctionProto.INGESTION_TIME
    FunctionKind.MAX -> ScalarFunctionProto.MAX
    FunctionKind.MIN -> ScalarFunctionProto.MIN
}

/**
 * Argument lists are not validated against the function; for example, ABS with no arguments
 * decodes as-is.
 */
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
