package expr.types;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a value in the expression evaluation context.
 *
 * <p>A value can be either a {@link WindowValue} or a {@link ScalarValue}.
 * A window value is represented by an array of concrete scalar elements
 * and is used to perform operations like filtering and aggregation
 * over multiple values within a window.
 *
 * <p>A scalar value is a single concrete expression that has a known {@link ValueType},
 * which can be big integer or big decimal, string, boolean, NULL and a timestamp.
 */
public abstract class Value {

    public abstract boolean isWindow();

    public abstract boolean isScalar();

    /**
     * Each operator only rejects windows here and then casts. Type errors come from the matching
     * ScalarValue method.
     */
    public static Value add2(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.add((ScalarValue) left, (ScalarValue) right);
    }

    public static Value subtract2(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.subtract((ScalarValue) left, (ScalarValue) right);
    }
    
    public static Value divide2(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.divide((ScalarValue) left, (ScalarValue) right);
    }
    
    public static Value modulo(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.modulo((ScalarValue) left, (ScalarValue) right);
    }
    
    public static Value greaterOrEqual(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.greaterOrEqual((ScalarValue) left, (ScalarValue) right);
    }
    
    public static Value greaterThan(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.greaterThan((ScalarValue) left, (ScalarValue) right);
    }

    public static Value lessOrEqual(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.lessOrEqual((ScalarValue) left, (ScalarValue) right);
    }
    
    public static Value lessThan(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.lessThan((ScalarValue) left, (ScalarValue) right);
    }
    
    public static Value equal(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.equalTo((ScalarValue) left, (ScalarValue) right);
    }

    public static Value notEqual(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.notEqualTo((ScalarValue) left, (ScalarValue) right);
    }

    public static Value negate2(@NotNull Value operand) {
        requireScalars(operand);
        return ScalarValue.negate((ScalarValue) operand);
    }

    public static Value and(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.and((ScalarValue) left, (ScalarValue) right);
    }

    public static Value or(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.or((ScalarValue) left, (ScalarValue) right);
    }

    public static Value not(@NotNull Value operand) {
        requireScalars(operand);
        return ScalarValue.not((ScalarValue) operand);
    }
    
    /**
     * All three operands must be scalars, even though only one branch is returned.
     */
    public static Value conditional(@NotNull Value condition, @NotNull Value whenTrue, @NotNull Value whenFalse) {
        requireScalars(condition, whenTrue, whenFalse);
        return ScalarValue.conditional((ScalarValue) condition, (ScalarValue) whenTrue, (ScalarValue) whenFalse);
    }

    @NotNull
    public static Value multiply2(@NotNull Value left, @NotNull Value right) {
        requireScalars(left, right);
        return ScalarValue.multiply((ScalarValue) left, (ScalarValue) right);
    }

    /**
     * Only windows are rejected. A NullValue passes this check, and the ScalarValue cast that
     * follows throws ClassCastException.
     */
    private static void requireScalars(@NotNull Value... expressions) {
        for (Value value : expressions) {
            if (value.isWindow()) {
                throw new IllegalArgumentException("Cannot perform multiplication on window values.");
            }
        }
    }
}
