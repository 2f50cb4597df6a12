package agent.index

import app.computation.Operation
import app.ids.UuidUtils
import heu.model.InformationModel
import heu.model.Node
import heu.model.readProperty
import heu.model.Relation
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds a [RenderedAgentIndex] from an [InformationModel]. The index holds the
 * consumers per source node, the tag and Quatenor topic lookups, and the lookups
 * derived from the `parent`, `output` and `originates` relations.
 *
 * No state lives between calls.
 */
internal object TopicResolver {

    /**
     * Build a fresh index for the given [InformationModel]. When [nodeId] is given,
     * tag and Quatenor nodes that originate from another node are collected, together
     * with the map from tag path to originating node.
     */
    fun build(graph: InformationModel, nodeId: UuidUtils? = null): RenderedAgentIndex {
        val topicConsumers: ConcurrentHashMap<UuidUtils, MutableSet<Operation>> = ConcurrentHashMap()
        val topicProducers: ConcurrentHashMap<String, Node> = ConcurrentHashMap()
        val topicEdgeNodes: ConcurrentHashMap<String, Node> = ConcurrentHashMap()
        val nodeTopicLevels: ConcurrentHashMap<UuidUtils, String> = ConcurrentHashMap()
        // For duplicate ids, put keeps the last node in graph.nodes.
        val nodeMap: MutableMap<UuidUtils, Node> = HashMap<UuidUtils, Node>(graph.nodes.size).apply {
            graph.nodes.forEach { put(it.id, it) }
        }
        val pendingLocales: MutableSet<String> = java.util.HashSet()


        // Pre-index the relations once so the lookups below don't re-iterate the
        // relation list per node.
        val parentBy: Map<UuidUtils, UuidUtils> = collectParents(graph.relations)
        val edgeNodeOf = collectChildren(graph.relations, nodeMap)

        val outputOf: Map<UuidUtils, UuidUtils> = collectOutputs(graph.relations)
        val originatesOf: Map<UuidUtils, UuidUtils> = collectOriginates(graph.relations)

        // Names of the ignored nodes.
        val ignoredDeviations = HashSet<String>()

        // Tag and Quatenor nodes whose originating node is not [nodeId].
        val coveredByIgnored = HashSet<UuidUtils>()
        for (node in graph.nodes) {
            if (node.type == "hivemq.node.computation") {
                val outputNodeId = outputOf[node.id]
                val output = outputNodeId?.let { nodeMap[it] }
                // A computation is skipped only when an output node exists and is inactive. One
                // with no output relation, or whose output is not in nodeMap, is still resolved.
                if (output != null && !output.active) {
                    QuatenorNames.logger.debug(
                        "Skipping computation {} with id {}: its output node {} is not active",
                        node.name,
                        node.id,
                        outputNodeId
                    )
                    continue
                }
                try {
                    val resolved = ProcessingBuilder.createProcessing(node, nodeMap, parentBy, graph.relations)
                    for (source in resolved.sourceIds) {
                        // The same Operation is added to the set of every source it reads from, so
                        // one operation can sit under several keys.
                        topicConsumers.compute(source) { _, existing ->
                            (existing ?: HashSet()).also { it.add(resolved) }
                        }
                    }
                } catch (e: Exception) {
                    // A failing computation is logged and dropped, and the rest of the model is
                    // still indexed.
                    QuatenorNames.logger.warn("Could not create computation {} with id {}: {}", node.name, node.id, e.message)
                    if (QuatenorNames.logger.isDebugEnabled) {
                        QuatenorNames.logger.debug("Original Exception:", e)
                    }
                }
            }
            if (node.type == "hivemq.node.ignored") {
                ignoredDeviations.add(node.name)
            }
            if (node.type == "hivemq.node.tag") {
                val tagPath = buildTagPath(parentBy, nodeMap, node)
                // For example, path "plant/line1" and topic level "temp" give "plant/line1/temp".
                // With no path the topic level alone is the tag, and without a topic level the node
                // is not indexed.
                val tag = node.topicLevel?.let { level -> if (tagPath != null) "$tagPath/$level" else level }
                tag?.let {
                    // Inactive tags stay out of topicProducers but still get an entry in
                    // nodeTopicLevels. A later active node with the same tag replaces an earlier
                    // one.
                    if (node.active) topicProducers[tag] = node else pendingLocales.add(tag)
                    nodeTopicLevels[node.id] = tag
                }
            }




            if (node.type == "hivemq.node.quatenor-edge-node") {
                val groupId = readProperty(node, "groupId")
                val edgeNodeId = readProperty(node, "edgeNodeId")
                if (groupId != null && edgeNodeId != null) {
                    for (messageType in QuatenorNames.nodeMessageTypes) {
                        // One key is made per node message type. For example, group "g1" and edge
                        // node "e1" give "spBv1.0/g1/NBIRTH/e1". A node lacking either property
                        // gets no keys.
                        topicEdgeNodes["spBv1.0/$groupId/$messageType/$edgeNodeId"] = node
                    }
                }
            }

            if (node.type == "hivemq.node.quatenor-device") {
                val groupId = readProperty(node, "groupId")
                val edgeNodeId = readProperty(node, "edgeNodeId")
                val deviceId = readProperty(node, "deviceId")
                if (groupId != null && edgeNodeId != null && deviceId != null) {
                    for (messageType in QuatenorNames.deviceMessageTypes) {
                        // Device keys append the device id, for example "spBv1.0/g1/DDATA/e1/d1".
                        // All three properties are required.
                        topicEdgeNodes["spBv1.0/$groupId/$messageType/$edgeNodeId/$deviceId"] = node
                    }
                }
            }
        }

        // Only when building for a specific node: mark the nodes that originate elsewhere.
        if (nodeId != null) {
            // Inactive tags are not in topicProducers, so they are never marked here. An edge node
            // appears once per message type, and the set absorbs the repeats.
            val resolveNodes = topicProducers.values + topicEdgeNodes.values
            for (node in resolveNodes) {
                val agentNodeId = resolveActiveAncestor(node.id, originatesOf, parentBy)
                // Nodes with no originates target anywhere on their chain are left unmarked.
                if (agentNodeId != null && agentNodeId != nodeId) {
                    coveredByIgnored.add(node.id)
                }
            }
        }

        val nodesFromTags: Map<String, UuidUtils> = if (nodeId == null) emptyMap() else collectTagIds(graph, nodeMap, parentBy, originatesOf)

        // ── Link consumers ────────────────────────────────────────────────────
        for (rel in graph.relations) {
            if (rel.type != "hivemq.relation.link") continue
            val consumer = nodeMap[rel.sourceNodeId]
            // Only a consumer that exists and is inactive is skipped. A source id missing from
            // nodeMap still goes to LinkResolver.
            if (consumer != null && !consumer.active) {
                QuatenorNames.logger.debug(
                    "Skipping link {}: its consumer node {} is not active",
                    rel.id,
                    rel.sourceNodeId
                )
                continue
            }
            try {
                val resolved = LinkFactory.createLink(rel, nodeMap, parentBy, graph.relations)
                for (source in resolved.sourceIds) {
                    topicConsumers.compute(source) { _, existing ->
                        (existing ?: HashSet()).also { it.add(resolved) }
                    }
                }
            } catch (e: java.lang.Exception) {
                QuatenorNames.logger.error("Error while creating link for node {}: {}", consumer?.name ?: rel.sourceNodeId, e.message)
                if (QuatenorNames.logger.isDebugEnabled) {
                    QuatenorNames.logger.debug("Original Exception:", e)
                }
            }

        }

        // ordinal follows the declaration order of the enum, so reordering its constants changes
        // the stored value.
        val ignored = graph.ignoredDeviations.map { ignored -> InformationModelManager.IgnoredDeviationKey(ignored.tagId, ignored.selector, ignored.type.ordinal) }

        // Arguments are positional, so their order must match the RenderedAgentIndex constructor.
        return RenderedAgentIndex(graph, topicConsumers, topicProducers, topicEdgeNodes, nodeMap, nodeTopicLevels, edgeNodeOf, ignoredDeviations, pendingLocales, ignored, coveredByIgnored, nodesFromTags)
    }

    /**
     * Build the path of a node by walking UP its parent chain and joining the
     * topic levels of its ancestors, root first, with forward slashes (no leading
     * or trailing slash). Returns null when no ancestor has a topic level.
     */
    fun buildTagPath(
        parentChain: Map<UuidUtils, UuidUtils>,
        nodeMap: Map<UuidUtils, Node>,
        node: Node
    ): String? {
        val parts = ArrayList<String>()
        val seen = HashSet<UuidUtils>()
        var current: UuidUtils? = node.id
        while (current != null && seen.add(current)) {
            // The walk starts at the parent, so the node's own topic level is never in the path.
            // An ancestor missing from nodeMap, or one without a topic level, adds nothing, but
            // the walk continues past it.
            val parentUuid = parentChain[current] ?: break
            val parent = nodeMap[parentUuid]
            parent?.topicLevel?.let { parts.add(it) }
            current = parentUuid
        }
        // Parts are collected child first. For example, parent "line1" under "plant" gives [line1,
        // plant], which is returned as "plant/line1".
        return if (parts.isEmpty()) null else parts.reversed().joinToString("/")
    }

    /**
     * Map the full tag path of every node that has a topic level to the node
     * found by [resolveActiveAncestor]. Nodes without such a node are skipped.
     */
    private fun collectTagIds(
        graph: InformationModel,
        nodeMap: Map<UuidUtils, Node>,
        parentBy: Map<UuidUtils, UuidUtils>,
        originatesBy: Map<UuidUtils, UuidUtils>
    ): Map<String, UuidUtils> {
        val result = HashMap<String, UuidUtils>()
        for (node in graph.nodes) {
            val topicLevel = node.topicLevel ?: continue
            val activeAncestorId = resolveActiveAncestor(node.id, originatesBy, parentBy) ?: continue
            val tagPath = buildTagPath(parentBy, nodeMap, node)
            val fullTag = if (tagPath != null) "$tagPath/$topicLevel" else topicLevel
            // When two nodes share a full path, the later one in graph.nodes wins.
            result[fullTag] = activeAncestorId
        }
        return result
    }

    /**
     * Pre-index every `hivemq.relation.originates` edge: source node → destination node.
     */
    private fun collectOriginates(list: List<Relation>): Map<UuidUtils, UuidUtils> {
        val mutableMap = HashMap<UuidUtils, UuidUtils>()
        for (relation in list) {
            if (relation.type == "hivemq.relation.originates") {
                // A source with several originates relations keeps only the last one.
                mutableMap[relation.sourceNodeId] = relation.destinationNodeId
            }
        }
        return mutableMap
    }

    /**
     * Walk from [startId] (included) up the parent chain and return the
     * `originates` target of the first node that has one. Stops on cycles.
     */
    private fun resolveActiveAncestor(
        startId: UuidUtils,
        originates: Map<UuidUtils, UuidUtils>,
        parentBy: Map<UuidUtils, UuidUtils>,
    ): UuidUtils? {
        val seen = HashSet<UuidUtils>()
        var currentId: UuidUtils? = startId
        // seen.add returns false for an id already visited, so a cycle in the parent chain ends
        // the walk with null instead of looping forever.
        while (currentId != null && seen.add(currentId)) {
            // The start node's own originates target wins over any ancestor's.
            originates[currentId]?.let { return it }
            currentId = parentBy[currentId]
        }
        return null
    }

    /**
     * Pre-index every `hivemq.relation.parent` edge as **child UUID → parent UUID**.
     */
    private fun collectParents(relations: List<Relation>): Map<UuidUtils, UuidUtils> =
        relations.asSequence()
            .filter { it.type == "hivemq.relation.parent" }
            .associate { it.destinationNodeId to it.sourceNodeId }

    /**
     * Pre-index every `hivemq.relation.output` edge: source node → destination node.
     */
    private fun collectOutputs(relations: List<Relation>): Map<UuidUtils, UuidUtils> =
        relations.filter { it.type == "hivemq.relation.output" }
            .associate { it.sourceNodeId to it.destinationNodeId }

    /**
     * Pre-index every `hivemq.relation.parent` edge as **parent Node → list of children**.
     * Relations whose parent or child isn't in the supplied [nodeMap] are dropped.
     */
    private fun collectChildren(
        relations: List<Relation>,
        nodeMap: Map<UuidUtils, Node>
    ): Map<Node, List<Node>> {
        val map = HashMap<Node, MutableList<Node>>()
        for (rel in relations) {
            if (rel.type != "hivemq.relation.parent") continue
            val parent = nodeMap[rel.sourceNodeId] ?: continue
            val child = nodeMap[rel.destinationNodeId] ?: continue
            // Children keep the order of the relation list.
            map.getOrPut(parent) { ArrayList() }.add(child)
        }
        return map
    }
}
