/*
 * Reports a two-parameter function called with a pair of parameter types it cannot accept, storing
 * the locations of both arguments.
 */
package expr.report;

import expr.types.ValueType;

import org.jetbrains.annotations.NotNull;

public class FunctionTypeMismatch extends Diagnostic {
    private final @NotNull String functionName;
    private final @NotNull ValueType leftType;
    private final @NotNull ValueType rightType;

    public FunctionTypeMismatch(
            @NotNull SourceLocation location,
            @NotNull SourceLocation otherLocation,
            @NotNull String functionName,
            @NotNull ValueType leftType,
            @NotNull ValueType rightType
    ) {
        super(location, otherLocation);
        this.functionName = functionName;
        this.leftType = leftType;
        this.rightType = rightType;
    }

    @Override
    public @NotNull String describe() {
        var leftLocation = this.getLocations().getFirst();
        // Only the first location appears in the message. The two types are printed through their
        // string form, not with column labels as the operator diagnostics do.
        return String.format(
                "[%d:%d] Type mismatch: Function '%s' cannot be applied to parameter types '%s' and '%s'",
                leftLocation.getLine(),
                leftLocation.getColumn(),
                functionName,
                leftType,
                rightType
        );
    }
}
