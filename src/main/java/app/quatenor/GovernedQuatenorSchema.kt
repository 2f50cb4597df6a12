package app.quatenor

import app.ids.NodeId

/**
 * Signatures that differ only in pulseDataTypeId count as one set element.
 */
data class GovernedQuatenorSchema(
    val ownerNodeId: NodeId,
    val declaredMetrics: Set<QuatenorMetricSignature>,
)
