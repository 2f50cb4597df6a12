/*
 * Implements the TimeAtState aggregate: bind type-checks a call at translation time, and evaluate
 * computes its value for each call. bind accepts exactly two scalar arguments, a boolean condition
 * and a DATETIME value, and reports the first failing stage as diagnostics on an error result.
 * evaluate repeats the same checks but throws IllegalArgumentException. Unlike
 * BetweenStateFunction it keeps no state between calls, so each result depends only on the current
 * arguments.
 */
package heu.window.functions;

import app.query.translate.CallResult;
import app.query.translate.CheckResult;
import app.query.translate.ColumnSpec;
import app.query.translate.SourceToken;
import expr.report.ArgumentCountMismatch;
import expr.report.DiagnosticList;
import expr.report.FunctionParameterType;
import expr.report.SourceLocation;
import expr.report.WindowTypeMismatch;
import expr.types.ExpressionKind;
import expr.types.NullValue;
import expr.types.ScalarValue;
import expr.types.Value;
import expr.types.ValueType;
import heu.functions.AggregateFunction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * TimeAtStateFunction: function that returns the given DateTime while the condition is true,
 * and null otherwise.
 * <p>
 * TimeAtState(#.v == 'ON', {#.e.t})
 * </p>
 */
public class TimeAtStateFunction implements AggregateFunction {
    /**
     * Name that getName returns and that the diagnostics built in bind report for this function.
     */
    @NotNull
    public static final String TIME_AT_STATE_NAME = "TimeAtState";

    @Override
    @NotNull
    public String getName() {
        return TIME_AT_STATE_NAME;
    }

    /**
     * Checks run in a fixed order: argument count, then scalar kind, then a boolean condition,
     * then a DATETIME value. Each failing stage returns at once, so later problems are not
     * reported until earlier ones are corrected.
     */
    @Override
    @NotNull
    public CallResult bind(@NotNull SourceLocation location,
                          @NotNull SourceToken operator,
                          @NotNull List<CheckResult> arguments) {
        // Need exactly 2 arguments: condition and DateTime
        if (arguments.size() != 2) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new ArgumentCountMismatch(
                    location,
                    getName(),
                    2,
                    arguments.size()
            ));
            // Returns before any argument is read, so a call with zero or one argument never
            // reaches the getFirst and get(1) reads below.
            return new CallResult(
                    CheckResult.invalidArgCount(ColumnSpec.fromToken(operator), location),
                    diagnostics
            );
        }

        CheckResult condition = arguments.getFirst();
        CheckResult value = arguments.get(1);

        // Both must be scalar
        if (condition.getValue().getKind() != ExpressionKind.SCALAR || value.getValue().getKind() != ExpressionKind.SCALAR) {
            // Both arguments are checked before returning, so a call where both are windows gets
            // two mismatch diagnostics, at positions 0 and 1.
            DiagnosticList diagnostics = new DiagnosticList();
            if (condition.getValue().getKind() != ExpressionKind.SCALAR) {
                diagnostics.add(new WindowTypeMismatch(
                        condition.getSpan(),
                        getName(),
                        0,
                        condition.getValue().getType()
                ));
            }
            if (value.getValue().getKind() != ExpressionKind.SCALAR) {
                diagnostics.add(new WindowTypeMismatch(
                        value.getSpan(),
                        getName(),
                        1,
                        value.getValue().getType()
                ));
            }
            return new CallResult(
                    CheckResult.typeConflict(ColumnSpec.fromToken(operator), location),
                    diagnostics
            );
        }

        // Condition must be boolean
        if (!condition.getValue().getType().isBoolean()) {
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new FunctionParameterType(
                    condition.getSpan(),
                    getName(),
                    1,
                    condition.getValue().getType(),
                    ValueType.BOOLEAN
            ));
            return new CallResult(
                    CheckResult.typeConflict(ColumnSpec.fromToken(operator), location),
                    diagnostics
            );
        }

        // Value must be DateTime
        if (value.getValue().getType() != ValueType.DATETIME) {
            // Only DATETIME passes; a BIG_INT value, which BetweenStateFunction accepts, is
            // rejected here.
            DiagnosticList diagnostics = new DiagnosticList();
            diagnostics.add(new FunctionParameterType(
                    value.getSpan(),
                    getName(),
                    2,
                    value.getValue().getType(),
                    ValueType.DATETIME
            ));
            return new CallResult(
                    CheckResult.typeConflict(ColumnSpec.fromToken(operator), location),
                    diagnostics
            );
        }

        // Result is DateTime, scalar kind
        return new CallResult(
                new CheckResult(new ColumnSpec(operator, ValueType.DATETIME, ExpressionKind.SCALAR), location),
                new DiagnosticList()
        );
    }

    /**
     * Mirrors the bind checks when the function is evaluated, but throws IllegalArgumentException
     * instead of returning diagnostics.
     */
    @Override
    @NotNull
    public Value evaluate(@NotNull List<Value> arguments) {
        if (arguments.size() != 2) {
            throw new IllegalArgumentException("TimeAtState requires exactly 2 arguments, but got: " + arguments.size());
        }

        // Ensure all arguments are scalar
        if (arguments.stream().anyMatch(Value::isWindow)) {
            throw new IllegalArgumentException("TimeAtState requires scalar values, not windows, but got: " + arguments);
        }

        // The casts follow the isWindow check, which rejects window arguments before they are
        // cast.
        ScalarValue condition = (ScalarValue) arguments.getFirst();
        ScalarValue value = (ScalarValue) arguments.get(1);

        // Validate types
        if (!condition.getType().isBoolean()) {
            throw new IllegalArgumentException("TimeAtState first argument must be boolean, but got: " + condition.getType());
        }
        if (value.getType() != ValueType.DATETIME) {
            throw new IllegalArgumentException("TimeAtState second argument must be DATETIME, but got: " + value.getType());
        }

        // With the condition true and a DATETIME value t, the result is a DATETIME scalar holding
        // t's instant; with the condition false the result is NullValue whatever t is.
        boolean conditionValue = condition.toBoolean();

        
        // Condition is false: null; otherwise return the current value (DateTime)
        if (!conditionValue) {
            return NullValue.INSTANCE;
        }
        // Builds a new scalar from the value's Instant rather than returning the argument object.
        return ScalarValue.fromInstant(value.toInstant());
    }
}
