package agent.handshake

import app.graph.AgentCapabilitiesProto
import app.graph.DeviationEventsCapability
import app.graph.DiscoveryEventsCapability
import app.graph.EmaComputationCapability
import app.graph.QuatenorCapabilityProto
import app.graph.QuatenorFanoutCapability
import app.graph.StoredTopicsCapability
import app.graph.TrafficDiscoveryCapability
import app.graph.TrafficGovernanceCapability

fun toProto(capabilities: AgentCapabilities): AgentCapabilitiesProto {
    // Every submessage is always set, so an explicit false survives a round trip and is never
    // mistaken for an absent field.
    return AgentCapabilitiesProto.newBuilder()
        .setCapabilities(AgentCapabilitiesProto.Capabilities.newBuilder()
            .setStoredTopics(StoredTopicsCapability.newBuilder()
                .setEnabled(capabilities.storedTopicsSupported))
            .setQuatenor(QuatenorCapabilityProto.newBuilder()
                .setEnabled(capabilities.quatenorSupported))
            .setDiscoveryEvents(DiscoveryEventsCapability.newBuilder()
                .setEnabled(capabilities.discoveryEventsSupported))
            .setDeviationEvents(DeviationEventsCapability.newBuilder()
                .setEnabled(capabilities.deviationEventsSupported))
            .setEmaComputation(EmaComputationCapability.newBuilder()
                .setEnabled(capabilities.emaComputationSupported))
            .setTrafficDiscovery(TrafficDiscoveryCapability.newBuilder()
                .setEnabled(capabilities.trafficDiscoverySupported))
            .setTrafficGovernance(TrafficGovernanceCapability.newBuilder()
                .setEnabled(capabilities.trafficGovernanceSupported))
            .setQuatenorFanout(QuatenorFanoutCapability.newBuilder()
                .setEnabled(capabilities.quatenorFanoutSupported)))
        .build()
}

/**
 * An absent submessage reads as its default instance, so enabled is false. For stored topics this
 * differs from DEFAULT, which has it true.
 */
fun fromProto(proto: AgentCapabilitiesProto): AgentCapabilities {
    return AgentCapabilities(
        storedTopicsSupported = proto.capabilities.storedTopics.enabled,
        quatenorSupported = proto.capabilities.quatenor.enabled,
        discoveryEventsSupported = proto.capabilities.discoveryEvents.enabled,
        deviationEventsSupported = proto.capabilities.deviationEvents.enabled,
        emaComputationSupported = proto.capabilities.emaComputation.enabled,
        trafficDiscoverySupported = !proto.capabilities.hasTrafficDiscovery() || proto.capabilities.trafficDiscovery.enabled,
        trafficGovernanceSupported = !proto.capabilities.hasTrafficGovernance() || proto.capabilities.trafficGovernance.enabled,
        quatenorFanoutSupported = proto.capabilities.quatenorFanout.enabled
    )
}
