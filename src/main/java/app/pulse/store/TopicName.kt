package app.pulse.store

/**
 * A strongly-typed value wrapper representing a topic name identifier.
 *
 * [TopicName] is used to distinguish topic identifiers from unrelated
 * string values at the type level. It ensures that APIs operating on
 * topics explicitly require a [TopicName] rather than an untyped [String].
 *
 * ### Responsibilities
 * - Provides type-safe differentiation of topic identifiers
 * - Improves API clarity and reduces parameter confusion
 *
 * @property string the underlying topic name string
 */
@JvmInline
@Suppress("UNUSED")
value class TopicName(val string: String): Comparable<TopicName> {

    /**
     * Ordering is plain String order: case-sensitive, by UTF-16 code unit, with no locale rules.
     */
    override fun compareTo(other: TopicName): Int {
        return this.string.compareTo(other.string)
    }

    companion object {
        /**
         * Checks that the topic is not empty and returns it as a [TopicName].
         */
        fun validate(topic: String): TopicName {
            require(topic.isNotEmpty()) { "Topic name must not be empty" }
            return TopicName(topic)
        }
    }
}
