/*
 * Reports a unary operator applied to a single operand of an unsupported type, at that operand's
 * location.
 */
package expr.report;

import app.query.translate.ColumnSpec;

import org.jetbrains.annotations.NotNull;

public class UnaryOperatorMismatch extends Diagnostic {
    private final @NotNull String operator;
    private final @NotNull ColumnSpec operandType;

    public UnaryOperatorMismatch(
            @NotNull SourceLocation location,
            @NotNull String operator,
            @NotNull ColumnSpec operandType
    ) {
        super(location);
        this.operator = operator;
        this.operandType = operandType;
    }

    @Override
    public @NotNull String describe() {
        var location = this.getLocations().getFirst();
        // Example: operator "-" on a column of type T labelled name gives "[1:4] Type mismatch:
        // operator '-' cannot be applied to type 'T' (name)".
        return String.format(
                "[%d:%d] Type mismatch: operator '%s' cannot be applied to type '%s' (%s)",
                location.getLine(),
                location.getColumn(),
                operator,
                operandType.getType(),
                operandType.getLabel()
        );
    }
}
