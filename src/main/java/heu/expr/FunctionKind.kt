package heu.expr

/**
 * Fixed set of native scalar functions.
 *
 * - **ABS** — absolute value (1 arg)
 * - **ROUND** — rounding (2 args)
 * - **EVENT_TIME** — event timestamp (1 arg)
 * - **INGESTION_TIME** — ingestion timestamp (0 args)
 * - **MAX** — maximum of its arguments (2 args)
 * - **MIN** — minimum of its arguments (2 args)
 */
enum class FunctionKind(val arity: Int) {
    ABS(1),
    ROUND(2),
    EVENT_TIME(1),
    /**
     * The only zero-argument function, whereas EVENT_TIME takes one operand.
     */
    INGESTION_TIME(0),
    MAX(2),
    MIN(2),
}
