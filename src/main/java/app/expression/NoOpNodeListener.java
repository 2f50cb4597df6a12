/*
 * Implements every callback of NodeListener, including the generic ParseTreeListener hooks, with
 * an empty body. A listener can extend it and override only the enter or exit events it reacts to.
 * When a tree walker drives this class itself, nothing is recorded or changed, and it holds no
 * fields, so one instance can serve any number of walks. Each node type has a matching enterNode
 * and exitNode pair, and Java picks the overload from the static type of the context argument.
 */
package app.expression;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

public class NoOpNodeListener implements NodeListener {

    /**
     * An enter callback for a node runs before any callback for its children, and the matching
     * exit runs after all of them. A subclass that pushes state in enterNode must therefore pop it
     * in the same node type's exitNode.
     */
    @Override
    public void enterNode(ExprContext.ParenExpr ctx) {
    }

    @Override
    public void exitNode(ExprContext.ParenExpr ctx) {
    }

    @Override
    public void enterNode(ExprContext.EqualityExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.EqualityExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.IdentifierExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.IdentifierExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.AndExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.AndExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.EqualityExpr2 ctx) {

    }

    @Override
    public void exitNode(ExprContext.EqualityExpr2 ctx) {

    }

    @Override
    public void enterNode(ExprContext.ComparisonExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.ComparisonExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.AdditionExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.AdditionExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.InequalityExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.InequalityExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.IdentityExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.IdentityExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.MultiplicationExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.MultiplicationExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.LessThanExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.LessThanExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.DivisionExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.DivisionExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.CallExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.CallExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.LiteralExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.LiteralExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.FunctionExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.FunctionExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.CastExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.CastExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.NotExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.NotExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.DirectExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.DirectExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.BooleanExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.BooleanExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.ConditionalExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.ConditionalExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.DefaultExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.DefaultExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.ChildExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.ChildExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.ExprListExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.ExprListExpr ctx) {

    }

    /**
     * The root and statement contexts use the same enterNode and exitNode names as the other node
     * types, unlike NodeVisitor, which gives them visitTopLevel.
     */
    @Override
    public void enterNode(ExprContext.RootExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.RootExpr ctx) {

    }

    @Override
    public void enterNode(ExprContext.StatementExpr ctx) {

    }

    @Override
    public void exitNode(ExprContext.StatementExpr ctx) {

    }

    /**
     * ANTLR's ParseTreeWalker calls this for every rule node before the node-specific enter
     * callback, and calls exitEveryRule after the node-specific exit callback. Overriding this
     * pair sees every node whatever its type.
     */
    @Override
    public void enterEveryRule(ParserRuleContext ctx) {

    }

    @Override
    public void exitEveryRule(ParserRuleContext ctx) {

    }

    /**
     * Token leaves reach visitTerminal, while tokens the parser produced during error recovery
     * reach visitErrorNode below instead. Both are ignored here, so a walk over a tree with syntax
     * errors completes silently.
     */
    @Override
    public void visitTerminal(TerminalNode node) {

    }

    @Override
    public void visitErrorNode(ErrorNode node) {

    }
}
