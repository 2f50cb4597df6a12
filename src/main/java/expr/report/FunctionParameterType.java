/*
 * Reports a function argument whose type is not among the allowed types for that parameter
 * position.
 */
package expr.report;

import expr.types.ValueType;

import org.jetbrains.annotations.NotNull;

public class FunctionParameterType extends Diagnostic {
    private final @NotNull String functionName;
    private final int parameterIndex;
    private final @NotNull ValueType actualType;
    /**
     * The varargs array is kept as passed in, and its order is the order the types appear in the
     * message.
     */
    private final @NotNull ValueType[] expectedTypes;

    public FunctionParameterType(
            @NotNull SourceLocation location,
            @NotNull String functionName,
            int parameterIndex,
            @NotNull ValueType actualType,
            @NotNull ValueType... expectedTypes
    ) {
        super(location);
        this.functionName = functionName;
        this.parameterIndex = parameterIndex;
        this.actualType = actualType;
        this.expectedTypes = expectedTypes;
    }

    @Override
    public @NotNull String describe() {
        var issueLocation = this.getLocations().getFirst();

        StringBuilder typesDescription = new StringBuilder();
        // Joins the expected types in natural English. The last pair is separated by " or " and
        // earlier ones by ", ", so A, B, C give 'A', 'B' or 'C', and A, B give 'A' or 'B'. A
        // single type prints alone, and an empty array prints nothing.
        for (int i = 0; i < expectedTypes.length; i++) {
            if(i > 0) {
                typesDescription.append(i == expectedTypes.length - 1 ? " or " : ", ");
            }

            typesDescription.append("'").append(expectedTypes[i]).append("'");
        }

        // parameterIndex is printed exactly as stored; no offset is added.
        return String.format(
                "[%d:%d] Function '%s' requires parameter %d to be of type %s, but got '%s'",
                issueLocation.getLine(),
                issueLocation.getColumn(),
                functionName,
                parameterIndex,
                typesDescription,
                actualType
        );
    }
}
