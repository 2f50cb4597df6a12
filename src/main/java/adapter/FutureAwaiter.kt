package adapter

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

object FutureAwaiter {

    /**
     * Waits for the completion of a [CompletableFuture],
     * returning its result or rethrowing its failure.
     *
     * This method hides the checked exceptions
     * introduced by [Future.get] and exposes
     * a synchronous invocation API.
     *
     * @param future the future to wait on
     * @return result of completed future
     */
    fun<T> await(future: CompletableFuture<T>): T{
        return try{
            future.get()
        }catch (e: ExecutionException) {
            // Rethrows the future's own failure. The ExecutionException itself is thrown only when
            // it has no cause.
            throw e.cause ?: e
        } catch (e: InterruptedException) {
            // get() clears the interrupt flag, so it is set again before rethrowing.
            Thread.currentThread().interrupt()
            throw e
        }
    }
}
