/*
 * Converts AgentCapabilities to and from the nested AgentCapabilitiesProto, where each flag sits
 * in its own sub-message under features. toProto sets all eight sub-messages, so its output always
 * carries every flag. fromProto reads them back. It treats an absent traffic sub-message as
 * supported, which matches the data class defaults.
 */
package agent.handshake

import app.graph.AgentCapabilitiesProto
import app.graph.DeviationEventsCapabilityProto
import app.graph.DiscoveryEventsCapabilityProto
import app.graph.EmaComputationCapabilityProto
import app.graph.QuatenorCapabilityProto
import app.graph.QuatenorFanoutCapabilityProto
import app.graph.StoredTopicsCapabilityProto
import app.graph.TrafficDiscoveryCapabilityProto
import app.graph.TrafficGovernanceCapabilityProto

/**
 * Each setter here receives a sub-message builder, and protobuf builds it when the setter is
 * called. As an example, DEFAULT yields storedTopics.supported true, trafficDiscovery and
 * trafficGovernance true, and the other five false.
 */
fun toProto(capabilities: AgentCapabilities): AgentCapabilitiesProto {
    return AgentCapabilitiesProto.newBuilder()
        .setFeatures(AgentCapabilitiesProto.FeaturesProto.newBuilder()
            .setStoredTopics(StoredTopicsCapabilityProto.newBuilder()
                .setSupported(capabilities.storedTopicsSupported))
            .setQuatenor(QuatenorCapabilityProto.newBuilder()
                .setSupported(capabilities.quatenorSupported))
            .setDiscoveryEvents(DiscoveryEventsCapabilityProto.newBuilder()
                .setSupported(capabilities.discoveryEventsSupported))
            .setDeviationEvents(DeviationEventsCapabilityProto.newBuilder()
                .setSupported(capabilities.deviationEventsSupported))
            .setEmaComputation(EmaComputationCapabilityProto.newBuilder()
                .setSupported(capabilities.emaComputationSupported))
            .setTrafficDiscovery(TrafficDiscoveryCapabilityProto.newBuilder()
                .setSupported(capabilities.trafficDiscoverySupported))
            .setTrafficGovernance(TrafficGovernanceCapabilityProto.newBuilder()
                .setSupported(capabilities.trafficGovernanceSupported))
            .setQuatenorFanout(QuatenorFanoutCapabilityProto.newBuilder()
                .setSupported(capabilities.quatenorFanoutSupported)))
        .build()
}

/**
 * Six flags read the sub-message getter directly, which gives false when the sub-message is
 * absent. The two traffic flags first check presence: a missing trafficGovernance reads as true,
 * while one with supported false reads as false. quatenorFanout uses the plain read, so absence
 * gives false, matching its data class default.
 */
fun fromProto(proto: AgentCapabilitiesProto): AgentCapabilities {
    return AgentCapabilities(
        storedTopicsSupported = proto.features.storedTopics.supported,
        quatenorSupported = proto.features.quatenor.supported,
        discoveryEventsSupported = proto.features.discoveryEvents.supported,
        deviationEventsSupported = proto.features.deviationEvents.supported,
        emaComputationSupported = proto.features.emaComputation.supported,
        trafficDiscoverySupported = !proto.features.hasTrafficDiscovery() || proto.features.trafficDiscovery.supported,
        trafficGovernanceSupported = !proto.features.hasTrafficGovernance() || proto.features.trafficGovernance.supported,
        quatenorFanoutSupported = proto.features.quatenorFanout.supported
    )
}
