/*
 * Wraps a fixed-size ThreadPoolExecutor whose submitters wait for a free thread instead of
 * queueing or failing. With a SynchronousQueue, a task is accepted only when an idle thread takes
 * it directly. The rejection handler keeps offering the task to that queue until a thread takes
 * it. The builder validates the size before the pool is created.
 */
package app.batch;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlockingThreadPool {

    private final @NotNull ThreadPoolExecutor executor;

    private BlockingThreadPool(final int poolSize, final @Nullable ThreadFactory threadFactory) {
        // Core and maximum size are equal and keepAlive is Long.MAX_VALUE nanoseconds, so the pool
        // never grows past poolSize and its threads do not time out.
        this.executor = new ThreadPoolExecutor(
                poolSize,
                poolSize,
                Long.MAX_VALUE,
                TimeUnit.NANOSECONDS,
                new SynchronousQueue<>(),
                Objects.requireNonNullElseGet(threadFactory, Executors::defaultThreadFactory),
                BlockingThreadPool::putOrRun
        );
    }

    /**
     * Runs on the submitting thread when no idle thread took the task. It retries the hand-off
     * every 100 ms while the pool is open. Once the pool is shut down, or the wait is interrupted
     * (the flag is restored), the task runs on the submitting thread itself.
     */
    private static void putOrRun(final @NotNull Runnable r, final @NotNull ThreadPoolExecutor executor) {
        while (!executor.isShutdown()) {
            try {
                if (executor.getQueue().offer(r, 100, TimeUnit.MILLISECONDS)) {
                    return;
                }
            } catch (final InterruptedException ignored) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        r.run();
    }

    /**
     * Blocks the caller while all pool threads are busy.
     */
    void execute(final @NotNull Runnable runnable) {
        executor.execute(runnable);
    }

    public void shutdown() {
        executor.shutdown();
    }

    public boolean awaitTermination(final long timeout, final @NotNull TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }

    public static @NotNull BlockingThreadPoolBuilder builder() {
        return new BlockingThreadPoolBuilder();
    }

    public static final class BlockingThreadPoolBuilder {

        private @Nullable Integer poolSize;
        private @Nullable ThreadFactory threadFactory;

        private BlockingThreadPoolBuilder() {
        }

        public @NotNull BlockingThreadPoolBuilder poolSize(final int poolSize) {
            if (poolSize < 1) {
                throw new IllegalArgumentException("'poolSize' must be set to a value greater than 0");
            }
            this.poolSize = poolSize;
            return this;
        }

        public @NotNull BlockingThreadPoolBuilder threadFactory(final @Nullable ThreadFactory threadFactory) {
            this.threadFactory = threadFactory;
            return this;
        }

        public @NotNull BlockingThreadPool build() {
            if (poolSize == null) {
                throw new IllegalStateException("'poolSize' must be set");
            }
            return new BlockingThreadPool(poolSize, threadFactory);
        }
    }

}
