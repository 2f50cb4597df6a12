/*
 * Maps internal UngovernedTopic values to the paged listing's response type, copying the topic
 * name, suggested data type id and serialization format id.
 */
package governance

import app.topics.GetUngovernedTopicsResponse

fun toSummary(topic: UngovernedTopic): GetUngovernedTopicsResponse.UngovernedTopic {
    return toSummaryEntry(topic)
}

private fun toSummaryEntry(topic: UngovernedTopic): GetUngovernedTopicsResponse.UngovernedTopic {
    return GetUngovernedTopicsResponse.UngovernedTopic(
        topic.topic,
        topic.suggestedDataTypeId,
        topic.suggestedSerializationFormatId
    )
}
