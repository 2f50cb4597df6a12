/*
 * Computes an exponential moving average over a numeric window with an integer period by
 * delegating to ExponentialMovingAverage. bind checks, in order, the argument count, that the
 * first argument is a window, that the second is a scalar and that the scalar is BIG_INT. It stops
 * at the first failure with one diagnostic, and on success the result is a scalar of the window's
 * element type. evaluate repeats the count and kind checks at run time, narrows the period to an
 * int through toPeriod and dispatches on the window's element type.
 */
package app.aggregation;

import com.hivemq.pulse.im.functions.aggregation.ExponentialMovingAverage;

import heu.functions.AggregateFunction;
import expr.report.ArgumentCountMismatch;
import expr.report.DiagnosticList;
import expr.report.FunctionParameterType;
import expr.report.ScalarTypeMismatch;
import expr.report.SourceLocation;
import expr.report.WindowTypeMismatch;
import app.query.translate.CallResult;
import app.query.translate.CheckResult;
import app.query.translate.ColumnSpec;
import app.query.translate.SourceToken;
import expr.types.ExpressionKind;
import expr.types.ScalarValue;
import expr.types.Value;
import expr.types.ValueType;
import expr.types.WindowValue;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A function that calculates the exponential moving average of a window of values.
 * <p>
 * EMA(window, period) returns the exponential moving average of the given window with the given period.
 * The period has to be an integer scalar.
 */
public class EmaFunction implements AggregateFunction {

    @NotNull
    static final String NAME = "EMA";


    @Override
    @NotNull
    public String getName() {
        return NAME;
    }

    @Override
    @NotNull
    public CallResult bind(@NotNull SourceLocation location, @NotNull SourceToken column, @NotNull List<CheckResult> args) {
        // Exactly two arguments are accepted; any other count gives an ArgumentCountMismatch with
        // 2 expected.
        if (args.size() != 2) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ArgumentCountMismatch(location, getName(), 2, args.size()));
            return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(column), location), diagnostics);
        }

        CheckResult typedWindowValue = args.getFirst();
        ColumnSpec windowValue = typedWindowValue.getValue();
        if (windowValue.getKind() != ExpressionKind.WINDOW) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ScalarTypeMismatch(typedWindowValue.getSpan(), getName(), 0, windowValue.getType()));
            return new CallResult(CheckResult.typeConflict(ColumnSpec.fromToken(column), location), diagnostics);
        }

        CheckResult typedPeriodValue = args.get(1);
        ColumnSpec periodValue = typedPeriodValue.getValue();
        // The period must be a single value; a window here is reported as WindowTypeMismatch at
        // index 1.
        if (periodValue.getKind() != ExpressionKind.SCALAR) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new WindowTypeMismatch(typedPeriodValue.getSpan(), getName(), 1, periodValue.getType()));
            return new CallResult(CheckResult.typeConflict(ColumnSpec.fromToken(column), location), diagnostics);
        }

        ValueType periodType = periodValue.getType();
        // A BIG_DECIMAL period such as 2.5 is refused here, because evaluate needs a whole number
        // it can narrow to int.
        if (periodType != ValueType.BIG_INT) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new FunctionParameterType(typedPeriodValue.getSpan(), getName(), 1, periodType, ValueType.BIG_INT));
            return new CallResult(CheckResult.typeConflict(ColumnSpec.fromToken(column), location), diagnostics);
        }

        // The window's element type is not checked here; a non-numeric window passes bind and is
        // rejected by evaluate's default branch.
        return new CallResult(new CheckResult(new ColumnSpec(column, windowValue.getType(), ExpressionKind.SCALAR), location), new DiagnosticList());
    }

    @Override
    @NotNull
    public Value evaluate(@NotNull List<Value> values) {
        if (values.size() != 2) {
            throw new IllegalArgumentException("EMA requires two arguments: the window and the period.");
        }

        // EMA(window, period)
        Value window = values.getFirst();
        Value period = values.get(1);
        if (!window.isWindow()) {
            throw new IllegalArgumentException("EMA requires a window value.");
        }

        // The isWindow test runs first, so the ScalarValue cast is only reached for scalars.
        if (period.isWindow() || ((ScalarValue) period).getType() != ValueType.BIG_INT) {
            throw new IllegalArgumentException("EMA requires a numeric value for the period.");
        }

        WindowValue windowValue = (WindowValue) window;
        int periodValue = toPeriod((ScalarValue) period);

        return switch (windowValue.getType()) {
            // For integer windows the average is converted with toBigInteger, so the value stays
            // BIG_INT as bind declared for such windows.
            case BIG_INT -> ScalarValue.fromBigInteger(ExponentialMovingAverage.invoke(windowValue.getIntegers(), periodValue).toBigInteger());
            case BIG_DECIMAL -> ScalarValue.fromBigDecimal(ExponentialMovingAverage.invoke(windowValue.getDecimals(), periodValue));
            default -> throw new IllegalArgumentException("EMA requires a numeric value, but got: " + ((WindowValue) window).getType());
        };
    }

    /**
     * Narrows the period to int with intValueExact. A period of 3000000000 exceeds 2147483647, and
     * the resulting ArithmeticException is rethrown as the IllegalArgumentException that
     * evaluate's contract names.
     */
    private static int toPeriod(@NotNull ScalarValue scalar) {
        try {
            return scalar.toBigInteger().intValueExact();
        } catch (ArithmeticException ex) {
            throw new IllegalArgumentException("The EMA period " + scalar.toBigInteger() + " is out of range.", ex);
        }
    }
}
