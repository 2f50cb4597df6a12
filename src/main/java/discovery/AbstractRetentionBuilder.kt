/*
 * Fluent builders produce a RetentionConfig with a time limit, a total memory limit, a per-message
 * memory limit and a message count limit, each with a default when unset. Every setter checks its
 * argument with require, which throws IllegalArgumentException on a bad value and leaves the field
 * unchanged. A setter that passes the check stores the value and returns self() for chaining.
 * RootRetentionBuilder returns the config through build(), while ParentRetentionBuilder passes it
 * to a parent function through value().
 */
package discovery

import java.time.Duration
import java.util.function.Function

abstract class AbstractRetentionBuilder<T : AbstractRetentionBuilder<T>> {
    private var timeLimit: Duration = Duration.ofDays(1L)
    /**
     * The defaults are 10 * 1024 * 1024 = 10,485,760 bytes in total and 10 * 1024 = 10,240 bytes
     * per message.
     */
    private var totalMemoryLimit: Long = 10 * 1024 * 1024 // 10 MiB
    private var perMessageMemoryLimit: Long = 10 * 1024 // 10 kiB
    private var sizeLimit = 10_000

    abstract fun self(): T

    /**
     * The check uses whole seconds, so a Duration of 500 ms truncates to 0 and is rejected, as is
     * any zero or negative value.
     */
    fun setTimeLimit(timeLimit: Duration) = require(timeLimit.toSeconds() > 0L) {
        "timeLimit must be greater than 0s"
    }.let {
        this@AbstractRetentionBuilder.timeLimit = timeLimit
        self()
    }

    fun setTotalMemoryLimit(totalMemoryLimit: Long) = require(totalMemoryLimit > 0L) {
        "totalMemoryLimit must be greater than 0"
    }.let {
        this@AbstractRetentionBuilder.totalMemoryLimit = totalMemoryLimit
        self()
    }

    /**
     * The argument is compared against totalMemoryLimit as it is set when this runs, and an equal
     * value fails. With the default 10 MiB total, 20 MiB is rejected unless totalMemoryLimit is
     * raised first.
     */
    fun setPerMessageMemoryLimit(perMessageMemoryLimit: Long) = require(perMessageMemoryLimit > 0L) {
        "perMessageMemoryLimit must be greater than 0"
    }.also {
        require(perMessageMemoryLimit < totalMemoryLimit) {
            "perMessageMemoryLimit must be smaller than totalMemoryLimit"
        }
    }.let {
        this@AbstractRetentionBuilder.perMessageMemoryLimit = perMessageMemoryLimit
        self()
    }

    fun setSizeLimit(sizeLimit: Int) = require(sizeLimit > 0) {
        "sizeLimit must be greater than 0"
    }.let {
        this@AbstractRetentionBuilder.sizeLimit = sizeLimit
        self()
    }

    fun build() = DiscoveryConfig.RetentionConfig(
        timeLimit = timeLimit,
        totalMemoryLimit = totalMemoryLimit,
        perMessageMemoryLimit = perMessageMemoryLimit,
        sizeLimit = sizeLimit
    )

    class RootRetentionBuilder : RetentionSettingsBuilder.RetentionConfigBuilder,
        AbstractRetentionBuilder<RootRetentionBuilder>() {
        override fun self() = this
        override fun timeLimit(timeLimit: Duration) = setTimeLimit(timeLimit)
        override fun totalMemoryLimit(totalMemoryLimit: Long) = setTotalMemoryLimit(totalMemoryLimit)
        override fun perMessageMemoryLimit(perMessageMemoryLimit: Long) = setPerMessageMemoryLimit(perMessageMemoryLimit)
        override fun sizeLimit(sizeLimit: Int) = setSizeLimit(sizeLimit)
    }

    class ParentRetentionBuilder<T>(
        private val parentBuilder: Function<DiscoveryConfig.RetentionConfig, T>
    ) : RetentionSettingsBuilder.ScopedRetentionBuilder<T>, AbstractRetentionBuilder<ParentRetentionBuilder<T>>() {
        override fun self() = this
        override fun value() = parentBuilder.apply(build())
        override fun timeLimit(timeLimit: Duration) = setTimeLimit(timeLimit)
        override fun totalMemoryLimit(totalMemoryLimit: Long) = setTotalMemoryLimit(totalMemoryLimit)
        override fun perMessageMemoryLimit(perMessageMemoryLimit: Long) = setPerMessageMemoryLimit(perMessageMemoryLimit)
        override fun sizeLimit(sizeLimit: Int) = setSizeLimit(sizeLimit)
    }
}
