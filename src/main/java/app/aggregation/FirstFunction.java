/*
 * Returns the first element of a window. bind accepts exactly one window-kind argument and
 * declares a scalar of the window's element type, and evaluate hands back the window's first
 * element unchanged.
 */
package app.aggregation;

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
import expr.types.Value;
import expr.types.WindowValue;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A function that returns the first element of a window.
 *
 * <h2>Example</h2>
 * For the given window [1, 2, 3, 4, 5] the function would return 1.
 */
public class FirstFunction implements AggregateFunction {

    @NotNull
    public static final String NAME = "FIRST";

    @Override
    @NotNull
    public String getName() {
        return NAME;
    }

    @Override
    @NotNull
    public CallResult bind(@NotNull SourceLocation location, @NotNull SourceToken column, @NotNull List<CheckResult> args) {
        // Zero arguments, or two or more, all end here with an ArgumentCountMismatch expecting 1.
        if (args.size() != 1) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ArgumentCountMismatch(location, getName(), 1, args.size()));
            return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(column), location), diagnostics);
        }

        CheckResult typedWindowValue = args.getFirst();
        ColumnSpec windowValue = typedWindowValue.getValue();
        // A scalar argument is reported as ScalarTypeMismatch at index 0, using the argument's
        // span rather than the call location.
        if (windowValue.getKind() != ExpressionKind.WINDOW) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ScalarTypeMismatch(typedWindowValue.getSpan(), getName(), 0, windowValue.getType()));
            return new CallResult(CheckResult.typeConflict(ColumnSpec.fromToken(column), location), diagnostics);
        }

        // The result keeps the window's element type, so FIRST over a BIG_DECIMAL window is itself
        // BIG_DECIMAL.
        return new CallResult(new CheckResult(new ColumnSpec(column, windowValue.getType(), ExpressionKind.SCALAR), location), new DiagnosticList());
    }

    @Override
    @NotNull
    public Value evaluate(@NotNull List<Value> values) {
        // Return the first element of the window
        if (values.size() == 1 && values.getFirst().isWindow()) {
            // The element is returned as stored in the window; for [1, 2, 3, 4, 5] that is 1.
            return ((WindowValue) values.getFirst()).getFirst();
        }
        // Reached at run time for a scalar argument or a wrong argument count, matching the
        // IllegalArgumentException that evaluate declares.
        throw new IllegalArgumentException("FIRST requires a single window argument, but got: " + values);
    }
}
