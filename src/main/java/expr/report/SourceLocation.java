/*
 * Marks where a span of source text sits; describe methods read its line and column through the
 * getters.
 */
package expr.report;

public class SourceLocation {
    private final int column;
    private final int offset;
    private final int line;
    private final int length;

    /**
     * Arguments go in the order column, offset, line, length. Swapping these ints still compiles
     * but reports wrong positions.
     */
    public SourceLocation(int column, int offset, int line, int length) {
        this.column = column;
        this.offset = offset;
        this.line = line;
        this.length = length;
    }

    public int getColumn() {
        return column;
    }

    public int getLine() {
        return line;
    }
}
