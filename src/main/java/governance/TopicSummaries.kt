package governance

import app.topics.UngovernedTopicsResponse

/**
 * Maps a topic to its response form: name, suggested data type id and serialization format id.
 */
fun toSummary(topic: UngovernedTopic): UngovernedTopicsResponse.UngovernedTopic {
    return toSummaryEntry(topic)
}

private fun toSummaryEntry(topic: UngovernedTopic): UngovernedTopicsResponse.UngovernedTopic {
    return UngovernedTopicsResponse.UngovernedTopic(
        topic.topic,
        topic.suggestedDataTypeId,
        topic.suggestedSerializationFormatId
    )
}
