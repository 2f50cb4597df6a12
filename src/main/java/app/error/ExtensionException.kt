/*
 * Unchecked exception that carries only a message and no wrapped cause.
 */
package app.error

class ExtensionException(message: String) : RuntimeException(message)
