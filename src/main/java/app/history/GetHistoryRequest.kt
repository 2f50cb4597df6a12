/*
 * Holds one history query's target id, optional cursor and size limits.
 */
package app.history

import app.ids.UuidUtils

data class GetHistoryRequest(
    val requestId: Long,
    val cursor: String?,
    val tagOrFieldId: UuidUtils,
    val maxHistorySize: Int,
    val maxHistoryBytes: Long?,
)
