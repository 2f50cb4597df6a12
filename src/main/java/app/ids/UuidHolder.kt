/*
 * Sealed contract exposing a UUID; implementers must share this package and module.
 */
package app.ids

import java.util.UUID

sealed interface UuidHolder {
    val value: UUID
}
