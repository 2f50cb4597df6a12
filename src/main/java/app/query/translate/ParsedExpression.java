/*
 * Holds one parsed expression together with facts derived from it at construction, and forwards
 * every tree query, conversion, evaluation and type check to its ExpressionParser. The identifier
 * list and the three flags are computed once in the constructor, so their getters are plain reads.
 */
package app.query.translate;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import expr.types.Value;
import expr.types.Expression;
import heu.functions.FunctionRegistry;

public class ParsedExpression {

    private final @NotNull String expression;
    private final @NotNull ExpressionParser parser;
    /**
     * Sorted in natural string order, so an expression lists its identifiers in the same order
     * whatever the set's iteration order is.
     */
    private final @NotNull List<@NotNull String> identifiers;
    private final boolean ingestionTime;
    private final boolean timeAtState;
    private final boolean betweenState;

    public ParsedExpression(
            @NotNull String expression,
            @NotNull ExpressionParser parser) {
        this.parser = parser;
        this.expression = expression;
        this.identifiers = parser
                .getIdentifiers()
                .stream()
                .sorted()
                .toList();
        // The three flags are substring tests on the upper-cased source text, not checks on the
        // tree. They match in any letter case and also inside longer names: "my_ingestion_time_2"
        // sets ingestionTime, and "BetweenState" is detected even when it is not the root call.
        this.ingestionTime = expression
                .toUpperCase()
                .contains("INGESTION_TIME");
        this.timeAtState = expression
                .toUpperCase()
                .contains("TIMEATSTATE");
        this.betweenState = expression
                .toUpperCase()
                .contains("BETWEENSTATE");
    }

    public @NotNull List<@NotNull String> getIdentifiers() {
        return identifiers;
    }

    public @NotNull String getExpression() {
        return expression;
    }

    public boolean isIngestionTime() {
        return ingestionTime;
    }

    public boolean isTimeAtState() {
        return timeAtState;
    }

    public boolean isBetweenState() {
        return betweenState;
    }

    /**
     * Compares call names only, ignoring case, just as ExpressionParser.containsReference does.
     */
    public boolean containsReference(@NotNull String name) {
        return parser.containsReference(name);
    }

    public @NotNull List<@NotNull FunctionArg> getFunctionArgs(@NotNull String name, int itemIndex) {
        return parser.getFunctionArgs(name, itemIndex);
    }

    public @NotNull List<@NotNull String> getFunctionArgStrings(@NotNull String name, int itemIndex) {
        return parser.getFunctionArgStrings(name, itemIndex);
    }

    public @Nullable String getRootName() {
        return parser.getRootName();
    }

    public @Nullable String getBetweenStateName() {
        return parser.getBetweenStateName();
    }

    public @Nullable String getTimeAtStateName() {
        return parser.getTimeAtStateName();
    }

    public @Nullable String getTimeElapsedName() {
        return parser.getTimeElapsedName();
    }

    public @Nullable heu.expr.Expression getTimeElapsedValue() {
        return parser.getTimeElapsedValue();
    }

    public @Nullable List<heu.expr.Expression> getBetweenStateValues() {
        return parser.getBetweenStateValues();
    }

    public @NotNull heu.expr.Expression getValue() {
        return parser.getValue();
    }

    public @NotNull heu.expr.Expression getValueWithOptions(@NotNull ScalarExpressionVisitor.AggregationHandler handler) {
        return parser.getValueWithOptions(handler);
    }

    public @NotNull heu.expr.Expression getArgValue(int index) {
        return parser.getArgValue(index);
    }

    /**
     * The registry is supplied on each call; this class stores none of its own.
     */
    public final @NotNull Value evaluate(
            @NotNull Map<String, Expression> variables,
            @NotNull FunctionRegistry factory) {
        return this.parser.evaluate(variables, factory);
    }

    public final @NotNull CallResult typeCheck(
            @NotNull Map<String, ColumnSpec> columns,
            @NotNull FunctionRegistry factory) {
        return this.parser.typeCheck(columns, factory);
    }
}
