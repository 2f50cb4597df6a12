/*
 * Reports a function that requires a window receiving a scalar argument at the given parameter
 * position.
 */
package expr.report;

import expr.types.ValueType;

import org.jetbrains.annotations.NotNull;

public class ScalarTypeMismatch extends Diagnostic {
    private final @NotNull String functionName;
    private final int parameterIndex;
    private final @NotNull ValueType actualType;

    public ScalarTypeMismatch(
            @NotNull SourceLocation location,
            @NotNull String functionName,
            int parameterIndex,
            @NotNull ValueType actualType
    ) {
        super(location);
        this.functionName = functionName;
        this.parameterIndex = parameterIndex;
        this.actualType = actualType;
    }

    @Override
    public @NotNull String describe() {
        var issueLocation = this.getLocations().getFirst();
        // The type is printed with name(), and the parameter index comes last in the text, after
        // the type, though it is stored before it.
        return String.format(
                "[%d:%d] Type mismatch: function '%s' cannot be applied to type scalar type '%s' for parameter %d. The function expects a window.",
                issueLocation.getLine(),
                issueLocation.getColumn(),
                functionName,
                actualType.name(),
                parameterIndex
        );
    }
}
