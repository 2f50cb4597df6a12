/*
 * Holds what was observed for one topic: a count, first and last times, and suggested data types.
 */
package governance

import java.time.Instant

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
