/*
 * Logs at error level, through SLF4J, any throwable that ends a thread it is installed on. The log
 * line carries the thread name and, when set, a leading prefix.
 */
package app.batch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

    private static final @NotNull Logger LOGGER = LoggerFactory.getLogger(UncaughtExceptionLogger.class);

    private final @Nullable String threadNamePrefix;

    public UncaughtExceptionLogger(final @Nullable String threadNamePrefix) {
        this.threadNamePrefix = threadNamePrefix;
    }

    @Override
    public void uncaughtException(final @NotNull Thread t, final @NotNull Throwable e) {
        if (threadNamePrefix == null) {
            // The throwable comes last without a placeholder, so SLF4J logs it with its stack
            // trace.
            LOGGER.error("Uncaught exception in thread {}", t.getName(), e);
        } else {
            LOGGER.error("{}: Uncaught exception in thread {}", threadNamePrefix, t.getName(), e);
        }
    }

}
