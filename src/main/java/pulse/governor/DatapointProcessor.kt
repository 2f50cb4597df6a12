/*
 * Routes each incoming datapoint by its governance status, timing the work and counting traffic
 * per outcome. The datapoint is classified on an executor picked from its topic. Governed
 * datapoints then go to the dispatcher, ungoverned ones go to the discovery service on that same
 * executor, and every other status finishes at once. One completion step logs any failure and
 * stops the timer, and the returned future still carries the outcome to the caller.
 */
package pulse.governor

import agent.index.GovernanceStatus
import agent.index.GovernedDispatcher
import agent.index.TopologyView
import app.datapoint.Datapoint
import com.codahale.metrics.Counter
import com.codahale.metrics.MetricRegistry
import com.codahale.metrics.Timer
import governance.DiscoveryService
import java.util.concurrent.CompletableFuture

class DatapointProcessor(
    private val metrics: MetricRegistry,
    private val classifier: TopologyView,
    private val governor: DiscoveryService,
    private val dispatcher: GovernedDispatcher,
    private val executorPool: ExecutorPool
) {
    /**
     * Each counter is looked up in the registry when the instance is built, and MetricRegistry
     * returns the existing counter when the name is already registered.
     */
    private val totalCounter: Counter = metrics.counter("com.hivemq.pulse.agent.governor.traffic.total.counter")
    private val governedCounter: Counter = metrics.counter("com.hivemq.pulse.agent.governor.traffic.governed.counter")
    private val ungovernedCounter: Counter = metrics.counter("com.hivemq.pulse.agent.governor.traffic.ungoverned.counter")
    private val ignoredCounter: Counter = metrics.counter("com.hivemq.pulse.agent.governor.traffic.ignored.counter")
    private val inactiveCounter: Counter = metrics.counter("com.hivemq.pulse.agent.governor.traffic.inactive.counter")

    fun process(datapoint: Datapoint, clientId: String?): CompletableFuture<Void> {
        totalCounter.inc()

        val context: Timer.Context = metrics.timer("com.hivemq.pulse.agent.governor.incoming_datapoint.processing.timer").time()
        // Because the executor comes from the topic, all datapoints of one topic are classified on
        // one thread in arrival order.
        val executor = executorPool.executorFor(datapoint.topic)

        return CompletableFuture.supplyAsync({ classifier.classify(datapoint) }, executor)
            .thenCompose<Void> { status ->
                when (status) {
                    is GovernanceStatus.Governed -> {
                        governedCounter.inc()
                        dispatcher.dispatch(status)
                    }
                    is GovernanceStatus.Ungoverned -> {
                        ungovernedCounter.inc()
                        // thenApply maps the Void result to null so that this branch has the same
                        // future type as the other branches.
                        CompletableFuture.runAsync({ governor.addDatapoint(datapoint) }, executor)
                            .thenApply { _ -> null }
                    }
                    is GovernanceStatus.ExplicitlyIgnored -> {
                        ignoredCounter.inc()
                        CompletableFuture.completedFuture(null)
                    }
                    is GovernanceStatus.Inactive -> {
                        inactiveCounter.inc()
                        CompletableFuture.completedFuture(null)
                    }
                    is GovernanceStatus.Ignored -> CompletableFuture.completedFuture(null)
                    else -> CompletableFuture.failedFuture(IllegalStateException("Unknown TagDatapoint type"))
                }
            }
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    ErrorLog.logger.error("An error occurred while preprocessing the datapoint with address '{}'.", datapoint.topic, throwable)
                }
                // The timer is closed here, so it measures until the whole chain has finished,
                // failures included.
                context.close()
            }
    }
}
