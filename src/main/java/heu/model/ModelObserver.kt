/*
 * Contract for registering callbacks that receive an identifier and version on change
 * notifications.
 */
package heu.model

import java.util.UUID

interface ModelObserver {
    fun register(callback: Callback)

    fun unregister(callback: Callback)

    fun notifyChanged(identifier: UUID, version: Long)

    interface Callback {
        fun onChanged(identifier: UUID, version: Long)
    }
}
