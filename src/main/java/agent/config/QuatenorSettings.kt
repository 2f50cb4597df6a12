/*
 * Reads quatenor discovery and alias settings, taking the environment variable first and the
 * system property only when the variable is unset. Flags are true only for the text "true" in any
 * letter case, and anything else, including an unset value, gives false. The sweep interval falls
 * back to 10000 ms when it is unset, unparsable, zero or negative.
 */
package agent.config

internal object QuatenorSettings {
    const val DISCOVERY_FEATURE: String = "di-quatenor-feature"
    const val DISCOVERY_ENABLED_ENV: String = "HIVEMQ_PULSE_AGENT_QUATENOR_DISCOVERY_ENABLED"
    const val DISCOVERY_ENABLED_PROPERTY: String = "pulse.agent.quatenor.discovery.enabled"
    const val ALIAS_RESOLUTION_ENABLED_ENV: String = "HIVEMQ_PULSE_AGENT_QUATENOR_ALIAS_RESOLUTION_ENABLED"
    const val ALIAS_RESOLUTION_ENABLED_PROPERTY: String = "pulse.agent.quatenor.alias.resolution.enabled"
    const val ALIAS_SWEEP_INTERVAL_MS_ENV: String = "HIVEMQ_PULSE_AGENT_QUATENOR_ALIAS_SWEEP_INTERVAL_MS"
    const val ALIAS_SWEEP_INTERVAL_MS_PROPERTY: String = "pulse.agent.quatenor.alias.sweep.interval.ms"

    private const val DEFAULT_ALIAS_SWEEP_INTERVAL_MS = 10_000L

    fun isDiscoveryEnabled(): Boolean {
        val rawValue = System.getenv(DISCOVERY_ENABLED_ENV) ?: System.getProperty(DISCOVERY_ENABLED_PROPERTY)
        return rawValue.toBoolean()
    }

    fun isAliasResolutionEnabled(): Boolean {
        val rawValue = System.getenv(ALIAS_RESOLUTION_ENABLED_ENV) ?: System.getProperty(ALIAS_RESOLUTION_ENABLED_PROPERTY)
        return parseFlag(rawValue)
    }

    fun getAliasSweepIntervalMs(): Long {
        val rawValue = System.getenv(ALIAS_SWEEP_INTERVAL_MS_ENV) ?: System.getProperty(ALIAS_SWEEP_INTERVAL_MS_PROPERTY)
        return parseSweepIntervalMs(rawValue)
    }

    fun parseFlag(value: String?): Boolean {
        return value.toBoolean()
    }

    fun parseSweepIntervalMs(value: String?): Long {
        val parsed = value?.toLongOrNull() ?: return DEFAULT_ALIAS_SWEEP_INTERVAL_MS
        // For example "0" or "-5" gives 10000 and "2500" gives 2500, while surrounding spaces make
        // parsing fail and also give the default.
        return if (parsed > 0) parsed else DEFAULT_ALIAS_SWEEP_INTERVAL_MS
    }
}
