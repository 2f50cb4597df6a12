/*
 * Computes the median of a numeric window by delegating to MedianFunc. bind accepts exactly one
 * window-kind argument and declares a scalar of the window's element type. evaluate dispatches on
 * that element type to the integer or decimal variant. Run-time arguments that are not a single
 * window, or windows of other element types, raise IllegalArgumentException.
 */
package app.aggregation;

import com.hivemq.pulse.im.functions.aggregation.MedianFunc;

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
 * A function that returns the median of a window of values.
 *
 * <h2>Example</h2>
 * For the given window [1, 2, 3, 4, 5] the function would return 3.
 */
public class MedianFunction implements AggregateFunction {

    @NotNull
    public static final String NAME = "MEDIAN";

    @Override
    @NotNull
    public String getName() {
        return NAME;
    }

    @Override
    @NotNull
    public CallResult bind(@NotNull SourceLocation location, @NotNull SourceToken column, @NotNull List<CheckResult> args) {
        // Any count other than one gives an ArgumentCountMismatch with 1 expected and the actual
        // size.
        if (args.size() != 1) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ArgumentCountMismatch(location, getName(), 1, args.size()));
            return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(column), location), diagnostics);
        }

        CheckResult typedWindowValue = args.getFirst();
        ColumnSpec windowValue = typedWindowValue.getValue();
        // Scalar arguments are rejected with a ScalarTypeMismatch at index 0; the element type is
        // not checked until evaluate.
        if (windowValue.getKind() != ExpressionKind.WINDOW) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ScalarTypeMismatch(typedWindowValue.getSpan(), getName(), 0, windowValue.getType()));
            return new CallResult(CheckResult.typeConflict(ColumnSpec.fromToken(column), location), diagnostics);
        }

        // The result takes the window's element type, which decides the branch that evaluate later
        // takes.
        return new CallResult(new CheckResult(new ColumnSpec(column, windowValue.getType(), ExpressionKind.SCALAR), location), new DiagnosticList());
    }

    @Override
    @NotNull
    public Value evaluate(@NotNull List<Value> values) {
        // Return the median of the window
        if (values.size() == 1 && values.getFirst().isWindow()) {
            WindowValue windowValue = (WindowValue) values.getFirst();
            return switch (windowValue.getType()) {
                // The integer median is converted with toBigInteger so the result stays BIG_INT as
                // bind declared; for [1, 2, 3, 4, 5] this gives 3.
                case BIG_INT -> ScalarValue.fromBigInteger(MedianFunc.INSTANCE.invoke(windowValue.getIntegers()).toBigInteger());
                // Decimal windows keep the median exactly as MedianFunc returns it, without
                // conversion.
                case BIG_DECIMAL -> ScalarValue.fromBigDecimal(MedianFunc.INSTANCE.invoke(windowValue.getDecimals()));
                // Windows of a non-numeric type pass bind but fail here.
                default -> throw new IllegalArgumentException("MEDIAN requires a numeric argument, but got: " + windowValue.getType());
            };
        }
        // Reached for a scalar argument or for any argument count other than one.
        throw new IllegalArgumentException("MEDIAN requires one window argument, but got: " + values);
    }
}
