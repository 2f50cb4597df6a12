package app.drarirex

import app.quatenor.QuatenorMetricSignature
import heu.dataset.Metric2

/**
 * One signature (name and type code) per named metric of a birth. bdSeq belongs to the
 * connection, not to the node's declared metrics, so it is left out.
 */
object MetricIdentities {
    fun collectIdentities(metrics: List<Metric2>): Set<QuatenorMetricSignature> =
        metrics.mapNotNullTo(HashSet()) { metric ->
            metric.name?.takeIf { it != "bdSeq" }?.let { QuatenorMetricSignature(it, metric.datatype?.toInt()) }
        }
}
