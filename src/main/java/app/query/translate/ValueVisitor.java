/*
 * Evaluates a parsed expression tree directly to a Value. Each visitNode override sends one node
 * type to an evaluate method. That method visits the node's children first and combines the
 * results with a static Value operation, so evaluation runs bottom-up and left before right.
 * Identifiers are resolved from the supplied variables map and literals become ScalarValues.
 * Function calls evaluate their arguments eagerly and pass them to a ScalarFunctionInvoker built
 * over the registry. Both operands of every binary node are always evaluated; only the conditional
 * node skips a branch.
 */
package app.query.translate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.tree.TerminalNode;
import org.jetbrains.annotations.NotNull;

import app.expression.DefaultNodeVisitor;
import app.expression.ExprContext;
import app.expression.ExprContext.AdditionExpr;
import app.expression.ExprContext.AndExpr;
import app.expression.ExprContext.BooleanExpr;
import app.expression.ExprContext.CallExpr;
import app.expression.ExprContext.CastExpr;
import app.expression.ExprContext.ChildExpr;
import app.expression.ExprContext.ComparisonExpr;
import app.expression.ExprContext.ConditionalExpr;
import app.expression.ExprContext.DefaultExpr;
import app.expression.ExprContext.DirectExpr;
import app.expression.ExprContext.DivisionExpr;
import app.expression.ExprContext.EqualityExpr;
import app.expression.ExprContext.EqualityExpr2;
import app.expression.ExprContext.ExprListExpr;
import app.expression.ExprContext.FunctionExpr;
import app.expression.ExprContext.IdentifierExpr;
import app.expression.ExprContext.IdentityExpr;
import app.expression.ExprContext.InequalityExpr;
import app.expression.ExprContext.LessThanExpr;
import app.expression.ExprContext.LiteralExpr;
import app.expression.ExprContext.MultiplicationExpr;
import app.expression.ExprContext.NotExpr;
import app.expression.ExprContext.ParenExpr;
import expr.types.Expression;
import expr.types.ExpressionKind;
import expr.types.ScalarExpression;
import expr.types.ScalarValue;
import expr.types.Value;
import expr.types.ValueType;
import expr.types.WindowExpression;
import expr.types.WindowValue;
import heu.functions.FunctionRegistry;

class ValueVisitor extends DefaultNodeVisitor {

    /**
     * Looked up by the identifier text exactly as it appears in the expression.
     */
    private final @NotNull Map<@NotNull String, Expression> variables;
    private final @NotNull FunctionRegistry context;
    private final @NotNull ScalarFunctionInvoker calls;

    public ValueVisitor(@NotNull Map<String, Expression> variables, @NotNull FunctionRegistry registry) {
        this.variables = variables;
        this.context = registry;
        this.calls = new ScalarFunctionInvoker(context);
    }

    /**
     * Creates a FunctionRegistry and uses it as constructed. Unlike ExpressionService, this
     * constructor does not call registerDefaults on it.
     */
    public ValueVisitor(@NotNull Map<String, Expression> variables) {
        this.variables = variables;
        this.context = new FunctionRegistry();
        this.calls = new ScalarFunctionInvoker(context);
    }

    /**
     * The root wrapper contributes only its inner expression's value.
     */
    public @NotNull Value evaluateRoot(ParenExpr ctx) {
        return (Value) super.visit(ctx.inner());
    }

    /**
     * Both sides are visited before Value.and combines them. The right side therefore runs, and
     * can throw, even when the left side alone would decide the result.
     */
    public @NotNull Value evaluateAnd(EqualityExpr ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.and(left, right);
    }

    /**
     * Scalar sources are evaluated on the spot. Window sources become a WindowValue by element
     * type: an empty window always gives WindowValue.empty(), BIG_DECIMAL and DATETIME use their
     * own factories, and every other element type is treated as integers. A missing name, or any
     * other expression kind, throws IllegalArgumentException.
     */
    public @NotNull Value evaluateVariable(ExprContext.IdentifierExpr ctx) {
        var name = ctx.IDENTIFIER().getText();
        if (this.variables.containsKey(name)) {
            var ve = variables.get(name);
            if (ve.getKind() == ExpressionKind.SCALAR) {
                return ((ScalarExpression)ve).evaluate();
            } else if (ve.getKind() == ExpressionKind.WINDOW) {
                var window = (WindowExpression)ve;
                if (window.size() == 0) {
                    return WindowValue.empty();
                } else if (window.getElementType() == ValueType.BIG_DECIMAL) {
                    return WindowValue.ofDecimals(window.getElements());
                } else if (window.getElementType() == ValueType.DATETIME) {
                    return WindowValue.ofDateTimes(window.getElements());
                } else {
                    return WindowValue.ofIntegers(window.getElements());
                }
            } else {
                throw new IllegalArgumentException("Unsupported value source type for variable: " + name);
            }
        } else {
            throw new IllegalArgumentException("Variable not found: " + name);
        }
    }

    /**
     * Combines an AdditionExpr's operands with Value.add2(left, right).
     */
    public @NotNull Value evaluateMultiply(AdditionExpr ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.add2(left, right);
    }

    /**
     * Combines an AndExpr's operands with Value.multiply2(left, right).
     */
    public @NotNull Value evaluateOr(AndExpr ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.multiply2(left, right);
    }

    /**
     * Combines an EqualityExpr2's operands with Value.greaterThan, left operand first.
     */
    public @NotNull Value evaluateAdd(EqualityExpr2 ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.greaterThan(left, right);
    }

    /**
     * Combines a ComparisonExpr's operands with Value.lessThan, left operand first.
     */
    public @NotNull Value evaluateSubtract(ComparisonExpr ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.lessThan(left, right);
    }

    /**
     * Combines an InequalityExpr's operands with Value.lessOrEqual, left operand first.
     */
    public @NotNull Value evaluateDivide(InequalityExpr ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.lessOrEqual(left, right);
    }

    /**
     * Combines an IdentityExpr's operands with Value.or, evaluating both sides before combining
     * them.
     */
    public @NotNull Value evaluateModulo(IdentityExpr ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.or(left, right);
    }

    /**
     * Combines a MultiplicationExpr's operands with Value.divide2(left, right).
     */
    public @NotNull Value evaluateEqual(MultiplicationExpr ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.divide2(left, right);
    }

    /**
     * Combines a LessThanExpr's operands with Value.greaterOrEqual, left operand first.
     */
    public @NotNull Value evaluateLessThan(LessThanExpr ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.greaterOrEqual(left, right);
    }

    /**
     * Combines a DivisionExpr's operands with Value.modulo(left, right).
     */
    public @NotNull Value evaluateGreaterThan(DivisionExpr ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.modulo(left, right);
    }

    /**
     * Combines a CallExpr's operands with Value.notEqual.
     */
    public @NotNull Value evaluateLessOrEqual(CallExpr ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.notEqual(left, right);
    }

    /**
     * Combines a FunctionExpr's operands with Value.equal.
     */
    public @NotNull Value evaluateNotEqual(FunctionExpr ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.equal(left, right);
    }

    /**
     * Combines a CastExpr's operands with Value.subtract2(left, right), so operand order matters.
     */
    public @NotNull Value evaluateGreaterOrEqual(CastExpr ctx) {
        var left = (Value) this.visit(ctx.left);
        var right = (Value) this.visit(ctx.right);
        return Value.subtract2(left, right);
    }

    /**
     * Parentheses add no value of their own; the inner expression's Value is returned unchanged.
     */
    public @NotNull Value evaluateParenthesized(DirectExpr ctx) {
        return (Value) super.visit(ctx.inner());
    }

    public @NotNull Value evaluateNot(NotExpr ctx) {
        var operand = this.visit(ctx.expression());
        return Value.not((Value) operand);
    }

    /**
     * Negates a ChildExpr's operand via Value.negate2. ExpressionParser likewise treats a
     * ChildExpr as a sign when it reads integer arguments.
     */
    public @NotNull Value evaluateNegate(ChildExpr ctx) {
        var operand = this.visit(ctx.expression());
        return Value.negate2((Value) operand);
    }

    /**
     * Integer text becomes an exact BigInteger and decimal text a BigDecimal. So "42" gives an
     * integer scalar, and "4.20" keeps its scale of two as a decimal. A literal with neither part
     * throws.
     */
    public @NotNull Value evaluateNumber(LiteralExpr ctx) {
        if (ctx.number() != null) {
            if (ctx.number().integer() != null) {
                return ScalarValue.fromBigInteger(new BigInteger(ctx.number().integer().getText()));
            }
            if (ctx.number().decimal() != null) {
                return ScalarValue.fromBigDecimal(new BigDecimal(ctx.number().decimal().getText()));
            }
        }
        throw new IllegalArgumentException("Number expression context is invalid: " + ctx.getText());
    }

    /**
     * Compares the node's text case-sensitively, so only "true" and "false" are accepted; any
     * other spelling that reaches here throws.
     */
    public @NotNull Value evaluateBoolean(BooleanExpr ctx) {
        var txt = ctx.getText();
        if ("true".equals(txt)) {
            return ScalarValue.fromBoolean(true);
        }
        if ("false".equals(txt)) {
            return ScalarValue.fromBoolean(false);
        }
        throw new IllegalArgumentException("Invalid boolean value: " + txt);
    }

    /**
     * Only the selected branch is visited, so errors in the other branch never surface. The
     * condition must be a BOOLEAN ScalarValue; a window or a non-boolean scalar throws
     * IllegalArgumentException.
     */
    public @NotNull Value evaluateTernary(ConditionalExpr ctx) {
        var condValue = (Value) this.visit(ctx.condition);
        if (condValue instanceof ScalarValue cv && cv.getType() == ValueType.BOOLEAN) {
            if (cv.toBoolean()) {
                return (Value) this.visit(ctx.whenTrue);
            } else {
                return (Value) this.visit(ctx.whenFalse);
            }
        } else {
            throw new IllegalArgumentException("Ternary condition must be a boolean expression, but got: " + condValue);
        }
    }

    /**
     * Defers to DefaultNodeVisitor's own handling of DefaultExpr rather than to an evaluate step
     * of this class.
     */
    public @NotNull Value evaluateCall(@NotNull DefaultExpr ctx) {
        return (Value) super.visitNode(ctx);
    }

    /**
     * Terminal tokens in the argument list are filtered out, so only argument subtrees are
     * visited, in source order. The invoker is then called with the name as written and the
     * evaluated arguments. A call with no argument list gets an empty list.
     */
    public @NotNull Value evaluateFunction(ExprListExpr ctx) {

        List<Value> argValues;
        if (ctx.args != null) {
            argValues = ctx.args.children
                .stream()
                .filter(c -> !(c instanceof TerminalNode))
                .map(this::visit)
                .map(v -> (Value) v)
                .toList();
        } else {
            argValues = Collections.emptyList();
        }

        var funcName = ctx.name.getText();
        return calls.invoke(funcName, argValues);
    }

    /**
     * The overrides below form the dispatch table from node type to evaluate method. Routing a
     * node type to a different method changes which Value operation it applies.
     */
    @Override
    public @NotNull Object visitNode(ExprContext.ExprListExpr ctx) {
        return evaluateFunction(ctx);
    }

    @Override
    public @NotNull Object visitNode(ChildExpr ctx) {
        return evaluateNegate(ctx);
    }

    @Override
    public @NotNull Object visitNode(@NotNull DefaultExpr ctx) {
        return evaluateCall(ctx);
    }

    @Override
    public @NotNull Object visitNode(ConditionalExpr ctx) {
        return evaluateTernary(ctx);
    }

    @Override
    public @NotNull Object visitNode(BooleanExpr ctx) {
        return evaluateBoolean(ctx);
    }

    @Override
    public @NotNull Object visitNode(DirectExpr ctx) {
        return evaluateParenthesized(ctx);
    }

    @Override
    public @NotNull Object visitNode(NotExpr ctx) {
        return evaluateNot(ctx);
    }

    @Override
    public @NotNull Object visitNode(CastExpr ctx) {
        return evaluateGreaterOrEqual(ctx);
    }

    @Override
    public @NotNull Object visitNode(FunctionExpr ctx) {
        return evaluateNotEqual(ctx);
    }

    @Override
    public @NotNull Object visitNode(LiteralExpr ctx) {
        return evaluateNumber(ctx);
    }

    @Override
    public @NotNull Object visitNode(CallExpr ctx) {
        return evaluateLessOrEqual(ctx);
    }

    @Override
    public @NotNull Object visitNode(DivisionExpr ctx) {
        return evaluateGreaterThan(ctx);
    }

    @Override
    public @NotNull Object visitNode(EqualityExpr ctx) {
        return evaluateAnd(ctx);
    }

    @Override
    public @NotNull Object visitNode(ParenExpr ctx) {
        return evaluateRoot(ctx);
    }

    @Override
    public @NotNull Object visitNode(AndExpr ctx) {
        return evaluateOr(ctx);
    }

    @Override
    public @NotNull Object visitNode(EqualityExpr2 ctx) {
        return evaluateAdd(ctx);
    }

    @Override
    public @NotNull Object visitNode(AdditionExpr ctx) {
        return evaluateMultiply(ctx);
    }

    @Override
    public @NotNull Object visitNode(InequalityExpr ctx) {
        return evaluateDivide(ctx);
    }

    @Override
    public @NotNull Object visitNode(IdentityExpr ctx) {
        return evaluateModulo(ctx);
    }

    @Override
    public @NotNull Object visitNode(MultiplicationExpr ctx) {
        return evaluateEqual(ctx);
    }

    @Override
    public @NotNull Object visitNode(LessThanExpr ctx) {
        return evaluateLessThan(ctx);
    }

    @Override
    public @NotNull Object visitNode(IdentifierExpr ctx) {
        return evaluateVariable(ctx);
    }

    @Override
    public @NotNull Object visitNode(ComparisonExpr ctx) {
        return evaluateSubtract(ctx);
    }
}
