/*
 * Base for all reported problems: it holds one or two source locations in a fixed order, and each
 * subclass turns its stored details into a message through describe.
 */
package expr.report;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class Diagnostic {
    private final @NotNull List<SourceLocation> locations;

    public Diagnostic(@NotNull SourceLocation location) {
        // List.of gives an unmodifiable list and throws on a null location.
        this.locations = List.of(location);
    }

    public Diagnostic(@NotNull SourceLocation location, @NotNull SourceLocation otherLocation) {
        this.locations = List.of(location, otherLocation);
    }

    public @NotNull List<SourceLocation> getLocations() {
        return locations;
    }

    public abstract @NotNull String describe();
}
