/*
 * Binds and evaluates the one-argument ABS function. bind checks that the single argument is a
 * numeric scalar and gives the result the argument's own type and kind. evaluate computes the
 * absolute value at run time for BIG_INT or BIG_DECIMAL inputs.
 */
package sql.function.scalar;

import heu.functions.AggregateFunction;
import expr.report.DiagnosticList;
import expr.report.SourceLocation;
import app.query.translate.CallResult;
import app.query.translate.CheckResult;
import app.query.translate.ColumnSpec;
import app.query.translate.SourceToken;
import expr.types.ExpressionKind;
import expr.types.ScalarValue;
import expr.types.Value;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation of the ABS function for computing absolute values. Supports
 * all numeric types.
 */
public class AbsFunction implements AggregateFunction {

  /** The name of the ABS function. */
  public static final @NotNull String ABS_NAME = "ABS";

  @Override
  public @NotNull String getName() {
    return ABS_NAME;
  }

  @Override
  public @NotNull CallResult bind(
      @NotNull final SourceLocation callSite,
      @NotNull final SourceToken callToken,
      @NotNull final List<CheckResult> args) {
    // Any argument count other than one yields an invalid-argument-count result, and the
    // diagnostic list stays empty, so no message is attached.
    if (args.size() != 1) {
      return new CallResult(
          CheckResult.invalidArgCount(ColumnSpec.fromToken(callToken), callSite),
          new DiagnosticList());
    }
    final var arg = args.getFirst();
    // Window-kind arguments are rejected before the type is examined, so a window of numbers still
    // ends as a type conflict.
    if (arg.getValue().getKind() != ExpressionKind.SCALAR) {
      return new CallResult(
          CheckResult.typeConflict(ColumnSpec.fromToken(callToken), callSite), new DiagnosticList());
    }
    if (!arg.getValue().getType().isNumeric()) {
      return new CallResult(
          CheckResult.typeConflict(ColumnSpec.fromToken(callToken), callSite), new DiagnosticList());
    }
    // The result copies the argument's type and kind, which is SCALAR by this point; ABS of a
    // BIG_DECIMAL column binds as a BIG_DECIMAL scalar.
    return new CallResult(new CheckResult(
        new ColumnSpec(callToken, arg.getValue().getType(), arg.getValue().getKind()),
        callSite), new DiagnosticList());
  }

  @Override
  public @NotNull Value evaluate(@NotNull final List<Value> args) {
    // Run-time guard that works apart from bind, so a direct call with the wrong shape fails with
    // a clear exception rather than a cast error.
    if (args.size() != 1 || args.getFirst().isWindow()) {
      throw new IllegalArgumentException(
          "ABS requires a single value argument and not a window, but got: " + args);
    }
    // The cast depends on the non-window check just above; any non-window value is treated as a
    // ScalarValue.
    final var value = (ScalarValue) args.getFirst();
    return switch (value.getType()) {
      // BigInteger.abs and BigDecimal.abs are exact: -7 becomes 7, and -2.50 becomes 2.50 with its
      // scale kept.
      case BIG_INT -> ScalarValue.fromBigInteger(value.toBigInteger().abs());
      case BIG_DECIMAL -> ScalarValue.fromBigDecimal(value.toBigDecimal().abs());
      // Every type other than the two cases above lands here and throws, even one that bind
      // accepted as numeric.
      default -> throw new IllegalArgumentException(
          "ABS requires a numeric argument, but got: " + value.getType());
    };
  }
}
