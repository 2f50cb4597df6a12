/*
 * Parses an expression string with the generated lexer and parser and answers questions about the
 * resulting tree. The constructor parses once and keeps the root, so every later query walks the
 * same tree. Any lexer or parser error makes the constructor throw IllegalArgumentException, so no
 * instance exists for a bad string. Structural queries inspect call nodes directly, while
 * conversion, evaluation and type checking each build a fresh visitor over the tree, so no visitor
 * state carries over between calls. The static validate repeats the lexer, parser and
 * error-collector setup but only reports the errors.
 */
package app.query.translate;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.misc.Interval;
import org.antlr.v4.runtime.tree.ParseTree;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.expression.ExprContext;
import app.expression.ExpressionLexer;
import expr.types.Expression;
import expr.types.Value;
import heu.functions.FunctionRegistry;

public class ExpressionParser {

    /**
     * Root node returned by root(). It is never null, because construction fails rather than keep
     * a tree that had errors.
     */
    private final @NotNull ExprContext.ParenExpr tree;
    /**
     * Original text, kept only so typeCheck can hand it to ExpressionChecker.
     */
    private final @NotNull String expression;

    public ExpressionParser(@NotNull String expression) {
        this.expression = expression;
        // Parsing happens inside the constructor, so a malformed expression throws here and no
        // instance ever holds a partial tree.
        tree = this.parseTree(expression);
    }

    /**
     * Parses with root() only to collect errors, and the tree is discarded. Returns empty when
     * there are no errors, otherwise every lexer and parser error in the order reported.
     */
    static @NotNull Optional<@NotNull List<@NotNull SyntaxError>> validate(@NotNull String expression) {
        var input = CharStreams.fromString(expression);
        var lexer = new ExpressionLexer(input);
        var tokens = new CommonTokenStream(lexer);
        var parser = new ExprContext(tokens);
        var errors = new SyntaxErrorCollector();
        // One collector listens to both the lexer and the parser, so token errors and grammar
        // errors land in a single list in the order they are reported.
        lexer.addErrorListener(errors);
        parser.addErrorListener(errors);
        parser.root();
        if (errors.hasErrors()) {
            return Optional.of(errors.getErrors());
        } else {
            return Optional.empty();
        }
    }

    private @NotNull ExprContext.ParenExpr parseTree(@NotNull String expression) {
        var input = CharStreams.fromString(expression);
        var lexer = new ExpressionLexer(input);
        var tokens = new CommonTokenStream(lexer);
        var parser = new ExprContext(tokens);
        var errors = new SyntaxErrorCollector();
        lexer.addErrorListener(errors);
        parser.addErrorListener(errors);
        // The try also covers the throw below. A parse with errors therefore surfaces as an outer
        // IllegalArgumentException whose cause carries the error list, and exceptions raised
        // inside the generated parser are wrapped the same way.
        try {
            var root = parser.root();
            // ANTLR error recovery still yields a tree, so the collector, not the returned node,
            // decides whether the parse succeeded.
            if (errors.hasErrors()) {
                throw new IllegalArgumentException("Failed to parse expression: " + expression +
                        ", errors: " + errors.getErrors());
            } else {
                return root;
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse expression: " + expression, e);
        }
    }

    /**
     * Collects integer arguments at position itemIndex from every call named name, matched
     * ignoring case, at any depth. A call counts only when that item is an integer literal,
     * possibly wrapped in DirectExpr or ChildExpr layers. Each result pairs the value with item
     * 0's identifier text, or with null when item 0 is not an identifier. Example: for name "f"
     * and index 1, f(x, 3) gives (3, "x"), while f(x, 2.5) and f(x, y) give nothing.
     */
    public @NotNull List<@NotNull FunctionArg> getFunctionArgs(@NotNull String name, int itemIndex) {

        List<FunctionArg> output = new ArrayList<>();
        var calls = findCalls(name, itemIndex);
        for (var call : calls) {
            var item = call.item(itemIndex);
            var value = getIntegerValue(item);
            if (value != null) {
                var columnName = getTextValue(call.item(0));
                output.add(new FunctionArg(value, columnName));
            }
        }

        return output;
    }

    /**
     * Returns the original source text of argument itemIndex for every matching call and skips
     * arguments that isConstant accepts. Example: for f(a + b, 1) and f(2, c), index 0 yields only
     * "a + b", with its spacing kept.
     */
    public @NotNull List<@NotNull String> getFunctionArgStrings(@NotNull String name, int itemIndex) {

        List<String> output = new ArrayList<>();
        var calls = findCalls(name, itemIndex);
        for (var call : calls) {
            var item = call.item(itemIndex);
            if (!isConstant(item)) {
                output.add(getSourceText(item));
            }
        }

        return output;
    }

    /**
     * Walks the whole tree for ExprListExpr nodes whose name equals name ignoring case, and keeps
     * their argument lists. Calls with no argument list, or with itemIndex items or fewer, are
     * dropped, so item(itemIndex) is in range for every result. Results follow pre-order: an outer
     * call comes before the calls nested in its arguments.
     */
    private @NotNull List<ExprContext.@NotNull ArgList> findCalls(@NotNull String name, int itemIndex) {

        List<ExprContext.ExprListExpr> identifiers = new ArrayList<>();
        collectIdentifiers(this.tree, identifiers);

        List<ExprContext.ArgList> calls = new ArrayList<>();
        for (var id : identifiers) {
            var funcName = id.name.getText();
            if (!funcName.equalsIgnoreCase(name)) {
                continue;
            }
            var args = id.args;
            if (args == null || args.items().size() <= itemIndex) {
                continue;
            }
            calls.add(args);
        }

        return calls;
    }

    /**
     * Compares only ExprListExpr call names, ignoring case. A bare IdentifierExpr with the same
     * text does not count as a reference here.
     */
    public boolean containsReference(@NotNull String name) {
        List<ExprContext.ExprListExpr> identifiers = new ArrayList<>();
        collectIdentifiers(this.tree, identifiers);

        return identifiers
                .stream()
                .anyMatch(id -> id.name.getText().equalsIgnoreCase(name));
    }

    /**
     * Depth-first pre-order walk. Each ExprListExpr is appended before the walk descends into its
     * children, so calls nested inside arguments are collected too.
     */
    private static void collectIdentifiers(
            @NotNull ParseTree tree,
            @NotNull List<ExprContext.ExprListExpr> output) {

        if (tree instanceof ExprContext.ExprListExpr id) {
            output.add(id);
        }

        for (var i = 0; i < tree.getChildCount(); i++) {
            collectIdentifiers(tree.getChild(i), output);
        }
    }

    /**
     * Unwraps DirectExpr layers and returns the identifier text. Any other node, including a
     * ChildExpr, yields null.
     */
    private static @Nullable String getTextValue(ExprContext.@NotNull Expr that) {
        if (that instanceof ExprContext.DirectExpr direct) {
            return getTextValue(direct.inner());
        }
        if (that instanceof ExprContext.IdentifierExpr id) {
            return id.IDENTIFIER().getText();
        }
        return null;
    }

    /**
     * Constant means a LiteralExpr under any mix of DirectExpr and ChildExpr wrappers. A
     * BooleanExpr or an identifier is not constant, so it is still reported by
     * getFunctionArgStrings.
     */
    private static boolean isConstant(ExprContext.@NotNull Expr that) {
        if (that instanceof ExprContext.DirectExpr direct) {
            return isConstant(direct.inner());
        }
        if (that instanceof ExprContext.ChildExpr negated) {
            return isConstant(negated.expression());
        }
        return that instanceof ExprContext.LiteralExpr;
    }

    /**
     * Reads the input characters from the first token's start to the last token's stop. This keeps
     * text between tokens, such as whitespace, that getText omits: "a + b" stays "a + b" rather
     * than "a+b". getText is the fallback when either boundary token is missing.
     */
    private static @NotNull String getSourceText(ExprContext.@NotNull Expr that) {
        if (that.getStart() == null || that.getStop() == null) {
            return that.getText();
        }
        Interval interval = Interval.of(that.getStart().getStartIndex(), that.getStop().getStopIndex());
        return that.getStart().getInputStream().getText(interval);
    }

    /**
     * Returns the exact BigInteger of an integer literal, passing through DirectExpr and negating
     * once per ChildExpr layer. A decimal literal or any other node gives null. Example: a
     * ChildExpr around a DirectExpr around 7 gives -7, and two ChildExpr layers give 7 again.
     */
    private static @Nullable BigInteger getIntegerValue(ExprContext.@NotNull Expr expr) {
        if (expr instanceof ExprContext.DirectExpr direct) {
            return getIntegerValue(direct.inner());
        }
        if (expr instanceof ExprContext.ChildExpr negated) {
            var value = getIntegerValue(negated.expression());
            return (value == null) ? null : value.negate();
        }
        if (expr instanceof ExprContext.LiteralExpr literal) {
            var integer = literal.number().integer();
            if (integer == null) {
                return null;
            }
            return new BigInteger(integer.getText());
        }
        return null;
    }

    /**
     * Only a root whose inner node is a DefaultExpr counts as a call. The name comes back with the
     * casing written in the source.
     */
    public @Nullable String getRootName() {
        if (tree.inner() instanceof ExprContext.DefaultExpr rootCall) {
            return rootCall.call().name.getText();
        }
        return null;
    }

    /**
     * Matches a root BetweenState(x, S(...)), with BetweenState compared ignoring case and exactly
     * two arguments, and returns the second argument's call name, here "S". Any other shape
     * returns null.
     */
    public @Nullable String getBetweenStateName() {
        if (tree.inner() instanceof ExprContext.DefaultExpr rootCall) {
            var fc = rootCall.call();
            if (!fc.name.getText().equalsIgnoreCase("BetweenState")) {
                return null;
            }
            var args = fc.args;
            if (args == null) {
                return null;
            }
            if (args.items().size() != 2) {
                return null;
            }
            if (args.item(1) instanceof ExprContext.DefaultExpr argCall) {
                return argCall.call().name.getText();
            }
        }
        return null;
    }

    /**
     * Performs the same shape check as getBetweenStateName, but for a root TimeAtState call.
     */
    public @Nullable String getTimeAtStateName() {
        if (tree.inner() instanceof ExprContext.DefaultExpr rootCall) {
            var fc = rootCall.call();
            if (!fc.name.getText().equalsIgnoreCase("TimeAtState")) {
                return null;
            }
            var args = fc.args;
            if (args == null) {
                return null;
            }
            if (args.items().size() != 2) {
                return null;
            }
            if (args.item(1) instanceof ExprContext.DefaultExpr argCall) {
                return argCall.call().name.getText();
            }
        }
        return null;
    }

    /**
     * Matches the nested form BetweenState(x, TimeElapsed(S(...))) and returns "S". The middle
     * call must be TimeElapsed with exactly one argument, and that argument must itself be a call.
     */
    public @Nullable String getTimeElapsedName() {
        if (tree.inner() instanceof ExprContext.DefaultExpr rootCall) {
            var call = rootCall.call();
            if (!call.name.getText().equalsIgnoreCase("BetweenState")) {
                return null;
            }
            var args = call.args;
            if (args == null) {
                return null;
            }
            if (args.items().size() != 2) {
                return null;
            }
            if (args.item(1) instanceof ExprContext.DefaultExpr argCall) {
                if (!argCall.call().name.getText().equalsIgnoreCase("TimeElapsed")) {
                    return null;
                }
                var args2 = argCall.call().args;
                if (args2 == null) {
                    return null;
                }
                if (args2.items().size() != 1) {
                    return null;
                }
                if (args2.item(0) instanceof ExprContext.DefaultExpr innerCall) {
                    return innerCall.call().name.getText();
                }
            }
        }
        return null;
    }

    /**
     * For BetweenState(x, S(a, b)), converts a and b in order through one ScalarExpressionVisitor.
     * Null means the root shape did not match, while an empty list means the second argument is a
     * call written without an argument list. The name of that second call is not checked.
     */
    @Nullable List<heu.expr.Expression> getBetweenStateValues() {

        if (tree.inner() instanceof ExprContext.DefaultExpr rootCall) {
            var call = rootCall.call();
            if (!call.name.getText().equalsIgnoreCase("BetweenState")) {
                return null;
            }
            var args = call.args;
            if (args == null) {
                return null;
            }
            if (args.items().size() != 2) {
                return null;
            }

            if (args.item(1) instanceof ExprContext.DefaultExpr argCall) {
                var args2 = argCall.call().args;
                if (args2 == null) {
                    return Collections.emptyList();
                } else {
                    var visitor = new ScalarExpressionVisitor();
                    return args2
                            .items()
                            .stream()
                            .map(item -> (heu.expr.Expression) visitor.visit(item))
                            .toList();
                }
            }
        }
        return null;
    }

    /**
     * For BetweenState(x, TimeElapsed(e)), converts e through ScalarExpressionVisitor. Unlike
     * getTimeElapsedName, e need not be a call.
     */
    @Nullable heu.expr.Expression getTimeElapsedValue() {

        if (tree.inner() instanceof ExprContext.DefaultExpr rootCall) {
            var call = rootCall.call();
            if (!call.name.getText().equalsIgnoreCase("BetweenState")) {
                return null;
            }
            var args = call.args;
            if (args == null) {
                return null;
            }
            if (args.items().size() != 2) {
                return null;
            }
            if (args.item(1) instanceof ExprContext.DefaultExpr argCall) {
                if (!argCall.call().name.getText().equalsIgnoreCase("TimeElapsed")) {
                    return null;
                }
                var args2 = argCall.call().args;
                if (args2 == null) {
                    return null;
                }
                if (args2.items().size() != 1) {
                    return null;
                }
                var visitor = new ScalarExpressionVisitor();
                return (heu.expr.Expression) visitor.visit(args2.item(0));
            }
        }
        return null;
    }

    /**
     * Each conversion builds its own visitor, so repeated calls share no visitor state.
     */
    public @NotNull heu.expr.Expression getValue() {
        var visitor = new ScalarExpressionVisitor();
        return (heu.expr.Expression) visitor.visit(tree);
    }

    public @NotNull heu.expr.Expression getValueWithOptions(@NotNull ScalarExpressionVisitor.AggregationHandler handler) {
        var visitor = new ScalarExpressionVisitor(handler);
        return (heu.expr.Expression) visitor.visit(tree);
    }

    /**
     * Converts argument index of the root call. A root that is not a call throws
     * IllegalStateException. A call without an argument list, or an index at or past the argument
     * count (index 2 for f(a, b)), throws IndexOutOfBoundsException.
     */
    public @NotNull heu.expr.Expression getArgValue(int index) {
        if (tree.inner() instanceof ExprContext.DefaultExpr rootCall) {
            var call = rootCall.call();
            var args = call.args;
            if (args == null) {
                throw new IndexOutOfBoundsException("Argument index " + index + " out of bounds");
            }
            if (index >= args.items().size()) {
                throw new IndexOutOfBoundsException("Argument index " + index + " out of bounds");
            }
            var visitor = new ScalarExpressionVisitor();
            return (heu.expr.Expression) visitor.visit(args.item(index));
        }
        throw new IllegalStateException("Root expression is not a function call");
    }

    public @NotNull Set<@NotNull String> getIdentifiers() {
        var visitor = new VariableCollector();
        return (Set<String>) visitor.visit(tree);
    }

    /**
     * This overload gives no registry, so ValueVisitor creates its own FunctionRegistry; the
     * overload below passes the caller's registry instead.
     */
    public final @NotNull Value evaluate(
            @NotNull Map<String, Expression> variables) {

        var visitor = new ValueVisitor(variables);
        return (Value) visitor.visit(tree);
    }

    public final @NotNull Value evaluate(
            @NotNull Map<String, Expression> variables,
            @NotNull FunctionRegistry factory) {

        var visitor = new ValueVisitor(variables, factory);
        return (Value) visitor.visit(tree);
    }

    public final @NotNull CallResult typeCheck(
            @NotNull Map<String, ColumnSpec> columns,
            @NotNull FunctionRegistry factory) {

        // Errors are read only after the visit finishes, because ExpressionChecker gathers them
        // while it walks the tree. The root's check result and that list are returned together in
        // CallResult.
        var invoker = new AggregateFunctionInvoker(factory);
        var visitor = new ExpressionChecker(this.expression, columns, invoker);
        var item = (CheckResult) visitor.visit(tree);
        var errors = visitor.getErrors();
        return new CallResult(item, errors);
    }
}
