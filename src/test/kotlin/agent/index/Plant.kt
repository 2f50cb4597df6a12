/*
 * Builds an in-memory information model for the index tests from mutable node and relation lists;
 * tests extend those lists and then call model() to take a snapshot. Nodes get random ids and
 * relations join them by id, with a type string and optional JSON properties; the companion's
 * helpers create both, plus datapoints addressed by topic. Tags are named by their topic level
 * under the plant folder, and the tests classify datapoints on topics such as plant/a.
 */
package agent.index

import app.datapoint.Datapoint
import app.ids.UuidUtils
import app.ids.UuidValueThree
import heu.model.InformationModel
import heu.model.Node
import heu.model.Relation
import java.util.UUID

/**
 * A small model for the tests: an agent node, a `plant` folder that originates at it, and the
 * decimal tags plant/a, plant/b and plant/out under the folder.
 */
class Plant {
    /**
     * Properties are initialized in declaration order, so nodes starts as agent, plant, a, b, out;
     * the delta test compares whole node lists in that order.
     */
    val agent = node("hivemq.node.agent")
    val plant = node("hivemq.node.folder", "plant")
    val a = tag("a")
    val b = tag("b")
    val out = tag("out")
    val nodes = mutableListOf(agent, plant, a, b, out)
    /**
     * relations[2] is the parent link from plant to out, which the delta test deletes by index.
     */
    val relations = mutableListOf(parent(plant, a), parent(plant, b), parent(plant, out), rel("hivemq.relation.originates", plant, agent))

    /**
     * Adds a node together with a parent relation, under the plant folder unless another parent is
     * given, and returns the node so that callers can keep it.
     */
    fun add(node: Node, under: Node = plant): Node {
        nodes += node
        relations += parent(under, node)
        return node
    }

    /** A processing node reading a then b (with the given parameter orders) and writing plant/out. */
    fun computation(properties: String, orders: Pair<Int, Int>? = null): Node {
        // Input relations carry parameterOrder only when orders is given; with orders 1 to 0, b
        // becomes parameter 0 and a parameter 1, and without orders each input gets empty JSON
        // properties.
        val c = node("hivemq.node.computation", props = properties)
        nodes += c
        relations += rel("hivemq.relation.input", a, c, orders?.let { """{"parameterOrder":${it.first}}""" } ?: "{}")
        relations += rel("hivemq.relation.input", b, c, orders?.let { """{"parameterOrder":${it.second}}""" } ?: "{}")
        relations += rel("hivemq.relation.output", c, out)
        return c
    }

    /**
     * Copies the lists so that a model stays fixed when the test later adds nodes; all Plant
     * instances share the companion ID, so models from one Plant differ only in version.
     */
    fun model(version: Long = 1) = InformationModel(ID, "plant", null, version, nodes.toList(), relations.toList(), emptyList())

    companion object {
        val ID: UUID = UUID.randomUUID()
        // A JSON fragment without braces, spliced into property objects so that tags and fields
        // declare a decimal data type with UTF-8 serialization.
        const val DECIMAL = """"dataTypeId":"hivemq.datatypes.generic.decimal","dataSerializationFormatId":"hivemq.serializations.generic.utf8""""
        const val SUM = """{"processingType":"processing.type.computation","computationType":"hivemq.computation.basic.sum"}"""

        fun expression(text: String) = """{"processingType":"processing.type.expression","expression":"$text"}"""

        // name defaults to the topic level, or to the type when there is no level; the default
        // properties give the decimal data type.
        fun node(type: String, level: String? = null, props: String? = "{$DECIMAL}", active: Boolean = true, name: String = level ?: type) =
            Node(UuidUtils(UUID.randomUUID()), name, null, type, props, topicLevel = level, active = active)

        fun tag(level: String, props: String = "{$DECIMAL}", active: Boolean = true) = node("hivemq.node.tag", level, props, active)

        fun rel(type: String, from: Node, to: Node, props: String? = null) =
            Relation(UuidValueThree(UUID.randomUUID()), type, from.id, to.id, props)

        fun parent(parent: Node, child: Node) = rel("hivemq.relation.parent", parent, child)

        // Builds a datapoint on the topic whose payload is the bytes of the given text, "1" by
        // default.
        fun dp(topic: String, payload: String = "1") = Datapoint.builder().withTopic(topic).withPayload(payload.toByteArray()).build()
    }
}
