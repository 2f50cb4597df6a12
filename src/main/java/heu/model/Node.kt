/*
 * Holds one topic-hierarchy node as an immutable record whose open-ended settings live in a JSON
 * string rather than in typed fields. PropertyKeys names the keys expected inside that string, and
 * HistoryDefaults supplies fallback history limits as a JSON object. Timestamps default to the
 * moment of construction, so copy() keeps the original values unless they are overridden.
 */
package heu.model

import app.ids.UuidUtils
import java.time.Instant

import org.json.JSONObject

/**
 * Represents a node in the MQTT topic hierarchy
 */
data class Node(
    val id: UuidUtils,
    val name: String,
    val description: String?,
    val type: String,
    val properties: String?, // JSON string for flexible properties
    val computed: Boolean = false,
    val topicLevel: String? = null,
    val createdAt: Instant = Instant.now(),
    val modifiedAt: Instant = Instant.now(),
    val active: Boolean = true
) {
    /**
     * Standard property keys used in node properties.
     */
    object PropertyKeys {
        /**
         * These are keys inside the properties JSON; for example, readProperty(node,
         * PropertyKeys.EXPRESSION) looks up "expression" there.
         */
        const val COMPUTATION_TYPE = "computationType"
        const val ARGUMENTS = "arguments"
        const val EXPRESSION = "expression"
        const val SELECTOR = "selector"
        const val DATA_TYPE_ID = "dataTypeId"
        const val DATA_SERIALIZATION_FORMAT_ID = "dataSerializationFormatId"
        const val PARAMETER_ORDER = "parameterOrder"
        const val WINDOW = "window"
        const val SIZE = "size"
        const val UNIT = "unit"
        const val STATE = "state"
        const val VERSION = "version"
        const val HISTORY = "history"
        const val MAX_AMOUNT = "maxAmount"
        const val MAX_BYTES = "maxBytes"
        const val MAX_AGE_SECONDS = "maxAgeSeconds"
        const val SUBTYPE = "subtype"
        const val INFRASTRUCTURE_TYPE = "infrastructureType"
        const val GROUP_ID = "groupId"
        const val EDGE_NODE_ID = "edgeNodeId"
        const val DEVICE_ID = "deviceId"
        const val METRIC_NAME = "metricName"
        const val QUATENOR_DATA_TYPE_CODE = "quatenorDataTypeCode"
        /**
         * The last two entries are values, not keys: a default version number, and a -1 marker
         * meaning no Quatenor data type code is set.
         */
        const val DEFAULT_VERSION = 1
        const val NO_QUATENOR_DATA_TYPE_CODE = -1
    }

    /**
     * Default history limits.
     */
    object HistoryDefaults {
        /**
         * Inside this object, unqualified MAX_AMOUNT means this value, while toJson uses
         * PropertyKeys.MAX_AMOUNT as the key, giving {"maxAmount":1,"maxBytes":10240}.
         */
        const val MAX_AMOUNT = 1
        const val MAX_BYTES = 10240

        /** Builds a JSON object holding the default maxAmount and maxBytes limits. */
        fun toJson(): JSONObject =
            JSONObject().put(PropertyKeys.MAX_AMOUNT, MAX_AMOUNT).put(PropertyKeys.MAX_BYTES, MAX_BYTES)
    }
}
