package expr.types;

/**
 * Represents a null value in the expression evaluation context.
 *
 * <p>It is a singleton object that indicates the absence of a value.
 * It does not have a specific type and evaluates
 * to neither a {@link WindowValue}
 * nor a {@link ScalarValue}.
 */
public final class NullValue extends Value {

    /**
     * This is the only instance, since the constructor is private. Comparing by identity with
     * INSTANCE is enough to detect null.
     */
    public static final NullValue INSTANCE = new NullValue();

    private NullValue() {
    }

    @Override
    public boolean isWindow() {
        return false;
    }

    /**
     * NullValue reports neither scalar nor window, so code branching on those two flags must treat
     * it separately.
     */
    @Override
    public boolean isScalar() {
        return false;
    }
}
