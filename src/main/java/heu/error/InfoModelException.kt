/*
 * Unchecked exception carrying only a message, with no cause attached.
 */
package heu.error

class InfoModelException(message: String) : RuntimeException(message)
