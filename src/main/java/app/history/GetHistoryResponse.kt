/*
 * Holds one page of history results as timestamped string values, with an optional cursor,
 * optional totals and optional time bounds.
 */
package app.history

import java.time.Instant

data class GetHistoryResponse(
    val cursor: String?,
    val tagHistories: List<QueryDataPoint>,
    val totalAvailableDataPoints: Int?,
    val totalBytesUsed: Long?,
    val earliestTimestamp: Instant?,
    val latestTimestamp: Instant?,
) {
    data class QueryDataPoint(
        val timestamp: Instant,
        val value: String,
    )
}
