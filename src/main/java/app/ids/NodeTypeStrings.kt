/*
 * Wraps a node type identifier and checks on construction that it is one of eleven fixed strings,
 * throwing UserIdException otherwise; toString returns the raw value.
 */
package app.ids

@JvmInline
value class NodeTypeStrings(override val value: String) : StringHolder {
    init {
        // The thrown message includes the whole allowed set next to the rejected value.
        if (value !in validIds) throw UserIdException("NodeTypeId must be one of: ${validIds}, but was: $value")
    }

    override fun toString(): String = value

    companion object {
        private val validIds = setOf(
            "hivemq.node.field",
            "hivemq.node.tag",
            "hivemq.node.folder",
            "hivemq.node.project",
            "hivemq.node.computation",
            "hivemq.node.ignored",
            "hivemq.node.data-model-instance",
            "hivemq.node.agent",
            "hivemq.node.quatenor-edge-node",
            "hivemq.node.quatenor-device",
            "hivemq.node.quatenor-metric",
        )
    }
}
