package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read accessors; hasFeatures reports whether a time range was set.
 */
public interface AgentCapabilitiesProtoOrBuilder extends MessageOrBuilder {
    boolean hasFeatures();

    AgentCapabilitiesProto.FeaturesProtoOrBuilder getFeaturesOrBuilder();

    AgentCapabilitiesProto.FeaturesProto getFeatures();
}
