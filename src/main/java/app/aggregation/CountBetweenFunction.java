package app.aggregation;

import heu.window.context.BetweenStateContextHolder;
import heu.functions.AggregateFunction;
import expr.report.ArgumentCountMismatch;
import expr.report.DiagnosticList;
import expr.report.SourceLocation;
import app.query.translate.CallResult;
import app.query.translate.CheckResult;
import app.query.translate.ColumnSpec;
import app.query.translate.SourceToken;
import expr.types.ExpressionKind;
import expr.types.ScalarValue;
import expr.types.Value;
import expr.types.ValueType;
import expr.types.WindowValue;

import java.math.BigInteger;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A function that counts the elements between two states.
 * <p>
 * Called with a window, it returns the number of elements of the window minus one.
 * Called without arguments, it returns one and registers itself with the current between-state
 * context, if that context has no aggregation yet.
 *
 * <h2>Example</h2>
 * For the given window [4, 5, 6, 7, 8] the function would return 4.
 */
public class CountBetweenFunction implements AggregateFunction {

    @NotNull
    public static final String NAME = "CountBetween";

    @Override
    @NotNull
    public String getName() {
        return NAME;
    }

    @Override
    @NotNull
    public CallResult bind(@NotNull SourceLocation location, @NotNull SourceToken column, @NotNull List<CheckResult> args) {
        // Binding accepts only the zero-argument form, although evaluate also takes one window.
        if (!args.isEmpty()) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ArgumentCountMismatch(location, getName(), 0, args.size()));
            return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(column), location), diagnostics);
        }

        return new CallResult(
                new CheckResult(new ColumnSpec(column, ValueType.BIG_INT, ExpressionKind.SCALAR), location),
                new DiagnosticList()
        );
    }

    @Override
    @NotNull
    public Value evaluate(@NotNull List<Value> values) {
        if (values.size() == 1 && values.getFirst().isWindow()) {
            // The result is the size minus one, e.g. a window of 5 elements [4, 5, 6, 7, 8] gives
            // 4.
            return ScalarValue.fromBigInteger(BigInteger.valueOf(((WindowValue) values.getFirst()).size() - 1));
        } else if (values.isEmpty()) {
            // Without a current between-state context nothing is registered, and the call still
            // returns 1.
            BetweenStateContextHolder.BetweenStateContext context = BetweenStateContextHolder.getContextOrNull();
            // This registers only while the context has no aggregation, so an aggregation already
            // set is never replaced from here.
            if (context != null && context.getAggregation() == null) {
                context.setAggregation(this);
            }
            // One is returned whether or not this call registered itself.
            return ScalarValue.fromBigInteger(BigInteger.ONE);
        }
        throw new IllegalArgumentException("CountBetween requires either zero arguments or one window argument, but got: " + values);
    }
}
