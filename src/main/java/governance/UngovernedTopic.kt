/*
 * Pairs a topic with suggested data type and serialization format ids.
 */
package governance

data class UngovernedTopic(
    val topic: String,
    val suggestedDataTypeId: String,
    val suggestedSerializationFormatId: String
)
