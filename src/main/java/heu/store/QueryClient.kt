/*
 * Declares asynchronous message reads by topic and consumer id, which return a future list of
 * StoredTopicMessage, plus lease extension and datapoint submission, which return nothing.
 */
package heu.store

import app.datapoint.Datapoint
import pulse.storedtopic.StoredTopicMessage
import java.time.Duration
import java.util.concurrent.CompletableFuture

interface QueryClient {

    fun queryAsync(
            topicName: String,
            consumerId: String,
            maxMessages: Int,
            leaseMillis: Long,
            timeout: Duration
    ): CompletableFuture<List<StoredTopicMessage>>

    fun extendLease(
            topicName: String,
            consumerId: String,
            leaseMillis: Long
    )

    fun submit(datapoint: Datapoint)
}
