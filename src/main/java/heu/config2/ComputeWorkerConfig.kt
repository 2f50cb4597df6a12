/*
 * Holds the topic manager and query client for a compute worker. Each builder() call returns a
 * new, empty ComputeWorkerBuilderImpl.
 */
package heu.config2

import heu.store.QueryClient
import heu.store.TopicManager

data class ComputeWorkerConfig(
        val storedTopicSetup: TopicManager,
        val storedTopicAccess: QueryClient,
) {

    companion object {

        @JvmStatic
        fun builder(): ConfigBuilder.ComputeWorkerBuilder {
            return AbstractConfigBuilder.ComputeWorkerBuilderImpl()
        }
    }
}
