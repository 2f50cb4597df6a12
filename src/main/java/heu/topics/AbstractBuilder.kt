/*
 * Shared fluent builder for StoredTopicsConfig that uses a self-typed parameter, so each setter
 * returns the concrete builder. The standalone implementation is finished with build(). The
 * parented implementation hands the built config to a function and returns that function's result
 * from done().
 */
package heu.topics

import pulse.storedtopic.StoredTopicStore
import java.util.function.Function

abstract class AbstractBuilder<T : AbstractBuilder<T>>  {

    abstract fun self(): T

    /**
     * Stays null unless withTopicHistoryService is called, and build passes null through.
     */
    private var topicHistoryService : StoredTopicStore? = null

    /**
     * Defaults to true, matching the config's own default, when withSupported is never called.
     */
    private var isSupported : Boolean = true

    /**
     * @param service the topic history service to use
     */
    fun withTopicHistoryService(service : StoredTopicStore): T {
        this.topicHistoryService = service;
        return self()
    }

    /**
     * @param isSupported whether stored topics are supported
     */
    fun withSupported(isSupported : Boolean) : T {
        this.isSupported = isSupported;
        return self()
    }

    fun build() : StoredTopicsConfig {
        return StoredTopicsConfig(this.topicHistoryService, this.isSupported)
    }

    internal class StoredTopicsBuilderImpl :
        AbstractBuilder<StoredTopicsBuilderImpl>(), ConfigBuilder.StoredTopicsBuilder {

        override fun self(): StoredTopicsBuilderImpl {
            return this
        }
    }

    internal class ParentedBuilderImpl<B>(
        private val parentBuilder : Function<StoredTopicsConfig, B>
    ) : AbstractBuilder<ParentedBuilderImpl<B>>(), ConfigBuilder.ParentedBuilder<B> {

        override fun self(): ParentedBuilderImpl<B> {
            return this
        }

        override fun done() : B {
            return this.parentBuilder.apply(build())
        }
    }
}
