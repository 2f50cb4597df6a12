/*
 * Kinds an expression can report: scalar, window or unknown.
 */
package expr.types;

public enum ExpressionKind {
    SCALAR, WINDOW, UNKNOWN
}
