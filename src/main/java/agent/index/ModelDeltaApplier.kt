/*
 * Builds a new InformationModel from an old one plus a ModelDelta. Nodes, relations and ignored
 * deviations are indexed by id into fresh maps, and each delta list replaces or removes entries in
 * its map. Activation-only deltas then patch node flags, and the maps become the new lists under
 * the delta's version.
 */
package agent.index

import app.chunk.ModelDelta
import heu.model.InformationModel

object ModelDeltaApplier {

    fun applyDelta(model: InformationModel, delta: ModelDelta): InformationModel {

        // Index current entities by id
        val nodesById = model.nodes.associateBy { it.id }.toMutableMap()
        // associateBy keeps the last entity for a repeated id and preserves first-seen order, so
        // replaced entries keep their position and new ids are appended at the end.
        val relationsById = model.relations.associateBy { it.id }.toMutableMap()
        val ignoredById = model.ignoredDeviations.associateBy { it.identifier }.toMutableMap()

        // Apply node deltas
        for (nd in delta.nodeDeltas) {
            val updated = nd.updatedNode
            // A null update means deletion, and removing an id that is not in the map does
            // nothing.
            when {
                updated != null -> {
                    // An update must keep its id. A mismatch throws IllegalArgumentException and
                    // aborts the whole apply, so no partial model is returned.
                    require(updated.id == nd.previousId) {
                        "Node delta ID mismatch: previousId=${nd.previousId}, updated.id=${updated.id}. " +
                            "Entity IDs must not change; this delta would corrupt the in-memory model."
                    }
                    nodesById[updated.id] = updated
                }
                else -> nodesById.remove(nd.previousId)
            }
        }

        // Apply relation deltas
        for (rd in delta.relationDeltas) {
            val updated = rd.updatedRelation
            when {
                updated != null -> {
                    require(updated.id == rd.previousId) {
                        "Relation delta ID mismatch: previousId=${rd.previousId}, updated.id=${updated.id}. " +
                            "Entity IDs must not change; this delta would corrupt the in-memory model."
                    }
                    relationsById[updated.id] = updated
                }
                else -> relationsById.remove(rd.previousId)
            }
        }

        // Apply ignored deviation deltas
        for (idDelta in delta.ignoredDeviationDeltas) {
            val updated = idDelta.updatedDeviation
            when {
                updated != null -> {
                    require(updated.identifier == idDelta.previousId) {
                        "IgnoredDeviation delta ID mismatch: previousId=${idDelta.previousId}, updated.id=${updated.identifier}. " +
                            "Entity IDs must not change; this delta would corrupt the in-memory model."
                    }
                    ignoredById[updated.identifier] = updated
                }
                else -> ignoredById.remove(idDelta.previousId)
            }
        }

        // Apply node activation-only deltas (merge into full node)
        for (act in delta.nodeActivationDeltas) {
            // This runs after node deltas, so an activation for a node deleted in the same delta
            // is dropped. Example: with nodes A and B, a delta that removes B and also sets B
            // inactive yields only A.
            val existing = nodesById[act.nodeId]
            if (existing != null) {
                nodesById[act.nodeId] = existing.copy(active = act.active)
            } else {
                // Unknown node: nothing to merge into
                logger.debug("Ignoring activation for unknown node {}", act.nodeId)
            }
        }

        // Fields not named here are carried over from the input model by copy.
        return model.copy(
            version = delta.version,
            nodes = nodesById.values.toList(),
            relations = relationsById.values.toList(),
            ignoredDeviations = ignoredById.values.toList()
        )
    }
}
