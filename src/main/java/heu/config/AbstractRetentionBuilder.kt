package heu.config

import com.google.common.base.Preconditions
import java.time.Duration

/**
 * This class implements all the functionality required by the [RetentionBuilder] interface so that different interfaces
 * of builders can be implemented by just implementing the build method of their interface.
 *
 * @param T The type of the implementation.
 *
 * @see RetentionBuilder
 */
abstract class AbstractRetentionBuilder<T: AbstractRetentionBuilder<T>> {
    /**
     * Defaults used by build when a with-method is never called.
     */
    private var timeLimit: Duration = Duration.ofDays(1)
    private var totalMemoryLimit: Long = 10 * 1024 * 1024   //10MB
    private var perMessageMemoryLimit: Long = 10 * 1024     //10kB
    private var sizeLimit: Int = 10_000

    abstract fun self(): T

    fun withTimeLimit(timeLimit: Duration): T {
        // toSeconds truncates, so durations under one second, such as 500 ms, count as 0 and are
        // rejected along with negative ones.
        Preconditions.checkArgument(timeLimit.toSeconds() > 0, "timeLimit must be greater than 0s")
        this.timeLimit = timeLimit
        return self()
    }

    fun withTotalMemoryLimit(totalMemoryLimit: Long): T {
        Preconditions.checkArgument(totalMemoryLimit > 0, "totalMemoryLimit must be greater than 0")
        this.totalMemoryLimit = totalMemoryLimit
        return self()
    }

    fun withPerMessageMemoryLimit(perMessageMemoryLimit: Long): T {
        Preconditions.checkArgument(perMessageMemoryLimit > 0, "perMessageMemoryLimit must be greater than 0")
        // Compared with the total limit as set at call time: a per-message limit of 20 MB fails
        // against the 10 MB default unless the total is raised first.
        Preconditions.checkArgument(perMessageMemoryLimit < totalMemoryLimit, "perMessageMemoryLimit must be smaller than totalMemoryLimit")
        this.perMessageMemoryLimit = perMessageMemoryLimit
        return self()
    }

    fun withSizeLimit(sizeLimit: Int): T {
        Preconditions.checkArgument(sizeLimit > 0, "sizeLimit must be greater than 0")
        this.sizeLimit = sizeLimit
        return self()
    }

    /**
     * No cross-check happens here, so lowering the total after setting the per-message limit can
     * yield a per-message limit not below the total.
     */
    fun build(): DeviationConfig.RetentionConfig {
        return DeviationConfig.RetentionConfig(timeLimit, totalMemoryLimit, perMessageMemoryLimit, sizeLimit)
    }

    /**
     * A simple implementation of the retention configuration builder that can be used for simple use cases.
     *
     * It can only build the [DeviationConfig.RetentionConfig] object.
     *
     * @see RetentionBuilder.RetentionConfigBuilder
     */
    class RetentionConfigBuilderImpl: AbstractRetentionBuilder<RetentionConfigBuilderImpl>(), RetentionBuilder.RetentionConfigBuilder {
        override fun self(): RetentionConfigBuilderImpl {
            return this
        }
    }

    /**
     * An advanced implementation of the retention configuration builder that can be used to create builders that build
     * custom objects.
     *
     * @see RetentionBuilder.RetentionValueBuilder
     */
    class RetentionValueBuilderImpl<B>(private val parentBuilder: (DeviationConfig.RetentionConfig) -> B): AbstractRetentionBuilder<RetentionValueBuilderImpl<B>>(), RetentionBuilder.RetentionValueBuilder<B> {
        override fun self(): RetentionValueBuilderImpl<B> {
            return this
        }

        override fun buildValue(): B {
            // The parent function receives a new config on each call.
            return parentBuilder(build())
        }
    }
}
