/*
 * Reports Pulse activation to listeners and turns activation requests into a stored connection
 * string plus an agent start or stop. The reported status depends only on whether the connection
 * string store holds a value, not on whether the agent actually connected. setAgentManager must be
 * called before activating or deactivating, because both otherwise fail with
 * IllegalArgumentException from requireNotNull.
 */
package com.hivemq.edge.modules.pulse

import com.google.common.base.Preconditions
import com.hivemq.pulse.status.Status
import com.hivemq.pulse.status.StatusProvider
import com.hivemq.pulse.status.StatusProvider.StatusChangedListener
import heu.settings.ConnectionStringStore
import java.util.concurrent.CopyOnWriteArrayList

class PulseStatusManager internal constructor(
    private val connectionStringStore: ConnectionStringStore
) : StatusProvider {

    private val listeners: MutableList<StatusChangedListener> = CopyOnWriteArrayList()
    private var agentManager: PulseAgentManager? = null

    fun getStatus(): Status =
        connectionStringStore.load()
            .map { activeStatus }
            .orElse(inactiveStatus)

    override fun addStatusChangedListener(listener: StatusChangedListener) {
        listeners.add(listener)
        // A new listener receives the current status at once, so it needs no separate first query.
        listener.onStatusChanged(getStatus())
    }

    fun removeStatusChangedListener(listener: StatusChangedListener) {
        listeners.remove(listener)
    }

    fun setAgentManager(agentManager: PulseAgentManager) {
        this.agentManager = agentManager
    }

    fun activatePulse(connectionString: String): Boolean {

        // Check basic connection string validity.
        val manager = requireNotNull(agentManager)
        // A rejected string returns false before anything is stored, so the status stays as it
        // was.
        if (!manager.isEdgeConnectionString(connectionString)) {
            return false
        }

        connectionStringStore.store(
            Preconditions.checkNotNull(connectionString, "Pulse connection string must not be null.")
        )

        // The start future is not awaited, so this returns true even if the agent later fails to
        // start.
        manager.startAgent()
        notifyListeners()

        return true
    }

    fun deactivatePulse() {
        // Clearing first means the listeners notified below already see the inactive status.
        connectionStringStore.clear()
        requireNotNull(agentManager).stopAgent()
        notifyListeners()
    }

    private fun notifyListeners() =
        listeners.forEach { it.onStatusChanged(getStatus()) }

    companion object {
        private val inactiveStatus = Status(
            Status.ActivationStatus.DEACTIVATED,
            Status.ConnectionStatus.DISCONNECTED,
            emptyList()
        )
        private val activeStatus = Status(
            Status.ActivationStatus.ACTIVATED,
            Status.ConnectionStatus.CONNECTED,
            emptyList()
        )

        fun inactiveStatus(): Status = inactiveStatus
        fun activeStatus(): Status = activeStatus
    }
}
