/*
 * Builds a TrustStoreConfig that holds only an optional path, using the same self-typed pattern:
 * Standard returns the config from build, and Child passes it to a parent function in getValue.
 */
package heu.config3

import heu.config3.TrustStoreBuilderApi.SelfTrustStoreBuilderApi
import heu.config3.TrustStoreBuilderApi.ValueTrustStoreBuilderApi
import java.util.function.Function

abstract class TrustStoreBuilder<T: TrustStoreBuilder<T>>
{
    /**
     * Stays null unless set, and build passes null through unchanged.
     */
    var trustStorePath: String? = null;

    abstract fun self(): T;

    fun build(): TrustStoreConfig
    {
        return TrustStoreConfig(
            trustStorePath = trustStorePath
        );
    }

    fun withTrustStorePath(trustStorePath: String?): T
    {
        this.trustStorePath = trustStorePath;
        return self();
    }

    class Standard: TrustStoreBuilder<Standard>(), SelfTrustStoreBuilderApi
    {
        override fun self(): Standard = this;
    }

    class Child<B>(
        private val parentBuilder: Function<TrustStoreConfig, B>
    ): TrustStoreBuilder<Child<B>>(), ValueTrustStoreBuilderApi<B>
    {
        override fun self(): Child<B> = this;

        override fun getValue(): B = parentBuilder.apply(build());
    }
}
