/*
 * Declares keyed access to executors, a shared scheduled executor, and graceful or immediate
 * shutdown.
 */
package heu.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

interface ExecutorPool {
    fun getExecutor(name: String): ExecutorService
    fun getScheduledExecutor(): ScheduledExecutorService
    fun shutdown()
    fun shutdownNow()
}
