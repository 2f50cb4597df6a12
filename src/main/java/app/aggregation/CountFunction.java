/*
 * Counts the elements of a window. bind accepts exactly one window-kind argument and declares a
 * BIG_INT scalar result whatever the element type. evaluate returns the window's size. bind
 * reports problems as diagnostics inside the returned CallResult, while evaluate throws
 * IllegalArgumentException for arguments that do not fit.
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
import expr.types.ValueType;
import expr.types.ScalarValue;
import expr.types.Value;
import expr.types.WindowValue;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A function that counts the number of elements in a window.
 *
 * <h2>Example</h2>
 * For the given window [1, 2, 3, 4, 5] the function would return 5.
 */
public class CountFunction implements AggregateFunction {

    @NotNull
    public static final String NAME = "COUNT";

    @Override
    @NotNull
    public String getName() {
        return NAME;
    }

    @Override
    @NotNull
    public CallResult bind(@NotNull SourceLocation location, @NotNull SourceToken token, @NotNull List<CheckResult> args) {
        // Any count other than one, zero included, yields an invalid-arg-count result with an
        // ArgumentCountMismatch that records 1 expected and the actual size.
        if (args.size() != 1) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ArgumentCountMismatch(location, getName(), 1, args.size()));
            return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(token), location), diagnostics);
        }

        CheckResult rawCheckResult = args.getFirst();
        ColumnSpec rawArg = rawCheckResult.getValue();
        // Only the kind is checked, not the element type, so a window of any type can be counted.
        if (rawArg.getKind() == ExpressionKind.WINDOW) {
            return new CallResult(
                    new CheckResult(new ColumnSpec(token, ValueType.BIG_INT, ExpressionKind.SCALAR), location),
                    new DiagnosticList()
            );
        }

        DiagnosticList diagnostics = new DiagnosticList();
        // A scalar argument ends here, and the mismatch is reported at argument index 0 against
        // the argument's own span rather than the call location.
        diagnostics.add(new ScalarTypeMismatch(rawCheckResult.getSpan(), getName(), 0, rawArg.getType()));
        return new CallResult(CheckResult.typeConflict(ColumnSpec.fromToken(token), location), diagnostics);
    }

    @Override
    @NotNull
    public Value evaluate(@NotNull List<Value> values) {
        // Count the elements of the window with the given size
        if (values.size() == 1 && values.getFirst().isWindow()) {
            // Unlike CountBetween, no one is subtracted: the window [4, 5, 6, 7, 8] gives 5 here
            // and 4 there.
            return ScalarValue.fromLong(((WindowValue) values.getFirst()).size());
        }
        throw new IllegalArgumentException("Count requires a one window argument, but got: " + values);
    }
}
