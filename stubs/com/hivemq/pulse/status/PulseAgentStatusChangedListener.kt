// Stand-in for the host broker's status listener: forwards each status to the host's event sink.
package com.hivemq.pulse.status

import edgecore.module.StatusEventSink

class PulseAgentStatusChangedListener(private val sink: StatusEventSink) : StatusProvider.StatusChangedListener {
    override fun onStatusChanged(status: Status) {
        sink.accept(status)
    }
}
