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
import heu.reconnect.ReconnectController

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
    private val reconnectController: ReconnectController,
    private val enabledCheck: () -> Boolean,
    private val deploymentHandler: DeploymentHandler,
) {
    /**
     * Starts every component in this fixed order. The events stream starts only if enabledCheck
     * returns true at this moment.
     */
    fun start() {
        historyHandler.start()
        ungovernedTopicsHandler.start()
        ungovernedDataPointHandler.start()
        sampledDataHandler.start()
        deviationsHandler.start()
        deviationDetailHandler.start()
        deleteDeviationsHandler.start()
        infoUpdateSubscriber.start()
        metricsHandler.start()
        reconnectController.start()
        if (enabledCheck()) agentEventsStream.start()
        deploymentHandler.start()
    }

    /**
     * Stop order differs from start order: the reconnect controller and the events stream go
     * first. agentEventsStream.stop() runs even when enabledCheck kept it from starting, so that
     * stop must accept a stream that was never started.
     */
    fun stop() {
        reconnectController.stop()
        agentEventsStream.stop()
        historyHandler.stop()
        ungovernedTopicsHandler.stop()
        ungovernedDataPointHandler.stop()
        sampledDataHandler.stop()
        deviationsHandler.stop()
        deviationDetailHandler.stop()
        deleteDeviationsHandler.stop()
        infoUpdateSubscriber.stop()
        metricsHandler.stop()
        deploymentHandler.stop()
    }
}
