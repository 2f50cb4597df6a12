/*
 * Defines the planner's expression tree and infers each node's result type from a schema,
 * recursing through the arguments. Field references look up the schema and literals carry their
 * own type. Arithmetic and MAX/MIN combine their argument types with unify, while case expressions
 * fold branch types with merge.
 */
package heu.expr

import heu.schema.DataType
import heu.schema.Schema

/**
 * Planner form of an expression: field references, literals, operators, native functions and
 * case expressions.
 */
sealed interface Expression {

    /**
     * Result type of this expression over [schema]. Unknown fields and conflicting types give
     * [DataType.UnknownType].
     */
    fun inferType(schema: Schema): DataType

    data class FieldRef(val name: String) : Expression {
        /**
         * An unknown field name yields UnknownType rather than an exception.
         */
        override fun inferType(schema: Schema): DataType = schema.findField(name)?.type ?: DataType.UnknownType
    }

    data class Literal(val value: Any, val type: DataType) : Expression {
        override fun inferType(schema: Schema): DataType = type
    }

    data class OperationExpression(val operation: Arity, val arguments: List<Expression>) : Expression {
        override fun inferType(schema: Schema): DataType = when (operation) {
            // NEGATE keeps its single argument's type; other arithmetic unifies argument types
            // left to right, and every non-arithmetic operation is boolean.
            ArithmeticOp.NEGATE -> arguments.first().inferType(schema)
            is ArithmeticOp -> arguments.map { it.inferType(schema) }.reduce(::unify)
            else -> DataType.BoolType
        }
    }

    data class FunctionCall(val function: FunctionKind, val arguments: List<Expression>) : Expression {
        override fun inferType(schema: Schema): DataType = when (function) {
            FunctionKind.ABS -> arguments.first().inferType(schema)
            FunctionKind.ROUND -> DataType.DecimalType
            FunctionKind.EVENT_TIME, FunctionKind.INGESTION_TIME -> DataType.DateTimeType
            // reduce throws on an empty argument list.
            FunctionKind.MAX, FunctionKind.MIN -> arguments.map { it.inferType(schema) }.reduce(::unify)
        }
    }

    data class CaseExpression(val branches: List<CaseWhen>, val elseBranch: Expression) : Expression {
        data class CaseWhen(val condition: Expression, val result: Expression)

        override fun inferType(schema: Schema): DataType =
            branches.map { it.result.inferType(schema) }.fold(elseBranch.inferType(schema), ::merge)
    }
}
