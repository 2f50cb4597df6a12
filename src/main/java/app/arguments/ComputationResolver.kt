/*
 * Decides, for each computation node in an information model, the node where it runs, and returns
 * the computations grouped by that node. A computation's inputs come from input relations that
 * point at it. Each input's origin is found through an originates relation on the input or,
 * failing that, on the nearest ancestor reached through parent relations. If every input shares
 * one origin, that node is chosen. Otherwise the can-bridge graph is explored from each origin,
 * and among the nodes reachable from all of them the one with the lowest summed path index wins.
 * Any unresolvable case throws CodecStateException.
 */
package app.arguments

import app.serialization.errors.CodecStateException
import app.ids.UuidHolder
import heu.model.InformationModel
import heu.model.Node
import heu.model.Relation
import java.util.LinkedList
import java.util.TreeMap

object ComputationResolver {

    /**
     * Ordered list of links whose first entry is always the start node tagged ORIGIN, so a node's
     * index doubles as its cost in pathCost.
     */
    class InputPaths(node: Node) {
        private val links: LinkedList<Link> = LinkedList()

        init {
            links.add(Link(node, TransferType.ORIGIN))
        }

        fun getLinks(): LinkedList<Link> = links

        fun addLink(node: Node, transfer: TransferType) {
            links.add(Link(node, transfer))
        }

        fun containsNode(node: Node): Boolean = links.any { it.node == node }

        /**
         * Returns -1 when the node is absent; the start node is at 0 and the first bridged node at
         * 1.
         */
        fun indexOfNode(node: Node): Int = links.map { it.node }.indexOf(node)
    }

    data class Link(val node: Node, val transfer: TransferType)

    data class ResolvedComputation(
        val computationNode: Node,
        val inputPathMap: Map<Node, InputPaths>
    )

    enum class TransferType {
        PUSH, PULL, PUSH_AND_PULL, ORIGIN
    }

    /**
     * associateBy keeps the last node when two nodes share an id.
     */
    fun resolve(model: InformationModel): Map<Node, List<ResolvedComputation>> {
        val nodes = model.nodes
            .associateBy<Node, UuidHolder> { it.id }

        return resolveAll(nodes, model.relations)
    }

    fun resolveAll(
        nodes: Map<UuidHolder, Node>,
        relations: Collection<Relation>
    ): Map<Node, List<ResolvedComputation>> {

        val map = HashMap<Node, MutableList<ResolvedComputation>>()

        // Nodes are matched by type string, and only computation nodes get resolved; input sources
        // whose ids are missing from the map are dropped.
        nodes.values
            .filter { it.type == "hivemq.node.computation" }
            .forEach { computation ->

                val inputs = relations
                    .filter { it.destinationNodeId == computation.id }
                    .filter { it.type == "hivemq.relation.input" }

                val inputNodes = inputs
                    .map { it.sourceNodeId }
                    .mapNotNull { nodes[it] }

                // A computation with no resolvable inputs gives an empty origin map, so commonNode
                // returns null and chooseAgent throws.
                val resolved = resolveSource(nodes, relations, inputNodes)

                // Computations that resolve to the same node are appended to one shared list.
                map.compute(resolved.first) { _, old ->
                    val list = old ?: ArrayList()
                    list.add(ResolvedComputation(computation, resolved.second))
                    list
                }
            }

        return map
    }

    fun resolveSource(
        nodes: Map<UuidHolder, Node>,
        relations: Collection<Relation>,
        inputNodes: List<Node>
    ): Pair<Node, Map<Node, InputPaths>> {

        val origins = findOriginsByInput(nodes, relations, inputNodes)

        // commonNode also returns null for an empty collection; when it succeeds, each input gets
        // a path holding only the ORIGIN link.
        val commonOrigin = commonNode(origins.values)
        if (commonOrigin != null) {
            return Pair(commonOrigin, origins.keys.associateWith { InputPaths(commonOrigin) })
        } else {
            return chooseAgent(origins, nodes, relations)
        }
    }

    private fun findOriginsByInput(
        nodes: Map<UuidHolder, Node>,
        relations: Collection<Relation>,
        inputNodes: Collection<Node>
    ): Map<Node, Node> =
        inputNodes.associateWith { findOrigin(it, nodes, relations) }

    /**
     * The first originates relation from the node wins, and an agent without properties is
     * rejected. An originates target missing from the map falls through to the parent search. The
     * climb stops with an error at a project-type parent or when no parent exists, naming both the
     * input and the last node tested.
     */
    private fun findOrigin(
        toTest: Node,
        nodes: Map<UuidHolder, Node>,
        relations: Collection<Relation>,
        original: Node = toTest
    ): Node {

        val agent = relations
            .filter { it.type == "hivemq.relation.originates" }
            .filter { it.sourceNodeId == toTest.id }
            .firstOrNull()?.let { nodes[it.destinationNodeId] }

        if (agent != null) {
            if (agent.properties == null) {
                throw CodecStateException("Agent node ${agent.id} has no properties")
            }
            return agent
        } else {
            val parent = relations
                .filter { it.type == "hivemq.relation.parent" }
                .filter { it.destinationNodeId == toTest.id }
                .firstOrNull()?.let { nodes[it.sourceNodeId] }

            if (parent != null && parent.type != "hivemq.node.project") {
                return findOrigin(parent, nodes, relations, original)
            } else {
                throw CodecStateException("A computation could not be resolved: " +
                        "neither the input '${original.name}' nor any node above it up to '${toTest.name}' has a traffic origin. " +
                        "Set one on '${original.name}' or on a node above the input.")
            }
        }
    }

    /**
     * remaining becomes the intersection of the nodes on any path from each input's origin. An
     * origin with no can-bridge relations yields no paths, which empties the intersection and
     * leads to the throw below.
     */
    private fun chooseAgent(
        origins: Map<Node, Node>,
        nodes: Map<UuidHolder, Node>,
        relations: Collection<Relation>
    ): Pair<Node, Map<Node, InputPaths>> {

        val inputPathsMap = HashMap<Node, List<InputPaths>>()
        var remaining: MutableSet<Node>? = null

        for (origin in origins) {
            val paths = collectPaths(origin.value, nodes, relations, ArrayList(), null)

            val pathNodes = ArrayList<Node>()
            paths.forEach { it.getLinks().forEach { link -> pathNodes.add(link.node) } }

            val pathNodesSet = pathNodes.toMutableSet()
            remaining = if (remaining == null)
                pathNodesSet
            else
                remaining.intersect(pathNodesSet).toMutableSet()

            inputPathsMap[origin.key] = paths
        }

        if (remaining != null && remaining.isNotEmpty()) {

            // Keyed by summed cost, so firstEntry is the cheapest candidate.
            val distanceToInputMap = TreeMap<Int, Pair<Node, Map<Node, InputPaths>>>()

            remaining.forEach { node ->
                val merged = pathCost(node, inputPathsMap)
                // on equal cost, keep the agent whose name sorts first
                distanceToInputMap.compute(merged.first) { _, old ->
                    if (old == null) {
                        Pair(node, merged.second)
                    } else if (old.first.name.compareTo(node.name) > 0) {
                        // Example: cost 3 is first stored for "b"; candidate "a" with cost 3
                        // replaces it because "b" compares greater.
                        Pair(node, merged.second)
                    } else {
                        old
                    }
                }
            }

            return distanceToInputMap.firstEntry().value

        } else {
            throw CodecStateException("A computation could not be resolved as there is no agent where all inputs are available")
        }
    }

    /**
     * Returns the shared node only when every element is equal, and null otherwise.
     */
    private fun commonNode(nodes: Collection<Node>): Node? {
        var common: Node? = null
        for (node in nodes) {
            if (common == null) {
                common = node
                continue
            }
            if (common != node) {
                return null
            }
        }
        return common
    }

    /**
     * For each input, the path where the candidate sits earliest is kept, and that index is added
     * to the cost. Example: index 1 on input A's best path plus index 2 on input B's gives 3. With
     * equal indexes, the strict comparison keeps the first path.
     */
    private fun pathCost(
        candidate: Node,
        pathsPerInputMap: Map<Node, List<InputPaths>>
    ): Pair<Int, Map<Node, InputPaths>> {
        var weight = 0
        val merged = HashMap<Node, InputPaths>()

        pathsPerInputMap.entries.forEach { entry ->
            var candidateWeight = Integer.MAX_VALUE
            var selected: InputPaths? = null

            entry.value.forEach { path ->
                val index = path.indexOfNode(candidate)
                if (index != -1) {
                    if (index < candidateWeight) {
                        selected = path
                    }
                    candidateWeight = minOf(candidateWeight, index)
                }
            }

            if (selected != null) {
                merged[entry.key] = selected!!
                weight += candidateWeight
            } else {
                throw CodecStateException("A computation could not be resolved as there is no available input path for agent: " +
                        "${candidate.name}")
            }
        }

        return Pair(weight, merged)
    }

    /**
     * Depth-first walk over can-bridge relations, followed in both directions. At the top level,
     * each neighbor of the start node opens a new InputPaths added to paths. Deeper calls append
     * to that same object, so its indexes follow visit order across all branches. containsNode
     * stops revisits, so cycles end.
     */
    private fun collectPaths(
        currentPathNode: Node,
        nodes: Map<UuidHolder, Node>,
        relations: Collection<Relation>,
        paths: MutableList<InputPaths>,
        currentPaths: InputPaths?
    ): List<InputPaths> {

        val bridgeRelations = relations.filter { it.type == "hivemq.relation.can-bridge" }

        val push = bridgeRelations
            .filter { it.sourceNodeId == currentPathNode.id }
            .mapNotNull { nodes[it.destinationNodeId] }

        val pull = bridgeRelations
            .filter { it.destinationNodeId == currentPathNode.id }
            .mapNotNull { nodes[it.sourceNodeId] }

        push.union(pull).forEach { node ->

            val path = currentPaths ?: run {
                val created = InputPaths(currentPathNode)
                paths.add(created)
                created
            }

            if (!path.containsNode(node)) {
                // A neighbor reached from the current node as source counts as PUSH, one reached
                // as destination counts as PULL, and one reached both ways counts as
                // PUSH_AND_PULL.
                path.addLink(node, transferFor(pull.contains(node), push.contains(node)))
                collectPaths(node, nodes, relations, paths, path)
            }
        }

        return paths
    }

    /**
     * Every node in the union came from push or pull, so the throwing branch is reached only when
     * called directly with two false flags.
     */
    private fun transferFor(pull: Boolean, push: Boolean): TransferType {
        return if (pull && push) {
            TransferType.PUSH_AND_PULL
        } else {
            if (pull) {
                TransferType.PULL
            } else {
                if (push) {
                    TransferType.PUSH
                } else {
                    throw CodecStateException("Could not calculate transfer for pull 'false' and push 'false'")
                }
            }
        }
    }

}
