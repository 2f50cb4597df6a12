/*
 * Reports a binary operator applied to operand types it does not support, keeping both operands'
 * column specs and locations.
 */
package expr.report;

import app.query.translate.ColumnSpec;

import org.jetbrains.annotations.NotNull;

public class OperatorTypeMismatch extends Diagnostic {
    private final @NotNull String operator;
    private final @NotNull ColumnSpec leftType;
    private final @NotNull ColumnSpec rightType;

    public OperatorTypeMismatch(
            @NotNull SourceLocation location,
            @NotNull SourceLocation otherLocation,
            @NotNull String operator,
            @NotNull ColumnSpec leftType,
            @NotNull ColumnSpec rightType
    ) {
        super(location, otherLocation);
        this.operator = operator;
        this.leftType = leftType;
        this.rightType = rightType;
    }

    @Override
    public @NotNull String describe() {
        var leftLocation = this.getLocations().getFirst();
        // Always points at the left operand's position, unlike the boolean variant, which can
        // point at the right one. Each type is followed by its column label in parentheses, e.g.
        // "'T' (price)".
        return String.format(
                "[%d:%d] Type mismatch: operator '%s' cannot be applied to types '%s' (%s) and '%s' (%s)",
                leftLocation.getLine(),
                leftLocation.getColumn(),
                operator,
                leftType.getType(),
                leftType.getLabel(),
                rightType.getType(),
                rightType.getLabel()
        );
    }
}
