/*
 * Holds an optional stored-topic store and a supported flag; builder() returns a fresh standalone
 * builder.
 */
package heu.topics

import kotlin.jvm.JvmStatic
import pulse.storedtopic.StoredTopicStore

data class StoredTopicsConfig(
    val storedTopicHistoryService : StoredTopicStore?,
    val supported : Boolean = true
) {
    companion object {
        @JvmStatic
        fun builder() : ConfigBuilder.StoredTopicsBuilder {
            return AbstractBuilder.StoredTopicsBuilderImpl()
        }
    }
}
