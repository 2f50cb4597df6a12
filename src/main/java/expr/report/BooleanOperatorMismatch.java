/*
 * Reports a boolean operator applied to operands of unsuitable types. It keeps both operands'
 * column specs and locations, so the message can point at whichever operand is at fault.
 */
package expr.report;

import app.query.translate.ColumnSpec;
import expr.types.ValueType;

import org.jetbrains.annotations.NotNull;

public class BooleanOperatorMismatch extends Diagnostic {
    private final @NotNull String operator;
    private final @NotNull ColumnSpec leftType;
    private final @NotNull ColumnSpec rightType;

    public BooleanOperatorMismatch(
            @NotNull SourceLocation location,
            @NotNull SourceLocation otherLocation,
            @NotNull String operator,
            @NotNull ColumnSpec leftType,
            @NotNull ColumnSpec rightType
    ) {
        // Location order matters: index 0 is the left operand and index 1 the right, and describe
        // reads index 1, so this class needs the two-location constructor.
        super(location, otherLocation);
        this.operator = operator;
        this.leftType = leftType;
        this.rightType = rightType;
    }

    @Override
    public @NotNull String describe() {
        // Point at the left operand unless it is already boolean, then at the right one
        var mismatchedLocation = this.leftType.getType() != ValueType.BOOLEAN ? this.getLocations().getFirst() : this.getLocations().get(1);
        // Both operands' types and labels are printed whichever location was chosen, e.g. "[2:5]
        // Type mismatch: operator 'and' cannot be applied to types ...".
        return String.format(
                "[%d:%d] Type mismatch: operator '%s' cannot be applied to types '%s' (%s) and '%s' (%s)",
                mismatchedLocation.getLine(),
                mismatchedLocation.getColumn(),
                operator,
                leftType.getType(),
                leftType.getLabel(),
                rightType.getType(),
                rightType.getLabel()
        );
    }
}
