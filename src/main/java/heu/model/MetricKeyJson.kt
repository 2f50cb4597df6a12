/*
 * Converts a QuatenorMetricKey to and from a JSON object string that uses four fixed field names.
 * toJson writes every field, and fromJson rebuilds a key from such a string. fromJson returns null
 * instead of throwing when the input is null, cannot be parsed or lacks metricName.
 */
package heu.model

import quatenor.fanout.QuatenorMetricKey
import org.json.JSONException
import org.json.JSONObject

object MetricKeyJson {
    private const val GROUP_ID_KEY = "groupId"
    private const val EDGE_NODE_ID_KEY = "edgeNodeId"
    private const val DEVICE_ID_KEY = "deviceId"
    private const val METRIC_NAME_KEY = "metricName"

    fun toJson(metricKey: QuatenorMetricKey): String {
        // When deviceId is null, put drops that key, and fromJson reads it back as null.
        return JSONObject()
            .put(GROUP_ID_KEY, metricKey.groupId)
            .put(EDGE_NODE_ID_KEY, metricKey.edgeNodeId)
            .put(DEVICE_ID_KEY, metricKey.deviceId)
            .put(METRIC_NAME_KEY, metricKey.metricName)
            .toString()
    }

    fun fromJson(json: String?): QuatenorMetricKey? {
        val obj = try {
            json?.let { JSONObject(it) }
        } catch (_: JSONException) {
            null
        }
        // Only metricName is required. If groupId or edgeNodeId is absent, optString yields an
        // empty string.
        if (obj?.has(METRIC_NAME_KEY) == true) {
            val groupId: String = obj.optString(GROUP_ID_KEY)
            val edgeNodeId: String = obj.optString(EDGE_NODE_ID_KEY)
            // The null fallback keeps an absent deviceId as null rather than an empty string.
            val deviceId: String? = obj.optString(DEVICE_ID_KEY, null)
            val metricName: String = obj.optString(METRIC_NAME_KEY)
            return QuatenorMetricKey(groupId, edgeNodeId, deviceId, metricName)
        }
        return null
    }
}
