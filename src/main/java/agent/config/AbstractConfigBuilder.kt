/*
 * Holds four event settings in mutable fields, lets fluent setters change them, and turns the
 * current values into an EventsConfig through build. Each setter returns self(), so a chain keeps
 * the concrete subclass type. DefaultBuilder builds standalone, while FunctionBuilder hands its
 * built config to a supplied function and returns that function's result.
 */
package agent.config

import discovery.sources.AgentEventsCollector
import java.util.function.Function

abstract class AbstractConfigBuilder<T : AbstractConfigBuilder<T>> {
    private var agentEventsCollector: AgentEventsCollector? = null
    /**
     * Read from the environment or system property when each builder is created, so later changes
     * to those sources do not reach an existing builder.
     */
    private var quatenorDiscoveryEnabled: Boolean = QuatenorSettings.isDiscoveryEnabled()
    private var discoveryEventsSupported: Boolean = true
    private var deviationEventsSupported: Boolean = true

    abstract fun self(): T

    fun withAgentEventsCollector(collector: AgentEventsCollector): T {
        agentEventsCollector = collector
        return self()
    }

    fun withQuatenorDiscoveryEnabled(enabled: Boolean): T {
        quatenorDiscoveryEnabled = enabled
        return self()
    }

    fun withDiscoveryEventsSupported(supported: Boolean): T {
        discoveryEventsSupported = supported
        return self()
    }

    fun withDeviationEventsSupported(supported: Boolean): T {
        deviationEventsSupported = supported
        return self()
    }

    fun build(): EventsConfig {
        return EventsConfig(
            agentEventsCollector = agentEventsCollector,
            quatenorDiscoveryEnabled = quatenorDiscoveryEnabled,
            discoveryEventsSupported = discoveryEventsSupported,
            deviationEventsSupported = deviationEventsSupported
        )
    }

    internal class DefaultBuilder : AbstractConfigBuilder<DefaultBuilder>(), ConfigBuilder.Builder {
        override fun self(): DefaultBuilder = this
    }

    internal class FunctionBuilder<B>(
        private val parentBuilder: Function<EventsConfig, B>
    ) : AbstractConfigBuilder<FunctionBuilder<B>>(), ConfigBuilder.ParentBuilder<B> {
        override fun self(): FunctionBuilder<B> = this

        /**
         * Builds from the fields as they are now, then returns whatever parentBuilder makes of
         * that config.
         */
        override fun applyToParent(): B {
            val config = build()
            return parentBuilder.apply(config)
        }
    }
}
