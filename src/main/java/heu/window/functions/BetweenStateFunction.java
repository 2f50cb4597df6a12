package heu.window.functions;

import app.query.translate.CallResult;
import app.query.translate.CheckResult;
import app.query.translate.ColumnSpec;
import app.query.translate.SourceToken;
import expr.report.ArgumentCountMismatch;
import expr.report.DiagnosticList;
import expr.report.FunctionParameterType;
import expr.report.SourceLocation;
import expr.report.WindowTypeMismatch;
import expr.types.ExpressionKind;
import expr.types.NullValue;
import expr.types.ScalarValue;
import expr.types.Value;
import expr.types.ValueType;
import heu.functions.AggregateFunction;
import heu.window.context.BetweenStateContextHolder;
import heu.window.context.BetweenStateContextHolder.BetweenStateContext;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * BetweenStateFunction: function that collects values while a condition holds.
 * <p>
 * Takes a boolean condition and a BIG_INT or DATETIME value. When the condition becomes true,
 * the value is collected into the thread-local {@link BetweenStateContext}; every following value
 * is collected as well. When the condition becomes false, the collected values are passed to the
 * registered aggregation function, the context is reset and the aggregation result is returned.
 * Otherwise the result is null.
 * </p>
 */
public class BetweenStateFunction implements AggregateFunction {
    @NotNull
    public static final String BETWEEN_STATE_NAME = "BetweenState";
    
    @Override
    @NotNull
    public String getName() {
        return BETWEEN_STATE_NAME;
    }

    /**
     * Checks run in a fixed order: argument count, then the scalar kind of both arguments, then
     * the condition type, then the value type. Each failing step returns before the next one runs.
     * Only the kind step can report two diagnostics at once.
     */
    @Override
    @NotNull
    public CallResult bind(@NotNull SourceLocation location,
                          @NotNull SourceToken operator,
                          @NotNull List<CheckResult> arguments) {
        // Need exactly 2 arguments: condition and value
        if (arguments.size() != 2) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ArgumentCountMismatch(
                location,
                getName(),
                2,
                arguments.size()
            ));
            return new CallResult(
                CheckResult.invalidArgCount(ColumnSpec.fromToken(operator), location),
                diagnostics
            );
        }

        CheckResult condition = arguments.get(0);
        CheckResult value = arguments.get(1);

        // Both must be scalar
        DiagnosticList diagnostics = new DiagnosticList();
        boolean hasError = false;

        if (condition.getValue().getKind() != ExpressionKind.SCALAR) {
            diagnostics.add(new WindowTypeMismatch(
                condition.getSpan(),
                getName(),
                0,
                condition.getValue().getType()
            ));
            hasError = true;
        }

        if (value.getValue().getKind() != ExpressionKind.SCALAR) {
            diagnostics.add(new WindowTypeMismatch(
                value.getSpan(),
                getName(),
                1,
                value.getValue().getType()
            ));
            hasError = true;
        }

        if (hasError) {
            return new CallResult(
                CheckResult.typeConflict(ColumnSpec.fromToken(operator), location),
                diagnostics
            );
        }

        // Condition must be boolean
        if (!condition.getValue().getType().isBoolean()) {
            DiagnosticList conflicts = new DiagnosticList();
            conflicts.add(new FunctionParameterType(
                condition.getSpan(),
                getName(),
                1,
                condition.getValue().getType(),
                ValueType.BOOLEAN
            ));
            return new CallResult(
                CheckResult.typeConflict(ColumnSpec.fromToken(operator), location),
                conflicts
            );
        }

        // Value must be BIG_INT or DATETIME
        ValueType valueType = value.getValue().getType();
        // Accepts the same types as evaluate, and these are the types buildResult can wrap into a
        // window.
        if (valueType != ValueType.BIG_INT && valueType != ValueType.DATETIME) {
            DiagnosticList conflicts = new DiagnosticList();
            conflicts.add(new FunctionParameterType(
                value.getSpan(),
                getName(),
                2,
                valueType,
                ValueType.BIG_INT, ValueType.DATETIME
            ));
            return new CallResult(
                CheckResult.typeConflict(ColumnSpec.fromToken(operator), location),
                conflicts
            );
        }

        // Result type matches value type, scalar kind
        return new CallResult(
            new CheckResult(new ColumnSpec(operator, valueType, ExpressionKind.SCALAR), location),
            new DiagnosticList()
        );
    }

    /**
     * This function has state. The outcome depends on earlier calls on the same thread, through
     * the thread's context. Example with conditions true, true, false and values 10, 20, 30: the
     * calls return null, null, then the aggregation over [10, 20, 30]. A false condition while
     * inactive returns null and collects nothing.
     */
    @Override
    @NotNull
    public Value evaluate(@NotNull List<Value> arguments) {
        // These checks repeat bind's rules at run time, but throw instead of returning
        // diagnostics.
        if (arguments.size() != 2) {
            throw new IllegalArgumentException("BetweenState requires exactly 2 arguments, but got: " + arguments.size());
        }

        // Ensure all arguments are scalar
        if (arguments.stream().anyMatch(Value::isWindow)) {
            throw new IllegalArgumentException("BetweenState requires scalar values, not windows, but got: " + arguments);
        }

        ScalarValue condition = (ScalarValue) arguments.get(0);
        ScalarValue value = (ScalarValue) arguments.get(1);

        // Validate types
        if (!condition.getType().isBoolean()) {
            throw new IllegalArgumentException("BetweenState first argument must be boolean, but got: " + condition.getType());
        }
        if (value.getType() != ValueType.BIG_INT && value.getType() != ValueType.DATETIME) {
            throw new IllegalArgumentException("BetweenState second argument must be BIG_INT or DATETIME, but got: " + value.getType());
        }
        // Throws IllegalStateException when no context was set on this thread.
        BetweenStateContext ctx = BetweenStateContextHolder.getContext();
        boolean conditionValue = condition.toBoolean();

        // We're not in a state yet
        if (!ctx.isActive()) {
            // The opening row is collected, so the window starts at the first true value.
            if(conditionValue) {
                ctx.setActive(true);
                ctx.addValue(value);
            }
            return NullValue.INSTANCE;
        }

        // Collect value
        ctx.addValue(value);
        // When the condition is false, aggregate the collected values and reset
        if (!conditionValue) {
            // The closing row was added just above, so the window ends with the first false value
            // and is never empty. The result is read before reset clears the values. The
            // registered aggregation survives reset.
            Value result = ctx.buildResult();
            ctx.reset();
            return result;
        }

        // Still inside the state: keep collecting and emit null for this row.
        return NullValue.INSTANCE;
    }
}
