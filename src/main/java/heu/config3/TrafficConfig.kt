/*
 * Holds two traffic feature flags, both true by default; builder() starts a standalone Standard
 * builder.
 */
package heu.config3

data class TrafficConfig(
    val discoverySupported: Boolean = true,
    val governanceSupported: Boolean = true
)
{
    internal companion object Factory
    {
        @JvmStatic
        fun builder(): TrafficBuilderApi.SelfTrafficBuilderApi = TrafficBuilder.Standard();
    }
}
