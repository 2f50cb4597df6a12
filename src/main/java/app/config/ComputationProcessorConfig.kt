package app.config

/**
 * Represents the configuration for a computation processor.
 *
 * This data class holds the necessary parameters to configure the thread pools
 * used for worker tasks and scheduled tasks.
 *
 * @property workerThreadPoolSize The size of the thread pool for worker tasks.
 * @property scheduledThreadPoolSize The size of the scheduled thread pool.
 */
data class ComputationProcessorConfig(val workerThreadPoolSize: Int, val scheduledThreadPoolSize: Int) {

    /**
     * builder() returns the SimpleProcessorBuilder view, so chained setters keep that type and end
     * in buildConfig(). Unset sizes keep the builder defaults.
     */
    companion object {
        /**
         * Creates a new builder instance for [ComputationProcessorConfig].
         *
         * @return A new [ProcessorBuilder.SimpleProcessorBuilder] instance.
         */
        @JvmStatic
        fun builder(): ProcessorBuilder.SimpleProcessorBuilder = BaseProcessorBuilder.ConfigProcessorBuilder()
    }
}
