/*
 * Unchecked exception carrying only a message, with no cause attached.
 */
package heu.error

class ValidationException(message: String) : RuntimeException(message)
