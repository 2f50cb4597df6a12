package app.quatenor

import quatenor.fanout.QuatenorMetricKey
import app.ids.UuidUtils
import heu.model.InformationModel
import heu.model.MetricKeyJson
import heu.model.Relation

/**
 * In-memory index of metric ownership derived from the quatenor-managed
 * relations of an information model. Maps QuatenorMetricKey to the owner node id.
 */
class OwnerIndex {
    private val ownerByMetric: Map<QuatenorMetricKey, UuidUtils>

    private constructor(ownerByMetric: Map<QuatenorMetricKey, UuidUtils>) {
        this.ownerByMetric = ownerByMetric
    }

    /**
     * Returns the owner node id for the given metric key.
     */
    fun getOwner(metricKey: QuatenorMetricKey): UuidUtils? {
        val owner = ownerByMetric[metricKey]
        return owner
    }

    fun isEmpty(): Boolean = ownerByMetric.isEmpty()

    companion object FACTORY {
        private val EMPTY = OwnerIndex(emptyMap())

        fun empty(): OwnerIndex = EMPTY

        // A null model, or one with no usable quatenor-managed relations, yields the shared empty
        // index.
        fun fromUserProperties(model: InformationModel?): OwnerIndex {
            if (model == null) {
                return empty()
            }
            val owners = HashMap<QuatenorMetricKey, UuidUtils>()
            model.relations.forEach { relation: Relation ->
                if (relation.type == "hivemq.relation.quatenor-managed") {
                    // Relations whose properties do not describe a metric key are skipped
                    val metricKey = MetricKeyJson.fromJson(relation.properties) ?: return@forEach
                    // A later relation with the same metric key replaces the earlier owner.
                    owners[metricKey] = relation.destinationNodeId
                }
            }
            // Empty results reuse EMPTY instead of wrapping an empty map.
            return if (owners.isEmpty()) empty() else OwnerIndex(owners)
        }
    }
}
