package heu.config2

import heu.store.QueryClient
import heu.store.TopicManager

/**
 * Staged builder interface for [ComputeWorkerConfig].
 */
interface ConfigBuilder<T : ConfigBuilder<T>> {

    /**
     * Returns T, the builder's own type, so calls chain without casts.
     */
    fun withTopicSetup(topicManager: TopicManager): T

    fun withTopicAccess(queryClient: QueryClient): T

    /**
     * buildConfig yields the config itself; ValueBuilder yields some other value built from it.
     */
    interface ComputeWorkerBuilder: ConfigBuilder<ComputeWorkerBuilder> {
        fun buildConfig(): ComputeWorkerConfig
    }

    interface ValueBuilder<T> : ConfigBuilder<ValueBuilder<T>> {
        fun build(): T
    }
}
