/*
 * Collects elements offered by any number of threads in a bounded multi-producer, single-consumer
 * queue, and has one daemon thread move them into lists that go to the consumer. The worker thread
 * drains the queue and flushes when the batch reaches maxBatchSize or the time threshold passes;
 * otherwise it parks on a one-slot signal. Producers count pending elements and wake the worker
 * only when that count reaches the threshold the worker published before parking. The builder
 * checks the required settings and clamps drainLimit to queueCapacity and maxBatchSize to
 * drainLimit before the thread starts.
 */
package app.batch;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.LongSupplier;

import org.jctools.queues.varhandle.MpscVarHandleArrayQueue;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.VisibleForTesting;

class BatcherImpl<E> implements Batcher<E> {

    private final @NotNull Worker<E> delegate;

    BatcherImpl(
            final @NotNull Consumer<List<E>> batchConsumer,
            final int queueCapacity,
            final int maxBatchSize,
            final int drainLimit,
            final @NotNull Duration thresholdDuration,
            final @NotNull String threadName,
            final @Nullable String uncaughtExceptionPrefix,
            final @Nullable BlockingThreadPool executor
    ) {
        this.delegate = new Worker<>(
                batchConsumer,
                queueCapacity,
                maxBatchSize,
                drainLimit,
                thresholdDuration,
                System::nanoTime,
                new Worker.Parker(),
                executor
        );

        // The worker starts inside the constructor. As a daemon thread it does not keep the JVM
        // from exiting, and shutdown returns without waiting for the final drain.
        final Thread t = new Thread(delegate, threadName);
        t.setUncaughtExceptionHandler(new UncaughtExceptionLogger(uncaughtExceptionPrefix));
        t.setDaemon(true);
        t.start();
    }

    @Override
    public boolean offer(final @NotNull E element) {
        return delegate.enqueue(element);
    }

    @Override
    public void shutdown() {
        delegate.stop();
    }

    /**
     * Runs on the single consumer thread; enqueue and stop are the methods called from other
     * threads. The time source and the Parker are passed in, so the loop can be driven one step at
     * a time through processOnce.
     */
    @VisibleForTesting
    static final class Worker<E> implements Runnable {

        private final @NotNull Consumer<List<E>> batchConsumer;
        /**
         * Producers may offer concurrently, but only the worker thread polls or drains this
         * single-consumer queue.
         */
        private final @NotNull MpscVarHandleArrayQueue<E> queue;
        /**
         * Counts elements that were offered but not yet drained. Producers compare it with
         * wakeupThreshold, and drainRemaining reads it to know how much to drain at stop.
         */
        private final @NotNull AtomicInteger pendingCount = new AtomicInteger();
        /**
         * Used only by the worker thread, so it needs no synchronization. It never holds more than
         * drainLimit elements, because each drain is limited to the room left.
         */
        private final @NotNull ArrayList<E> batch;

        private final int maxBatchSize;
        private final int drainLimit;
        private final long thresholdNanos;
        private final @NotNull LongSupplier nanoTimeSupplier;
        private final @NotNull Parker parker;

        /**
         * Used only on the worker thread. The first value is set on the constructing thread and
         * becomes visible to the worker through Thread.start.
         */
        private long deadlineNanos;
        private volatile boolean running = true;
        /**
         * Pending count at which a producer must unpark the worker. It is Integer.MAX_VALUE while
         * the worker is awake, so producers skip the unpark. It is 1 while the worker is idle with
         * an empty batch, and the room left in the batch while it waits on a partial one.
         */
        private volatile int wakeupThreshold = Integer.MAX_VALUE;

        @VisibleForTesting
        Worker(
                final @NotNull Consumer<List<E>> batchConsumer,
                final int queueCapacity,
                final int maxBatchSize,
                final int drainLimit,
                final @NotNull Duration thresholdDuration,
                final @NotNull LongSupplier nanoTimeSupplier,
                final @NotNull Parker parker,
                final @Nullable BlockingThreadPool executor
        ) {
            if (executor == null) {
                this.batchConsumer = batchConsumer;
            } else {
                // With an executor, each batch is handed to the pool. The worker continues at once
                // unless every pool thread is busy, in which case the pool's rejection handler
                // makes it wait.
                this.batchConsumer = list -> executor.execute(() -> batchConsumer.accept(list));
            }
            this.queue = new MpscVarHandleArrayQueue<>(queueCapacity);
            this.batch = new ArrayList<>();
            this.maxBatchSize = maxBatchSize;
            this.drainLimit = drainLimit;
            this.thresholdNanos = thresholdDuration.toNanos();
            this.nanoTimeSupplier = nanoTimeSupplier;
            this.parker = parker;
            this.deadlineNanos = nanoTimeSupplier.getAsLong() + this.thresholdNanos;
        }

        @VisibleForTesting
        boolean enqueue(final @NotNull E element) {
            final boolean result = queue.offer(element);
            if (result) {
                // Counted only after a successful offer, so a rejected element never raises the
                // count.
                final int count = pendingCount.incrementAndGet();
                // Example: maxBatchSize 100 and 30 elements in the batch give a threshold of 70,
                // so the producer that brings the pending count to 70 wakes the worker.
                if (count >= wakeupThreshold) {
                    parker.unpark();
                }
            }
            return result;
        }

        @VisibleForTesting
        void stop() {
            // The unpark makes a parked worker return and see that running is false. run then
            // performs the final drain on the worker thread.
            running = false;
            parker.unpark();
        }

        @Override
        public void run() {
            while (running) {
                try {
                    processOnce();
                } catch (final InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            drainRemaining();
        }

        @VisibleForTesting
        void processOnce() throws InterruptedException {
            // step 1: drain queue
            drainQueue();

            // step 2: flush batch if needed
            final int batchSize = batch.size();
            // batchSize was read before any flush, so step 3 sees the size before flushing. After
            // a non-empty batch is flushed, the worker takes the timed wait rather than parking
            // without a limit.
            final long now = nanoTimeSupplier.getAsLong();

            // maxBatchSize triggers a flush but does not cap it. With drainLimit 1000 and
            // maxBatchSize 100, one drain can collect 1000 elements, and they are passed on as a
            // single list.
            if (now >= deadlineNanos || batchSize >= maxBatchSize) {
                flushBatch();
                // The next deadline counts from this point, even when the batch was empty and
                // nothing was passed on.
                deadlineNanos = now + thresholdNanos;
            }

            // step 3: wait for more elements or deadline
            if (queue.isEmpty()) {
                if (batchSize == 0) {
                    // Publish the threshold before checking the queue a second time. A producer
                    // that offered before this write saw MAX_VALUE and skipped the unpark, so the
                    // recheck catches its element; any later producer sees 1 and unparks.
                    wakeupThreshold = 1;
                    if (queue.isEmpty()) {
                        // The Parker keeps one signal, so an unpark that arrives just before park
                        // makes it return at once instead of being lost.
                        parker.park();
                        // After an idle wait the deadline restarts from the wake-up. The first new
                        // element therefore gets a full threshold period, instead of a deadline
                        // that has already passed and would flush it alone.
                        deadlineNanos = nanoTimeSupplier.getAsLong() + thresholdNanos;
                    }
                    wakeupThreshold = Integer.MAX_VALUE;
                } else {
                    // When the remaining time is zero or less, the loop goes around and the next
                    // pass flushes.
                    final long wait = deadlineNanos - nanoTimeSupplier.getAsLong();
                    if (wait > 0) {
                        // Wake early only once enough elements are pending to fill the batch up to
                        // maxBatchSize.
                        wakeupThreshold = maxBatchSize - batch.size();
                        parker.parkNanos(wait);
                        wakeupThreshold = Integer.MAX_VALUE;
                    }
                }
            }
        }

        @VisibleForTesting
        void drainRemaining() {
            // Snapshot of the elements pending at stop; offers made later are not waited for.
            int remaining = pendingCount.get();
            // The do-while runs at least once, so a partial batch is flushed even when nothing is
            // pending. Example: 2500 pending, an empty batch and drainLimit 1000 give lists of
            // 1000, 1000 and 500.
            do {
                remaining -= drainQueue();
                flushBatch();
            } while (remaining > 0);
        }

        private int drainQueue() {
            // Limiting the drain to drainLimit minus the current batch size keeps the batch at or
            // below drainLimit.
            final int drained = queue.drain(batch::add, drainLimit - batch.size());
            pendingCount.getAndAdd(-drained);
            return drained;
        }

        private void flushBatch() {
            // The consumer never receives an empty list.
            if (batch.isEmpty()) {
                return;
            }
            // The consumer gets its own copy, because it may run on a pool thread while batch is
            // cleared and refilled here.
            final ArrayList<E> snapshot = new ArrayList<>(batch);
            batch.clear();
            batchConsumer.accept(snapshot);
        }

        @VisibleForTesting
        static class Parker {
            private final @NotNull ArrayBlockingQueue<Boolean> signal = new ArrayBlockingQueue<>(1);

            private Parker() {
            }

            void unpark() {
                signal.offer(Boolean.TRUE);
            }

            void park() throws InterruptedException {
                signal.take();
            }

            void parkNanos(final long nanos) throws InterruptedException {
                signal.poll(nanos, TimeUnit.NANOSECONDS);
            }
        }

    }

    static class BatcherBuilderImpl<E> implements BatcherBuilder<E> {

        private @Nullable Consumer<List<E>> consumer;
        private @Nullable Integer queueCapacity;
        private @Nullable Integer maxBatchSize;
        private @Nullable Integer drainLimit;
        private @Nullable Duration thresholdDuration;
        private @Nullable String threadName;
        private @Nullable String uncaughtExceptionPrefix;
        private @Nullable BlockingThreadPool executor;

        @Override
        public @NotNull BatcherBuilder<E> consumer(final @NotNull Consumer<List<E>> consumer) {
            this.consumer = consumer;
            return this;
        }

        @Override
        public @NotNull BatcherBuilder<E> queueCapacity(final int queueCapacity) {
            this.queueCapacity = queueCapacity;
            return this;
        }

        @Override
        public @NotNull BatcherBuilder<E> maxBatchSize(final int maxBatchSize) {
            this.maxBatchSize = maxBatchSize;
            return this;
        }

        @Override
        public @NotNull BatcherBuilder<E> drainLimit(final int drainLimit) {
            this.drainLimit = drainLimit;
            return this;
        }

        @Override
        public @NotNull BatcherBuilder<E> thresholdDuration(final @NotNull Duration thresholdDuration) {
            this.thresholdDuration = thresholdDuration;
            return this;
        }

        @Override
        public @NotNull BatcherBuilder<E> threadName(final @NotNull String threadName) {
            this.threadName = threadName;
            return this;
        }

        @Override
        public @NotNull BatcherBuilder<E> uncaughtExceptionPrefix(final @NotNull String uncaughtExceptionPrefix) {
            this.uncaughtExceptionPrefix = uncaughtExceptionPrefix;
            return this;
        }

        @Override
        public @NotNull BatcherBuilder<E> executor(final @Nullable BlockingThreadPool executor) {
            this.executor = executor;
            return this;
        }

        @Override
        public @NotNull Batcher<E> build() {
            // consumer, queueCapacity, thresholdDuration and threadName are required; drainLimit,
            // maxBatchSize, uncaughtExceptionPrefix and executor are optional.
            if (consumer == null) {
                throw new IllegalStateException("'consumer' must be set");
            }
            if (queueCapacity == null) {
                throw new IllegalStateException("'queueCapacity' must be set");
            }
            if (thresholdDuration == null) {
                throw new IllegalStateException("'thresholdDuration' must be set");
            }
            if (threadName == null) {
                throw new IllegalStateException("'threadName' must be set");
            }
            // drainLimit is capped at queueCapacity and defaults to it. Example: queueCapacity
            // 1024, drainLimit unset and maxBatchSize 5000 give 1024 for both; drainLimit 200 with
            // maxBatchSize unset gives 200 for both.
            final var fixedDrainLimit = drainLimit != null ? Math.min(drainLimit, queueCapacity) : queueCapacity;
            return new BatcherImpl<>(
                    consumer,
                    queueCapacity,
                    maxBatchSize == null ? fixedDrainLimit : Math.min(maxBatchSize, fixedDrainLimit),
                    fixedDrainLimit,
                    thresholdDuration,
                    threadName,
                    uncaughtExceptionPrefix,
                    executor
            );
        }
    }

}
