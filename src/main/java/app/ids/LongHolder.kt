/*
 * Sealed contract exposing a Long; implementers must share this package and module.
 */
package app.ids

sealed interface LongHolder {
    val value: Long
}
