/*
 * Translates a parsed expression tree into the engine's Expression model. Each visitNode overload
 * receives a node from visitor dispatch and forwards it to a named visit method, which visits the
 * child nodes recursively and casts their results back to Expression. Literals, identifiers and
 * operators become Literal, FieldRef and OperationExpression nodes, and ternaries become
 * CaseExpression. Function calls resolve in a fixed order: aggregate names go to the
 * AggregationHandler, a few names become operations, and the rest map to a FunctionKind or fail.
 * The only state is the handler chosen at construction.
 */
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

public class ScalarExpressionVisitor extends DefaultNodeVisitor {

    /**
     * Handler used by the no-argument constructor: any aggregate call stops translation with
     * UnsupportedOperationException naming the function.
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
     * Supplying a handler lets aggregate calls be translated; it receives the lowercased name and
     * the already translated arguments.
     */
    public ScalarExpressionVisitor(@NotNull ScalarExpressionVisitor.AggregationHandler aggregationHandler) {
        this.aggregationHandler = aggregationHandler;
    }

    /**
     * The root wrapper adds nothing, so the result is the translation of its inner expression.
     */
    @NotNull
    public Expression visitStatement(ExprContext.ParenExpr node) {
        return (Expression) visit(node.inner());
    }

    @NotNull
    public Expression visitParenthesized(ExprContext.DirectExpr node) {
        return (Expression) visit(node.inner());
    }

    @NotNull
    public Expression visitIdentifier(ExprContext.IdentifierExpr node) {
        // The identifier text is kept verbatim as the field name; no lookup or case change happens
        // here.
        return new Expression.FieldRef(node.IDENTIFIER().getText());
    }

    @NotNull
    public Expression visitNumber(ExprContext.LiteralExpr node) {
        // Integer text becomes a BigInteger with BigIntType and decimal text a BigDecimal with
        // DecimalType, so nothing overflows or rounds, and "2.50" keeps scale 2. A number node
        // with neither part throws.
        if (node.number().integer() != null) {
            return new Expression.Literal(new BigInteger(node.number().integer().getText()), DataType.BigIntType.INSTANCE);
        } else if (node.number().decimal() != null) {
            return new Expression.Literal(new BigDecimal(node.number().decimal().getText()), DataType.DecimalType.INSTANCE);
        } else {
            throw new IllegalArgumentException("Invalid number expression: " + node.getText());
        }
    }

    @NotNull
    public Expression visitBoolean(ExprContext.BooleanExpr node) {
        // Boolean.parseBoolean returns true only for the text true in any letter case; any other
        // text gives false.
        return new Expression.Literal(Boolean.parseBoolean(node.getText()), DataType.BoolType.INSTANCE);
    }

    @NotNull
    public Expression visitAdd(ExprContext.AdditionExpr node) {
        // Left is visited before right and the list keeps that order, which matters for SUBTRACT,
        // DIVIDE, MODULO and the comparisons.
        return new Expression.OperationExpression(ArithmeticOp.ADD, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitSubtract(ExprContext.CastExpr node) {
        return new Expression.OperationExpression(ArithmeticOp.SUBTRACT,
                List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitMultiply(ExprContext.AndExpr node) {
        return new Expression.OperationExpression(ArithmeticOp.MULTIPLY,
                List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitDivide(ExprContext.MultiplicationExpr node) {
        return new Expression.OperationExpression(ArithmeticOp.DIVIDE,
                List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitModulo(ExprContext.DivisionExpr node) {
        return new Expression.OperationExpression(ArithmeticOp.MODULO,
                List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitNegate(ExprContext.ChildExpr node) {
        // Unary operators carry a single-element argument list.
        return new Expression.OperationExpression(ArithmeticOp.NEGATE, List.of((Expression) visit(node.expression())));
    }

    @NotNull
    public Expression visitGreaterThan(ExprContext.EqualityExpr2 node) {
        return new Expression.OperationExpression(ComparisonOp.GT, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitGreaterOrEqual(ExprContext.LessThanExpr node) {
        return new Expression.OperationExpression(ComparisonOp.GTE,
                List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitLessThan(ExprContext.ComparisonExpr node) {
        return new Expression.OperationExpression(ComparisonOp.LT, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitLessOrEqual(ExprContext.InequalityExpr node) {
        return new Expression.OperationExpression(ComparisonOp.LTE,
                List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitEqual(ExprContext.FunctionExpr node) {
        return new Expression.OperationExpression(ComparisonOp.EQ, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitNotEqual(ExprContext.CallExpr node) {
        return new Expression.OperationExpression(ComparisonOp.NEQ, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitAnd(ExprContext.EqualityExpr node) {
        return new Expression.OperationExpression(LogicalOp.AND, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitOr(ExprContext.IdentityExpr node) {
        return new Expression.OperationExpression(LogicalOp.OR, List.of((Expression) visit(node.left), (Expression) visit(node.right)));
    }

    @NotNull
    public Expression visitNot(ExprContext.NotExpr node) {
        return new Expression.OperationExpression(LogicalOp.NOT, List.of((Expression) visit(node.expression())));
    }

    @NotNull
    public Expression visitConditional(ExprContext.ConditionalExpr node) {
        // All three parts are translated first; the translated else part decides whether
        // flattening applies.
        Expression condition = (Expression) visit(node.condition);
        Expression whenTrue = (Expression) visit(node.whenTrue);
        Expression otherwise = (Expression) visit(node.whenFalse);
        // a chained ternary is flattened into a single case expression
        if (otherwise instanceof Expression.CaseExpression nested) {
            List<Expression.CaseExpression.CaseWhen> mergedWhens = new ArrayList<>();
            mergedWhens.add(new Expression.CaseExpression.CaseWhen(condition, whenTrue));
            // For example, a ? x : b ? y : z first turns the else part into CASE [b→y] ELSE z, and
            // the result becomes CASE [a→x, b→y] ELSE z, with the outer condition ahead of the
            // nested ones.
            mergedWhens.addAll(nested.getBranches());
            return new Expression.CaseExpression(mergedWhens, nested.getElseBranch());
        } else {
            return new Expression.CaseExpression(List.of(new Expression.CaseExpression.CaseWhen(condition, whenTrue)), otherwise);
        }
    }

    @NotNull
    public Expression visitNested(ExprContext.DefaultExpr node) {
        // Unwraps the node to its call child.
        return (Expression) visit(node.call());
    }

    @NotNull
    public Expression visitFunctionCall(ExprContext.ExprListExpr node) {
        // The name is lowercased before any matching, so ABS(x) and abs(x) resolve alike, and the
        // handler and both switch tables see only the lowercased form.
        String name = node.name.getText().toLowerCase();
        List<Expression> args = this.visitArguments(node.args);
        // Aggregate names are checked first, so a name known to AggregateKind never reaches
        // scalarFunction or toScalarFunction, even if it appears in their tables.
        if (AggregateKind.isKnown(name)) {
            return this.aggregationHandler.handle(name, args);
        } else {
            // A null from scalarFunction means the name is not one of its operation aliases, so
            // resolution falls through to FunctionKind.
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
    private List<Expression> visitArguments(@Nullable ExprContext.ArgList ctx) {
        // A call with no argument list gives an empty list rather than null; arguments are
        // translated in source order into an unmodifiable list.
        return ctx == null ? Collections.emptyList() : ctx.items().stream().map(argument -> (Expression) visit(argument)).toList();
    }

    @Nullable
    private Expression scalarFunction(@NotNull String name, @NotNull List<Expression> args) {
        // These names become one n-ary operation over all arguments: product(a, b, c) is a single
        // MULTIPLY with three operands, and no arity check is made here.
        return switch (name) {
            case "sum" -> new Expression.OperationExpression(ArithmeticOp.ADD, args);
            case "minus" -> new Expression.OperationExpression(ArithmeticOp.SUBTRACT, args);
            case "product" -> new Expression.OperationExpression(ArithmeticOp.MULTIPLY, args);
            case "div" -> new Expression.OperationExpression(ArithmeticOp.DIVIDE, args);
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
            default -> throw new IllegalArgumentException("Unknown scalar function: " + name);
        }

        return kind;
    }

    /**
     * The overloads below route each node class to a named translation, and the operator follows
     * from this pairing rather than the class name: CastExpr yields SUBTRACT, FunctionExpr EQ and
     * LessThanExpr GTE.
     */
    @Override
    @NotNull
    public Object visitNode(ExprContext.ExprListExpr ctx) {
        return this.visitFunctionCall(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.ChildExpr ctx) {
        return this.visitNegate(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.DefaultExpr ctx) {
        return this.visitNested(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.ConditionalExpr ctx) {
        return this.visitConditional(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.BooleanExpr ctx) {
        return this.visitBoolean(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.DirectExpr ctx) {
        return this.visitParenthesized(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.NotExpr ctx) {
        return this.visitNot(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.CastExpr ctx) {
        return this.visitSubtract(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.FunctionExpr ctx) {
        return this.visitEqual(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.LiteralExpr ctx) {
        return this.visitNumber(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.CallExpr ctx) {
        return this.visitNotEqual(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.DivisionExpr ctx) {
        return this.visitModulo(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.LessThanExpr ctx) {
        return this.visitGreaterOrEqual(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.MultiplicationExpr ctx) {
        return this.visitDivide(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.IdentityExpr ctx) {
        return this.visitOr(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.InequalityExpr ctx) {
        return this.visitLessOrEqual(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.AdditionExpr ctx) {
        return this.visitAdd(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.ComparisonExpr ctx) {
        return this.visitLessThan(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.EqualityExpr2 ctx) {
        return this.visitGreaterThan(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.AndExpr ctx) {
        // AndExpr nodes become MULTIPLY through visitMultiply, while logical AND comes from
        // EqualityExpr further down.
        return this.visitMultiply(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.IdentifierExpr ctx) {
        return this.visitIdentifier(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.EqualityExpr ctx) {
        return this.visitAnd(ctx);
    }

    @Override
    @NotNull
    public Object visitNode(ExprContext.ParenExpr ctx) {
        return this.visitStatement(ctx);
    }

    /**
     * Callback that translates aggregate calls; the non-null Expression it returns takes the place
     * of the call in the tree.
     */
    @FunctionalInterface
    public interface AggregationHandler {
        @NotNull
        Expression handle(@NotNull String functionName, @NotNull List<Expression> arguments);
    }
}
