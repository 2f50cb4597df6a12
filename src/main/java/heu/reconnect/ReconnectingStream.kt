package heu.reconnect

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared connection lifecycle for the long-lived bidirectional gateway request streams, kept up
 * with reconnection. Subclasses open their RPC and supply the protocol-specific request handling.
 *
 * A failed or terminated stream is retried after a fixed delay, with a single pending reconnect at
 * a time, and a generation guard so a stale stream's terminal signal cannot restart a healthy
 * connection.
 */
abstract class ReconnectingStream protected constructor(
    private val scheduler: ScheduledExecutorService,
) : ManagedStream {

    /** Set once this node is being torn down; suppresses further reconnect attempts. Shared with subclasses. */
    protected val shutdownFlag = AtomicBoolean(false)

    /** Set when a reconnect has been scheduled but not yet performed, so only one is ever pending. */
    private val reconnectPending = AtomicBoolean(false)

    /** Incremented on every `reconnect()`. The onError/onCompleted handlers carry the generation
     *  their stream was opened with, so a superseded stream's terminal signal can be ignored. */
    private var generation = 0L

    /** Protocol-specific open step; called under the lock (see [reconnect]). */
    protected abstract fun open()

    /** Cancels the latest opened call so it is reaped now. Returns whether a cancellable call was torn down
     *  (so the caller can log the supersede), "false" on the first open. Called under the lock (see [reconnect]). */
    protected abstract fun cancelSuperseded(): Boolean

    /**
     * Opens the request stream, aborting any previous call to avoid double receipt.
     *
     * The superseded call is cancelled under the same lock the replacement is opened in, so it touches only
     * its own local reference and cannot clobber a call opened later — the latest open always wins.
     */
    override fun reconnect() {
        synchronized (this) {
            // The old value is read before the bump. The next open() then captures the new value
            // through getGeneration(), so terminal signals from the old stream stop matching.
            val generation = this.generation
            this.generation = generation + 1

            // Cancel runs before open so that it reaches the previous call and not its
            // replacement.
            if (cancelSuperseded()) {
                RetryLogHolder.logger.debug(
                    "Cancelled superseded {} call (generation {}, replaced by {})",
                    streamName, generation, this.generation,
                )
            }

            open()
        }
    }

    /** Snapshot of the {@link generation} guarding the caller's stream, read under the lock. */
    protected fun getGeneration(): Long = synchronized(this) { generation }

    /** Handles a stream's terminal signal ([onError]/[onCompleted]): schedules a retry, unless it comes
     *  from a stale stream of a superseded connection (and would restart a healthy generation). */
    protected fun onTerminalSignal(generation: Long) {
        synchronized(this) {
            // Only the latest open matches. For example, a stream opened at generation 3 that ends
            // after a reconnect moved to 4 is ignored.
            if (generation == this.generation) {
                scheduleReconnect()
            } else {
                RetryLogHolder.logger.debug(
                    "Ignoring terminal signal from superseded {} request stream (generation {}, current {}).",
                    streamName, generation, this.generation,
                )
            }
        }
    }

    /**
     * Schedules a reconnect after a dead or failed stream. No-ops once shut down, and schedules at most
     * one reconnect at a time so a burst of stream-terminating signals cannot stack retries.
     */
    private fun scheduleReconnect() {
        synchronized(this) {
            if (shutdownFlag.get()) return

            // getAndSet returns the previous value; true means a retry is already queued.
            if (reconnectPending.getAndSet(true)) return

            scheduler.schedule({ attemptReconnect() }, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS)
        }
    }

    private fun attemptReconnect() {
        synchronized(this) {
            // Cleared before reconnecting, so a failure below can queue the next retry through
            // scheduleReconnect.
            reconnectPending.set(false)
            if (shutdownFlag.get()) {
                RetryLogHolder.logger.debug("{} request stream is shut down, skipping scheduled reconnect.", streamName)
                return

            } else {
                try {
                    RetryLogHolder.logger.debug("Attempting to reconnect {} request stream.", streamName)
                    // Re-enters the same monitor; JVM monitors are reentrant, so this cannot
                    // deadlock on itself.
                    reconnect()

                } catch (e: Exception) {
                    // Log it and retry so a persistent failure stays visible and the node keeps
                    // trying until it recovers or is shut down.
                    RetryLogHolder.logger.error("Failed to reconnect {} request stream", streamName, e)
                    scheduleReconnect()
                }
            }
        }
    }

    companion object {
        /**
         * Fixed delay with no backoff: a persistent failure retries every 500 ms until shutdown.
         */
        private const val RECONNECT_DELAY_MS = 500L
    }
}
