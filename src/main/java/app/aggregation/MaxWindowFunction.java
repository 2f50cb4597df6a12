package app.aggregation;

import com.hivemq.pulse.im.functions.aggregation.MaxWindowFunc;

import heu.functions.AggregateFunction;
import expr.report.ArgumentCountMismatch;
import expr.report.DiagnosticList;
import expr.report.ScalarTypeMismatch;
import expr.report.SourceLocation;
import app.query.translate.CallResult;
import app.query.translate.CheckResult;
import app.query.translate.ColumnSpec;
import app.query.translate.SourceToken;
import expr.types.ExpressionKind;
import expr.types.ScalarValue;
import expr.types.Value;
import expr.types.WindowValue;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A function that returns the maximum of a window of values.
 * The return type of the function is <b>BigInteger</b> or <b>BigDecimal</b> like the values in the window.
 *
 * <h2>Example</h2>
 * For the given window [1, 2, 3, 4, 5] the function would return 5.
 */
public class MaxWindowFunction implements AggregateFunction {

    @NotNull
    public static final String NAME = "MAX_WINDOW";


    @Override
    @NotNull
    public String getName() {
        return NAME;
    }

    @Override
    @NotNull
    public CallResult bind(@NotNull SourceLocation location, @NotNull SourceToken column, @NotNull List<CheckResult> args) {
        // Exactly one argument is accepted. Other counts are reported against the expected count
        // 1.
        if (args.size() != 1) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ArgumentCountMismatch(location, getName(), 1, args.size()));
            return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(column), location), diagnostics);
        }

        CheckResult typedWindowValue = args.getFirst();
        ColumnSpec windowValue = typedWindowValue.getValue();
        // A scalar argument is rejected at index 0. Use MAX for scalars.
        if (windowValue.getKind() != ExpressionKind.WINDOW) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ScalarTypeMismatch(typedWindowValue.getSpan(), getName(), 0, windowValue.getType()));
            return new CallResult(CheckResult.typeConflict(ColumnSpec.fromToken(column), location), diagnostics);
        }

        // The result column keeps the element type of the window: integer windows give BIG_INT and
        // decimal windows BIG_DECIMAL.
        return new CallResult(new CheckResult(new ColumnSpec(column, windowValue.getType(), ExpressionKind.SCALAR), location), new DiagnosticList());
    }

    /**
     * Returns the maximum of the first window argument.
     *
     * @param values the values to aggregate
     * @return the aggregated value
     */
    @Override
    @NotNull
    public Value evaluate(@NotNull List<Value> values) {
        // The arguments must not mix windows and scalars
        if (values.stream().map(Value::isWindow).distinct().count() != 1) {
            // This is thrown when the arguments mix windows and scalars.
            throw new IllegalArgumentException("MAX_WINDOW requires one window argument, but got: " + values);
        }

        // Return value based on the type of the first window
        return switch (((WindowValue) values.getFirst()).getType()) {
            // Only the first argument is read, e.g. the window [1, 2, 3, 4, 5] gives 5.
            case BIG_INT ->
                    ScalarValue.fromBigInteger(MaxWindowFunc.INSTANCE.invoke(((WindowValue) values.getFirst()).getIntegers()));
            case BIG_DECIMAL ->
                    ScalarValue.fromBigDecimal(MaxWindowFunc.INSTANCE.invoke(((WindowValue) values.getFirst()).getDecimals()));
            // Non-numeric element types throw. The message uses the name MAX.
            default ->
                    throw new IllegalArgumentException("MAX requires a numeric argument (window), but got: " + ((WindowValue) values.getFirst()).getType());
        };
    }
}
