package app.aggregation;

import com.hivemq.pulse.im.functions.aggregation.MaxWindowFunc;

import heu.functions.AggregateFunction;
import expr.report.ArgumentCountMismatch;
import expr.report.DiagnosticList;
import expr.report.FunctionTypeMismatch;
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

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A function that returns the maximum of two scalar values.
 * The return type of the function is <b>BigInteger</b> or <b>BigDecimal</b> depending on the types of the arguments.
 * If any of the arguments are <b>BigDecimal</b>, the return type is <b>BigDecimal</b>.
 * In contrast to MAX_WINDOW, this function does not take a window.
 */
public class MaxFunction implements AggregateFunction {

    @NotNull
    public static final String NAME = "MAX";


    @Override
    @NotNull
    public String getName() {
        return NAME;
    }

    @Override
    @NotNull
    public CallResult bind(@NotNull SourceLocation location, @NotNull SourceToken column, @NotNull List<CheckResult> args) {
        // Binding accepts exactly two arguments, although aggregate itself works on any number of
        // scalars.
        if (args.size() != 2) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ArgumentCountMismatch(location, getName(), 2, args.size()));
            return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(column), location), diagnostics);
        }

        CheckResult firstTypedWindowValue = args.getFirst();
        ColumnSpec firstValue = firstTypedWindowValue.getValue();
        CheckResult secondTypedWindowValue = args.get(1);
        ColumnSpec secondValue = secondTypedWindowValue.getValue();

        // Type compatibility is checked before kind. Arguments that ColumnSpec.typesMatch rejects
        // get one type conflict, not window mismatches.
        if (!ColumnSpec.typesMatch(firstValue, secondValue)) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new FunctionTypeMismatch(firstTypedWindowValue.getSpan(), secondTypedWindowValue.getSpan(), getName(), firstValue.getType(), secondValue.getType()));
            return new CallResult(CheckResult.typeConflict(ColumnSpec.fromToken(column), location), diagnostics);
        }

        // Both arguments are tested separately, so each window argument gets its own diagnostic
        // with its index.
        if (firstValue.getKind() != ExpressionKind.SCALAR || secondValue.getKind() != ExpressionKind.SCALAR) {
            DiagnosticList diagnostics = new DiagnosticList();
            if (firstValue.getKind() != ExpressionKind.SCALAR) {
                diagnostics.add(new WindowTypeMismatch(firstTypedWindowValue.getSpan(), getName(), 0, firstValue.getType()));
            }
            if (secondValue.getKind() != ExpressionKind.SCALAR) {
                diagnostics.add(new WindowTypeMismatch(secondTypedWindowValue.getSpan(), getName(), 1, secondValue.getType()));
            }
            return new CallResult(CheckResult.typeConflict(ColumnSpec.fromToken(column), location), diagnostics);
        }

        // Any decimal argument makes the result decimal, e.g. MAX(1, 2.5) binds as BIG_DECIMAL.
        if (firstValue.getType() == ValueType.BIG_DECIMAL || secondValue.getType() == ValueType.BIG_DECIMAL) {
            return new CallResult(new CheckResult(new ColumnSpec(column, ValueType.BIG_DECIMAL, ExpressionKind.SCALAR), location), new DiagnosticList());
        }

        // Only two integer scalars reach this point as BIG_INT.
        return new CallResult(new CheckResult(new ColumnSpec(column, ValueType.BIG_INT, ExpressionKind.SCALAR), location), new DiagnosticList());
    }

    /**
     * Returns the maximum of the given scalar values, as an integer if all of them are integers
     * and as a decimal otherwise.
     *
     * @param values the values to aggregate
     * @return the aggregated value
     */
    @NotNull
    private Value aggregate(@NotNull List<Value> values) {
        // Windows are rejected here, before the casts to ScalarValue below.
        if (values.stream().anyMatch(Value::isWindow)) {
            throw new IllegalArgumentException("MAX requires either two scalar values, but got: " + values);
        }

        // If all values are integer, return an integer aggregation
        if (values.stream().map(value -> (ScalarValue) value).allMatch(scalar -> scalar.getType() == ValueType.BIG_INT)) {
            // The scalars are passed as an array, so the same window maximum serves two values.
            BigInteger[] integers = values.stream().map(value -> ((ScalarValue) value)).map(ScalarValue::toBigInteger).toArray(BigInteger[]::new);
            return ScalarValue.fromBigInteger(MaxWindowFunc.INSTANCE.invoke(integers));
        }

        // Return a decimal aggregation
        BigDecimal[] decimals = values.stream().map(value -> ((ScalarValue) value)).map(ScalarValue::toBigDecimal).toArray(BigDecimal[]::new);
        // Mixed integers and decimals are all converted to decimal, e.g. 3 and 2.5 give 3 as a
        // decimal.
        return ScalarValue.fromBigDecimal(MaxWindowFunc.INSTANCE.invoke(decimals));
    }

    @Override
    @NotNull
    public Value evaluate(@NotNull List<Value> values) {
        // No argument count is checked here. bind has already limited calls to two scalars.
        return aggregate(values);
    }
}
