/*
 * Implements the MIN_WINDOW aggregate. bind validates a call at translation time, and evaluate
 * reduces a numeric window to a single scalar through the MinWindowFunc helper. Problems found by
 * bind come back as diagnostics in the CallResult, while evaluate throws IllegalArgumentException.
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

public class MinWindowFunction implements AggregateFunction {

  public static final @NotNull String FUNCTION_NAME = "MIN_WINDOW";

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
    // Any count other than one fails before the argument is inspected, with a diagnostic recording
    // the expected count of 1 and the actual count.
    if (args.size() != 1) {
      final var diagnostics = new DiagnosticList();
      diagnostics.add(new ArgumentCountMismatch(whole, this.getName(), 1, args.size()));
      return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(name), whole), diagnostics);
    }

    final var arg = args.getFirst();
    // A scalar argument is rejected at its own span, reported as position 0.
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

    // The window collapses to one value, so the column keeps the argument's value type but has
    // SCALAR kind.
    return new CallResult(
        new CheckResult(new ColumnSpec(name, arg.getValue().getType(), ExpressionKind.SCALAR), whole),
        new DiagnosticList()
    );
  }

  @Override
  public @NotNull Value evaluate(final @NotNull List<Value> args) {
    // Counts the distinct isWindow results: an empty list gives 0 and a mix of window and
    // non-window values gives 2, so both are rejected.
    final var uniqueTypes = args.stream().map(Value::isWindow).distinct().count();
    if (uniqueTypes != 1) {
      throw new IllegalArgumentException("MIN_WINDOW requires one window argument, but got: " + args);
    }

    final var arg = (WindowValue) args.getFirst();

    // The element type picks the matching array accessor and ScalarValue factory, and any other
    // type throws.
    return switch (arg.getType()) {
      case BIG_DECIMAL -> ScalarValue.fromBigDecimal(com.hivemq.pulse.im.functions.aggregation.MinWindowFunc.INSTANCE.invoke(arg.getDecimals()));
      case BIG_INT -> ScalarValue.fromBigInteger(com.hivemq.pulse.im.functions.aggregation.MinWindowFunc.INSTANCE.invoke(arg.getIntegers()));
      default -> throw new IllegalArgumentException(
          "MIN_WINDOW requires a numeric argument (window), but got: " + arg.getType()
      );
    };
  }
}
