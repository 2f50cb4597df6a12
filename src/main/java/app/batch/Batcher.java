/*
 * Declares a batcher that accepts single elements from callers and passes them on in lists to a
 * configured consumer. It also declares the fluent builder that collects the settings before build
 * creates a running instance.
 */
package app.batch;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Batcher<E> {

    static <E> BatcherBuilder<E> builder(final @NotNull Class<E> clazz) {
        return new BatcherImpl.BatcherBuilderImpl<>();
    }

    /**
     * Returns false instead of blocking when the element cannot be accepted, for example when the
     * implementation's bounded queue is full.
     */
    boolean offer(final @NotNull E element);

    void shutdown();

    interface BatcherBuilder<E> {
        @NotNull
        BatcherBuilder<E> consumer(@NotNull Consumer<List<E>> consumer);

        @NotNull
        BatcherBuilder<E> queueCapacity(int queueCapacity);

        @NotNull
        BatcherBuilder<E> drainLimit(int drainLimit);

        @NotNull
        BatcherBuilder<E> maxBatchSize(int maxBatchSize);

        @NotNull
        BatcherBuilder<E> thresholdDuration(@NotNull Duration duration);

        @NotNull
        BatcherBuilder<E> threadName(@NotNull String threadName);

        @NotNull
        BatcherBuilder<E> uncaughtExceptionPrefix(@NotNull String prefix);

        /**
         * A null executor keeps the consumer on the batcher's own thread.
         */
        @NotNull
        BatcherBuilder<E> executor(@Nullable BlockingThreadPool executor);

        @NotNull
        Batcher<E> build();
    }

}
