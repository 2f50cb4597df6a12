/*
 * Gathers the names of identifiers used in an expression parse tree. Each visitNode override hands
 * its node to a matching collect method. Identifier nodes yield a one-name set, and literal and
 * BooleanExpr nodes yield an empty set. Compound nodes visit their children and union the results
 * with mergeNames, mergeAllNames or a stream. Results travel through visit as Object, so each
 * collect method casts the child result back to a set, and a name used several times appears only
 * once.
 */
package app.query.translate;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.tree.TerminalNode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.expression.DefaultNodeVisitor;
import app.expression.ExprContext;

public class VariableCollector extends DefaultNodeVisitor {

    /**
     * Unions two child results. A null left returns right as it is, which may itself be null or an
     * immutable set. Otherwise left is copied into a new HashSet and right, when present, is
     * added, so neither input is changed. Example: left {a, b} and right {b, c} give a new set {a,
     * b, c}.
     */
    private Set<@NotNull String> mergeNames(
            @Nullable Set<@NotNull String> left,
            @Nullable Set<@NotNull String> right
    ) {
        if (left == null) return right;
        var allNames = new HashSet<>(left);
        if (right != null) {
            allNames.addAll(right);
        }
        return allNames;
    }

    /**
     * Three-way union for the conditional node. Unlike mergeNames it accepts no nulls, because new
     * HashSet of null or addAll of null throws NullPointerException.
     */
    private Set<@NotNull String> mergeAllNames(
            @NotNull Set<@NotNull String> left,
            @NotNull Set<@NotNull String> middle,
            @NotNull Set<@NotNull String> right
    ) {
        var allNames = new HashSet<>(left);
        allNames.addAll(middle);
        allNames.addAll(right);
        return allNames;
    }

    @SuppressWarnings("unchecked")
    public @NotNull Set<@NotNull String> collectIdentifier(@NotNull ExprContext.IdentifierExpr node) {
        // A leaf node: the identifier token's text becomes a one-element immutable set, so x gives
        // {x}.
        return Set.of(node.IDENTIFIER().getText());
    }

    @SuppressWarnings("unchecked")
    public @NotNull Set<@NotNull String> collectParenthesized(@NotNull ExprContext.ParenExpr node) {
        // Passes the inner expression's set through unchanged, since the enclosing node adds no
        // names of its own.
        return (Set<String>) super.visit(node.inner());
    }

    public @NotNull Set<@NotNull String> collectOr(@NotNull ExprContext.EqualityExpr node) {
        // Binary pattern shared by the methods below: visit both operands and union the two sets,
        // so operands holding {a} and {a, b} give {a, b}.
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    public @NotNull Set<String> collectAnd(@NotNull ExprContext.AndExpr node) {
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    public @NotNull Set<String> collectEquality(@NotNull ExprContext.EqualityExpr2 node) {
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    public @NotNull Set<@NotNull String> collectComparison(@NotNull ExprContext.ComparisonExpr node) {
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    public @NotNull Set<@NotNull String> collectAdditive(@NotNull ExprContext.AdditionExpr node) {
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    public @NotNull Set<@NotNull String> collectMultiplicative(@NotNull ExprContext.InequalityExpr node) {
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    public Set<@NotNull String> collectUnary(@NotNull ExprContext.IdentityExpr node) {
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    public @NotNull Set<@NotNull String> collectPower(@NotNull ExprContext.MultiplicationExpr node) {
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    public @NotNull Set<@NotNull String> collectNot(@NotNull ExprContext.LessThanExpr node) {
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    public @NotNull Set<@NotNull String> collectNegate(@NotNull ExprContext.DivisionExpr node) {
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    public @NotNull Set<@NotNull String> collectCall(@NotNull ExprContext.CallExpr node) {
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    public @NotNull Set<@NotNull String> collectLiteral(@NotNull ExprContext.LiteralExpr node) {
        // Contributes no names. Returning an empty set rather than null keeps both mergeNames and
        // the stream in collectChildren working on the result.
        return Set.of();
    }

    public @NotNull Set<@NotNull String> collectFunction(@NotNull ExprContext.FunctionExpr node) {
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    public @NotNull Set<@NotNull String> collectCast(@NotNull ExprContext.CastExpr node) {
        return mergeNames((Set<String>) visit(node.left), (Set<String>) visit(node.right));
    }

    @SuppressWarnings("unchecked")
    public @NotNull Set<@NotNull String> collectWrapped(@NotNull ExprContext.NotExpr node) {
        return (Set<String>) visit(node.expression());
    }

    public @NotNull Set<@NotNull String> collectDirect(@NotNull ExprContext.DirectExpr node) {
        return (Set<String>) super.visit(node.inner());
    }

    public @NotNull Set<@NotNull String> collectNumber(@NotNull ExprContext.BooleanExpr node) {
        return Set.of();
    }

    public @NotNull Set<@NotNull String> collectTernary(@NotNull ExprContext.ConditionalExpr node) {
        // The condition and both branches are all visited, so names from either branch are
        // collected whatever the condition would be.
        return mergeAllNames(
                (Set<String>) visit(node.condition),
                (Set<String>) visit(node.whenTrue),
                (Set<String>) visit(node.whenFalse)
        );
    }

    public @NotNull Set<@NotNull String> collectGrouped(@NotNull ExprContext.DefaultExpr node) {
        // Calls the base class's visitNode for DefaultExpr through super. Calling visitNode here
        // instead would re-enter this class's override, which calls this method again and recurses
        // without end.
        return (Set<String>) super.visitNode(node);
    }

    public @NotNull Set<@NotNull String> collectChild(@NotNull ExprContext.ChildExpr node) {
        return (Set<String>) visit(node.expression());
    }

    public @NotNull Set<@NotNull String> collectChildren(@NotNull ExprContext.ExprListExpr node) {
        // A list node without args yields an empty set.
        if (node.args == null) return Set.of();
        // Token leaves among the children are skipped, each other child is visited, and the
        // resulting sets are flattened into one set, which drops duplicates: args a, b, a give {a,
        // b}. A null child result would fail inside Collection::stream.
        return node.args.children.stream()
                .filter(n -> !(n instanceof TerminalNode))
                .map(n -> (Set<String>) visit(n))
                .flatMap(Collection::stream)
                .collect(Collectors.toSet());
    }

    @Override
    public @NotNull Object visitNode(ExprContext.ExprListExpr node) {
        return collectChildren(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.ChildExpr node) {
        return collectChild(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.@NotNull DefaultExpr node) {
        return collectGrouped(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.ConditionalExpr node) {
        return collectTernary(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.BooleanExpr node) {
        return collectNumber(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.DirectExpr node) {
        return collectDirect(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.NotExpr node) {
        return collectWrapped(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.CastExpr node) {
        return collectCast(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.FunctionExpr node) {
        return collectFunction(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.LiteralExpr node) {
        return collectLiteral(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.CallExpr node) {
        return collectCall(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.DivisionExpr node) {
        return collectNegate(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.LessThanExpr node) {
        return collectNot(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.MultiplicationExpr node) {
        return collectPower(node);
    }

    @Override
    public Object visitNode(ExprContext.IdentityExpr node) {
        return collectUnary(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.InequalityExpr node) {
        return collectMultiplicative(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.AdditionExpr node) {
        return collectAdditive(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.ComparisonExpr node) {
        return collectComparison(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.EqualityExpr2 node) {
        return collectEquality(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.AndExpr node) {
        return collectAnd(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.IdentifierExpr node) {
        return collectIdentifier(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.EqualityExpr node) {
        return collectOr(node);
    }

    @Override
    public @NotNull Object visitNode(ExprContext.ParenExpr node) {
        return collectParenthesized(node);
    }

}
