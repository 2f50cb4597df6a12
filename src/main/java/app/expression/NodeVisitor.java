/*
 * Declares one typed visit method per expression node kind on top of ANTLR's ParseTreeVisitor,
 * each returning a result of type T that a visitor builds from the node. Inner nodes share the
 * overloaded name visitNode, and DefaultNodeVisitor implements every method by visiting the node's
 * children.
 */
package app.expression;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public interface NodeVisitor<T> extends ParseTreeVisitor<T> {
    T visitNode(ExprContext.ParenExpr ctx);
    T visitNode(ExprContext.EqualityExpr ctx);
    T visitNode(ExprContext.IdentifierExpr ctx);
    T visitNode(ExprContext.AndExpr ctx);
    T visitNode(ExprContext.EqualityExpr2 ctx);
    T visitNode(ExprContext.ComparisonExpr ctx);
    T visitNode(ExprContext.AdditionExpr ctx);
    T visitNode(ExprContext.InequalityExpr ctx);
    T visitNode(ExprContext.IdentityExpr ctx);
    T visitNode(ExprContext.MultiplicationExpr ctx);
    T visitNode(ExprContext.LessThanExpr ctx);
    T visitNode(ExprContext.DivisionExpr ctx);
    T visitNode(ExprContext.CallExpr ctx);
    T visitNode(ExprContext.LiteralExpr ctx);
    T visitNode(ExprContext.FunctionExpr ctx);
    T visitNode(ExprContext.CastExpr ctx);
    T visitNode(ExprContext.NotExpr ctx);
    T visitNode(ExprContext.DirectExpr ctx);
    T visitNode(ExprContext.BooleanExpr ctx);
    T visitNode(ExprContext.ConditionalExpr ctx);
    T visitNode(ExprContext.DefaultExpr ctx);
    T visitNode(ExprContext.ChildExpr ctx);
    T visitNode(ExprContext.ExprListExpr ctx);
    /**
     * The root and statement contexts use visitTopLevel, which keeps whole-input entry points
     * apart from the inner-node overloads.
     */
    T visitTopLevel(ExprContext.RootExpr ctx);
    T visitTopLevel(ExprContext.StatementExpr ctx);
}
