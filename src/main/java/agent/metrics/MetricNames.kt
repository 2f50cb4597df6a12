/*
 * Collects the string keys under which metrics are registered in a MetricRegistry, grouped into
 * message, heartbeat, handshake, information model, expression parsing and system entries.
 */
package agent.metrics

object MetricNames {
    /**
     * PulseMetrics registers its counters with string literals that must stay equal to these
     * values for both to refer to the same registry entry.
     */
    const val inboundMessagesCounter = "com.hivemq.pulse.agent.inbound_messages.counter"
    const val outboundMessagesCounter = "com.hivemq.pulse.agent.outbound_messages.counter"

    const val heartbeatSentCounter = "com.hivemq.pulse.agent.heartbeat.sent.counter"
    const val heartbeatSuccessCounter = "com.hivemq.pulse.agent.heartbeat.success.counter"
    const val heartbeatFailedCounter = "com.hivemq.pulse.agent.heartbeat.failed.counter"

    const val handshakeSentCounter = "com.hivemq.pulse.agent.handshake.sent.counter"
    const val handshakeReceivedCounter = "com.hivemq.pulse.agent.handshake.received.counter"
    const val handshakeFailedCounter = "com.hivemq.pulse.agent.handshake.failed.counter"
    const val handshakeSuccessCounter = "com.hivemq.pulse.agent.handshake.success.counter"

    /**
     * InformationModelMetrics registers its version gauge under this name.
     */
    const val informationModelVersion = "com.hivemq.pulse.agent.information_model.version"
    const val expressionParsingSuccessCounter = "com.hivemq.pulse.agent.expression.parsing.success.counter"
    const val expressionParsingFailedCounter = "com.hivemq.pulse.agent.expression.parsing.failed.counter"

    /**
     * These two system gauge names lack the prefix that the other names share.
     */
    const val cpuProcessGauge = "pulse.agent.system.cpu.process"
    const val memoryUsedGauge = "pulse.agent.system.memory.used"
}
