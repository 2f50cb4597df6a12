/*
 * Enumerates the kinds a token in an expression source can be classified as.
 */
package app.query.translate;

enum TokenKind {
    VARIABLE,
    LITERAL,
    PARTIAL_EXPRESSION,
    FUNCTION_RETURN
}
