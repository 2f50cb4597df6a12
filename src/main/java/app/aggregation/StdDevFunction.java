/*
 * Implements the STDDEV aggregate. bind checks for exactly one window-kind argument and declares a
 * scalar result of the window's value type. evaluate passes the window's values to the StdDev
 * helper, but first refuses any window with fewer than two values.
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

public class StdDevFunction implements AggregateFunction {

  public static final @NotNull String FUNCTION_NAME = "STDDEV";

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
    // Arity is validated first; a mismatch returns an invalid-argument-count result with a
    // diagnostic of expected 1 versus the actual count.
    if (args.size() != 1) {
      final var diagnostics = new DiagnosticList();
      diagnostics.add(new ArgumentCountMismatch(whole, this.getName(), 1, args.size()));
      return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(name), whole), diagnostics);
    }

    final var arg = args.getFirst();
    // A non-window argument is reported as a type conflict at the argument's span, position 0.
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

    return new CallResult(
        new CheckResult(new ColumnSpec(name, arg.getValue().getType(), ExpressionKind.SCALAR), whole),
        new DiagnosticList()
    );
  }

  @Override
  public @NotNull Value evaluate(final @NotNull List<Value> args) {
    // Rejects a wrong argument count or a non-window first argument before the cast below.
    if (args.size() != 1 || !args.getFirst().isWindow()) {
      throw new IllegalArgumentException("STDDEV function requires one window argument, but got: " + args);
    }

    final var arg = (WindowValue) args.getFirst();
    // A window of 0 or 1 values throws here, so a window of 2 is the smallest accepted.
    if (arg.size() < 2) {
      throw new IllegalArgumentException(
          "STDDEV function requires at least two values in the window, but got: " + arg.size()
      );
    }
    return switch (arg.getType()) {
      // The helper's result for an integer window goes through toBigInteger, so the value stays
      // BIG_INT and matches the type bind declared.
      case BIG_INT -> ScalarValue.fromBigInteger(com.hivemq.pulse.im.functions.aggregation.StdDev.INSTANCE.invoke(arg.getIntegers()).toBigInteger());
      case BIG_DECIMAL -> ScalarValue.fromBigDecimal(com.hivemq.pulse.im.functions.aggregation.StdDev.INSTANCE.invoke(arg.getDecimals()));
      default -> throw new IllegalArgumentException("STDDEV function does not support type " + arg.getType());
    };
  }
}
