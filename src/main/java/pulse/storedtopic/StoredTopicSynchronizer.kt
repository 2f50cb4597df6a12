/*
 * Keeps store retention in step with the information model's tags. Each change callback queues a
 * reconciliation on the single executor thread. That pass diffs active tags against
 * registeredTopics, reads each node's JSON history limits, and applies or removes retention
 * through the store. Completion handlers run on the same thread and undo a set change when its
 * store call fails. The listener's future completes once every store call of that pass has
 * finished, and fails if any failed.
 */
package pulse.storedtopic

import agent.index.InformationModel
import agent.index.TopologyView
import heu.model.Node

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

/**
 * Listens to information model changes and synchronizes stored topic stores.
 * Whenever the model changes, syncTopics() is scheduled asynchronously on the executor.
 */
class StoredTopicSynchronizer(
    private val informationModel: TopologyView,
    private val store: StoredTopicStore,
    private val executor: StoredTopicExecutor
) : InformationModel.ModelListener {

    /** Topics that have a registered stored topic store */
    private val registeredTopics = ConcurrentHashMap.newKeySet<String>()

    override fun onInformationModelChanged(): CompletableFuture<Void?> {
        val callbackResult = CompletableFuture<Void?>()

        try {
            executor.getExecutor().execute {
                syncTopics(callbackResult)
            }
        } catch (ex: Exception) {
            // execute can throw, for example once the executor is shut down; the caller then gets
            // a failed future.
            callbackResult.completeExceptionally(ex)
        }

        return callbackResult
    }

    /**
     * Reconciles the set of active stored topic tags with the currently registered stored topics.
     */
    private fun syncTopics(callbackResult: CompletableFuture<Void?>) {
        try {
            val scheduledTasks = mutableListOf<CompletableFuture<Void>>()

            val activeTags = informationModel.activeTags
            // Set minus and intersect build new sets, so these stay fixed while the loops change
            // registeredTopics. Example: registered {a, b} and active {b, c} give removed {a}, new
            // {c} and current {b}.
            val removedTopics = registeredTopics - activeTags
            val newTopics = activeTags - registeredTopics
            val currentTopics = registeredTopics intersect activeTags

            for (topic in newTopics) {
                try {
                    val newNode = informationModel.findNodeByTag(topic)
                    // With no node, a new topic stays unregistered and is looked at again on the
                    // next change.
                    newNode ?: continue

                    val retention = parseRetentionConfig(newNode)
                    // A new topic with no limit gets no store call and is not tracked.
                    if (retention.maxAmount != null || retention.maxBytes != null || retention.maxAgeSeconds != null) {
                        scheduledTasks.add(registerTopic(topic, retention, true))
                    }
                } catch (ex: Exception) {
                    TopicResolver.getLogger().error("Could not create stored topic for topic '{}': {}", topic, ex.message)
                    if (TopicResolver.getLogger().isDebugEnabled) {
                        TopicResolver.getLogger().debug("Original Exception", ex)
                    }
                }
            }

            for (topic in currentTopics) {
                try {
                    val newNode = informationModel.findNodeByTag(topic)
                    // With no node, a registered topic is neither updated nor removed in this
                    // pass.
                    newNode ?: continue

                    val retention = parseRetentionConfig(newNode)
                    if (retention.maxAmount != null || retention.maxBytes != null || retention.maxAgeSeconds != null) {
                        scheduledTasks.add(registerTopic(topic, retention, false))
                    } else {
                        scheduledTasks.add(unregisterTopic(topic))
                    }
                } catch (ex: Exception) {
                    TopicResolver.getLogger().error("Could not update stored topic for topic '{}': {}", topic, ex.message)
                    if (TopicResolver.getLogger().isDebugEnabled) {
                        TopicResolver.getLogger().debug("Original Exception", ex)
                    }
                }
            }

            // This loop has no per-topic catch: a synchronous throw from the store ends it and
            // fails the callback through the outer catch.
            for (topic in removedTopics) {
                scheduledTasks.add(unregisterTopic(topic))
            }

            // With no tasks, allOf is already complete and the callback succeeds at once.
            CompletableFuture.allOf(*scheduledTasks.toTypedArray())
                .whenComplete { _, throwable -> propagateResult(callbackResult, throwable) }
        } catch (ex: Exception) {
            callbackResult.completeExceptionally(ex)
        }
    }

    /**
     * Parses the history retention configuration from the node properties field.
     * Expected format: JSON with history.maxAmount, history.maxBytes, history.maxAgeSeconds
     */
    private fun parseRetentionConfig(node: Node): RetentionConfig {
        val propertiesString = node.properties

        // Missing properties, or JSON without history, mean no limits.
        if (propertiesString == null || propertiesString.isBlank()) {
            return RetentionConfig(maxAmount = null, maxBytes = null, maxAgeSeconds = null)
        }

        // Malformed JSON or a non-numeric limit makes org.json throw; syncTopics logs it and skips
        // the topic.
        val jsonProperties = JSONObject(propertiesString)

        if (!jsonProperties.has("history")) {
            return RetentionConfig(maxAmount = null, maxBytes = null, maxAgeSeconds = null)
        }

        val history = jsonProperties.getJSONObject("history")
        // Example: {"history":{"maxAmount":100}} yields maxAmount 100 with the other limits null.
        return RetentionConfig(
            maxAmount = if (history.has("maxAmount")) history.getInt("maxAmount") else null,
            maxBytes = if (history.has("maxBytes")) history.getLong("maxBytes") else null,
            maxAgeSeconds = if (history.has("maxAgeSeconds")) history.getInt("maxAgeSeconds") else null
        )
    }

    /**
     * Registers or updates a stored topic in the store.
     */
    private fun registerTopic(
        topic: String,
        retention: RetentionConfig,
        isNew: Boolean
    ): CompletableFuture<Void> {
        if (isNew) {
            // Tracked before the store call, so a topic in flight already counts as registered.
            this.registeredTopics.add(topic)
        }

        // The handler is queued on the executor thread, so it never runs alongside a syncTopics
        // pass.
        return store.applyRetention(topic, retention)
            .whenCompleteAsync({ _, throwable -> onRegisterComplete(topic, isNew, throwable) }, executor.getExecutor())
    }

    private fun onRegisterComplete(topic: String, isNew: Boolean, throwable: Throwable?) {
        if (throwable != null) {
            TopicResolver.getLogger().error(
                "Error registering stored topic for topic '{}': {}",
                topic, throwable.message)

            // Only a new topic is dropped, so it is retried as new; a failed update leaves it
            // registered.
            if (isNew) {
                registeredTopics.remove(topic)
            }
        }
    }

    /**
     * Removes a stored topic from the store.
     */
    private fun unregisterTopic(topic: String): CompletableFuture<Void> {
        // Remove topic from set before the store removal has completed
        this.registeredTopics.remove(topic)

        return store.removeTopic(topic)
            .whenCompleteAsync({ _, throwable -> onUnregisterComplete(topic, throwable) }, executor.getExecutor())
    }

    /**
     * Re-adding the topic lets a later pass call removeTopic again.
     */
    private fun onUnregisterComplete(topic: String, throwable: Throwable?) {
        if (throwable != null) {
            TopicResolver.getLogger().error(
                "Error removing stored topic for topic '{}': {}",
                topic, throwable.message
            )

            // Restore topic into set because we could not successfully delete topic from store
            this.registeredTopics.add(topic)
        }
    }

    private fun propagateResult(future: CompletableFuture<Void?>, throwable: Throwable?) {
        if (throwable != null) {
            future.completeExceptionally(throwable)
        } else {
            future.complete(null)
        }
    }
}
