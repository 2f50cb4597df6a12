/*
 * An IllegalStateException subtype that carries only a message, no cause.
 */
package app.serialization.errors

class CodecStateException(message: String): IllegalStateException(message)
