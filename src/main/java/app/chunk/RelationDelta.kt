/*
 * Pairs a relation's previous id with its updated relation, which may be null.
 */
package app.chunk

import app.ids.UuidValueThree
import heu.model.Relation

data class RelationDelta(
    val previousId: UuidValueThree, val updatedRelation: Relation?
)
