/*
 * Immutable snapshot of an agent's index. It holds the information model plus precomputed lookups
 * by node id, topic and parent, computation mappings, and sets of topics and deviations to
 * exclude. The one derived value, governedNodes, is computed lazily on first access; because it
 * sits outside the constructor, it plays no part in equals.
 */
package agent.index

import app.computation.Operation
import app.ids.UuidUtils
import heu.model.InformationModel
import heu.model.Node

data class RenderedAgentIndex internal constructor(
    val informationModel: InformationModel,
    val nodeComputationMap: Map<UuidUtils, Set<Operation>>,
    val governedTopicsMap: Map<String, Node>,
    val quatenorGovernedTopics: Map<String, Node>,
    val nodeLookupMap: Map<UuidUtils, Node>,
    val topicLookupMap: Map<UuidUtils, String>,
    val parentToChildrenMap: Map<Node, List<Node>>,
    val ignoredTopics: Set<String>,
    val inactiveTopics: Set<String> = emptySet(),
    val ignoredDeviations: List<InformationModelManager.IgnoredDeviationKey>,
    val foreignOriginGovernedNodeIds: Set<UuidUtils> = emptySet(),
    val subtopicOrigins: Map<String, UuidUtils> = emptyMap()
) {
    // Governed nodes without those listed in foreignOriginGovernedNodeIds
    val governedNodes: Set<Node> by lazy { computeGovernedNodes(this) }

    /**
     * Skips filtering when there are no foreign-origin ids; otherwise it drops governed nodes
     * whose id is in that set. A node mapped from several topics appears once in the result.
     */
    private fun computeGovernedNodes(index: RenderedAgentIndex): Set<Node> {
        if (index.foreignOriginGovernedNodeIds.isEmpty()) {
            return index.governedTopicsMap.values.toSet()
        }

        return index.governedTopicsMap.values.filterTo(HashSet()) {
            !index.foreignOriginGovernedNodeIds.contains(it.id)
        }
    }
}
