/*
 * Minimal contract for streams that can reconnect, shut down and name themselves.
 */
package heu.reconnect

interface ManagedStream {
    fun reconnect()
    fun shutdown()
    val streamName: String
}
