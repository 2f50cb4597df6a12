package heu.config3

import agent.config.EventsConfig
import agent.setup.AgentSettings
import app.config.ComputationProcessorConfig
import heu.config.DeviationConfig
import heu.config2.ComputeWorkerConfig
import discovery.DiscoveryConfig
import app.ids.UuidUtils
import app.ids.UuidValueTwo
import java.util.function.Supplier

/**
 * Only the first eleven parameters are required. clusterIdProvider and computeWorkerConfig default
 * to null, stored topics and Quatenor default on, and Quatenor fanout defaults off.
 */
data class AgentConfig(
  val token: String,
  val projectId: UuidValueTwo,
  val agentId: UuidUtils,
  val pulseServerConnectionConfig: AgentSettings,
  val computationProcessorConfig: ComputationProcessorConfig,
  val discoveryConfig: DiscoveryConfig,
  val deviationConfig: DeviationConfig,
  val eventsConfig: EventsConfig,
  val metricsConfig: AgentMetricsConfig,
  val trustStoreConfig: TrustStoreConfig,
  val applicationVersion: String,
  val clusterIdProvider: Supplier<String>? = null,
  val storedTopicsSupported: Boolean = true,
  val quatenorSupported: Boolean = true,
  val computeWorkerConfig: ComputeWorkerConfig? = null,
  val trafficConfig: TrafficConfig = TrafficConfig(),
  val quatenorFanoutSupported: Boolean = false,
)
