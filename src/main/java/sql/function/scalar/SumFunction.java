/*
 * Binds and evaluates two-argument addition. bind checks arity, then asks ColumnSpec whether the
 * operand types can be added, then requires both operands to be scalars. It takes the result type
 * from ColumnSpec.addType. evaluate repeats the count and window checks and passes both values to
 * Value.add2, which performs the arithmetic.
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
 * Implementation of the SUM function for addition operations.
 */
public class SumFunction implements AggregateFunction {

  /** The name of the SUM function. */
  private static final @NotNull String SUM_NAME = "SUM";

  @Override
  public @NotNull String getName() {
    return SUM_NAME;
  }

  @Override
  public @NotNull CallResult bind(
      @NotNull final SourceLocation callSite,
      @NotNull final SourceToken callToken,
      @NotNull final List<CheckResult> args) {
    // Any count other than two yields an invalid-argument-count result, and no diagnostic is
    // recorded.
    if (args.size() != 2) {
      return new CallResult(
          CheckResult.invalidArgCount(ColumnSpec.fromToken(callToken), callSite),
          new DiagnosticList());
    }
    final var first = args.getFirst();
    final var second = args.get(1);
    // The type compatibility test runs before the kind test; both failures return an identical
    // type-conflict result with an empty diagnostic list.
    if (!ColumnSpec.compatibleForAdd(first.getValue(), second.getValue())) {
      return new CallResult(
          CheckResult.typeConflict(ColumnSpec.fromToken(callToken), callSite),
          new DiagnosticList());
    }
    if (first.getValue().getKind() != ExpressionKind.SCALAR
        || second.getValue().getKind() != ExpressionKind.SCALAR) {
      return new CallResult(
          CheckResult.typeConflict(ColumnSpec.fromToken(callToken), callSite),
          new DiagnosticList());
    }
    // With both inputs scalar, the kind is fixed to SCALAR and addType chooses the value type.
    return new CallResult(new CheckResult(new ColumnSpec(callToken,
        ColumnSpec.addType(first.getValue(), second.getValue()), ExpressionKind.SCALAR),
        callSite), new DiagnosticList());
  }

  @Override
  public @NotNull Value evaluate(@NotNull final List<Value> args) {
    // Run-time guard that works apart from bind, so bad input fails with IllegalArgumentException
    // rather than a ClassCastException from the casts below.
    if (args.size() != 2 || args.getFirst().isWindow() || args.get(1).isWindow()) {
      throw new IllegalArgumentException(
          "SUM requires two scalar value arguments and not a window, but got: " + args);
    }
    return Value.add2((ScalarValue) args.getFirst(), (ScalarValue) args.get(1));
  }
}
