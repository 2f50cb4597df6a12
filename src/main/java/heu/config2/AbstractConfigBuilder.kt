/*
 * Gathers a TopicManager and a QueryClient through chained setters and turns them into a
 * ComputeWorkerConfig. The self-typed T lets each setter return the concrete subclass, so the
 * nested builders can hand themselves back as their ConfigBuilder interface types.
 * ComputeWorkerBuilderImpl stops at the config, while ParentBuilderImpl feeds it to a supplied
 * function. The setters may run in any order.
 */
package heu.config2

import heu.store.QueryClient
import heu.store.TopicManager
import java.util.function.Function

/**
 * T must be the subclass itself, and self() returns this same instance so the setters keep the
 * subclass type.
 */
abstract class AbstractConfigBuilder<T : AbstractConfigBuilder<T>> {

    abstract fun self(): T

    /**
     * Both start null; buildConfig throws unless both setters ran, and a repeated call keeps the last
     * value.
     */
    private var topicSetup: TopicManager? = null
    private var topicAccess: QueryClient? = null

    fun withTopicSetup2(setup: TopicManager): T {
        topicSetup = setup
        return self()
    }

    fun withTopicAccess2(access: QueryClient): T {
        topicAccess = access
        return self()
    }

    /**
     * Topic setup is checked first, so when both are unset the message names storedTopicSetup.
     */
    fun buildConfig(): ComputeWorkerConfig {
        val setup = topicSetup
                ?: throw IllegalArgumentException(
                        "storedTopicSetup must be set in computeWorkerConfig"
                )
        val access = topicAccess
                ?: throw IllegalArgumentException(
                        "storedTopicAccess must be set in computeWorkerConfig"
                )
        return ComputeWorkerConfig(setup, access)
    }

    class ComputeWorkerBuilderImpl : AbstractConfigBuilder<ComputeWorkerBuilderImpl>(), ConfigBuilder.ComputeWorkerBuilder {

        fun asBuilder() = this

        override fun self() = asBuilder()

        /**
         * This compiles because withTopicSetup2 returns ComputeWorkerBuilderImpl, which implements
         * ComputeWorkerBuilder.
         */
        override fun withTopicSetup(topicManager: TopicManager): ConfigBuilder.ComputeWorkerBuilder {
            return withTopicSetup2(topicManager)
        }

        override fun withTopicAccess(queryClient: QueryClient): ConfigBuilder.ComputeWorkerBuilder {
            return withTopicAccess2(queryClient)
        }
    }

    class ParentBuilderImpl<B>(
            private val parentBuilder: Function<ComputeWorkerConfig, B>
            ) : AbstractConfigBuilder<ParentBuilderImpl<B>>(), ConfigBuilder.ValueBuilder<B> {

        fun asBuilder() = this

        override fun self() = asBuilder()

        /**
         * buildConfig runs first, so a missing value throws IllegalArgumentException before
         * parentBuilder is called.
         */
        override fun build(): B {
            return parentBuilder.apply(buildConfig())
        }

        override fun withTopicSetup(topicManager: TopicManager): ConfigBuilder.ValueBuilder<B> {
            return withTopicSetup2(topicManager)
        }

        override fun withTopicAccess(queryClient: QueryClient): ConfigBuilder.ValueBuilder<B> {
            return withTopicAccess2(queryClient)
        }
    }
}
