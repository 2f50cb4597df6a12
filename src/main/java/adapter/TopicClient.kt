package adapter

import app.datapoint.Datapoint
import app.computation2.Dispatcher
import app.pulse.persistence.StoredTopicManager
import app.pulse.store.TopicName
import heu.store.ConsumerId
import heu.store.QueryClient
import pulse.storedtopic.StoredTopicMessage

import java.time.Duration
import java.util.concurrent.CompletableFuture

/**
 * Adapter client that exposes topic-based operations over a
 * [StoredTopicManager] backend and submits datapoints through a
 * [Dispatcher].
 */
class TopicClient(
    private val backend: StoredTopicManager,
    private val config: Dispatcher
) : QueryClient {


    /**
     * Fetches stored messages of a topic.
     */
    override fun queryAsync(
        topic: String,
        key: String,
        limit: Int,
        offset: Long,
        timeout: Duration
    ): CompletableFuture<List<StoredTopicMessage>> =
        backend.fetchEntries(TopicName(topic), ConsumerId(key), limit, offset, timeout)


    /**
     * Dispatches the datapoint and waits for completion.
     */
    override fun submit(datapoint: Datapoint) {
        // Blocks the calling thread until dispatch completes. A failed dispatch is rethrown as its
        // underlying cause.
        FutureAwaiter.await(config.dispatch(datapoint))
    }

    /**
     * Blocks until the marker write finishes. A failed write is thrown to the caller after one
     * attempt.
     */
    override fun extendLease(topic: String, key: String, lease: Long) {
        //TODO should wrap non blocking put marker with some backoff policy retries
        FutureAwaiter.await(backend.putMarker(TopicName(topic), ConsumerId(key), lease))
    }


}
