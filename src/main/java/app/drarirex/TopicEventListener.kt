/*
 * Single-method interface, so a lambda can receive each TopicEvent.
 */
package app.drarirex

fun interface TopicEventListener {
    fun accept(event: TopicEvent)
}
