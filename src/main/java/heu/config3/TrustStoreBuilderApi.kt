/*
 * Unlike the traffic API, build is declared on the base interface, so Value variants offer both
 * build and getValue.
 */
package heu.config3

interface TrustStoreBuilderApi<T: TrustStoreBuilderApi<T>>
{
    fun build(): TrustStoreConfig;

    fun withTrustStorePath(path: String?): T;

    interface SelfTrustStoreBuilderApi: TrustStoreBuilderApi<SelfTrustStoreBuilderApi>
    {
        override fun build(): TrustStoreConfig;
    }

    interface ValueTrustStoreBuilderApi<B>: TrustStoreBuilderApi<ValueTrustStoreBuilderApi<B>>
    {
        fun getValue(): B;
    }
}
