/*
 * Pairs an owner node id with the set of declared metric signatures.
 */
package app.quatenor

import app.ids.UuidUtils

data class GovernedQuatenorSchema(
    val ownerNodeId: UuidUtils,
    val declaredMetrics: Set<QuatenorMetricSignature>,
)
