package heu.topics

import pulse.storedtopic.StoredTopicStore

/**
 * T is the concrete builder type, so chained with-calls keep returning that type instead of the
 * base interface.
 */
interface ConfigBuilder<T: ConfigBuilder<T>> {

    fun withTopicHistoryService(topicHistoryService : StoredTopicStore) : T
    fun withSupported(supported : Boolean) : T

    interface StoredTopicsBuilder : ConfigBuilder<StoredTopicsBuilder> {
        fun build() : StoredTopicsConfig
    }

    interface ParentedBuilder<T> : ConfigBuilder<ParentedBuilder<T>> {
        /** Builds the config and hands it to the parent builder. */
        fun done() : T
    }
}
