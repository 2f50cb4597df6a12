/*
 * Registers PRODUCT_WINDOW as an aggregate that reduces one numeric window to a scalar through the
 * ProductWindowFunc helper. bind runs at translation time and rejects bad calls with diagnostics
 * instead of exceptions. evaluate receives the runtime values and throws IllegalArgumentException
 * on input it cannot reduce.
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

public class ProductWindowFunction implements AggregateFunction {

  public static final @NotNull String FUNCTION_NAME = "PRODUCT_WINDOW";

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
    // Arity is checked before the argument, so a call with zero or two arguments gets only the
    // count diagnostic (expected 1).
    if (args.size() != 1) {
      final var diagnostics = new DiagnosticList();
      diagnostics.add(new ArgumentCountMismatch(whole, this.getName(), 1, args.size()));
      return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(name), whole), diagnostics);
    }

    final var arg = args.getFirst();
    // Only a window-kind argument is accepted; a scalar one yields a type-conflict result with a
    // diagnostic at the argument's span, position 0.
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

    // The result kind is SCALAR while the value type carries over from the window, so a BIG_INT
    // window gives a BIG_INT column.
    return new CallResult(
        new CheckResult(new ColumnSpec(name, arg.getValue().getType(), ExpressionKind.SCALAR), whole),
        new DiagnosticList()
    );
  }

  @Override
  public @NotNull Value evaluate(final @NotNull List<Value> args) {
    // An empty argument list (0 distinct flags) throws here, and so do mixed window and non-window
    // values (2 flags).
    final var uniqueTypes = args.stream().map(Value::isWindow).distinct().count();
    if (uniqueTypes != 1) {
      throw new IllegalArgumentException("PRODUCT_WINDOW requires one window argument, but got: " + args);
    }

    final var arg = (WindowValue) args.getFirst();
    // Each numeric element type uses its own accessor and factory, so the result keeps that type;
    // any other type throws.
    return switch (arg.getType()) {
      case BIG_INT -> ScalarValue.fromBigInteger(com.hivemq.pulse.im.functions.aggregation.ProductWindowFunc.INSTANCE.invoke(arg.getIntegers()));
      case BIG_DECIMAL -> ScalarValue.fromBigDecimal(com.hivemq.pulse.im.functions.aggregation.ProductWindowFunc.INSTANCE.invoke(arg.getDecimals()));
      default -> throw new IllegalArgumentException("PRODUCT_WINDOW requires a numeric window argument, but got: " + arg.getType());
    };
  }
}
