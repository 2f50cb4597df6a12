/*
 * Implements the SUM_WINDOW aggregate, which reduces one window of BIG_INT or BIG_DECIMAL values
 * to a scalar through the SumWindowFunc helper. bind validates the call during translation and
 * reports problems as diagnostics. evaluate performs the reduction at runtime and throws
 * IllegalArgumentException on input it cannot handle.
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

public class SumWindowFunction implements AggregateFunction {

  public static final @NotNull String FUNCTION_NAME = "SUM_WINDOW";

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
    // Any arity other than one returns at once, so only the count diagnostic (expected 1) is
    // produced.
    if (args.size() != 1) {
      final var diagnostics = new DiagnosticList();
      diagnostics.add(new ArgumentCountMismatch(whole, this.getName(), 1, args.size()));
      return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(name), whole), diagnostics);
    }

    final var arg = args.getFirst();
    // A scalar argument yields a type-conflict result with a diagnostic at the argument's span for
    // position 0.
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

    // The column takes the window's value type with SCALAR kind, and the empty DiagnosticList
    // signals success.
    return new CallResult(
        new CheckResult(new ColumnSpec(name, arg.getValue().getType(), ExpressionKind.SCALAR), whole),
        new DiagnosticList()
    );
  }

  @Override
  public @NotNull Value evaluate(final @NotNull List<Value> args) {
    // There must be exactly one distinct isWindow flag: an empty list gives 0, and a window mixed
    // with a scalar gives 2.
    final var uniqueTypes = args.stream().map(Value::isWindow).distinct().count();
    if (uniqueTypes != 1) {
      throw new IllegalArgumentException("SUM_WINDOW requires one window argument, but got: " + args);
    }
    final var arg = (WindowValue) args.getFirst();
    // Only BIG_INT and BIG_DECIMAL windows are reduced, each through its own accessor and factory;
    // other types throw.
    return switch (arg.getType()) {
      case BIG_INT -> ScalarValue.fromBigInteger(com.hivemq.pulse.im.functions.aggregation.SumWindowFunc.INSTANCE.invoke(arg.getIntegers()));
      case BIG_DECIMAL -> ScalarValue.fromBigDecimal(com.hivemq.pulse.im.functions.aggregation.SumWindowFunc.INSTANCE.invoke(arg.getDecimals()));
      default -> throw new IllegalArgumentException("SUM_WINDOW requires a numeric window argument, but got: " + arg.getType());
    };
  }
}
