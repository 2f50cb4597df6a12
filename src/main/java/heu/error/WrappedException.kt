/*
 * Unchecked exception that keeps both a message and its underlying cause.
 */
package heu.error

class WrappedException(message: String, cause: Throwable) : RuntimeException(message, cause)
