/*
 * Holds an ordered, typed array built from scalar values, for aggregation over a window. Each of*
 * factory validates a list of values and converts every element to one representation: BigDecimal,
 * BigInteger or a kotlin Instant. It then stores the array under a matching type tag, and the
 * typed getters check that tag before casting the array back. getFirst and getLast rebuild scalar
 * values from the two ends of the array, and the empty window is tagged NULL with no elements.
 */
package expr.types;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import kotlin.time.Instant;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a window of scalar values.
 *
 * <p>A window value consists of an array of {@link Value} of one type.
 * It is used to perform operations like filtering and aggregation
 * over multiple values within a window.
 *
 * <p>Supports types of big integer, big decimal, datetime,
 * while string type remains not implemented.
 *
 * <p>Provides convenient access
 * to the underlying array with specific type conversion methods.
 * {@code getDecimals()} for big decimals and {@code getIntegers()} for big integers.
 */
public class WindowValue extends Value {
    /**
     * Fixes the runtime class of elements: BIG_DECIMAL holds BigDecimal[], BIG_INT holds
     * BigInteger[], DATETIME holds Instant[], and NULL holds an empty Object[].
     */
    @NotNull
    private final ValueType type;
    private final Object @NotNull [] elements;
    
    /**
     * Stores the given array without copying; the factories pass arrays freshly built from a
     * stream.
     */
    private WindowValue(@NotNull ValueType type, Object @NotNull [] elements) {
        this.type = type;
        this.elements = elements;
    }

    private WindowValue() {
        this.type = ValueType.NULL;
        this.elements = new Object[0];
    }

    public static WindowValue ofDecimals(@NotNull List<Value> list) {
        // Counting distinct isWindow results rejects an empty list (count 0) and a mix of scalars
        // and windows (count 2); a list of only windows passes here and is caught by the next
        // check.
        if (list.stream().map(Value::isWindow).distinct().count() != 1) {
            throw new IllegalArgumentException("Window value cannot contain other window values: " + list);
        }
        // Only the first element is inspected; together with the previous check, this means no
        // element is a window.
        if (!list.getFirst().isScalar()) {
            throw new IllegalArgumentException("Window value requires scalar arguments, but its not");
        }
        List<ScalarValue> scalars = list.stream().map(e -> (ScalarValue) e).toList();
        // Both numeric tags are accepted, and BIG_INT elements are widened, e.g. integer 1 becomes
        // BigDecimal 1 with scale 0.
        if (!scalars.stream().allMatch(it -> it.getType().isNumeric())) {
            throw new IllegalArgumentException("Window value requires numeric arguments, but got: " + list);
        }
        return new WindowValue(ValueType.BIG_DECIMAL, scalars.stream()
                .map(ScalarValue::toBigDecimal).toArray(BigDecimal[]::new));
    }

    public static WindowValue ofIntegers(@NotNull List<Value> list) {
        if (list.stream().map(Value::isWindow).distinct().count() != 1) {
            throw new IllegalArgumentException("Window value cannot contain other window values: " + list);
        }
        if (!list.getFirst().isScalar()) {
            throw new IllegalArgumentException("Window value requires scalar arguments, but its not");
        }
        List<ScalarValue> scalars = list.stream().map(e -> (ScalarValue) e).toList();
        // Decimals pass this check, but toBigInteger then throws ArithmeticException for any
        // BIG_DECIMAL element, so only all-integer lists succeed.
        if (!scalars.stream().allMatch(it -> it.getType().isNumeric())) {
            throw new IllegalArgumentException("Window value requires numeric arguments, but got: " + list);
        }
        return new WindowValue(ValueType.BIG_INT, scalars.stream()
                .map(ScalarValue::toBigInteger).toArray(BigInteger[]::new));
    }
    
    public static WindowValue ofDateTimes(@NotNull List<Value> list) {
        if (list.stream().map(Value::isWindow).distinct().count() != 1) {
            throw new IllegalArgumentException("Window value cannot contain other window values: " + list);
        }
        if (!list.getFirst().isScalar()) {
            throw new IllegalArgumentException("Window value requires scalar arguments, but its not");
        }
        List<ScalarValue> scalars = list.stream().map(e -> (ScalarValue) e).toList();
        // Only DATETIME scalars pass; plain numbers are not accepted as timestamps.
        if (!scalars.stream().allMatch(it -> it.getType().isDateTime())) {
            throw new IllegalArgumentException("Window value requires datetime arguments, but got: " + list);
        }
        return new WindowValue(ValueType.DATETIME, scalars.stream()
                .map(it -> Instant.Companion.fromEpochMilliseconds(it.toBigInteger().longValueExact())).toArray(Instant[]::new));
    }

    /**
     * Returns a new NULL-tagged window of size 0 on each call, and all three typed getters reject
     * it.
     */
    public static Value empty() {
        return new WindowValue();
    }

    public BigDecimal @NotNull [] getDecimals() {
        if (this.type != ValueType.BIG_DECIMAL) {
            throw new IllegalArgumentException("Window value is not of type BIG_DECIMAL: " + type);
        }
        // Returns the internal array itself, so writing to it changes this window.
        return (BigDecimal[]) this.elements;
    }

    public BigInteger @NotNull [] getIntegers() {
        if (this.type != ValueType.BIG_INT) {
            throw new IllegalArgumentException("Window value is not of type BIG_INT: " + type);
        }
        return (BigInteger[]) this.elements;
    }
    
    public Instant @NotNull [] getInstants() {
        if (this.type != ValueType.DATETIME) {
            throw new IllegalArgumentException("Window value is not of type DATETIME: " + type);
        }
        return (Instant[]) this.elements;
    }

    @Override
    public boolean isWindow() {
        return true;
    }

    @Override
    public boolean isScalar() {
        return false;
    }

    @NotNull
    public ValueType getType() {
        return type;
    }

    public int size() {
        return elements.length;
    }


    @NotNull
    public Value getFirst() {
        // The assert runs only when assertions are enabled; without them, an empty NULL window
        // reaches default and throws IllegalArgumentException.
        assert elements.length > 0 : "Cannot get first element from an empty window";
        return switch (type) {
            case BIG_DECIMAL -> ScalarValue.fromBigDecimal((BigDecimal) this.elements[0]);
            case BIG_INT -> ScalarValue.fromBigInteger((BigInteger) this.elements[0]);
            // Rebuilds a DATETIME scalar, converting the Instant back to epoch milliseconds.
            case DATETIME -> ScalarValue.fromInstant((Instant) this.elements[0]);
            default -> throw new IllegalArgumentException("Unsupported element type for getFirst: " + type);
        };
    }

    @NotNull
    public Value getLast() {
        assert elements.length > 0 : "Cannot get last element from an empty window";
        return switch (type) {
            // Reads index length - 1, so a one-element window returns the same value as getFirst.
            case BIG_DECIMAL -> ScalarValue.fromBigDecimal((BigDecimal) this.elements[elements.length - 1]);
            case BIG_INT -> ScalarValue.fromBigInteger((BigInteger) this.elements[elements.length - 1]);
            case DATETIME -> ScalarValue.fromInstant((Instant) this.elements[elements.length - 1]);
            default -> throw new IllegalArgumentException("Unsupported element type for getLast: " + type);
        };
    }
    
}
