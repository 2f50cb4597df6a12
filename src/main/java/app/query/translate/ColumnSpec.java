package app.query.translate;

import org.jetbrains.annotations.NotNull;

import expr.types.ExpressionKind;
import expr.types.ValueType;

/**
 * Type and kind (scalar or window) of a checked value, with the source token it stands for. The
 * static rules tell which operands an operator accepts and what it gives.
 */
public class ColumnSpec {
    private final @NotNull SourceToken token;
    private final @NotNull ValueType type;
    private final @NotNull ExpressionKind kind;

    public ColumnSpec(@NotNull SourceToken token, @NotNull ValueType type, @NotNull ExpressionKind kind) {
        this.token = token;
        this.type = type;
        this.kind = kind;
    }

    /** A value of unknown type and kind, as given to failed checks. */
    public static @NotNull ColumnSpec fromToken(@NotNull SourceToken token) {
        return new ColumnSpec(token, ValueType.NULL, ExpressionKind.UNKNOWN);
    }

    public @NotNull ValueType getType() {
        return type;
    }

    public @NotNull ExpressionKind getKind() {
        return kind;
    }

    public @NotNull String getLabel() {
        return token.getText();
    }

    private static boolean scalars(ColumnSpec a, ColumnSpec b) {
        return a.kind == ExpressionKind.SCALAR && b.kind == ExpressionKind.SCALAR;
    }

    private static boolean numericScalars(ColumnSpec a, ColumnSpec b) {
        return scalars(a, b) && typesMatch(a, b);
    }

    /** Operands of && and ||: boolean scalars. */
    public static boolean isSameKind(ColumnSpec a, ColumnSpec b) {
        return scalars(a, b) && a.type == ValueType.BOOLEAN && b.type == ValueType.BOOLEAN;
    }

    public static boolean isArithmetic(ColumnSpec a, ColumnSpec b) {
        return numericScalars(a, b);
    }

    public static boolean isAdditive(ColumnSpec a, ColumnSpec b) {
        return numericScalars(a, b);
    }

    public static boolean isMultiplicative(ColumnSpec a, ColumnSpec b) {
        return numericScalars(a, b);
    }

    public static boolean isModulo(ColumnSpec a, ColumnSpec b) {
        return numericScalars(a, b);
    }

    public static boolean isOrderable(ColumnSpec a, ColumnSpec b) {
        return numericScalars(a, b);
    }

    public static boolean isRelational(ColumnSpec a, ColumnSpec b) {
        return numericScalars(a, b);
    }

    /** Operands of == and !=: scalars of one type; values of different types never compare equal. */
    public static boolean isEquatable(ColumnSpec a, ColumnSpec b) {
        return scalars(a, b) && a.type == b.type && a.type != ValueType.NULL;
    }

    /** Both numeric; the caller checks the kind. */
    public static boolean typesMatch(ColumnSpec a, ColumnSpec b) {
        return a.type.isNumeric() && b.type.isNumeric();
    }

    public static boolean compatibleForAdd(ColumnSpec a, ColumnSpec b) {
        return typesMatch(a, b);
    }

    public static boolean compatibleForSubtract(ColumnSpec a, ColumnSpec b) {
        return typesMatch(a, b);
    }

    public static boolean compatibleForMultiply(ColumnSpec a, ColumnSpec b) {
        return typesMatch(a, b);
    }

    public static boolean compatibleForDivide(ColumnSpec a, ColumnSpec b) {
        return typesMatch(a, b);
    }

    /** BIG_DECIMAL if either side is, else BIG_INT, as the runtime arithmetic gives. */
    public static @NotNull ValueType arithmeticResult(ColumnSpec a, ColumnSpec b) {
        return a.type == ValueType.BIG_DECIMAL || b.type == ValueType.BIG_DECIMAL ? ValueType.BIG_DECIMAL : ValueType.BIG_INT;
    }

    public static @NotNull ValueType additiveResult(ColumnSpec a, ColumnSpec b) {
        return arithmeticResult(a, b);
    }

    public static @NotNull ValueType multiplicativeResult(ColumnSpec a, ColumnSpec b) {
        return arithmeticResult(a, b);
    }

    public static @NotNull ValueType addType(ColumnSpec a, ColumnSpec b) {
        return arithmeticResult(a, b);
    }

    public static @NotNull ValueType subtractType(ColumnSpec a, ColumnSpec b) {
        return arithmeticResult(a, b);
    }

    public static @NotNull ValueType multiplyType(ColumnSpec a, ColumnSpec b) {
        return arithmeticResult(a, b);
    }

    public static @NotNull ValueType divideType(ColumnSpec a, ColumnSpec b) {
        return arithmeticResult(a, b);
    }

    @Override
    public String toString() {
        return getLabel() + ": " + kind + " " + type;
    }
}
