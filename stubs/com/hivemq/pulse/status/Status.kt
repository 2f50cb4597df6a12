// Stand-in for the host broker's Pulse status value.
package com.hivemq.pulse.status

data class Status(
    val activationStatus: ActivationStatus,
    val connectionStatus: ConnectionStatus,
    val messages: List<String>,
) {
    enum class ActivationStatus { ACTIVATED, DEACTIVATED }

    enum class ConnectionStatus { CONNECTED, DISCONNECTED }
}
