/*
 * Holds one sampled deviation for a node with its newest payload, counting reports and tracking
 * the latest receive time.
 */
package app.deviation

import app.ids.UuidUtils
import heu.model.Deviation.DeviationType
import heu.model.Selector
import java.time.Instant
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * NOT thread-safe!
 */
class CachedSample(
    val createdAt: Long,
    val nodeId: UuidUtils,
    val deviationId: UuidUtils,
    var payload: ByteArray,
    val kind: DeviationType,
    val detail: Selector,
    val note: String?
) {
    private val updates = AtomicInteger(1)
    private val lastUpdatedMillis = AtomicLong(createdAt)

    @get:Suppress("unused")
    val updateCount: Int
        get() = updates.get()

    @get:Suppress("unused")
    val lastUpdated: Instant
        get() = Instant.ofEpochMilli(lastUpdatedMillis.get())

    /**
     * The payload is replaced only when receivedAt is strictly later than the stored time, but the
     * count grows on every call. For example, createdAt 100 then calls at 90 and 150 give a count
     * of 3 and the payload from 150.
     */
    fun updateIfNewer(receivedAt: Long, payload: ByteArray) {
        if (receivedAt > lastUpdatedMillis.get()) {
            lastUpdatedMillis.set(receivedAt)
            this.payload = payload
        }
        updates.incrementAndGet()
    }
}
