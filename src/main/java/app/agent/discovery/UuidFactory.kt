/*
 * Wraps UUID.randomUUID, returning a fresh random UUID on each call.
 */
package app.agent.discovery

import java.util.UUID

class UuidFactory {
    fun newUuid(): UUID {
        return UUID.randomUUID()
    }
}
