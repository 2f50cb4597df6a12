package discovery.sources

import agent.events.EventDescriptor

/**
 * A source of agent events of one type, registered in the [SourceRegistry] under its identifier.
 */
interface DeviationSource {
    val identifier: String

    fun samples(): List<EventDescriptor>

    /** Only the events with the given ids. */
    fun samples(ids: Set<String>): List<EventDescriptor>

    fun count(): Int = samples().size

    /** Deletes the events with the given ids; false when this type does not support deletion. */
    fun matches(ids: Set<String>): Boolean = false
}
