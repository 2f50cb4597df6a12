package heu.history

/**
 * Thrown when a history query fails for an expected reason — e.g. the node
 * is not in the information model, has no topic, or its properties are
 * missing or invalid. The failure is already logged by the service, so this
 * is an intentionally quiet message-bearing exception without a stack trace.
 */
internal class SilentQueryException(message: String) : RuntimeException(message) {
    // Keep the message, skip capturing the stack trace.
    @Synchronized
    override fun fillInStackTrace(): Throwable = this
}
