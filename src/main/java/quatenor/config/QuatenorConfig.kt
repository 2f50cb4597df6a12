package quatenor.config

/**
 * Defaults to supported = true, the same default the builder holds, so a builder chain with no
 * setters builds QuatenorConfig(true).
 */
data class QuatenorConfig(val supported: Boolean = true) {

    companion object {
        /**
         * Starts a fluent builder for a [QuatenorConfig].
         * ```
         * val config = QuatenorConfig.builder()
         *     .withSupported(false)
         *     .build()
         * ```
         */
        @JvmStatic
        fun builder(): ConfigBuilder.FinisherStep = AbstractConfigBuilder.DefaultConfigBuilder()
    }
}
