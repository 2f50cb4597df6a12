/*
 * Binds and evaluates INGESTION_TIME, a zero-argument function whose value comes from
 * IngestionTimeContext rather than from its arguments. bind accepts only an empty argument list
 * and types the call as a DATETIME scalar. evaluate reads the ingestion time as epoch milliseconds
 * and wraps it as an instant. The result therefore depends on what the context reports at the
 * moment evaluate runs.
 */
package sql.function.scalar;

import heu.window.context.IngestionTimeContext;
import heu.functions.AggregateFunction;
import expr.report.ArgumentCountMismatch;
import expr.report.DiagnosticList;
import expr.report.SourceLocation;
import app.query.translate.CallResult;
import app.query.translate.CheckResult;
import app.query.translate.ColumnSpec;
import app.query.translate.SourceToken;
import expr.types.ExpressionKind;
import expr.types.ScalarValue;
import expr.types.Value;
import expr.types.ValueType;

import java.util.List;

import kotlin.time.Instant;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation of the INGESTION_TIME function for generating ingestion time
 * timestamps.
 */
public class IngestionTimeFunction implements AggregateFunction {

  /** The name of the INGESTION_TIME function. */
  public static final @NotNull String INGESTION_TIME_NAME = "INGESTION_TIME";

  @Override
  public @NotNull String getName() {
    return INGESTION_TIME_NAME;
  }

  @Override
  public @NotNull CallResult bind(
      @NotNull final SourceLocation callSite,
      @NotNull final SourceToken callToken,
      @NotNull final List<CheckResult> args) {
    if (!args.isEmpty()) {
      final var diagnostics = new DiagnosticList();
      // Any argument at all is an error; the diagnostic records 0 expected against the actual
      // count.
      diagnostics.add(new ArgumentCountMismatch(callSite, getName(), 0, args.size()));
      return new CallResult(
          CheckResult.invalidArgCount(ColumnSpec.fromToken(callToken), callSite),
          diagnostics);
    }
    return new CallResult(new CheckResult(
        new ColumnSpec(callToken, ValueType.DATETIME, ExpressionKind.SCALAR), callSite),
        new DiagnosticList());
  }

  @Override
  public @NotNull Value evaluate(@NotNull final List<Value> args) {
    // Mirrors the bind rule at run time, reporting only the count.
    if (!args.isEmpty()) {
      throw new IllegalArgumentException(
          "INGESTION_TIME requires no arguments, but got: " + args.size());
    }
    // The context value is read as milliseconds since the epoch; 1000 becomes one second after the
    // epoch through the Kotlin Instant companion.
    return ScalarValue.fromInstant(
        Instant.Companion.fromEpochMilliseconds(IngestionTimeContext.getIngestionTime()));
  }
}
