package pulse.computation

import app.datapoint.Datapoint
import java.util.concurrent.CompletableFuture

/**
 * Runs registered computations: reads each input topic and hands every datapoint to the
 * computation's callback. Registering an id again replaces the earlier registration.
 */
interface ComputationEngine {

    /**
     * Completes once the initial values were read and handed to [ComputationCallback.initialize].
     * groupId names the computation's output topic.
     */
    fun register(
        computationId: String,
        inputs: List<ComputationInput>,
        groupId: String,
        callback: ComputationCallback
    ): CompletableFuture<Void?>

    /**
     * Stops the computation's reads and drops its read positions.
     */
    fun unregister(computationId: String): CompletableFuture<Void?>

    /**
     * One input topic and the number of values the computation keeps from it.
     */
    data class ComputationInput(val topic: String, val count: Int)

    interface ComputationCallback {
        fun onStart()
        fun onStop()

        /**
         * Receives the initial values, keyed by input topic.
         */
        fun initialize(map: Map<String, List<Datapoint>>): CompletableFuture<Void?>

        fun dispatch(datapoint: Datapoint): CompletableFuture<CallbackResult>

        sealed class CallbackResult {
            /** Nothing to publish; the read position moves on. */
            data class EmptyResult(val reason: String) : CallbackResult()

            /** A result to publish before the read position moves on. */
            data class ValueResult(val datapoint: Datapoint) : CallbackResult()

            /** The topic's reads end here. */
            data class UnsubscribeResult(val reason: String) : CallbackResult()
        }
    }
}
