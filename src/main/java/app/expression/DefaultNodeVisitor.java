/*
 * Gives every expression parse-tree node type a visit method that just walks the node's children,
 * so a subclass overrides only the node types it needs and inherits child traversal for the rest.
 * Each method passes the context to visitChildren from ANTLR's AbstractParseTreeVisitor. That
 * method visits the children in order and folds their results with aggregateResult, starting from
 * defaultResult. The two top-level contexts use visitTopLevel instead of visitNode but behave the
 * same way.
 */
package app.expression;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

public class DefaultNodeVisitor<T> extends AbstractParseTreeVisitor<T> implements NodeVisitor<T> {

    /**
     * With the inherited defaults the fold keeps the last child's result. For a node whose
     * children are a left operand, an operator token and a right operand, the returned value is
     * whatever visiting the right operand produced. A node with no children yields defaultResult,
     * which is null.
     */
    @Override
    public T visitNode(ExprContext.ParenExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.EqualityExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.IdentifierExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.AndExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.EqualityExpr2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.ComparisonExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.AdditionExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.InequalityExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.IdentityExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.MultiplicationExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.LessThanExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.DivisionExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.CallExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.LiteralExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.FunctionExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.CastExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.NotExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.DirectExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.BooleanExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.ConditionalExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.DefaultExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.ChildExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNode(ExprContext.ExprListExpr ctx) {
        return visitChildren(ctx);
    }

    /**
     * Root and statement contexts have a separately named method, so overriding visitNode in a
     * subclass never intercepts them.
     */
    @Override
    public T visitTopLevel(ExprContext.RootExpr ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTopLevel(ExprContext.StatementExpr ctx) {
        return visitChildren(ctx);
    }
}
