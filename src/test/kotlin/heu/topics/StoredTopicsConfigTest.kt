/*
 * Builds stored topics configs through a parented builder and through a plain one, then checks the
 * built values and the defaults.
 */
package heu.topics

import pulse.storedtopic.NoOpStoredTopicStore
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class StoredTopicsConfigTest {

    @Test
    fun `a parented builder hands the built config to its parent`() {
        // The parent's lambda hands back what it receives, so done() yields the built config
        // itself.
        val parent = AbstractBuilder.ParentedBuilderImpl<StoredTopicsConfig> { it }
        assertEquals(StoredTopicsConfig(NoOpStoredTopicStore, false), parent.withTopicHistoryService(NoOpStoredTopicStore).withSupported(false).done())
        assertEquals(StoredTopicsConfig(null, true), StoredTopicsConfig.builder().build())
    }
}
