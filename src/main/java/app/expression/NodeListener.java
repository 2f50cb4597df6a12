/*
 * Declares the enter and exit callbacks a tree walker fires for each kind of expression node, and
 * extends ANTLR's ParseTreeListener so the generic rule, terminal and error-node hooks come with
 * them. Every method is an overload of enterNode or exitNode, told apart only by the context type,
 * so an implementation must declare every pair. NoOpNodeListener supplies empty bodies for that
 * purpose.
 */
package app.expression;

import org.antlr.v4.runtime.tree.ParseTreeListener;

public interface NodeListener extends ParseTreeListener {
    /**
     * Callbacks come in enter and exit pairs per node type. Because exit fires after all children
     * have been walked, an implementation can push state in the enter callback and reduce the
     * children's results in the exit callback.
     */
    void enterNode(ExprContext.ParenExpr ctx);
    void exitNode(ExprContext.ParenExpr ctx);
    void enterNode(ExprContext.EqualityExpr ctx);
    void exitNode(ExprContext.EqualityExpr ctx);
    void enterNode(ExprContext.IdentifierExpr ctx);
    void exitNode(ExprContext.IdentifierExpr ctx);
    void enterNode(ExprContext.AndExpr ctx);
    void exitNode(ExprContext.AndExpr ctx);
    void enterNode(ExprContext.EqualityExpr2 ctx);
    void exitNode(ExprContext.EqualityExpr2 ctx);
    void enterNode(ExprContext.ComparisonExpr ctx);
    void exitNode(ExprContext.ComparisonExpr ctx);
    void enterNode(ExprContext.AdditionExpr ctx);
    void exitNode(ExprContext.AdditionExpr ctx);
    void enterNode(ExprContext.InequalityExpr ctx);
    void exitNode(ExprContext.InequalityExpr ctx);
    void enterNode(ExprContext.IdentityExpr ctx);
    void exitNode(ExprContext.IdentityExpr ctx);
    void enterNode(ExprContext.MultiplicationExpr ctx);
    void exitNode(ExprContext.MultiplicationExpr ctx);
    void enterNode(ExprContext.LessThanExpr ctx);
    void exitNode(ExprContext.LessThanExpr ctx);
    void enterNode(ExprContext.DivisionExpr ctx);
    void exitNode(ExprContext.DivisionExpr ctx);
    void enterNode(ExprContext.CallExpr ctx);
    void exitNode(ExprContext.CallExpr ctx);
    void enterNode(ExprContext.LiteralExpr ctx);
    void exitNode(ExprContext.LiteralExpr ctx);
    void enterNode(ExprContext.FunctionExpr ctx);
    void exitNode(ExprContext.FunctionExpr ctx);
    void enterNode(ExprContext.CastExpr ctx);
    void exitNode(ExprContext.CastExpr ctx);
    void enterNode(ExprContext.NotExpr ctx);
    void exitNode(ExprContext.NotExpr ctx);
    void enterNode(ExprContext.DirectExpr ctx);
    void exitNode(ExprContext.DirectExpr ctx);
    void enterNode(ExprContext.BooleanExpr ctx);
    void exitNode(ExprContext.BooleanExpr ctx);
    void enterNode(ExprContext.ConditionalExpr ctx);
    void exitNode(ExprContext.ConditionalExpr ctx);
    void enterNode(ExprContext.DefaultExpr ctx);
    void exitNode(ExprContext.DefaultExpr ctx);
    void enterNode(ExprContext.ChildExpr ctx);
    void exitNode(ExprContext.ChildExpr ctx);
    void enterNode(ExprContext.ExprListExpr ctx);
    void exitNode(ExprContext.ExprListExpr ctx);
    /**
     * Root and statement contexts use the same overloaded names as inner nodes.
     */
    void enterNode(ExprContext.RootExpr ctx);
    void exitNode(ExprContext.RootExpr ctx);
    void enterNode(ExprContext.StatementExpr ctx);
    void exitNode(ExprContext.StatementExpr ctx);
}
