/*
 * Reports a comparison operator whose two operands have types that cannot be compared, holding
 * both operands' column specs and locations.
 */
package expr.report;

import app.query.translate.ColumnSpec;

import org.jetbrains.annotations.NotNull;

public class ComparatorTypeMismatch extends Diagnostic {
    private final @NotNull String operator;
    private final @NotNull ColumnSpec leftType;
    private final @NotNull ColumnSpec rightType;

    public ComparatorTypeMismatch(
            @NotNull SourceLocation location,
            @NotNull SourceLocation otherLocation,
            @NotNull String operator,
            @NotNull ColumnSpec leftType,
            @NotNull ColumnSpec rightType
    ) {
        // The left operand's location is stored first; describe reads only that one.
        super(location, otherLocation);
        this.operator = operator;
        this.leftType = leftType;
        this.rightType = rightType;
    }

    @Override
    public @NotNull String describe() {
        // The message always points at the left operand, even when the right one is at fault, and
        // it lists the type and label of both sides.
        var leftLocation = this.getLocations().getFirst();
        return String.format(
                "[%d:%d] Type mismatch: Comparator for '%s' cannot be applied to '%s' (%s) and '%s' (%s)",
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
