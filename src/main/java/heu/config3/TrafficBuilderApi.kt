/*
 * Declares the fluent traffic setters with self type T: Self variants finish with build, and Value
 * variants finish with getValue, which returns the parent's type.
 */
package heu.config3

/**
 * Builder interface for traffic configuration.
 */
interface TrafficBuilderApi<T: TrafficBuilderApi<T>>
{
    fun withDiscovery(supported: Boolean): T;

    fun withGovernance(supported: Boolean): T;

    interface SelfTrafficBuilderApi: TrafficBuilderApi<SelfTrafficBuilderApi>
    {
        fun build(): TrafficConfig;
    }

    interface ValueTrafficBuilderApi<B>: TrafficBuilderApi<ValueTrafficBuilderApi<B>>
    {
        fun getValue(): B;
    }
}
