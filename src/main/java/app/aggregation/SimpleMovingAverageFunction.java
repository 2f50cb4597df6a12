/*
 * Implements the SMA aggregate. bind accepts exactly one window-kind argument and types the result
 * as a scalar of the window's value type. evaluate passes a BIG_INT or BIG_DECIMAL window to the
 * SimpleMovingAverage helper. Translation errors become diagnostics, while runtime errors are
 * thrown as IllegalArgumentException.
 */
package app.aggregation;

import expr.types.ScalarValue;
import expr.types.Value;
import expr.types.WindowValue;
import expr.types.ExpressionKind;
import expr.report.ArgumentCountMismatch;
import expr.report.DiagnosticList;
import expr.report.ScalarTypeMismatch;
import expr.report.SourceLocation;
import app.query.translate.CallResult;
import app.query.translate.CheckResult;
import app.query.translate.ColumnSpec;
import app.query.translate.SourceToken;
import heu.functions.AggregateFunction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SimpleMovingAverageFunction implements AggregateFunction {

  public static final @NotNull String FUNCTION_NAME = "SMA";

  @Override
  public @NotNull String getName() {
    return FUNCTION_NAME;
  }

  @Override
  public @NotNull CallResult bind(
      final @NotNull SourceLocation whole,
      final @NotNull SourceToken name,
      final @NotNull List<CheckResult> args
  ) {
    // Wrong arity returns early with an invalid-argument-count result, so the type check below can
    // assume exactly one argument.
    if (args.size() != 1) {
      final var diagnostics = new DiagnosticList();
      diagnostics.add(new ArgumentCountMismatch(whole, this.getName(), 1, args.size()));
      return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(name), whole), diagnostics);
    }

    final var arg = args.getFirst();
    // A scalar argument is reported as a type conflict at the argument's span, position 0.
    if (arg.getValue().getKind() != ExpressionKind.WINDOW) {
      final var diagnostics = new DiagnosticList();
      diagnostics.add(new ScalarTypeMismatch(
          arg.getSpan(),
          this.getName(),
          0,
          arg.getValue().getType()
      ));
      return new CallResult(CheckResult.typeConflict(ColumnSpec.fromToken(name), whole), diagnostics);
    }

    // Empty diagnostics mark success, and the window collapses to a scalar of the same value type.
    return new CallResult(
        new CheckResult(new ColumnSpec(name, arg.getValue().getType(), ExpressionKind.SCALAR), whole),
        new DiagnosticList()
    );
  }

  @Override
  public @NotNull Value evaluate(final @NotNull List<Value> args) {
    // Checks arity and kind explicitly, so a lone scalar argument throws here rather than failing
    // at the cast below.
    if (args.size() != 1 || !args.getFirst().isWindow()) {
      throw new IllegalArgumentException("SMA requires a single window argument, but got: " + args);
    }
    final var arg = (WindowValue) args.getFirst();

    // An integer window yields a BIG_INT scalar and a decimal window a BIG_DECIMAL one; other
    // element types throw.
    return switch (arg.getType()) {
      case BIG_INT -> ScalarValue.fromBigInteger(com.hivemq.pulse.im.functions.aggregation.SimpleMovingAverage.INSTANCE.invoke(arg.getIntegers()));
      case BIG_DECIMAL -> ScalarValue.fromBigDecimal(com.hivemq.pulse.im.functions.aggregation.SimpleMovingAverage.INSTANCE.invoke(arg.getDecimals()));
      default -> throw new IllegalArgumentException("Simple moving average requires a numeric argument, but got: " + arg.getType());
    };
  }
}
