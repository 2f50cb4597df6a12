/*
 * Holds ungoverned topics with their suggested data type and serialization format ids, plus a
 * total count.
 */
package app.topics

data class GetUngovernedTopicsResponse(val ungovernedTopics: List<UngovernedTopic>, val totalCount: Int) {

  data class UngovernedTopic(
    val topic: String,
    val suggestedDataTypeId: String,
    val suggestedSerializationFormatId: String)
}
