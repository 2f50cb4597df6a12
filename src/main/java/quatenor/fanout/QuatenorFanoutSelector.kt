package quatenor.fanout

/** Matches metrics by their group, edge node and device ids; an unset id matches any. */
data class QuatenorFanoutSelector(
    val groupId: String? = null,
    val edgeNodeId: String? = null,
    val deviceId: String? = null,
) {

    /** How many ids the selector sets. */
    val countNonNull: Int
        get() = listOfNotNull(groupId, edgeNodeId, deviceId).size

    /** Whether every id this selector sets equals the key's. */
    fun matches(key: QuatenorMetricKey): Boolean =
        (groupId == null || groupId == key.groupId) &&
            (edgeNodeId == null || edgeNodeId == key.edgeNodeId) &&
            (deviceId == null || deviceId == key.deviceId)
}
