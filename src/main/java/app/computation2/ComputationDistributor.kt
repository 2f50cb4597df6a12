/*
 * Keeps computations fed with topic entries. register reads the most recent stored entries of each
 * input topic and passes them to the callback's initialize. It then starts one asynchronous read
 * loop per input, which hands each new entry to the callback and advances a per-computation
 * consumer marker in PulseStorage. Value results are forwarded through the Dispatcher. All loops
 * of one registration share a Subscription whose cancelled flag, set by unregister or
 * re-registration, stops them at their next check.
 */
package app.computation2

import app.datapoint.Datapoint
import app.pulse.persistence.PulseStorage
import app.pulse.store.TopicName
import heu.store.ConsumerId
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import pulse.computation.ComputationEngine
import pulse.computation.ComputationEngine.ComputationCallback
import pulse.computation.ComputationEngine.ComputationCallback.CallbackResult
import pulse.computation.ComputationEngine.ComputationInput

class ComputationDistributor(
    private val store: PulseStorage,
    private val dispatcher: Dispatcher
) : ComputationEngine {

    /**
     * One Subscription per computation id. Loops hold their own reference, so removal from this
     * map alone does not stop them; the cancelled flag does.
     */
    private val subscriptions = ConcurrentHashMap<String, Subscription>()

    /**
     * The future completes once initialize has finished and every input's loop has started, or
     * early with null if the registration was cancelled in between; registering an id again
     * replaces the earlier registration.
     */
    override fun register(computationId: String, inputs: List<ComputationInput>, groupId: String, callback: ComputationCallback): CompletableFuture<Void?> {
        // Remove existing subscription if present
        cancelSubscription(computationId)

        val subscription = Subscription(inputs, callback)
        // put returns any Subscription that a concurrent register stored after the cancel above,
        // and it is flagged so only the newest one runs.
        subscriptions.put(computationId, subscription)?.cancelled?.set(true)

        val initialValueFutures = inputs.map { input ->
            store.countEntries(TopicName.validate(input.topic))
                .thenCompose { size ->
                    val actualCount = size ?: 0L
                    // With 10 stored entries and input.count 3 the marker goes to 8, and the range
                    // read is 8 to 11: the last 3 stored entries, and one published meanwhile.
                    val offset = (actualCount - input.count + 1).coerceAtLeast(1L)
                    // Stores offset under this topic and computation id, then passes offset on to
                    // the range read.
                    store.putEntry(TopicName.validate(input.topic), ConsumerId.validate(computationId), offset)
                        .thenApply { offset }
                }
                .thenCompose { offset ->
                    store.queryRange(TopicName.validate(input.topic), offset!!, offset + input.count, Long.MAX_VALUE)
                }
        }

        // If any initial read fails, the returned future fails and no loop starts.
        return CompletableFuture.allOf(*initialValueFutures.toTypedArray())
            .thenCompose {
                // A cancel or a newer register during the reads ends setup here, before
                // initialize.
                if(subscription.cancelled.get()) {
                    return@thenCompose CompletableFuture.completedFuture<Void>(null)
                }

                // Prepare initial values
                val initialValues = mutableMapOf<String, List<Datapoint>>()
                // Topics with no stored entries get no key here, which later selects the
                // count-based start.
                val indizes = mutableMapOf<String, Long>()
                inputs.forEachIndexed { index, input ->
                    val future = initialValueFutures[index]
                    // get does not block because allOf has already completed every future.
                    val result = future.get()
                    // Keyed by topic name, so two inputs on the same topic keep only the later
                    // one's values and index.
                    initialValues[input.topic] = result.storedTopicMessages.map { it.datapoint }
                    if(result.storedTopicMessages.isNotEmpty()) {
                        indizes[input.topic] = result.storedTopicMessages.last().index
                    }
                }

                logger.debug("Initialize computation {} with values: {} and indizes: {}", computationId, initialValues.toString(), indizes.toString())

                // Call initialize
                callback.initialize(initialValues).thenCompose {

                    // Checked again, since unregister may run while initialize is pending.
                    if(subscription.cancelled.get()) {
                        return@thenCompose CompletableFuture.completedFuture<Void>(null)
                    }

                    // Continue after the last initial value, or after the current end of the topic
                    val subscribePromises = inputs.map { input ->
                        val lastReadIndex = indizes[input.topic]
                        // Resumes right after the last entry read, e.g. last index 11 gives a
                        // start at 12.
                        if(lastReadIndex != null) {
                            subscribe(computationId, subscription, input.topic, lastReadIndex + 1L)
                            return@map CompletableFuture.completedFuture<Void>(null)
                        }

                        // With nothing read, the loop starts at size + 1, so stored entries are
                        // skipped; a null size counts as zero.
                        return@map store.countEntries(TopicName.validate(input.topic))
                            .thenAccept { size ->
                                subscribe(computationId, subscription, input.topic, if (size != null) size + 1L else 1L)
                            }
                    }

                    return@thenCompose CompletableFuture.allOf(*subscribePromises.toTypedArray())
                }
            }
    }

    /**
     * Cancels synchronously; loops already waiting on the store stop once their pending result
     * arrives and they see the flag.
     */
    override fun unregister(computationId: String): CompletableFuture<Void?> {
        cancelSubscription(computationId)
        return CompletableFuture.completedFuture(null)
    }

    private fun cancelSubscription(computationId: String) {
        // Only the caller that wins the remove flags the instance and removes its markers, so a
        // repeated call for the same id does nothing.
        val removed = subscriptions.remove(computationId)
        if (removed != null) {
            // Set cancelled flag
            removed.cancelled.set(true)

            // Remove all consumer markers for this computation from all input topics
            removed.inputs.forEach { input ->
                store.removeMarker(TopicName.validate(input.topic), ConsumerId.validate(computationId))
            }
        }
    }

    /**
     * One step of a per-topic read loop: waits for the entry at index, dispatches it to the
     * handler and, for value, empty or null results, calls itself again with the next index.
     */
    private fun subscribe(computationId: String, subscription: Subscription, topic: String, index: Long) {
        // Check if subscription was cancelled
        if (subscription.cancelled.get()) return

        // Random five-letter tag linking the log lines of one loop step.
        val loopId = (1..5)
            .map { ('A'..'Z').random() }
            .joinToString("")

        logger.debug("Computation '{}' subscribing to topic '{}' at index '{}' with loop ID '{}'", computationId, topic, index, loopId)

        store.getEntry(ConsumerId.validate(computationId), TopicName.validate(topic), index)
            .whenComplete { msg, error ->
                if (subscription.cancelled.get()) return@whenComplete // Check if cancelled in callback
                // Store errors end this topic's loop with no retry; a CancellationException is
                // logged at debug only.
                if (error != null) {
                    if (error is CancellationException) {
                        logger.debug("Subscription loop for computation '{}' on topic '{}' was cancelled", computationId, topic)
                    } else {
                        logger.error("Error in subscription loop for computation '{}' on topic '{}'", computationId, topic, error)
                    }
                    return@whenComplete
                }

                // A null entry also ends the loop for this topic.
                if (msg == null) {
                    return@whenComplete
                }

                logger.debug("Computation '{}' input '{}' received at topic '{}' at index '{}' with loop ID '{}'. Calling onMessage.",
                    computationId, msg.datapoint.uniqueId, topic, index, loopId)

                subscription.handler.dispatch(msg.datapoint)
                    .whenComplete { res, cbError ->
                        if (subscription.cancelled.get()) return@whenComplete

                        // A failing callback ends the loop without moving the marker past this
                        // entry.
                        if (cbError != null) {
                            logger.error("Error in computation callback for computation '{}' on topic '{}'", computationId, topic, cbError)
                            return@whenComplete
                        }

                        when(res) {
                            is CallbackResult.ValueResult -> {
                                logger.debug("Computation '{}' successfully finished at topic '{}' at index '{}' with loop ID '{}'. Redistributing", computationId, topic, index, loopId)
                                // exceptionally turns a dispatch failure into a logged null, so
                                // the marker update and the next step still run.
                                dispatcher.dispatch(res.datapoint)
                                    .exceptionally { throwable ->
                                        logger.error("Error distributing computation result for computation '{}' on topic '{}'", computationId, topic, throwable)
                                        null
                                    }
                                    .thenCompose {
                                        store.updateEntry(TopicName.validate(topic), ConsumerId.validate(computationId), index + 1L)
                                    }
                                    .whenComplete { _, updateError ->
                                        if (updateError != null) {
                                            logger.error("Error updating index for computation result of computation '{}' on topic '{}'", computationId, topic, updateError)
                                        }
                                        // The loop goes on even if the marker update failed; the
                                        // error is only logged.
                                        subscribe(computationId, subscription, topic, msg.index + 1L)
                                    }
                            }
                            is CallbackResult.EmptyResult -> {
                                store.updateEntry(TopicName.validate(topic), ConsumerId.validate(computationId), index + 1L)
                                    .whenComplete { _, updateError ->
                                        if (updateError != null) {
                                            logger.error("Error updating index for computation result of computation '{}' on topic '{}'", computationId, topic, updateError)
                                        }
                                        subscribe(computationId, subscription, topic, msg.index + 1L)
                                    }
                            }
                            is CallbackResult.UnsubscribeResult -> {
                                // No further read is issued for this topic, but the subscription
                                // stays registered, its marker stays, and other inputs keep their
                                // loops.
                                logger.debug("Computation '{}' removed subscription on topic '{}': {}", computationId, topic, res.reason)
                            }
                            // A null result is handled like an empty one: the marker advances and
                            // the loop continues.
                            null -> {
                                logger.warn("Unknown computation result type for computation '{}': {}", computationId, res)
                                store.updateEntry(TopicName.validate(topic), ConsumerId.validate(computationId), index + 1L)
                                    .whenComplete { _, updateError ->
                                        if (updateError != null) {
                                            logger.error("Error updating index for computation result of computation '{}' on topic '{}'", computationId, topic, updateError)
                                        }
                                        subscribe(computationId, subscription, topic, msg.index + 1L)
                                    }
                            }
                        }

                    }
            }
    }

    /**
     * Inputs are kept so cancelSubscription can remove each topic's marker; one cancelled flag is
     * shared by every loop of the registration.
     */
    private class Subscription(
        val inputs: List<ComputationInput>,
        val handler: ComputationCallback,
        val cancelled: AtomicBoolean = AtomicBoolean(false)
    )
}
