/*
 * Indexes originates and parent relations so that a node's origin can be found by walking up its
 * parents until one has an originates relation.
 */
package agent.index

import app.ids.UuidUtils
import heu.model.Relation
import java.util.UUID

class RelationIndex(relations: List<Relation>) {
    private val originMap: Map<UuidUtils, UuidUtils>
    private val parentMap: Map<UuidUtils, UuidUtils>

    init {
        // associate keeps only the last relation when one source has several originates relations,
        // and the same holds for parents per child.
        originMap = relations
            .filter { t -> "hivemq.relation.originates" == t.type }
            .associate { t -> t.sourceNodeId to t.destinationNodeId }

        parentMap = relations
            .filter { t -> "hivemq.relation.parent" == t.type }
            .associate { t -> t.destinationNodeId to t.sourceNodeId }
    }

    fun resolveOrigin(uuid: UUID): UUID? {
        val recursionSet = mutableSetOf<UuidUtils>()

        var loopUUID: UUID? = uuid

        // The visited set ends the walk on a parent cycle and returns null; for example, A→B→A
        // with no origins stops after two steps.
        while (loopUUID != null && recursionSet.add(UuidUtils(loopUUID))) {
            val origin = originMap[UuidUtils(loopUUID)]?.value

            if (origin != null) {
                return origin
            }
            loopUUID = parentMap[UuidUtils(loopUUID)]?.value

        }

        return null
    }
}
