/*
 * Holds one typed scalar and implements the expression language's arithmetic, comparison and logic
 * on such values. The scalar is a boolean, an arbitrary-precision integer, a decimal, or a
 * datetime kept as epoch milliseconds in a BigInteger. Static factories build instances, and the
 * to* accessors check the type tag before casting the stored object. Each static operator checks
 * its operand tags, promotes BIG_INT to BIG_DECIMAL when numeric kinds are mixed, and returns a
 * new value or throws. Tag and payload are both final, so the pair never changes after
 * construction.
 */
package expr.types;

import com.hivemq.pulse.im.functions.PulseDivisionKt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import kotlin.time.Instant;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a concrete expression that has a known {@link ValueType}.
 *
 * <p>Unlike {@link WindowValue}, this class represents a single value
 * with an associated type.
 * It supports numeric types of big integer and big decimal,
 * as well as boolean and datetime values.
 *
 * <p>Provides convenient access
 * to the underlying value with specific type conversion methods.
 * {@code toBigDecimal()} for numeric types and {@code toBigInteger()} for big integer types.
 * {@code toBoolean()} is for boolean values
 * and {@code toInstant()} is for timestamps.
 *
 * <p>Therefore, this class is designed for dynamic typing
 * and simple operations within an embedded expression language.
 *
 * <p>Static factory methods create instances of {@link ScalarValue}
 * from integers, longs, doubles, BigInteger, BigDecimal, and strings.
 * It also includes utility methods for constructing boolean values and ternary operations.
 */
public class ScalarValue extends Value {
    /**
     * Selects how value is cast; every accessor and operator branches on this tag.
     */
    @NotNull
    private final ValueType type;
    /**
     * Package-visible payload whose runtime class follows type: Boolean for BOOLEAN, BigInteger
     * for BIG_INT and DATETIME, BigDecimal for BIG_DECIMAL.
     */
    @NotNull
    final Object value;

    private ScalarValue(@NotNull Boolean value) {
        this.type = ValueType.BOOLEAN;
        this.value = value;
    }

    private ScalarValue(@NotNull BigInteger value) {
        this.type = ValueType.BIG_INT;
        this.value = value;
    }

    /**
     * Lets a BigInteger carry a tag other than BIG_INT; fromInstant uses it to mark epoch
     * milliseconds as DATETIME.
     */
    private ScalarValue(@NotNull BigInteger value, @NotNull ValueType type) {
        this.type = type;
        this.value = value;
    }

    private ScalarValue(@NotNull BigDecimal value) {
        this.type = ValueType.BIG_DECIMAL;
        this.value = value;
    }

    @NotNull
    public ValueType getType() {
        return this.type;
    }

    @Override
    public boolean isWindow() {
        return false;
    }

    @Override
    public boolean isScalar() {
        return true;
    }

    /**
     * Converts the underlying ScalarValue to a BigDecimal.
     * <p>Only works for BigInteger and BigDecimal types.
     * For other types, throws an IllegalArgumentException.
     */
    @NotNull
    public BigDecimal toBigDecimal() {
        if (type == ValueType.BIG_DECIMAL) {
            return (BigDecimal) value;
        }
        if (type == ValueType.BIG_INT) {
            // Exact widening with scale 0, so integer 5 becomes decimal 5 with no fractional
            // digits.
            return new BigDecimal((BigInteger) value);
        }
        throw new IllegalArgumentException(conversionError(type, ValueType.BIG_DECIMAL));
    }

    /**
     * Converts the underlying ScalarValue to a BigInteger.
     * <p>Only works for BigInteger and datetime types.
     * For BigDecimal, throws an ArithmeticException since rounding would be required;
     * for other types, throws an IllegalArgumentException.
     */
    @NotNull
    public BigInteger toBigInteger() {
        // Rejected even for a whole decimal such as 4.0, because no scale or remainder check is
        // attempted.
        if (type == ValueType.BIG_DECIMAL) {
            throw new ArithmeticException("Unable to convert BigDecimal to BigInteger without rounding");
        }
        // DATETIME shares the BigInteger payload, so this yields its epoch milliseconds.
        if (type == ValueType.BIG_INT || type == ValueType.DATETIME) {
            return (BigInteger) value;
        }
        throw new IllegalArgumentException(conversionError(type, ValueType.BIG_INT));
    }

    /**
     * Converts the underlying ScalarValue to a Boolean.
     * <p>Only works with BOOLEAN type.
     * For other types, throws an IllegalArgumentException.
     */
    @NotNull
    public Boolean toBoolean() {
        if (type == ValueType.BOOLEAN) {
            return (Boolean) value;
        }
        throw new IllegalArgumentException(conversionError(type, ValueType.BOOLEAN));
    }

    @NotNull
    public Instant toInstant() {
        if (type == ValueType.DATETIME) {
            // longValueExact throws ArithmeticException if the stored millisecond count lies
            // outside the long range.
            return Instant.Companion.fromEpochMilliseconds(((BigInteger) value).longValueExact());
        }
        throw new IllegalArgumentException(conversionError(type, ValueType.DATETIME));
    }
    
    private String conversionError(@NotNull ValueType from, @NotNull ValueType to) {
        return "Cannot convert ScalarValue of type " + from + " to " + to;
    }

    /**
     * Widens to BigInteger, so later integer arithmetic on the result cannot overflow.
     */
    public static ScalarValue fromInt(int value) {
        return new ScalarValue(BigInteger.valueOf(value));
    }

    public static ScalarValue fromBigInteger(@NotNull BigInteger integer) {
        return new ScalarValue(integer);
    }

    public static ScalarValue fromLong(long value) {
        return new ScalarValue(BigInteger.valueOf(value));
    }

    /**
     * Parses with BigInteger's decimal-digit syntax; text such as "1.5" throws
     * NumberFormatException.
     */
    public static ScalarValue fromIntegerString(@NotNull String text) {
        return new ScalarValue(new BigInteger(text));
    }
    
    public static ScalarValue fromInstant(@NotNull Instant instant) {
        // Keeps only the epoch millisecond count, tagged DATETIME, which toInstant and
        // toBigInteger read back.
        return new ScalarValue(BigInteger.valueOf(instant.toEpochMilliseconds()), ValueType.DATETIME);
    }

    public static ScalarValue fromDouble(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than
        // its binary expansion; NaN or infinity throws NumberFormatException.
        return new ScalarValue(BigDecimal.valueOf(value));
    }

    public static ScalarValue fromDecimalString(@NotNull String text) {
        // Accepts BigDecimal syntax including exponents, so "1e3" is stored as 1E+3.
        return new ScalarValue(new BigDecimal(text));
    }

    public static ScalarValue fromBigDecimal(@NotNull BigDecimal decimal) {
        return new ScalarValue(decimal);
    }

    public static ScalarValue trueValue() {
        // Each call allocates a new instance; there is no shared TRUE or FALSE constant.
        return new ScalarValue(true);
    }

    public static ScalarValue falseValue() {
        return new ScalarValue(false);
    }

    public static ScalarValue fromBoolean(boolean value) {
        return new ScalarValue(value);
    }

    @NotNull
    public static ScalarValue add(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        // Both operands must be numeric; mixed kinds are promoted, e.g. BIG_INT 2 + BIG_DECIMAL
        // 1.5 gives BIG_DECIMAL 3.5.
        if (left.type.isNumeric() && right.type.isNumeric()) {
            return addNumbers(left, right);
        }
        throw new IllegalArgumentException("Cannot add non-numeric values: " + left + " and " + right);
    }

    @NotNull
    private static ScalarValue addNumbers(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        // Only two integers stay integral, so 2 + 3 yields BIG_INT 5.
        if (left.type == ValueType.BIG_INT && right.type == ValueType.BIG_INT) {
            return fromBigInteger(left.toBigInteger().add(right.toBigInteger()));
        }
        // One decimal operand is enough to widen the other through toBigDecimal.
        if (left.type == ValueType.BIG_DECIMAL || right.type == ValueType.BIG_DECIMAL) {
            return fromBigDecimal(left.toBigDecimal().add(right.toBigDecimal()));
        }
        throw new IllegalArgumentException("Cannot add values of types: " + left.type + " and " + right.type);
    }

    @NotNull
    public static ScalarValue subtract(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        if (left.type.isNumeric() && right.type.isNumeric()) {
            // Same promotion rule as add: 5 - 1.5 gives BIG_DECIMAL 3.5, while 5 - 2 stays BIG_INT
            // 3.
            if (left.type == ValueType.BIG_INT && right.type == ValueType.BIG_INT) {
                return fromBigInteger(left.toBigInteger().subtract(right.toBigInteger()));
            }
            return fromBigDecimal(left.toBigDecimal().subtract(right.toBigDecimal()));
        }
        throw new IllegalArgumentException("Cannot subtract non-numeric values: " + left + " and " + right);
    }

    @NotNull
    public static ScalarValue multiply(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        if (left.type.isNumeric() && right.type.isNumeric()) {
            if (left.type == ValueType.BIG_INT && right.type == ValueType.BIG_INT) {
                return fromBigInteger(left.toBigInteger().multiply(right.toBigInteger()));
            }
            // BigDecimal multiplication adds the scales, so 1.5 * 2 gives 3.0 with scale 1.
            return fromBigDecimal(left.toBigDecimal().multiply(right.toBigDecimal()));
        }
        throw new IllegalArgumentException("Cannot multiply non-numeric values: " + left + " and " + right);
    }

    @NotNull
    public static ScalarValue divide(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        if (left.type.isNumeric() && right.type.isNumeric()) {
            // Zero is detected with compareTo, so 0, 0.0 and 0.00 all count as zero before any
            // division runs.
            if (right.toBigDecimal().compareTo(BigDecimal.ZERO) == 0) {
                throw new ArithmeticException("Division by zero is not allowed");
            }
            if (left.type == ValueType.BIG_INT && right.type == ValueType.BIG_INT) {
                // Integer division truncates toward zero: 7 / 2 gives 3 and -7 / 2 gives -3.
                return fromBigInteger(left.toBigInteger().divide(right.toBigInteger()));
            }
            // Any decimal operand sends both sides through divideExact and returns BIG_DECIMAL,
            // even when the quotient is whole.
            return fromBigDecimal(PulseDivisionKt.divideExact(left.toBigDecimal(), right.toBigDecimal()));
        }
        throw new IllegalArgumentException("Cannot divide non-numeric values: " + left + " and " + right);
    }

    @NotNull
    public static ScalarValue modulo(ScalarValue left, @NotNull ScalarValue right) {
        if (left.type.isNumeric() && right.type.isNumeric()) {
            // Same scale-insensitive zero check as divide.
            if (right.toBigDecimal().compareTo(BigDecimal.ZERO) == 0) {
                throw new ArithmeticException("Modulo by zero is not allowed");
            }
            if (left.type == ValueType.BIG_INT && right.type == ValueType.BIG_INT) {
                BigInteger dividend = left.toBigInteger();
                BigInteger divisor = right.toBigInteger();
                // Computes dividend - divisor * quotient with a quotient truncated toward zero, so
                // the sign follows the dividend: -7 mod 3 gives -7 - 3 * (-2) = -1.
                return fromBigInteger(dividend.subtract(divisor.multiply(dividend.divide(divisor))));
            }
            BigDecimal dividend = left.toBigDecimal();
            BigDecimal divisor = right.toBigDecimal();
            // Here the quotient is rounded with FLOOR at scale 0, so the sign follows the divisor:
            // -7.0 mod 3 gives -7.0 - 3 * (-3) = 2.0, and 7.5 mod 2 gives 1.5.
            return fromBigDecimal(dividend.subtract(divisor.multiply(dividend.divide(divisor, 0, RoundingMode.FLOOR))));
        }
        throw new IllegalArgumentException("Cannot apply modulo to non-numeric values: " + left + " and " + right);
    }

    @NotNull
    public static ScalarValue greaterOrEqual(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        if (left.type.isNumeric() && right.type.isNumeric()) {
            // compareTo ignores scale, so 2 and 2.00 are equal here, and mixed integer and decimal
            // operands compare by numeric value.
            return fromBoolean(left.toBigDecimal().compareTo(right.toBigDecimal()) >= 0);
        }
        throw new IllegalArgumentException("Cannot compare (>=) non-numeric values: " + left.type + " and " + right.type);
    }

    @NotNull
    public static ScalarValue greaterThan(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        if (left.type.isNumeric() && right.type.isNumeric()) {
            return fromBoolean(left.toBigDecimal().compareTo(right.toBigDecimal()) > 0);
        }
        throw new IllegalArgumentException("Cannot compare (>) non-numeric values: " + left.type + " and " + right.type);
    }

    @NotNull
    public static ScalarValue lessOrEqual(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        if (left.type.isNumeric() && right.type.isNumeric()) {
            return fromBoolean(left.toBigDecimal().compareTo(right.toBigDecimal()) <= 0);
        }
        throw new IllegalArgumentException("Cannot compare (<=) non-numeric values: " + left + " and " + right);
    }

    @NotNull
    public static ScalarValue lessThan(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        if (left.type.isNumeric() && right.type.isNumeric()) {
            return fromBoolean(left.toBigDecimal().compareTo(right.toBigDecimal()) < 0);
        }
        throw new IllegalArgumentException("Cannot compare (<) non-numeric values: " + left + " and " + right);
    }

    @NotNull
    public static ScalarValue equalTo(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        // Different tags are never equal: BIG_INT 2 against BIG_DECIMAL 2.0 falls through to
        // false, although the ordering operators treat them as equal.
        if (left.type == right.type) {
            if (left.type.isNumeric()) {
                // Same-tag numbers compare by value, so decimals 2.0 and 2.00 are equal.
                return fromBoolean(left.toBigDecimal().compareTo(right.toBigDecimal()) == 0);
            }
            if (left.type.isBoolean()) {
                return fromBoolean(left.toBoolean().equals(right.toBoolean()));
            }
            if (left.type.isString()) {
                // Strings compare by Object.equals on the payload.
                return fromBoolean(left.value.equals(right.value));
            }
            if (left.type.isDateTime()) {
                // DATETIME values compare by their epoch millisecond counts.
                return fromBoolean(left.toBigInteger().compareTo(right.toBigInteger()) == 0);
            }
        }
        // Reached for mismatched tags and for any tag none of the branches handles, such as NULL.
        return falseValue();
    }

    @NotNull
    public static ScalarValue notEqualTo(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        // Pure inversion of equalTo, so mismatched tags such as BIG_INT 1 against BOOLEAN true
        // give true.
        return equalTo(left, right).toBoolean() ? falseValue() : trueValue();
    }

    @NotNull
    public static ScalarValue or(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        if (left.type.isBoolean() && right.type.isBoolean()) {
            // Both operands are already evaluated before this call, so nothing is short-circuited;
            // || only combines the two results.
            return fromBoolean(left.toBoolean() || right.toBoolean());
        }
        throw new IllegalArgumentException("Cannot apply logical OR to non-boolean values: " + left + " and " + right);
    }

    @NotNull
    public static ScalarValue and(@NotNull ScalarValue left, @NotNull ScalarValue right) {
        if (left.type.isBoolean() && right.type.isBoolean()) {
            // As with or, both sides are already evaluated, so && only combines the results.
            return fromBoolean(left.toBoolean() && right.toBoolean());
        }
        throw new IllegalArgumentException("Cannot apply logical AND to non-boolean values: " + left + " and " + right);
    }

    public static ScalarValue not(ScalarValue operand) {
        if (operand.type.isBoolean()) {
            return fromBoolean(!operand.toBoolean());
        }
        throw new IllegalArgumentException("Cannot apply logical NOT to non-boolean ScalarValue: " + operand);
    }

    @NotNull
    public static ScalarValue negate(@NotNull ScalarValue operand) {
        ScalarValue result;
        // DATETIME, BOOLEAN and any other tag reach default; only the two numeric tags can be
        // negated.
        switch (operand.type) {
            case BIG_INT:
                result = fromBigInteger(operand.toBigInteger().negate());
                break;
            case BIG_DECIMAL:
                result = fromBigDecimal(operand.toBigDecimal().negate());
                break;
            default:
                throw new IllegalArgumentException("Cannot apply unary minus to non-numeric ScalarValue: " + operand);
        }
        return result;
    }
    
    @NotNull
    public static ScalarValue conditional(@NotNull ScalarValue condition, @NotNull ScalarValue whenTrue, @NotNull ScalarValue whenFalse) {
        if (condition.type.isBoolean()) {
            // Returns one of the given instances unchanged, without checking the branch types, so
            // whenTrue and whenFalse may differ in type.
            return condition.toBoolean() ? whenTrue : whenFalse;
        }
        throw new IllegalArgumentException("Cannot apply ternary operation to non-boolean condition: " + condition);
    }

}
