/*
 * Holds the reply to an ungovernedDataPoint lookup: one topic with its count, first and last seen
 * instants, and the data type suggestions for it.
 */
package app.topics

import java.time.Instant

data class GetUngovernedDataPointResponse(val ungovernedDataPoint: UngovernedDataPoint) {
    // Nested data class definitions
    data class UngovernedDataPoint(
        val topic: String,
        val count: Int,
        val firstSeen: Instant,
        val lastSeen: Instant,
        val dataTypeSuggestions: List<DataTypeSuggestion>
    ) {
        data class DataTypeSuggestion(
            val dataType: String,
            val format: String,
            val data: String
        )
    }

}
