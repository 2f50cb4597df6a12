/*
 * Builds a TrafficConfig from two feature flags through self-typed fluent setters. Standard
 * returns the config from build, and Child passes it to a parent function in getValue.
 */
package heu.config3

import heu.config3.TrafficBuilderApi.SelfTrafficBuilderApi
import heu.config3.TrafficBuilderApi.ValueTrafficBuilderApi
import java.util.function.Function

abstract class TrafficBuilder<T: TrafficBuilder<T>>
{
    /**
     * Both flags start true, so a builder with no setter calls yields TrafficConfig(true, true).
     */
    private var discoverySupported: Boolean = true;
    private var governanceSupported: Boolean = true;

    abstract fun self(): T;

    fun withDiscovery(supported: Boolean): T
    {
        discoverySupported = supported;
        return self();
    }

    fun withGovernance(supported: Boolean): T
    {
        governanceSupported = supported;
        return self();
    }

    fun build(): TrafficConfig
    {
        return TrafficConfig(
            discoverySupported = discoverySupported,
            governanceSupported = governanceSupported
        );
    }

    class Standard: TrafficBuilder<Standard>(), SelfTrafficBuilderApi
    {
        override fun self(): Standard = this;
    }

    class Child<B>(
        private val parentBuilder: Function<TrafficConfig, B>
    ): TrafficBuilder<Child<B>>(), ValueTrafficBuilderApi<B>
    {
        override fun self(): Child<B> = this;

        /**
         * Every call builds a new TrafficConfig from the current flags.
         */
        override fun getValue(): B = parentBuilder.apply(build());
    }
}
