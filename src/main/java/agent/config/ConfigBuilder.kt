package agent.config

import discovery.sources.AgentEventsCollector

/**
 * Builder interface for constructing [EventsConfig] instances.
 *
 * Defines fluent methods for setting configuration parameters and a build step to produce
 * an immutable [EventsConfig]. Concrete implementations control how setters and builds are
 * composed (e.g., standalone vs. child builders).
 *
 * @param T the concrete builder type for fluent chaining.
 */
interface ConfigBuilder<T : ConfigBuilder<T>> {
    /**
     * The parameter is non-null; a collector never set stays null in the built config.
     */
    fun withAgentEventsCollector(collector: AgentEventsCollector): T
    fun withQuatenorDiscoveryEnabled(enabled: Boolean): T
    fun withDiscoveryEventsSupported(supported: Boolean): T
    fun withDeviationEventsSupported(supported: Boolean): T

    /**
     * Builder is its own type argument, so chained setters keep returning Builder and build()
     * stays reachable.
     */
    interface Builder : ConfigBuilder<Builder> {
        fun build(): EventsConfig
    }

    /**
     * Child builder interface used with function-based builders.
     *
     * Applies configuration and emits a parent builder [T] via [applyToParent], allowing nested builder
     * chains while still supporting fluent method chaining on [ConfigBuilder].
     */
    interface ParentBuilder<T> : ConfigBuilder<ParentBuilder<T>> {
        /**
         * The config is built and passed to the parent function, and its result is returned.
         */
        fun applyToParent(): T
    }
}
