package app.datapoint

/**
 * One MQTT message as the module handles it: a broker PUBLISH, a stored record or a computation result.
 */
interface Datapoint {
    val uniqueId: String
    val payload: ByteArray
    val topic: String
    val createdAtTimestamp: Long
    val properties: List<Property>

    interface Property {
        val key: String
        val value: String
    }

    companion object {
        fun builder(): DatapointImpl.Builder = DatapointImpl.Builder()
    }
}
