/*
 * Holds a nullable trust store path; builder() returns a new Standard builder.
 */
package heu.config3

data class TrustStoreConfig(
    val trustStorePath: String?
)
{
    internal companion object Factory
    {
        fun builder(): TrustStoreBuilderApi<TrustStoreBuilderApi.SelfTrustStoreBuilderApi> = TrustStoreBuilder.Standard();
    }
}
