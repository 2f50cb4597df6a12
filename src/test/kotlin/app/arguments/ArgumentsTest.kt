/*
 * Checks how argument JSON in node properties is parsed and how ComputationResolver places
 * computation nodes on agents by following the relation graph. Nodes get random ids, and each
 * relation links two nodes by the ids of its endpoints.
 */
package app.arguments

import app.ids.UuidHolder
import app.ids.UuidUtils
import app.ids.UuidValueThree
import app.serialization.errors.CodecStateException
import heu.model.Node
import heu.model.Relation
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.util.UUID

class ArgumentsTest {

    private fun node(name: String, type: String, properties: String? = null) =
        Node(UuidUtils(UUID.randomUUID()), name, null, type, properties)

    private fun relation(type: String, from: Node, to: Node) =
        Relation(UuidValueThree(UUID.randomUUID()), type, from.id, to.id, null)

    @Test
    fun `node arguments are read as integers`() {
        val node = node("ema", "hivemq.node.computation", """{"arguments":{"b":2,"a":1}}""")
        // Argument values come back as integers under their keys, and a node with no properties
        // yields an empty map rather than failing.
        assertEquals(mapOf("b" to 2, "a" to 1), parseArgumentsText(node))
        assertEquals(emptyMap<String, Int>(), parseArgumentsText(node("plain", "hivemq.node.tag")))
    }

    @Test
    fun `a computation is placed on the agent its inputs come from`() {
        val agent = node("agent", "hivemq.node.agent", "{}")
        val device = node("device", "hivemq.node.device")
        val first = node("first", "hivemq.node.tag")
        val second = node("second", "hivemq.node.tag")
        val computation = node("sum", "hivemq.node.computation")
        // The first input reaches the agent through its parent device, which originates at the
        // agent; the second input originates at the agent directly, so both paths lead to the same
        // agent.
        val relations = listOf(
            relation("hivemq.relation.originates", device, agent),
            relation("hivemq.relation.parent", device, first),
            relation("hivemq.relation.originates", second, agent),
            relation("hivemq.relation.input", first, computation),
            relation("hivemq.relation.input", second, computation),
        )
        val nodes = listOf(agent, device, first, second, computation).associateBy<Node, UuidHolder> { it.id }
        val resolved = ComputationResolver.resolveAll(nodes, relations)
        // resolveAll groups resolved computations by agent node; the sum computation is the only
        // one and belongs to this agent.
        assertEquals(listOf(computation), resolved.getValue(agent).map { it.computationNode })

        val orphan = node("orphan", "hivemq.node.tag")
        // A tag with no originates or parent relation has no agent to trace back to, so resolving
        // it must throw CodecStateException.
        assertThrows(CodecStateException::class.java) {
            ComputationResolver.resolveSource(nodes + (orphan.id to orphan), relations, listOf(orphan))
        }
    }
}
