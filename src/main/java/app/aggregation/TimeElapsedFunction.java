/*
 * Implements the TimeElapsed aggregate. On success, bind accepts exactly one scalar DATETIME
 * argument and declares a BIG_INT scalar result. evaluate handles two inputs. A window of instants
 * is reduced to the span in milliseconds between its earliest and latest instant. A single
 * DATETIME scalar is returned unchanged after this function registers itself as the aggregation on
 * the current between-state context, if one exists and has none yet.
 */
package app.aggregation;

import expr.report.FunctionTypeMismatch;
import expr.report.WindowTypeMismatch;
import expr.types.ScalarValue;
import expr.types.Value;
import expr.types.ValueType;
import expr.types.WindowValue;
import expr.types.ExpressionKind;
import expr.report.ArgumentCountMismatch;
import expr.report.DiagnosticList;
import expr.report.SourceLocation;
import app.query.translate.CallResult;
import app.query.translate.CheckResult;
import app.query.translate.ColumnSpec;
import app.query.translate.SourceToken;
import heu.functions.AggregateFunction;
import heu.window.context.BetweenStateContextHolder;

import java.math.BigInteger;
import java.util.List;

import kotlin.time.Instant;

import org.jetbrains.annotations.NotNull;

public class TimeElapsedFunction implements AggregateFunction {

  public static final @NotNull String FUNCTION_NAME = "TimeElapsed";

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
    // Wrong arity returns early, before the argument's kind or type is examined.
    if (args.size() != 1) {
      final var diagnostics = new DiagnosticList();
      diagnostics.add(new ArgumentCountMismatch(whole, this.getName(), 1, args.size()));
      return new CallResult(CheckResult.invalidArgCount(ColumnSpec.fromToken(name), whole), diagnostics);
    }

    final var arg = args.getFirst();
    // Unlike the window aggregates, bind requires a SCALAR argument; a window argument is reported
    // with a WindowTypeMismatch at position 0.
    if (arg.getValue().getKind() != ExpressionKind.SCALAR) {
      final var diagnostics = new DiagnosticList();
      diagnostics.add(new WindowTypeMismatch(
          arg.getSpan(),
          this.getName(),
          0,
          arg.getValue().getType()
      ));
      return new CallResult(CheckResult.typeConflict(ColumnSpec.fromToken(name), whole), diagnostics);
    }

    // A scalar of any type other than DATETIME is rejected with a FunctionTypeMismatch built from
    // the argument's span and type.
    if (arg.getValue().getType() != ValueType.DATETIME) {
      final var diagnostics = new DiagnosticList();
      diagnostics.add(new FunctionTypeMismatch(
          arg.getSpan(),
          arg.getSpan(),
          this.getName(),
          arg.getValue().getType(),
          arg.getValue().getType()
      ));

      return new CallResult(CheckResult.typeConflict(ColumnSpec.fromToken(name), whole), diagnostics);
    }

    return new CallResult(
        new CheckResult(new ColumnSpec(name, ValueType.BIG_INT, ExpressionKind.SCALAR), whole),
        new DiagnosticList()
    );
  }

  @Override
  public @NotNull Value evaluate(final @NotNull List<Value> args) {
    if (args.size() != 1) {
      throw new IllegalArgumentException("TimeElapsed requires a single argument, but got: " + args.size());
    }

    final var arg = args.getFirst();
    if (arg.isWindow()) {
      final var in = ((WindowValue) arg).getInstants();
      // An empty window yields 0 rather than reaching the in[0] reads below.
      if (in.length == 0) {
        return ScalarValue.fromBigInteger(BigInteger.ZERO);
      }
      // One pass tracks the earliest and latest instant. For instants at 1000, 4000 and 2500 epoch
      // ms, min is 1000, max is 4000, and the result is 3000.
      Instant min = in[0];
      Instant max = in[0];
      for (int i = 1; i < in.length; ++i) {
        if (in[i].compareTo(min) < 0) {
          min = in[i];
        }
        if (in[i].compareTo(max) > 0) {
          max = in[i];
        }
      }

      return ScalarValue.fromBigInteger(BigInteger.valueOf(max.toEpochMilliseconds() - min.toEpochMilliseconds()));
    }

    final var sc = (ScalarValue) arg;
    if (sc.getType() != ValueType.DATETIME) {
      throw new IllegalArgumentException("TimeElapsed requires a DATETIME argument, but got: " + sc.getType());
    }

    // Registers this function only when a context exists and has no aggregation yet, so an earlier
    // registration is kept.
    var ctx = BetweenStateContextHolder.getContextOrNull();
    if (ctx != null && ctx.getAggregation() == null) {
      ctx.setAggregation(this);
    }

    return sc;
  }
}
