/*
 * Describes where an operation writes its result: the node ids, topic, reroute flag, selector,
 * data type and serialization format. It keeps no values, and its equals and hashCode cover all
 * seven fields.
 */
package app.computation

import app.ids.UuidUtils
import heu.model.Selector

/**
 * Holds the topic a computation writes its result to.
 */
data class ComputationOutput(val originatingNodeId: UuidUtils, val nodeId: UuidUtils, val topic: String, val isReroutedTopic: Boolean, val selector: Selector, val dataTypeId: String, val dataSerializationFormatId: String){

    override fun toString(): String {
        return "ComputationOutput(originatingNodeId=$originatingNodeId, " +
                "nodeId=$nodeId, " +
                "topic=$topic, " +
                "isReroutedTopic=$isReroutedTopic, " +
                "selector=$selector, " +
                "dataTypeId=$dataTypeId, " +
                "dataSerializationFormatId=$dataSerializationFormatId)"
    }

    /**
     * Combines the fields in declaration order with the factor 31. Any field added to equals must
     * also be added here, or equal outputs could get different hashes.
     */
    override fun hashCode(): Int {
        var result = originatingNodeId.hashCode()
        result = 31 * result + nodeId.hashCode()
        result = 31 * result + topic.hashCode()
        result = 31 * result + isReroutedTopic.hashCode()
        result = 31 * result + selector.hashCode()
        result = 31 * result + dataTypeId.hashCode()
        result = 31 * result + dataSerializationFormatId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The same instance returns true before any field is compared.
        if (this === other) return true
        if (other !is ComputationOutput) return false

        if (originatingNodeId != other.originatingNodeId) return false
        if (nodeId != other.nodeId) return false
        if (topic != other.topic) return false
        if (isReroutedTopic != other.isReroutedTopic) return false
        if (selector != other.selector) return false
        if (dataTypeId != other.dataTypeId) return false
        if (dataSerializationFormatId != other.dataSerializationFormatId) return false

        return true
    }


}
