package agent.config

internal object AgentEventsEnv {
    const val SNAPSHOT_TTL_ENV = "HIVEMQ_PULSE_AGENT_EVENTS_SNAPSHOT_TTL_MS"
    const val SNAPSHOT_REFRESH_INTERVAL_ENV = "HIVEMQ_PULSE_AGENT_EVENTS_SNAPSHOT_REFRESH_INTERVAL_MS"
    const val NOTIFICATION_CADENCE_ENV = "HIVEMQ_PULSE_AGENT_EVENTS_NOTIFICATION_CADENCE_MS"

    // Environment variable first, then the system property of the same name; unparsable values fall back.
    fun readLongSetting(name: String, fallback: Long): Long {
        val rawValue = System.getenv(name) ?: System.getProperty(name) ?: return fallback
        // Surrounding whitespace is tolerated; zero and negative values are returned as given,
        // unlike the quatenor sweep interval.
        return rawValue.trim().toLongOrNull() ?: fallback
    }
}
