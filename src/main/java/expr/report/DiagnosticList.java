/*
 * Collects diagnostics in the order they are added and renders them either all together or just
 * the first.
 */
package expr.report;

import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DiagnosticList {
    private final @NotNull List<Diagnostic> diagnostics = new LinkedList<>();

    public void add(@NotNull Diagnostic diagnostic) {
        diagnostics.add(diagnostic);
    }

    public boolean hasErrors() {
        // Any diagnostic at all counts as an error; there is no severity level.
        return !diagnostics.isEmpty();
    }

    public @NotNull List<Diagnostic> getDiagnostics() {
        // Returns the internal list itself, so changes made by a caller show up in this
        // collection.
        return diagnostics;
    }

    public @NotNull String describeAll() {
        StringBuilder sb = new StringBuilder();
        // Each message ends with a newline, so an empty collection yields an empty string.
        for (Diagnostic diagnostic : diagnostics) {
            sb.append(diagnostic.describe());
            sb.append("\n");
        }
        return sb.toString();
    }

    public @NotNull String firstMessage() {
        if (diagnostics.isEmpty()) {
            // The placeholder text is returned only when no diagnostic was added.
            return "No errors";
        } else {
            return diagnostics.getFirst().describe();
        }
    }
}
