package heu.result

/**
 * Result of a request: either a response or an error message.
 */
sealed class Result2<out R>(
    open val requestId: Long,
) {


    /**
     * Each Success carries the response for the request with this requestId.
     */
    data class Success<R>(
        override val requestId: Long,
        val response: R,
    ) : Result2<R>(requestId)

    /**
     * Typed as Result2<Nothing>, so one Error fits any expected response type.
     */
    data class Error(
        override val requestId: Long,
        val message: String,
    ) : Result2<Nothing>(requestId)
}
