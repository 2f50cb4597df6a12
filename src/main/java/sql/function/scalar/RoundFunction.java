/*
 * Binds and evaluates the two-argument ROUND, where the first argument is the number and the
 * second is the count of decimal places. bind adds a diagnostic for each failure and types a valid
 * call as a BIG_DECIMAL scalar, whatever the input type. evaluate repeats the checks, converts the
 * number to BigDecimal and sets its scale with half-up rounding. A negative scale is only rejected
 * at run time.
 */
package sql.function.scalar;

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

import java.math.RoundingMode;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Rounds a numeric value to the specified number of decimal places using
 * half-up rounding.
 */
public class RoundFunction implements AggregateFunction {

  /** The name of the ROUND function. */
  public static final @NotNull String ROUND_NAME = "ROUND";

  @Override
  public @NotNull String getName() {
    return ROUND_NAME;
  }

  @Override
  public @NotNull CallResult bind(
      @NotNull final SourceLocation callSite,
      @NotNull final SourceToken callToken,
      @NotNull final List<CheckResult> args) {
    if (args.size() != 2) {
      final var diagnostics = new DiagnosticList();
      // Records 2 expected against the actual count in the diagnostic.
      diagnostics.add(new ArgumentCountMismatch(callSite, getName(), 2, args.size()));
      return new CallResult(
          CheckResult.invalidArgCount(ColumnSpec.fromToken(callToken), callSite),
          diagnostics);
    }
    final var first = args.getFirst();
    final var second = args.get(1);
    if (first.getValue().getKind() != ExpressionKind.SCALAR
        || second.getValue().getKind() != ExpressionKind.SCALAR) {
      final var diagnostics = new DiagnosticList();
      // Each non-scalar argument gets its own diagnostic, so two windows produce two entries, at
      // positions 0 and 1.
      if (first.getValue().getKind() != ExpressionKind.SCALAR) {
        diagnostics.add(
            new WindowTypeMismatch(first.getSpan(), getName(), 0, first.getValue().getType()));
      }
      if (second.getValue().getKind() != ExpressionKind.SCALAR) {
        diagnostics.add(
            new WindowTypeMismatch(second.getSpan(), getName(), 1, second.getValue().getType()));
      }
      return new CallResult(
          CheckResult.typeConflict(ColumnSpec.fromToken(callToken), callSite),
          diagnostics);
    }
    if (!first.getValue().getType().isNumeric()) {
      final var diagnostics = new DiagnosticList();
      // The mismatch diagnostic carries both spans and both types, not only those of the offending
      // first argument.
      diagnostics.add(
          new FunctionTypeMismatch(first.getSpan(), second.getSpan(), getName(),
              first.getValue().getType(), second.getValue().getType()));
      return new CallResult(
          CheckResult.typeConflict(ColumnSpec.fromToken(callToken), callSite),
          diagnostics);
    }
    // the second argument is the scale and must be an integer
    if (second.getValue().getType() != ValueType.BIG_INT) {
      final var diagnostics = new DiagnosticList();
      // The same diagnostic type as the numeric check is used, with both spans and types, here
      // pointing at a scale that is not BIG_INT.
      diagnostics.add(new FunctionTypeMismatch(
          first.getSpan(), second.getSpan(), getName(),
          first.getValue().getType(), second.getValue().getType()));
      return new CallResult(
          CheckResult.typeConflict(ColumnSpec.fromToken(callToken), callSite),
          diagnostics);
    }
    // The result is BIG_DECIMAL even for a BIG_INT input, because setScale yields a decimal;
    // ROUND(7, 2) gives 7.00.
    return new CallResult(new CheckResult(
        new ColumnSpec(callToken, ValueType.BIG_DECIMAL, ExpressionKind.SCALAR),
        callSite), new DiagnosticList());
  }

  @Override
  public @NotNull Value evaluate(@NotNull final List<Value> args) {
    if (args.size() != 2) {
      throw new IllegalArgumentException(
          "ROUND requires exactly 2 arguments, but got: " + args.size());
    }
    // The window check is kept apart from the count check so each failure gets its own message.
    if (args.stream().anyMatch(Value::isWindow)) {
      throw new IllegalArgumentException(
          "ROUND requires scalar values, not windows, but got: " + args);
    }
    final var value = (ScalarValue) args.getFirst();
    final var scale = (ScalarValue) args.get(1);
    if (!value.getType().isNumeric()) {
      throw new IllegalArgumentException(
          "ROUND first argument must be numeric, but got: " + value.getType());
    }
    if (scale.getType() != ValueType.BIG_INT) {
      throw new IllegalArgumentException(
          "ROUND second argument must be an integer, but got: " + scale.getType());
    }

    // Converting first lets every numeric input share one rounding path.
    final var decimal = value.toBigDecimal();
    // intValueExact throws ArithmeticException when the scale does not fit in an int, so a very
    // large scale fails here, before the sign check.
    final var places = scale.toBigInteger().intValueExact();
    // bind checks only the type of the scale, so a negative scale gets through binding and is
    // rejected here.
    if (places < 0) {
      throw new IllegalArgumentException(
          "ROUND scale must be non-negative, but got: " + places);
    }
    // HALF_UP rounds ties away from zero: 2.345 at 2 places gives 2.35, -2.345 gives -2.35, and
    // 2.5 at 0 places gives 3.
    return ScalarValue.fromBigDecimal(decimal.setScale(places, RoundingMode.HALF_UP));
  }
}
