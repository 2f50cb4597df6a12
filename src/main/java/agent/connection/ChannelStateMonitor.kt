/*
 * Watches a gRPC channel's connectivity state and runs every registered listener each time the
 * channel turns READY. watchState arms one StateWatcher with the current state. Each callback
 * re-reads the state, logs the change and registers itself again with the new state, until the
 * channel reaches SHUTDOWN.
 */
package agent.connection

import io.grpc.ConnectivityState
import io.grpc.ManagedChannel

class ChannelStateMonitor(private val channel: ManagedChannel) {

    private val listeners = mutableListOf<Runnable>()

    fun watchState() {
        val state = channel.getState(false)
        channel.notifyWhenStateChanged(state, StateWatcher(state))
    }

    fun addListener(runnable: Runnable) {
        listeners += runnable
    }

    private inner class StateWatcher(@Volatile private var state: ConnectivityState) : Runnable {
        override fun run() {
            val newState = channel.getState(false)
            ChannelLogs.logger.debug("GRPC channel state changed from {} to {}", state, newState)
            if (newState === ConnectivityState.READY) listeners.forEach { it.runListener() }
            if (newState !== ConnectivityState.SHUTDOWN) {
                state = newState
                // A notifyWhenStateChanged registration fires only once, so the watcher must
                // re-register to keep seeing changes.
                channel.notifyWhenStateChanged(state, this)
            }
        }

        private fun Runnable.runListener() {
            this.run()
        }
    }
}
