/*
 * Sealed contract exposing a String; implementers must share this package and module.
 */
package app.ids

sealed interface StringHolder {
    val value: String
}
