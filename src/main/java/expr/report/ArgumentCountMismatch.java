/*
 * Reports a function call whose argument count differs from the expected count, at a single source
 * location.
 */
package expr.report;

import org.jetbrains.annotations.NotNull;

public class ArgumentCountMismatch extends Diagnostic {
    private final @NotNull String functionName;
    private final int expectedCount;
    private final int actualCount;

    public ArgumentCountMismatch(@NotNull SourceLocation location, @NotNull String functionName, int expectedCount, int actualCount) {
        super(location);
        this.functionName = functionName;
        this.expectedCount = expectedCount;
        this.actualCount = actualCount;
    }

    @Override
    public @NotNull String describe() {
        var errorLocation = getLocations().getFirst();
        return String.format(
                "[%d:%d] Function '%s' expects %d argument(s) but %d were provided.",
                errorLocation.getLine(), errorLocation.getColumn(), functionName, expectedCount, actualCount);
    }
}
