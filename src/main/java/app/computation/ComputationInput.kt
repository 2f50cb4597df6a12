/*
 * Describes one input of an operation: where its values come from (node ids, topic, selector,
 * formats, optional index) plus a bounded window of the most recent Datapoints. addValue appends
 * to that window and trims it, while equals and hashCode skip the window so an input keeps one
 * identity as values arrive. The window list is held by reference, so copy() shares it with the
 * original.
 */
package app.computation

import app.datapoint.Datapoint
import app.ids.UuidUtils
import heu.model.Selector
import java.util.LinkedList

/**
 * Holds a topic as source and last values.
 */
data class ComputationInput(val originatingNodeId: UuidUtils,
    val nodeId: UuidUtils,
    val topic: String,
    val isReroutedTopic: Boolean,
    val selector: Selector,
    val dataTypeId: String,
    val dataSerializationFormatId: String,
    val fieldSerializationFormatId:String,
    val index: Int?,
    val lastValues: LinkedList<Datapoint>,
    val windowSize: Int
){

    /**
     * Add new value to the window of last values.
     *
     * @param value the value to add
     */
    fun addValue(value: Datapoint) {
        // Appends, then trims at most one element from the front: with windowSize 3, [a,b,c] plus
        // d becomes [b,c,d]. A list already longer than windowSize shrinks by only one per call,
        // and windowSize 0 leaves it empty.
        lastValues.addLast(value)
        if (lastValues.size > windowSize) {
            lastValues.removeFirst()
        }
    }

   override fun equals(other: Any?): Boolean {
        if (other !is ComputationInput) {
            return false
        }

        // lastValues is not considered, it is a moving window of changing values.
        return originatingNodeId == other.originatingNodeId &&
                nodeId == other.nodeId &&
                topic == other.topic && isReroutedTopic == other.isReroutedTopic &&
                selector == other.selector &&
                dataTypeId == other.dataTypeId &&
                dataSerializationFormatId == other.dataSerializationFormatId &&
                fieldSerializationFormatId == other.fieldSerializationFormatId &&
                index == other.index && windowSize == other.windowSize
    }

    /**
     * Uses the same fields as equals, so equal inputs hash alike even when their windows differ.
     */
    override fun hashCode(): Int {
        var result = originatingNodeId.hashCode()
        result = 31 * result + nodeId.hashCode()
        result = 31 * result + topic.hashCode()
        result = 31 * result + isReroutedTopic.hashCode()
        result = 31 * result + selector.hashCode()
        result = 31 * result + dataTypeId.hashCode()
        result = 31 * result + dataSerializationFormatId.hashCode()
        result = 31 * result + fieldSerializationFormatId.hashCode()
        // A null index contributes 0 to the hash.
        result = 31 * result + (index?.hashCode() ?: 0)
        // hash of lastValues not considered
        result = 31  * result + windowSize
        return result
    }

    override fun toString(): String {
        return "ComputationInput(originatingNodeId=$originatingNodeId, " +
                "nodeId=$nodeId, " +
                "topic=$topic, " +
                "isReroutedTopic=$isReroutedTopic, " +
                "selector=$selector, " +
                "dataTypeId=$dataTypeId, " +
                "dataSerializationFormatId=$dataSerializationFormatId, " +
                "fieldSerializationFormatId=$fieldSerializationFormatId, " +
                "index=$index, " +
                "lastValues=$lastValues, " +
                "windowSize=$windowSize)"
    }


}
