/*
 * Keeps an in-memory Pulse status that listeners can observe. It switches between the shared
 * active and inactive statuses without storing a connection string or touching any agent.
 */
package com.hivemq.edge.modules.pulse

import com.hivemq.pulse.status.Status
import com.hivemq.pulse.status.StatusProvider
import com.hivemq.pulse.status.StatusProvider.StatusChangedListener
import java.util.concurrent.CopyOnWriteArrayList

class SimpleStatusProvider  internal constructor() : StatusProvider {

    private val listeners: MutableList<StatusChangedListener> = CopyOnWriteArrayList()

    // This is the status value an observer would be interested in looking at.
    var status: Status = PulseStatusManager.inactiveStatus()
        private set

    override fun addStatusChangedListener(listener: StatusChangedListener) {
        listeners.add(listener)
        listener.onStatusChanged(status)
    }

    fun removeStatusChangedListener(listener: StatusChangedListener) {
        listeners.remove(listener)
    }

    fun activatePulse(connectionString: String): Boolean {

        // Check basic connection string validity.
        if (connectionString.length < 10) return false

        status = PulseStatusManager.activeStatus()
        notifyListeners()

        return true
    }

    fun deactivatePulse() {

        status = PulseStatusManager.inactiveStatus()
        notifyListeners()
    }

    private fun notifyListeners() = listeners.forEach {
        it.onStatusChanged(status)
    }
}
