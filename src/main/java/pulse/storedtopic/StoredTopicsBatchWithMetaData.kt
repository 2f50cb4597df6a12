package pulse.storedtopic

/**
 * A batch of stored topic messages together with metadata about the stored topic.
 */
data class StoredTopicsBatchWithMetaData(
    val storedTopicMessages: List<StoredTopicMessage>,
    val totalAvailableDataPoints: Int,
    val totalBytesUsed: Long,
    val earliestTimestamp: Long?,
    val latestTimestamp: Long?
) {
    companion object {
        /**
         * One shared instance returned by empty(). Its fields are vals and emptyList() is
         * read-only, so callers cannot change it.
         */
        private val EMPTY = StoredTopicsBatchWithMetaData(
            storedTopicMessages = emptyList(),
            totalAvailableDataPoints = 0,
            totalBytesUsed = 0,
            earliestTimestamp = null,
            latestTimestamp = null
        )

        fun empty(): StoredTopicsBatchWithMetaData = EMPTY
    }
}
