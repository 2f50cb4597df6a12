package app.query.translate;

import app.expression.DefaultNodeVisitor;
import app.expression.ExprContext;
import heu.expr.AggregateKind;
import heu.expr.ArithmeticOp;
import heu.expr.ComparisonOp;
import heu.expr.Expression;
import heu.expr.FunctionKind;
import heu.expr.LogicalOp;
import heu.schema.DataType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Turns a parsed expression tree into Expression nodes. Aggregate function calls are handed to the
 * AggregationHandler instead of being translated here.
 */
public class ScalarExpressionVisitor extends DefaultNodeVisitor {

    /**
     * The default handler rejects every aggregate call, so an aggregate can never pass through as
     * a plain scalar expression.
     */
    private static final AggregationHandler THROWING_HANDLER = (fn, args) -> {
        throw new UnsupportedOperationException("Aggregation function '" + fn
                + "' cannot be translated as a scalar expression. " + "Provide an AggregationHandler to support aggregations.");
    };
    private final @NotNull ScalarExpressionVisitor.AggregationHandler aggregationHandler;

    public ScalarExpressionVisitor() {
        this.aggregationHandler = THROWING_HANDLER;
    }

    /**
     * The handler receives the lower-cased function name and arguments that have already been
     * translated.
     */
    public ScalarExpressionVisitor(@NotNull ScalarExpressionVisitor.AggregationHandler aggregationHandler) {
        this.aggregationHandler = aggregationHandler;
    }

    @NotNull
    public Expression visitStatement(ExprContext.ParenExpr node) {
        return (Expression) visit(node.expression());
    }

    @NotNull
    public Expression visitParenthesized(ExprContext.Parenthesized node) {
        return (Expression) visit(node.expression());
    }

    @NotNull
    public Expression visitIdentifier(ExprContext.Identifier node) {
        return new Expression.FieldRef(node.identifier().getText());
    }

    @NotNull
    public Expression visitNumber(ExprContext.Number node) {
        // Integers are checked before decimals. For example, "42" becomes BigInteger 42 with
        // BigIntType, and "4.2" becomes BigDecimal 4.2 with DecimalType. A node with neither form
        // throws.
        if (node.number().integer() != null) {
            return new Expression.Literal(new BigInteger(node.number().integer().getText()), DataType.BigIntType.INSTANCE);
        } else if (node.number().decimal() != null) {
            return new Expression.Literal(new BigDecimal(node.number().decimal().getText()), DataType.DecimalType.INSTANCE);
        } else {
            throw new IllegalArgumentException("Invalid number expression: " + node.getText());
        }
    }

    @NotNull
    public Expression visitBoolean(ExprContext.BoolLiteral node) {
        // Boolean.parseBoolean returns true only for "true" in any letter case; any other text
        // gives false.
        return new Expression.Literal(Boolean.parseBoolean(node.booleanLiteral().getText()), DataType.BoolType.INSTANCE);
    }

    @NotNull
    public Expression visitAdd(ExprContext.Add node) {
        // The left operand is visited and placed before the right. Subtract, divide, modulo and
        // the comparisons depend on this order.
        return new Expression.OperationExpression(ArithmeticOp.ADD, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitSubtract(ExprContext.Subtract node) {
        return new Expression.OperationExpression(ArithmeticOp.SUBTRACT,
                List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitMultiply(ExprContext.Multiply node) {
        return new Expression.OperationExpression(ArithmeticOp.MULTIPLY,
                List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitDivide(ExprContext.Divide node) {
        return new Expression.OperationExpression(ArithmeticOp.DIVIDE,
                List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitModulo(ExprContext.Modulo node) {
        return new Expression.OperationExpression(ArithmeticOp.MODULO,
                List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitNegate(ExprContext.Negate node) {
        return new Expression.OperationExpression(ArithmeticOp.NEGATE, List.of((Expression) visit(node.expression())));
    }

    @NotNull
    public Expression visitGreaterThan(ExprContext.GreaterThan node) {
        return new Expression.OperationExpression(ComparisonOp.GT, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitGreaterOrEqual(ExprContext.GreaterOrEqual node) {
        return new Expression.OperationExpression(ComparisonOp.GTE,
                List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitLessThan(ExprContext.LessThan node) {
        return new Expression.OperationExpression(ComparisonOp.LT, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitLessOrEqual(ExprContext.LessOrEqual node) {
        return new Expression.OperationExpression(ComparisonOp.LTE,
                List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitEqual(ExprContext.Equal node) {
        return new Expression.OperationExpression(ComparisonOp.EQ, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitNotEqual(ExprContext.NotEqual node) {
        return new Expression.OperationExpression(ComparisonOp.NEQ, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitAnd(ExprContext.And node) {
        return new Expression.OperationExpression(LogicalOp.AND, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitOr(ExprContext.Or node) {
        return new Expression.OperationExpression(LogicalOp.OR, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitNot(ExprContext.Not node) {
        return new Expression.OperationExpression(LogicalOp.NOT, List.of((Expression) visit(node.expression())));
    }

    @NotNull
    public Expression visitConditional(ExprContext.Ternary node) {
        // The three branches are visited in source order: condition, then whenTrue, then
        // otherwise.
        Expression condition = (Expression) visit(node.condition);
        Expression whenTrue = (Expression) visit(node.whenTrue);
        Expression otherwise = (Expression) visit(node.otherwise);
        // a chained ternary is flattened into a single case expression
        if (otherwise instanceof Expression.CaseExpression nested) {
            List<Expression.CaseWhen> mergedWhens = new ArrayList<>();
            mergedWhens.add(new Expression.CaseWhen(condition, whenTrue));
            mergedWhens.addAll(nested.whens());
            return new Expression.CaseExpression(mergedWhens, nested.otherwise());
        } else {
            return new Expression.CaseExpression(List.of(new Expression.CaseWhen(condition, whenTrue)), otherwise);
        }
    }

    @NotNull
    public Expression visitNested(ExprContext.Nested node) {
        return (Expression) visit(node.expression());
    }

    @NotNull
    public Expression visitFunctionCall(ExprContext.FunctionCall node) {
        String name = node.name.getText().toLowerCase();
        // Arguments are translated before the name is resolved, so an error inside an argument is
        // raised even when the name is unknown.
        List<Expression> args = this.visitArguments(node.arguments);
        // Aggregate names take priority over the arithmetic aliases and the FunctionKind table
        // below.
        if (AggregateKind.isKnown(name)) {
            return this.aggregationHandler.handle(name, args);
        } else {
            Expression scalar = this.scalarFunction(name, args);
            if (scalar != null) {
                return scalar;
            } else {
                FunctionKind fn = this.toScalarFunction(name);
                return new Expression.FunctionCall(fn, args);
            }
        }
    }

    @NotNull
    private List<Expression> visitArguments(@Nullable ExprContext.Arguments ctx) {
        // A call without an argument list gives an empty list, not null.
        return ctx == null ? Collections.emptyList() : ctx.expressions().stream().map(argument -> (Expression) visit(argument)).toList();
    }

    @Nullable
    private Expression scalarFunction(@NotNull String name, @NotNull List<Expression> args) {
        // Each alias becomes one operator over all its arguments; for example, sum(a, b, c)
        // becomes ADD with three operands. Null means the name is not an alias.
        return switch (name) {
            case "sum" -> new Expression.OperationExpression(ArithmeticOp.ADD, args);
            case "minus" -> new Expression.OperationExpression(ArithmeticOp.SUBTRACT, args);
            case "product" -> new Expression.OperationExpression(ArithmeticOp.MULTIPLY, args);
            case "division" -> new Expression.OperationExpression(ArithmeticOp.DIVIDE, args);
            default -> null;
        };
    }

    @NotNull
    private FunctionKind toScalarFunction(@NotNull String name) {
        FunctionKind kind;
        switch (name) {
            case "abs" -> kind = FunctionKind.ABS;
            case "round" -> kind = FunctionKind.ROUND;
            case "event_time" -> kind = FunctionKind.EVENT_TIME;
            case "ingestion_time" -> kind = FunctionKind.INGESTION_TIME;
            case "max" -> kind = FunctionKind.MAX;
            case "min" -> kind = FunctionKind.MIN;
            // Any name not listed here throws, so every scalar call ends up either as an alias or
            // as a known FunctionKind.
            default -> throw new IllegalArgumentException("Unknown scalar function: " + name);
        }

        return kind;
    }

    /**
     * Each visitNode override sends the base visitor's dispatch for one node type to the matching
     * typed method above.
     */
    @Override
    @NotNull
    public Object visitNode(ExprContext.FunctionCall ctx) {
        return this.visitFunctionCall(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Negate ctx) {
        return this.visitNegate(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Nested ctx) {
        return this.visitNested(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Ternary ctx) {
        return this.visitConditional(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.BoolLiteral ctx) {
        return this.visitBoolean(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Parenthesized ctx) {
        return this.visitParenthesized(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Not ctx) {
        return this.visitNot(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Subtract ctx) {
        return this.visitSubtract(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Equal ctx) {
        return this.visitEqual(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Number ctx) {
        return this.visitNumber(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.NotEqual ctx) {
        return this.visitNotEqual(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Modulo ctx) {
        return this.visitModulo(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.GreaterOrEqual ctx) {
        return this.visitGreaterOrEqual(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Divide ctx) {
        return this.visitDivide(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Or ctx) {
        return this.visitOr(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.LessOrEqual ctx) {
        return this.visitLessOrEqual(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Add ctx) {
        return this.visitAdd(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.LessThan ctx) {
        return this.visitLessThan(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.GreaterThan ctx) {
        return this.visitGreaterThan(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Multiply ctx) {
        return this.visitMultiply(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.Identifier ctx) {
        return this.visitIdentifier(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.And ctx) {
        return this.visitAnd(ctx);
    }

    /**
     * ParenExpr is the statement root and is handled by visitStatement.
     */
    @Override
    @NotNull
    public Object visitNode(ExprContext.ParenExpr ctx) {
        return this.visitStatement(ctx);
    }

    @FunctionalInterface
    public interface AggregationHandler {
        /**
         * Implementations must return a non-null Expression. It is used directly as the
         * translation of the call.
         */
        @NotNull
        Expression handle(@NotNull String functionName, @NotNull List<Expression> arguments);
    }
}
