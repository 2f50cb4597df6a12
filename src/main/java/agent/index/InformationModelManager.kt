/*
 * Keeps the latest rendered index of an information model in one atomic reference and answers
 * topic, node and computation queries from that snapshot. The two update methods build a new index
 * with TopicResolver and swap it in with getAndUpdate. They then call every registered listener
 * and complete the returned future once all listener futures finish. An unconditional update keeps
 * the current state if it has the same identifier and a higher version, while a conditional update
 * swaps only when the current model still matches the expected base. Queries return empty, null or
 * false while no state is set.
 */
package agent.index

import app.computation.Operation
import app.datapoint.Datapoint
import app.ids.UuidUtils
import heu.lookup.findByLongestPrefix
import heu.model.InformationModel
import heu.model.Node
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * When selfAgentId is null, isTagActive always returns false and TopicResolver receives null
 * instead of a wrapped id.
 */
class InformationModelManager(private val selfAgentId: UUID? = null) : TopologyView {

    /**
     * The whole index is replaced as one object, so each query reads one consistent snapshot; null
     * means no model has been applied yet or reset was called.
     */
    private val viewState = AtomicReference<RenderedAgentIndex?>()
    /**
     * Copy-on-write lets an update iterate the listeners while other threads add or remove them
     * without locking.
     */
    private val listeners = CopyOnWriteArrayList<agent.index.InformationModel.ModelListener>()
    
    /**
     * Node tree returned by classify and getNodeStatus, whose children are only the field-type
     * children, built recursively.
     */
    class NodeTree(override val node: Node, override val children: List<TreeNode>) : TreeNode

    override val graph: InformationModel? get() {
        return viewState.get()?.informationModel
    }
    
    /** Classifies a single datapoint against the current governance state. */
    override fun classify(datapoint: Datapoint): GovernanceStatus {
        // Checks run in a fixed order: no state, explicitly ignored, inactive, then governed
        // topics with the Quatenor map as fallback.
        val rendered = viewState.get() ?: return GovernanceStatus.Ignored(datapoint)
        val topic = datapoint.topic
        if (topic in rendered.ignoredTopics)     return GovernanceStatus.ExplicitlyIgnored(datapoint)
        if (topic in rendered.inactiveTopics)     return GovernanceStatus.Inactive(datapoint)
        
        // The governed map is checked before the Quatenor map, so a topic present in both resolves
        // to the governed node.
        val node = rendered.governedTopicsMap[topic]
            ?: rendered.quatenorGovernedTopics[topic]
            ?: return GovernanceStatus.Ungoverned(datapoint)
            
        // buildNodeTree fails when the node's id is absent from nodeLookupMap, so the fallback
        // builds the root by hand from the node's filtered children.
        val version = buildNodeTree(rendered, node.id.value, ::isFieldNode)
            ?: NodeTree(node, filterChildren(rendered, node, ::isFieldNode).mapNotNull { child ->
                buildNodeTree(rendered, child.id.value, ::isFieldNode)
            })
        return GovernanceStatus.Governed(datapoint, node, version)
    }

    fun updateModel(informationModel: InformationModel): CompletableFuture<Void?> {
        val result = CompletableFuture<Void?>()
        Log.logger.debug("Processing information model v${informationModel.version} (unconditional)")
        try {
            // The index is built before the swap, so a failure in TopicResolver is caught below
            // and leaves the current state untouched.
            val newState = TopicResolver.build(informationModel, selfAgentId?.let(::UuidUtils))
            // getAndUpdate may rerun the lambda under contention, so chooseNewerState must stay
            // free of side effects; the value returned is the state before the swap.
            val previousState = viewState.getAndUpdate { current ->
                chooseNewerState(informationModel, newState, current)
            }
            
            val currentModel = previousState?.informationModel
            // This repeats the test in chooseNewerState on the previous state, so a rejection here
            // means the swap kept the current state; for example, with current v5 and incoming v3
            // of the same identifier, v5 stays and the future fails. Equal versions pass.
            if (currentModel != null && currentModel.identifier == informationModel.identifier && currentModel.version > informationModel.version) {
                Log.logger.warn("Not updating to information model v{} — current version is {} (already past this version)", informationModel.version, currentModel.version)
                result.completeExceptionally(AgentIndexException("Cannot update to stale model version ${informationModel.version} (current is ${currentModel.version})"))
                return result
            }
            
            // Listeners run after the swap, so they already see the new model.
            val updateListenerFutures = listeners.map { listener ->
                listener.onInformationModelChanged()
            }
            
            // result completes only after every listener future finishes; if any fails, result
            // fails, but the swapped state stays in place.
            CompletableFuture.allOf(*updateListenerFutures.toTypedArray()).whenComplete { aVoid, ex: Throwable? ->
                onUpdateComplete(previousState, this, result, informationModel, newState, aVoid, ex)
            }
        } catch (ex: Exception) {
            // Synchronous exceptions, from building the index or from a listener call, fail the
            // future instead of propagating to the caller.
            Log.logger.error("An error occurred while processing the information model:", ex)
            result.completeExceptionally(ex)
        }
        return result
    }

    /**
     * Applies [informationModel] only if the current in-memory model is still [expectedBase].
     * Used by delta updates to prevent blind overwrite when model changed while apply was in-flight.
     */
    fun updateModelIfCurrent(expectedBase: InformationModel, informationModel: InformationModel): CompletableFuture<Void?> {
        val result = CompletableFuture<Void?>()

        Log.logger.debug(
            "Conditionally processing information model v{} if current model is still v{}",
            informationModel.version,
            expectedBase.version,
        )

        try {
            val newState = TopicResolver.build(informationModel, selfAgentId?.let(::UuidUtils))
            // chooseConditionalState returns the current state unchanged on a mismatch, which
            // makes the swap a no-op.
            val previousState = viewState.getAndUpdate { current ->
                chooseConditionalState(expectedBase, newState, current)
            }

            val currentModel = previousState?.informationModel
            // A null current state counts as a mismatch, so this method never installs the first
            // model; for example, with expected v4 and current v5, the future fails and v5 stays.
            if (currentModel == null ||
                currentModel.identifier != expectedBase.identifier ||
                currentModel.version != expectedBase.version
            ) {
                result.completeExceptionally(
                    GovernanceException(
                        "Current model changed while applying delta " +
                            "(expected ${expectedBase.identifier}@${expectedBase.version}, " +
                            "found ${currentModel?.identifier}@${currentModel?.version})",
                    ),
                )
                return result
            }

            val updateListenerFutures = listeners.map { listener ->
                listener.onInformationModelChanged()
            }

            // Unlike the unconditional path, this completion never touches the init future.
            CompletableFuture.allOf(*updateListenerFutures.toTypedArray()).whenComplete { aVoid, ex: Throwable? ->
                onConditionalUpdateComplete(result, informationModel, aVoid, ex)
            }
        } catch (ex: Exception) {
            Log.logger.error("An error occurred while conditionally processing the information model:", ex)
            result.completeExceptionally(ex)
        }

        return result
    }

    override fun findNodeByTag(tag: String): Node? {
        // Only the governed map is searched, not the Quatenor map that classify also uses.
        return viewState.get()?.governedTopicsMap?.get(tag)
    }

    override fun getTagOfNode(nodeId: UUID): String? {
        return viewState.get()?.topicLookupMap?.get(UuidUtils(nodeId))
    }

    override fun getNodeById(nodeId: UUID): Node? {
        return viewState.get()?.nodeLookupMap?.get(UuidUtils(nodeId))
    }
    
    override val activeTags: Set<String> get() {
        return viewState.get()?.governedTopicsMap?.keys
            ?: emptySet()
    }

    override val activeNodes: Set<Node> get() {
        // toSet collapses duplicates when several topics map to the same node.
        return viewState.get()?.governedTopicsMap?.values?.toSet() ?: emptySet()
    }

    override val governedNodes: Set<Node> get() {
        return viewState.get()?.governedNodes
            ?: emptySet()
    }

    override fun isNodeActive(nodeId: UUID): Boolean {
        val state = viewState.get() ?: return false
        return state.foreignOriginGovernedNodeIds.contains(UuidUtils(nodeId))
    }

    override val rootTags: Set<String> get() {
        return viewState.get()?.inactiveTopics
            ?: emptySet()
    }

    override fun isTagActive(tag: String): Boolean {
        val localAgentUuid = selfAgentId ?: return false
        val state = viewState.get() ?: return false
        // Longest-prefix match: with origins a/b mapped to X and tag a/b/c, X is found, and the
        // result is true when X differs from the local agent id.
        val subtopicMatch = findByLongestPrefix(state.subtopicOrigins, tag)
        val originId = subtopicMatch?.value ?: return false
        return originId != localAgentUuid
    }

    override val nodeIds: Set<String> get() {
        return viewState.get()?.ignoredTopics
            ?: emptySet()
    }

    override val nodeSnapshots: List<IgnoredDeviationKey> get() {
        return viewState.get()?.ignoredDeviations
            ?: emptyList()
    }

    override fun containsTag(tag: String): Boolean {
        val state = viewState.get() ?: return false
        return state.governedTopicsMap.containsKey(tag)
    }

    override fun isTagInUse(tag: String): Boolean {
        val state = viewState.get() ?: return false
        return state.inactiveTopics.contains(tag)
    }

    override fun isTagRegistered(tag: String): Boolean {
        val state = viewState.get() ?: return false
        return state.ignoredTopics.contains(tag)
    }

    override fun checkNodeState(nodeId: UUID, selectorAsString: String, type: Int): Boolean {
        val state = viewState.get() ?: return false
        // The data class compares all three fields, so a key only matches with the same node,
        // selector and type.
        val key = IgnoredDeviationKey(nodeId, selectorAsString, type)
        return state.ignoredDeviations.contains(key)
    }

    override fun getNodeStatus(nodeId: UUID): TreeNode? {
        val state = viewState.get() ?: return null
        return buildNodeTree(state, nodeId, ::isFieldNode)
    }
    
    override fun getComputationsOf(nodeId: UUID): Set<Operation> {
        val state = viewState.get() ?: return emptySet()
        return state.nodeComputationMap[UuidUtils(nodeId)] ?: emptySet()
    }

    override val computations: Set<Operation> get() {
        val state = viewState.get() ?: return emptySet()
        // Operations from all nodes are merged, so one operation attached to two nodes appears
        // once.
        return state.nodeComputationMap.values.flatten().toSet()
    }

    override fun addListener(listener: agent.index.InformationModel.ModelListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: agent.index.InformationModel.ModelListener) {
        listeners.remove(listener)
    }

    fun reset() {
        // initFuture is not reset, so once completed it stays completed.
        listeners.clear()
        viewState.set(null)
    }

    private fun filterChildren(state: RenderedAgentIndex, node: Node, childFilter: (Node) -> Boolean): List<Node> {
        // The map is keyed by Node objects, so the lookup depends on Node equality.
        return state.parentToChildrenMap[node]?.filter(childFilter) ?: emptyList()
    }

    private fun buildNodeTree(state: RenderedAgentIndex, nodeId: UUID, childFilter: (Node) -> Boolean): TreeNode? {
        val node = state.nodeLookupMap[UuidUtils(nodeId)]
            ?: return null
            
        return NodeTree(
            node, 
            filterChildren(state, node, childFilter).mapNotNull { child ->
                buildNodeTree(state, child.id.value, childFilter)
            }
        )
    }

    /**
     * Completed by the first unconditional update that finds no previous state; later complete
     * calls on a finished future have no effect.
     */
    private val initFuture = CompletableFuture<Void?>()

    fun getInitFuture(): CompletableFuture<Void?> {
        return  initFuture
    }

    private fun chooseNewerState(
        incomingModel: InformationModel,
        newState: RenderedAgentIndex,
        current: RenderedAgentIndex?,
    ): RenderedAgentIndex {
        val currentModel = current?.informationModel
        // A different identifier or an equal or lower current version lets the new state replace
        // it; for example, current A v7 and incoming B v2 give B v2.
        if (currentModel != null &&
            currentModel.identifier == incomingModel.identifier &&
            currentModel.version > incomingModel.version
        ) {
            return current
        }
        return newState
    }

    private fun chooseConditionalState(
        expectedBase: InformationModel,
        newState: RenderedAgentIndex,
        current: RenderedAgentIndex?,
    ): RenderedAgentIndex? {
        val currentModel = current?.informationModel
        return if (currentModel != null &&
            currentModel.identifier == expectedBase.identifier &&
            currentModel.version == expectedBase.version
        ) {
            newState
        } else {
            current
        }
    }

    private fun onUpdateComplete(
        previousState: RenderedAgentIndex?,
        manager: InformationModelManager,
        result: CompletableFuture<Void?>,
        informationModel: InformationModel,
        newState: RenderedAgentIndex,
        aVoid: Void?,
        throwable: Throwable?,
    ) {
        if (throwable != null) {
            if (previousState == null) {
                // The init future fails only when this update was the first install.
                manager.initFuture.completeExceptionally(throwable)
            }
            result.completeExceptionally(throwable)
            return
        }

        if (previousState == null) {
            manager.initFuture.complete(null)
        }

        Log.logger.debug("Successfully updated to Data Intelligence information model v${informationModel.version}")

        // The guard avoids computing map sizes when debug logging is off.
        if (Log.logger.isDebugEnabled) {
            Log.logger.debug(
                "Successfully rendered information model with {} nodes, {} computations, {} topics and {} ignored topics",
                newState.nodeLookupMap.size,
                newState.nodeComputationMap.size,
                newState.governedTopicsMap.size,
                newState.ignoredTopics.size
            )
            if (Log.logger.isTraceEnabled) {
                newState.governedTopicsMap.forEach { (k, _) ->
                    Log.logger.trace("Governed topic: {}", k)
                }
            }
        }

        result.complete(null)
    }

    private fun onConditionalUpdateComplete(
        result: CompletableFuture<Void?>,
        informationModel: InformationModel,
        aVoid: Void?,
        throwable: Throwable?,
    ) {
        if (throwable != null) {
            result.completeExceptionally(throwable)
            return
        }

        Log.logger.debug("Successfully conditionally updated to Data Intelligence information model v${informationModel.version}")
        result.complete(null)
    }

    private fun isFieldNode( node: Node): Boolean {
        // A node counts as a field only with this exact type string and non-null properties.
        return node.type == "hivemq.node.field" && node.properties != null
    }

    /**
     * Key for ignored deviations, looked up by value equality in checkNodeState.
     */
    data class IgnoredDeviationKey(
        val nodeId: UUID?,
        val selectorAsString: String?,
        val type: Int,
    )

}
