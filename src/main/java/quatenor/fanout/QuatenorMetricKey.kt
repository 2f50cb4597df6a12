package quatenor.fanout

/** The address of one Quatenor metric. */
data class QuatenorMetricKey(
    val groupId: String,
    val edgeNodeId: String,
    val deviceId: String?,
    val metricName: String,
)
