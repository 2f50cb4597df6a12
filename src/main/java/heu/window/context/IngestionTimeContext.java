package heu.window.context;

/**
 * Thread-local context holder for INGESTION_TIME() builtin function.
 * <p>
 * INGESTION_TIME() can only be used during expression
 * evaluation within the computation processor, where this context is set.
 * </p>
 */
public final class IngestionTimeContext {
    /**
     * Boxed Long, so an unset time (null) can be told apart from a timestamp of 0.
     */
    private static final ThreadLocal<Long> INGESTION_TIME = new ThreadLocal<>();

    private IngestionTimeContext() {
    }

    public static void setIngestionTime(long timestamp) {
        INGESTION_TIME.set(timestamp);
    }

    public static long getIngestionTime() {
        Long time = INGESTION_TIME.get();
        if (time == null) {
            throw new IllegalStateException(
                    "IngestionTimeContext is not set. " +
                    "INGESTION_TIME() can only be used during expression evaluation within the computation processor."
            );
        }
        // The null check above keeps this unboxing from throwing NullPointerException.
        return time;
    }

    /**
     * remove() keeps a pooled thread from reusing a stale timestamp.
     */
    public static void clear() {
        INGESTION_TIME.remove();
    }
}
