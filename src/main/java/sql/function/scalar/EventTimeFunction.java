/*
 * Binds and evaluates EVENT_TIME, which takes one DATETIME scalar and returns it unchanged. Unlike
 * the arithmetic functions, bind attaches a diagnostic to each failure. A count mismatch is
 * reported at the call site, and a window or parameter-type mismatch at the argument's own span.
 * evaluate repeats the count, kind and type checks and then passes the value through as the
 * result.
 */
package sql.function.scalar;

import heu.functions.AggregateFunction;
import expr.report.ArgumentCountMismatch;
import expr.report.DiagnosticList;
import expr.report.FunctionParameterType;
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

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation of the EVENT_TIME function for retrieving event time
 * timestamps.
 */
public class EventTimeFunction implements AggregateFunction {

  /** The name of the EVENT_TIME function. */
  public static final @NotNull String EVENT_TIME_NAME = "EVENT_TIME";

  @Override
  public @NotNull String getName() {
    return EVENT_TIME_NAME;
  }

  @Override
  public @NotNull CallResult bind(
      @NotNull final SourceLocation callSite,
      @NotNull final SourceToken callToken,
      @NotNull final List<CheckResult> args) {
    if (args.size() != 1) {
      final var diagnostics = new DiagnosticList();
      // Records expected count 1 against the actual size so the message can show both numbers.
      diagnostics.add(new ArgumentCountMismatch(callSite, getName(), 1, args.size()));
      return new CallResult(
          CheckResult.invalidArgCount(ColumnSpec.fromToken(callToken), callSite),
          diagnostics);
    }
    final var arg = args.getFirst();
    // The window check runs first, so a window argument reports only the window mismatch, even
    // when its type is also not DATETIME.
    if (arg.getValue().getKind() != ExpressionKind.SCALAR) {
      final var diagnostics = new DiagnosticList();
      diagnostics.add(
          new WindowTypeMismatch(arg.getSpan(), getName(), 0, arg.getValue().getType()));
      return new CallResult(
          CheckResult.typeConflict(ColumnSpec.fromToken(callToken), callSite), diagnostics);
    }
    if (arg.getValue().getType() != ValueType.DATETIME) {
      final var diagnostics = new DiagnosticList();
      diagnostics.add(
          new FunctionParameterType(arg.getSpan(), getName(), 1, arg.getValue().getType(),
              ValueType.DATETIME));
      return new CallResult(
          CheckResult.typeConflict(ColumnSpec.fromToken(callToken), callSite), diagnostics);
    }
    // A valid call is typed as a DATETIME scalar, which matches the value evaluate returns.
    return new CallResult(new CheckResult(
        new ColumnSpec(callToken, ValueType.DATETIME, ExpressionKind.SCALAR), callSite),
        new DiagnosticList());
  }

  @Override
  public @NotNull Value evaluate(@NotNull final List<Value> args) {
    if (args.size() != 1 || args.getFirst().isWindow()) {
      throw new IllegalArgumentException(
          "EVENT_TIME requires a single scalar argument, but got: " + args);
    }
    final var arg = (ScalarValue) args.getFirst();
    // Run-time type check mirrors the bind rule, for callers that reach evaluate without binding.
    if (arg.getType() != ValueType.DATETIME) {
      throw new IllegalArgumentException(
          "EVENT_TIME requires a DATETIME argument, but got: " + arg.getType());
    }
    // The input value itself is returned, so the result holds the same instant as the argument.
    return arg;
  }
}
