/*
 * Walks an expression tree bottom-up. Each visit method first visits its operands, then tests
 * their ColumnSpec values against a ColumnSpec rule and returns a CheckResult with the node's own
 * type, kind, text and SourceLocation. The visitNode overloads at the end route each context type
 * to one of these methods. Failures return type NULL and kind UNKNOWN. Operator mismatches also
 * append a diagnostic to the shared list, while missing variables, non-number literals and
 * conditional mismatches show only in the returned error code. Function calls pass their checked
 * arguments to the AggregateFunctionInvoker, and its trace diagnostics are copied in when the call
 * fails.
 */
package app.query.translate;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.jetbrains.annotations.NotNull;

import app.expression.DefaultNodeVisitor;
import app.expression.ExprContext;
import expr.report.BooleanOperatorMismatch;
import expr.report.ComparatorTypeMismatch;
import expr.report.DiagnosticList;
import expr.report.OperatorTypeMismatch;
import expr.report.SourceLocation;
import expr.report.UnaryOperatorMismatch;
import expr.types.ExpressionKind;
import expr.types.ValueType;

/**
 * Type-checks a parsed expression against the known variables, collecting
 * type mismatches into a diagnostic list.
 */
public class ExpressionChecker extends DefaultNodeVisitor {
    /**
     * Known columns keyed by identifier text. A hit returns the stored ColumnSpec itself, so an
     * identifier's type and kind come straight from this map.
     */
    @NotNull
    private final Map<String, ColumnSpec> variables;
    /**
     * Decides the result of every function call from its name and its already-checked argument
     * results.
     */
    @NotNull
    private final AggregateFunctionInvoker functions;
    /**
     * Grows for the checker's whole life, because every mismatch found by any visit is appended
     * and nothing removes entries. One checker reused for several expressions reports all of their
     * diagnostics together.
     */
    @NotNull
    private final DiagnosticList errors;

    /**
     * Starts with an empty diagnostic list. The variable map and invoker are kept by reference, so
     * entries added to the map later are seen by later visits.
     */
    public ExpressionChecker(@NotNull String input,
                             @NotNull Map<String, ColumnSpec> variables,
                             @NotNull AggregateFunctionInvoker funcCaller) {
        this.variables = variables;
        this.functions = funcCaller;
        this.errors = new DiagnosticList();
    }

    /**
     * Returns the live list rather than a copy, so a caller holding it sees diagnostics added by
     * later visits.
     */
    public final @NotNull DiagnosticList getErrors() {
        return this.errors;
    }

    /**
     * Passes the inner expression's result through unchanged, so the parentheses add no type and
     * the result's span stays that of the inner expression.
     */
    public @NotNull CheckResult visitWrapped(ExprContext.ParenExpr ctx) {
        return (CheckResult) super.visit(ctx.inner());
    }

    /**
     * Column, offset, line and length of the node's text. Example: "a + b" at offset 0 on line 1
     * is column 0, offset 0, line 1, length 5. The context must have both a start and a stop token.
     */
    private @NotNull SourceLocation toSourceSpan(@NotNull ParserRuleContext ctx) {
        return new SourceLocation(ctx.getStart().getCharPositionInLine(),
                ctx.getStart().getStartIndex(),
                ctx.getStart().getLine(),
                ctx.getStop().getStopIndex() - ctx.getStart().getStartIndex() + 1);
    }

    /**
     * Operand errors are checked first, so an earlier failure is not reported again as a mismatch.
     * The conflict spans the left operand if it failed, otherwise the right, and no diagnostic is
     * added. Example: in "x = 1" with x unknown, the result is a TYPE_CONFLICT spanning x.
     * Otherwise, operands of the same kind give a BOOLEAN scalar, and any other pair records a
     * BooleanOperatorMismatch naming both operand spans and the operator text.
     */
    public @NotNull CheckResult visitEquality(ExprContext.EqualityExpr ctx) {
        var left = (CheckResult) this.visit(ctx.left);
        var right = (CheckResult) this.visit(ctx.right);
        if (left.hasError() || right.hasError())
            return CheckResult.typeConflict(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ValueType.NULL,
                    ExpressionKind.UNKNOWN),
                    toSourceSpan(left.hasError() ? ctx.left : ctx.right));

        if (ColumnSpec.isSameKind(left.getValue(), right.getValue()))
            return CheckResult.ok(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ValueType.BOOLEAN,
                    ExpressionKind.SCALAR), toSourceSpan(ctx));

        // The placeholder for a failed node is built from the whole node's text. Its NULL type and
        // UNKNOWN kind let the parent still apply its own rule to it.
        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        BooleanOperatorMismatch mismatch =
                new BooleanOperatorMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * Identifiers are looked up by their exact text. A miss yields a MISSING_VAR result with a
     * NULL, UNKNOWN placeholder and adds nothing to the diagnostic list, so callers must read the
     * error code to notice it.
     */
    public @NotNull CheckResult visitVariable(ExprContext.IdentifierExpr ctx) {
        String name = ctx.IDENTIFIER().getText();
        if (!this.variables.containsKey(name)) {
            SourceToken errLiteral = new SourceToken(TokenKind.VARIABLE, ctx.IDENTIFIER().getText(), ctx.IDENTIFIER().getSymbol().getStartIndex(),
                    ctx.IDENTIFIER().getSymbol().getStopIndex());
            return CheckResult.missingVar(new ColumnSpec(errLiteral,
                    ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
        }

        return CheckResult.ok(variables.get(name), toSourceSpan(ctx));
    }

    /**
     * Both operands are visited before either is inspected, so diagnostics from the right side are
     * collected even when the left side failed. Operand failures are then returned unchanged, left
     * before right, so the innermost failure's code and span reach the parent instead of a new
     * mismatch. When isArithmetic accepts the pair, arithmeticResult chooses the result type.
     */
    public @NotNull CheckResult visitArithmetic(ExprContext.AndExpr ctx) {
        var left = (CheckResult) this.visit(ctx.left);
        var right = (CheckResult) this.visit(ctx.right);
        if (left.hasError()) return left;
        if (right.hasError()) return right;

        if (ColumnSpec.isArithmetic(left.getValue(), right.getValue()))
            return CheckResult.ok(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ColumnSpec.arithmeticResult(left.getValue(), right.getValue()),
                    ExpressionKind.SCALAR), toSourceSpan(ctx));

        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        OperatorTypeMismatch mismatch =
                new OperatorTypeMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * Operand errors are not checked separately here. A failed operand reaches isOrderable as its
     * NULL, UNKNOWN placeholder, and the outcome then depends on that rule. An accepted pair gives
     * a BOOLEAN scalar; a rejected pair records a ComparatorTypeMismatch with both operand spans.
     */
    public @NotNull CheckResult visitRelational(ExprContext.EqualityExpr2 ctx) {
        var left = (CheckResult) this.visit(ctx.left);
        var right = (CheckResult) this.visit(ctx.right);

        if (ColumnSpec.isOrderable(left.getValue(), right.getValue()))
            return CheckResult.ok(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ValueType.BOOLEAN,
                    ExpressionKind.SCALAR), toSourceSpan(ctx));

        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        ComparatorTypeMismatch mismatch =
                new ComparatorTypeMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * Same shape as visitRelational but gated by isEquatable. The result is either a BOOLEAN
     * scalar or a recorded comparator mismatch.
     */
    public @NotNull CheckResult visitNotEqual(ExprContext.CallExpr ctx) {
        var left = (CheckResult) this.visit(ctx.left);
        var right = (CheckResult) this.visit(ctx.right);

        if (ColumnSpec.isEquatable(left.getValue(), right.getValue()))
            return CheckResult.ok(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ValueType.BOOLEAN,
                    ExpressionKind.SCALAR), toSourceSpan(ctx));

        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        ComparatorTypeMismatch mismatch =
                new ComparatorTypeMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * The result type comes from additiveResult rather than from either operand. A rejected pair
     * records an OperatorTypeMismatch spanning both operands, with the operator text taken from
     * the node.
     */
    public @NotNull CheckResult visitAddition(ExprContext.AdditionExpr ctx) {
        var left = (CheckResult) visit(ctx.left);
        var right = (CheckResult) visit(ctx.right);

        if (ColumnSpec.isAdditive(left.getValue(), right.getValue())) return CheckResult.ok(new ColumnSpec(
                new SourceToken(
                        TokenKind.PARTIAL_EXPRESSION,
                        ctx.getText(),
                        ctx.getStart().getStartIndex(),
                        ctx.getStart().getLine()
                ),
                ColumnSpec.additiveResult(left.getValue(), right.getValue()),
                ExpressionKind.SCALAR), toSourceSpan(ctx));

        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        OperatorTypeMismatch mismatch =
                new OperatorTypeMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * Uses the isRelational rule and reports a comparator mismatch.
     */
    public @NotNull CheckResult visitInequality(ExprContext.InequalityExpr ctx) {
        var left = (CheckResult) this.visit(ctx.left);
        var right = (CheckResult) this.visit(ctx.right);

        // Failed operands are not filtered out beforehand; their placeholder values go to
        // isRelational like any other.
        if (ColumnSpec.isRelational(left.getValue(), right.getValue()))
            return CheckResult.ok(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ValueType.BOOLEAN,
                    ExpressionKind.SCALAR), toSourceSpan(ctx));

        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        ComparatorTypeMismatch mismatch =
                new ComparatorTypeMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * Follows visitRelational exactly: isOrderable accepts the pair, or a ComparatorTypeMismatch
     * is recorded with both operand spans.
     */
    public @NotNull CheckResult visitLessThan(ExprContext.LessThanExpr ctx) {
        var left = (CheckResult) this.visit(ctx.left);
        var right = (CheckResult) this.visit(ctx.right);

        if (ColumnSpec.isOrderable(left.getValue(), right.getValue()))
            return CheckResult.ok(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ValueType.BOOLEAN,
                    ExpressionKind.SCALAR), toSourceSpan(ctx));

        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        ComparatorTypeMismatch mismatch =
                new ComparatorTypeMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * Uses the same isSameKind rule as visitEquality but without its operand-error check. A failed
     * operand is therefore compared through its placeholder and may add a BooleanOperatorMismatch
     * of its own.
     */
    public @NotNull CheckResult visitIdentity(ExprContext.IdentityExpr ctx) {
        var left = (CheckResult) this.visit(ctx.left);
        var right = (CheckResult) this.visit(ctx.right);
        if (ColumnSpec.isSameKind(left.getValue(), right.getValue()))
            return CheckResult.ok(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ValueType.BOOLEAN,
                    ExpressionKind.SCALAR), toSourceSpan(ctx));

        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        BooleanOperatorMismatch mismatch =
                new BooleanOperatorMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * isMultiplicative gates the pair and multiplicativeResult gives the result type. A rejected
     * pair records an OperatorTypeMismatch.
     */
    public @NotNull CheckResult visitMultiplication(ExprContext.MultiplicationExpr ctx) {
        var left = (CheckResult) this.visit(ctx.left);
        var right = (CheckResult) this.visit(ctx.right);

        if (ColumnSpec.isMultiplicative(left.getValue(), right.getValue()))
            return CheckResult.ok(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ColumnSpec.multiplicativeResult(left.getValue(), right.getValue()),
                    ExpressionKind.SCALAR), toSourceSpan(ctx));

        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        OperatorTypeMismatch mismatch =
                new OperatorTypeMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * Shares visitMultiplication's rule and result type, so any pair accepted for one is accepted
     * for the other, with the same result type.
     */
    public @NotNull CheckResult visitDivision(ExprContext.DivisionExpr ctx) {
        var left = (CheckResult) this.visit(ctx.left);
        var right = (CheckResult) this.visit(ctx.right);

        if (ColumnSpec.isMultiplicative(left.getValue(), right.getValue()))
            return CheckResult.ok(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ColumnSpec.multiplicativeResult(left.getValue(), right.getValue()),
                    ExpressionKind.SCALAR), toSourceSpan(ctx));

        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        OperatorTypeMismatch mismatch =
                new OperatorTypeMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * Uses isRelational, like visitInequality. A rejected pair records a ComparatorTypeMismatch
     * with both operand spans.
     */
    public @NotNull CheckResult visitGreaterThan(ExprContext.ComparisonExpr ctx) {
        var left = (CheckResult) this.visit(ctx.left);
        var right = (CheckResult) this.visit(ctx.right);

        if (ColumnSpec.isRelational(left.getValue(), right.getValue()))
            return CheckResult.ok(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ValueType.BOOLEAN,
                    ExpressionKind.SCALAR), toSourceSpan(ctx));

        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        ComparatorTypeMismatch mismatch =
                new ComparatorTypeMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * An integer literal becomes a BIG_INT scalar and a decimal one a BIG_DECIMAL scalar. The
     * else-if belongs to the inner if, so both branches apply only when number() is present. A
     * node with no number, or with a number that is neither integer nor decimal, falls through to
     * TYPE_CONFLICT without adding a diagnostic.
     */
    public @NotNull CheckResult visitNumber(ExprContext.LiteralExpr ctx) {

        if (ctx.number() != null)
            if (ctx.number().integer() != null)
                return CheckResult.ok(new ColumnSpec(
                        new SourceToken(
                                TokenKind.LITERAL,
                                ctx.getText(),
                                ctx.getStart().getStartIndex(),
                                ctx.getStart().getLine()
                        ),
                        ValueType.BIG_INT,
                        ExpressionKind.SCALAR), toSourceSpan(ctx));
            else if (ctx.number().decimal() != null)
                return CheckResult.ok(new ColumnSpec(
                        new SourceToken(
                                TokenKind.LITERAL,
                                ctx.getText(),
                                ctx.getStart().getStartIndex(),
                                ctx.getStart().getLine()
                        ),
                        ValueType.BIG_DECIMAL,
                        ExpressionKind.SCALAR), toSourceSpan(ctx));


        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * Checks a FunctionExpr with the isEquatable rule, giving a BOOLEAN scalar or a comparator
     * mismatch.
     */
    public @NotNull CheckResult visitLogicalOr(ExprContext.FunctionExpr ctx) {
        var left = (CheckResult) this.visit(ctx.left);
        var right = (CheckResult) this.visit(ctx.right);

        // As in visitNotEqual, failed operands are not filtered first; their placeholders go to
        // isEquatable directly.
        if (ColumnSpec.isEquatable(left.getValue(), right.getValue()))
            return CheckResult.ok(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ValueType.BOOLEAN,
                    ExpressionKind.SCALAR), toSourceSpan(ctx));

        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        ComparatorTypeMismatch mismatch =
                new ComparatorTypeMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * Accepted pairs are gated by isModulo, but the result type still comes from
     * multiplicativeResult. A rejected pair records an OperatorTypeMismatch.
     */
    public @NotNull CheckResult visitModulo(ExprContext.CastExpr ctx) {
        var left = (CheckResult) this.visit(ctx.left);
        var right = (CheckResult) this.visit(ctx.right);

        if (ColumnSpec.isModulo(left.getValue(), right.getValue()))
            return CheckResult.ok(new ColumnSpec(
                    new SourceToken(
                            TokenKind.PARTIAL_EXPRESSION,
                            ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStart().getLine()
                    ),
                    ColumnSpec.multiplicativeResult(left.getValue(), right.getValue()),
                    ExpressionKind.SCALAR), toSourceSpan(ctx));

        SourceToken errLiteral =
                new SourceToken(TokenKind.LITERAL, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
        SourceLocation aSpan = toSourceSpan(ctx.left);
        SourceLocation cSpan = toSourceSpan(ctx.right);
        OperatorTypeMismatch mismatch =
                new OperatorTypeMismatch(aSpan, cSpan, ctx.op.getText(), left.getValue(), right.getValue());
        this.errors.add(mismatch);
        return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
    }

    /**
     * Only a BOOLEAN operand is accepted. Every failed result built in this class has type NULL,
     * so a failed operand fails here too and adds a further "!" diagnostic. That diagnostic uses
     * the operand's span, while the returned conflict spans the whole node.
     */
    public @NotNull CheckResult visitNot(ExprContext.NotExpr ctx) {
        var child = (CheckResult) this.visit(ctx.expression());
        if (child.getValue().getType() != ValueType.BOOLEAN) {
            SourceToken errLiteral =
                    new SourceToken(TokenKind.LITERAL, ctx.getText(),
                            ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
            UnaryOperatorMismatch mismatch =
                    new UnaryOperatorMismatch(toSourceSpan(ctx.expression()), "!", child.getValue());
            this.errors.add(mismatch);
            return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
        }

        return CheckResult.ok(new ColumnSpec(
                new SourceToken(TokenKind.PARTIAL_EXPRESSION, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStart().getLine()),
                ValueType.BOOLEAN, ExpressionKind.SCALAR), toSourceSpan(ctx));
    }

    /**
     * Pass-through like visitWrapped, for the other grouping context type; the inner result, span
     * included, is returned as is.
     */
    public @NotNull CheckResult visitGrouping(ExprContext.DirectExpr ctx) {
        return (CheckResult) visit(ctx.inner());
    }

    /**
     * Any boolean literal is accepted without inspecting its text, always as a BOOLEAN scalar.
     */
    public @NotNull CheckResult visitBooleanLiteral(ExprContext.BooleanExpr ctx) {
        return CheckResult.ok(new ColumnSpec(
                new SourceToken(TokenKind.LITERAL, ctx.getText(), ctx.getStart().getStartIndex(),
                        ctx.getStop().getStopIndex()),
                ValueType.BOOLEAN,
                ExpressionKind.SCALAR), toSourceSpan(ctx));
    }

    /**
     * The condition must be BOOLEAN before either branch is visited, so a bad condition leaves the
     * branches unchecked, and this method adds no diagnostic of its own. Both branches are then
     * visited before either error is returned, so diagnostics from both are collected. After that,
     * kinds must match and then types. Example: a BOOLEAN condition with two BIG_INT scalar
     * branches yields a BIG_INT scalar.
     */
    public @NotNull CheckResult visitConditional(ExprContext.ConditionalExpr ctx) {
        var ifExpr = (CheckResult) this.visit(ctx.condition);
        if (ifExpr.getValue().getType() != ValueType.BOOLEAN) {
            SourceToken errLiteral =
                    new SourceToken(TokenKind.LITERAL, ctx.getText(),
                            ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
            return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
        }
        var thenExpr = (CheckResult) this.visit(ctx.whenTrue);
        var elseExpr = (CheckResult) this.visit(ctx.whenFalse);
        if (thenExpr.hasError()) return thenExpr;
        if (elseExpr.hasError()) return elseExpr;

        // Branches of different kinds are a conflict even when their types agree; no diagnostic is
        // added.
        if (thenExpr.getValue().getKind() != elseExpr.getValue().getKind()) {
            SourceToken errLiteral =
                    new SourceToken(TokenKind.LITERAL, ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStop().getLine());
            return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
        }

        // Mixed numeric types keep the then-branch's type unless one side is BIG_DECIMAL, so a
        // then-branch of BIG_INT stays BIG_INT whenever the else type is numeric and not
        // BIG_DECIMAL. The result keeps the then-branch's kind, which the previous check made
        // equal to the else-branch's. Non-numeric type differences are a conflict without a
        // diagnostic.
        if (thenExpr.getValue().getType() != elseExpr.getValue().getType()) {
            SourceToken errLiteral =
                    new SourceToken(TokenKind.LITERAL, ctx.getText(),
                            ctx.getStart().getStartIndex(),
                            ctx.getStop().getLine());

            // differing numeric branches widen to BIG_DECIMAL if either side is one
            if (thenExpr.getValue().getType().isNumeric() && elseExpr.getValue().getType().isNumeric())
                return CheckResult.ok(new ColumnSpec(
                        new SourceToken(TokenKind.PARTIAL_EXPRESSION, ctx.getText(),
                                ctx.getStart().getStartIndex(),
                                ctx.getStart().getLine()),
                        (thenExpr.getValue().getType() != ValueType.BIG_DECIMAL
                                && elseExpr.getValue().getType() != ValueType.BIG_DECIMAL)
                                ? thenExpr.getValue().getType()
                                : ValueType.BIG_DECIMAL,
                        thenExpr.getValue().getKind()), toSourceSpan(ctx));
            else
                return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx));
        }

        // Types and kinds match here, so the then-branch's values stand for both branches.
        return CheckResult.ok(new ColumnSpec(
                new SourceToken(TokenKind.PARTIAL_EXPRESSION, ctx.getText(),
                        ctx.getStart().getStartIndex(),
                        ctx.getStart().getLine()),
                thenExpr.getValue().getType(),
                thenExpr.getValue().getKind()), toSourceSpan(ctx));
    }

    /**
     * Calls the base class's visitNode directly. Calling this class's visitNode(DefaultExpr)
     * instead would route back here and recurse without end.
     */
    @NotNull
    public CheckResult visitDefault(ExprContext.DefaultExpr ctx) {
        return (CheckResult) super.visitNode(ctx);
    }

    /**
     * Rejects an operand whose kind is UNKNOWN or whose type is not numeric. Every failed result
     * built in this class has kind UNKNOWN, so an earlier failure adds a further "-" diagnostic.
     * Unlike visitNot, the returned conflict spans only the operand. On success the operand's type
     * is kept and the kind becomes SCALAR.
     */
    @NotNull
    public CheckResult visitNegate(ExprContext.ChildExpr ctx) {
        var child = (CheckResult) this.visit(ctx.expression());
        if (child.getValue().getKind() == ExpressionKind.UNKNOWN
                || !child.getValue().getType().isNumeric()) {
            SourceToken errLiteral =
                    new SourceToken(TokenKind.LITERAL, ctx.getText(),
                            ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex());
            UnaryOperatorMismatch mismatch =
                    new UnaryOperatorMismatch(toSourceSpan(ctx.expression()), "-", child.getValue());
            this.errors.add(mismatch);
            return CheckResult.typeConflict(new ColumnSpec(errLiteral, ValueType.NULL, ExpressionKind.UNKNOWN), toSourceSpan(ctx.expression()));
        }

        return CheckResult.ok(new ColumnSpec(
                new SourceToken(TokenKind.PARTIAL_EXPRESSION, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStart().getLine()),
                child.getValue().getType(),
                ExpressionKind.SCALAR), toSourceSpan(ctx));
    }

    /**
     * Arguments are checked left to right, skipping terminal children of the argument list, and a
     * call with no argument list is checked with an empty list. The invoker gets the call's span,
     * a FUNCTION_RETURN token for the whole call text, the name and the argument results. Its
     * diagnostics are copied into the shared list only when its result has an error, and that
     * result is returned as is.
     */
    @NotNull
    public CheckResult visitFunctionCall(ExprContext.ExprListExpr ctx) {
        List<CheckResult> results;
        if (ctx.args != null)
            results = ctx.args
                    .children
                    .stream()
                    .filter(x -> !(x instanceof TerminalNode))
                    .map(x -> (CheckResult) this.visit(x))
                    .toList();
        else
            results = Collections.emptyList();
        // an argument that already failed is reported instead of the call itself
        if (results.stream().anyMatch(CheckResult::hasError))
            return results.stream().filter(CheckResult::hasError).findFirst().get();

        String functionName = ctx.name.getText();

        SourceToken returnToken =
                new SourceToken(TokenKind.FUNCTION_RETURN, ctx.getText(),
                        ctx.getStart().getStartIndex(), ctx.getStart().getLine());

        CallResult result =
                functions.invokeAggregate(toSourceSpan(ctx), returnToken, functionName, results);

        // Trace diagnostics of a successful call are dropped; only a failing call contributes
        // them.
        if (result.getResult().hasError())
            result.getTrace().getDiagnostics().forEach(this.errors::add);

        return result.getResult();
    }

    /**
     * The overloads below only forward, and they are what connect each context type to a checker
     * method. Use this pairing rather than the method names to find which method checks a node;
     * for example, CastExpr is checked by visitModulo.
     */
    @NotNull
    @Override
    public Object visitNode(ExprContext.ExprListExpr ctx) {
        return this.visitFunctionCall(ctx);
    }

    /**
     * ChildExpr nodes get the numeric unary check in visitNegate.
     */
    @NotNull
    @Override
    public Object visitNode(ExprContext.ChildExpr ctx) {
        return this.visitNegate(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.DefaultExpr ctx) {
        return this.visitDefault(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.ConditionalExpr ctx) {
        return this.visitConditional(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.BooleanExpr ctx) {
        return this.visitBooleanLiteral(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.DirectExpr ctx) {
        return this.visitGrouping(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.NotExpr ctx) {
        return this.visitNot(ctx);
    }

    /**
     * CastExpr nodes get the isModulo check with a multiplicative result type.
     */
    @NotNull
    @Override
    public Object visitNode(ExprContext.CastExpr ctx) {
        return this.visitModulo(ctx);
    }

    /**
     * FunctionExpr nodes are checked as an isEquatable comparison that yields BOOLEAN.
     */
    @NotNull
    @Override
    public Object visitNode(ExprContext.FunctionExpr ctx) {
        return this.visitLogicalOr(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.LiteralExpr ctx) {
        return this.visitNumber(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.ComparisonExpr ctx) {
        return this.visitGreaterThan(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.DivisionExpr ctx) {
        return this.visitDivision(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.LessThanExpr ctx) {
        return this.visitLessThan(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.MultiplicationExpr ctx) {
        return this.visitMultiplication(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.IdentityExpr ctx) {
        return this.visitIdentity(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.InequalityExpr ctx) {
        return this.visitInequality(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.AdditionExpr ctx) {
        return this.visitAddition(ctx);
    }

    /**
     * CallExpr nodes also get the isEquatable comparison, through visitNotEqual.
     */
    @NotNull
    @Override
    public Object visitNode(ExprContext.CallExpr ctx) {
        return this.visitNotEqual(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.EqualityExpr2 ctx) {
        return this.visitRelational(ctx);
    }

    /**
     * AndExpr nodes go to visitArithmetic, the binary check that returns a failed operand's result
     * unchanged.
     */
    @NotNull
    @Override
    public Object visitNode(ExprContext.AndExpr ctx) {
        return this.visitArithmetic(ctx);
    }

    @NotNull
    @Override
    public Object visitNode(ExprContext.IdentifierExpr ctx) {
        return this.visitVariable(ctx);
    }

    /**
     * EqualityExpr goes to visitEquality, which replaces an operand failure with a fresh
     * TYPE_CONFLICT spanning that operand.
     */
    @NotNull
    @Override
    public Object visitNode(ExprContext.EqualityExpr ctx) {
        return this.visitEquality(ctx);
    }

    /**
     * ParenExpr, like DirectExpr, passes straight through to its inner expression.
     */
    @NotNull
    @Override
    public Object visitNode(ExprContext.ParenExpr ctx) {
        return this.visitWrapped(ctx);
    }
}
