package agent.connection

import app.ai.AgentEventsStream
import app.ai.DeleteDeviationsHandler
import app.ai.DeploymentHandler
import app.ai.DeviationDetailHandler
import app.ai.DeviationsHandler
import app.ai.HistoryHandler
import app.ai.MetricsHandler
import app.ai.SampledDataHandler
import app.ai.UngovernedDataPointHandler
import app.ai.UngovernedTopicsHandler
import heu.infoupdate.InfoUpdateSubscriber
import heu.reconnect.StreamSupervisor

class ComponentLifecycle(
    private val historyHandler: HistoryHandler,
    private val ungovernedTopicsHandler: UngovernedTopicsHandler,
    private val ungovernedDataPointHandler: UngovernedDataPointHandler,
    private val sampledDataHandler: SampledDataHandler,
    private val deviationsHandler: DeviationsHandler,
    private val deviationDetailHandler: DeviationDetailHandler,
    private val deleteDeviationsHandler: DeleteDeviationsHandler,
    private val infoUpdateSubscriber: InfoUpdateSubscriber,
    private val metricsHandler: MetricsHandler,
    private val agentEventsStream: AgentEventsStream,
    private val reconnectController: StreamSupervisor,
    private val enabledCheck: () -> Boolean,
    private val deploymentHandler: DeploymentHandler,
) {
    /**
     * Starts every component in this fixed order (a stream's first reconnect opens it). The events
     * stream starts only if enabledCheck returns true at this moment.
     */
    fun start() {
        historyHandler.reconnect()
        ungovernedTopicsHandler.reconnect()
        ungovernedDataPointHandler.reconnect()
        sampledDataHandler.reconnect()
        deviationsHandler.reconnect()
        deviationDetailHandler.reconnect()
        deleteDeviationsHandler.reconnect()
        infoUpdateSubscriber.reconnect()
        metricsHandler.reconnect()
        reconnectController.start()
        if (enabledCheck()) agentEventsStream.reconnect()
        deploymentHandler.reconnect()
    }

    /**
     * Stop order differs from start order: the reconnect controller and the events stream go
     * first. agentEventsStream.shutdown() runs even when enabledCheck kept it from starting, so that
     * shutdown must accept a stream that was never started.
     */
    fun stop() {
        reconnectController.stop()
        agentEventsStream.shutdown()
        historyHandler.shutdown()
        ungovernedTopicsHandler.shutdown()
        ungovernedDataPointHandler.shutdown()
        sampledDataHandler.shutdown()
        deviationsHandler.shutdown()
        deviationDetailHandler.shutdown()
        deleteDeviationsHandler.shutdown()
        infoUpdateSubscriber.shutdown()
        metricsHandler.shutdown()
        deploymentHandler.shutdown()
    }
}
