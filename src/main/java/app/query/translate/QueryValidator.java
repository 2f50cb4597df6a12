/*
 * Checks an expression string and returns readable problems, with an empty list meaning the query
 * is acceptable. The text is lexed and parsed with every syntax error routed to a collector, and
 * any such errors are returned on their own. Otherwise a private visitor gathers each called
 * function name, and names absent from the shared registry are reported.
 */
package app.query.translate;

import app.expression.DefaultNodeVisitor;
import app.expression.ExprContext;
import app.expression.ExpressionLexer;
import heu.functions.FunctionRegistry;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CodePointCharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class QueryValidator {

    @NotNull
    private static final FunctionRegistry FUNCTIONS = new FunctionRegistry();

    static {
        // The registry is shared by every validate call, so the defaults are loaded once when the
        // class is first initialized.
        FUNCTIONS.registerDefaults();
    }

    @NotNull
    public static List<@NotNull String> validate(@NotNull String query) {
        List<String> violations = new ArrayList<>();

        CodePointCharStream stream = CharStreams.fromString(query);
        ExpressionLexer lexer = new ExpressionLexer(stream);
        CommonTokenStream tokens = new CommonTokenStream(lexer);
        ExprContext parser = new ExprContext(tokens);

        // The default listeners are removed so that lexer and parser errors go only to the
        // collector. This has to happen before root() starts parsing.
        lexer.removeErrorListeners();
        parser.removeErrorListeners();
        SyntaxErrorCollector collector = new SyntaxErrorCollector();
        lexer.addErrorListener(collector);
        parser.addErrorListener(collector);

        ExprContext.ParenExpr tree = parser.root();

        // Function names are checked only on a tree that parsed cleanly; with syntax errors the
        // result holds those messages alone.
        if (collector.hasErrors()) {
            for (SyntaxError e : collector.getErrors()) {
                violations.add("Syntax error: " + e.message());
            }
            return violations;
        }

        // The visitor returns Object, so the result is cast to the set that defaultResult and
        // aggregateResult build; names are compared exactly as written, with no case change.
        Set<String> found = (Set<String>) (Set) new QueryValidator.FunctionNameCollector().visit(tree);
        // Names sit in a set, so an unknown function called several times is reported once.
        for (String name : found) {
            if (!FUNCTIONS.isRegistered(name)) {
                violations.add("Unknown function: " + name);
            }
        }

        return violations;
    }

    /**
     * Gives each node an empty set as its default result and merges child results upward, with
     * call nodes adding their own name.
     */
    private static final class FunctionNameCollector extends DefaultNodeVisitor {

        @NotNull
        protected Set<@NotNull String> newResultSet() {
            return new HashSet<>();
        }

        /**
         * Merges other into target in place; a null target yields other unchanged, and a null
         * other leaves target as it is.
         */
        @Nullable
        protected Set<@NotNull String> mergeSets(@Nullable Set<@NotNull String> target, @Nullable Set<@NotNull String> other) {
            if (target == null) {
                return other;
            } else {
                if (other != null) {
                    target.addAll(other);
                }

                return target;
            }
        }

        @NotNull
        public Set<@NotNull String> collectFunctionNames(ExprContext.ExprListExpr ctx) {
            Set<String> names = new HashSet<>();
            names.add(ctx.name.getText());
            // Whatever set the superclass visit returns for this node is merged in; null adds
            // nothing.
            Set<String> children = (Set) super.visitNode(ctx);
            if (children != null) {
                names.addAll(children);
            }

            return names;
        }

        @Override
        @Nullable
        protected Object aggregateResult(@Nullable Object aggregate, @Nullable Object nextResult) {
            Set<String> current = (Set) aggregate;
            Set<String> next = (Set) nextResult;
            return this.mergeSets(current, next);
        }

        @Override
        @NotNull
        protected Object defaultResult() {
            return this.newResultSet();
        }

        @Override
        @NotNull
        public Object visitNode(ExprContext.ExprListExpr ctx) {
            return this.collectFunctionNames(ctx);
        }
    }
}
