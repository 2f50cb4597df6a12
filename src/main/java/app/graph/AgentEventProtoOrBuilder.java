/*
 * Read accessors of the agent event message. The name can be read as a String or as ByteString
 * bytes. There are six event bodies: default deviation, default discovery and Quatenor discovery,
 * each as an event and as a detail. Each body has a has-check, a message getter and an OrBuilder
 * getter, and getEventCase returns an AgentEventProto.EventCase value.
 */
package app.graph;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AgentEventProtoOrBuilder extends MessageOrBuilder {
    DefaultDeviationDetail getDefaultDeviationDetail();

    DefaultDeviationDetailOrBuilder getDefaultDeviationDetailOrBuilder();

    DefaultDiscoveryDetailEventProto getDefaultDiscoveryDetail();

    DefaultDiscoveryDetailEventProtoOrBuilder getDefaultDiscoveryDetailOrBuilder();

    DefaultDiscoveryEventProto getDefaultDiscovery();

    DefaultDiscoveryEventProtoOrBuilder getDefaultDiscoveryOrBuilder();

    AgentEventProto.EventCase getEventCase();

    String getName();

    ByteString getNameBytes();

    QuatenorDiscoveryDetailEventProto getQuatenorDiscoveryDetail();

    QuatenorDiscoveryDetailEventProtoOrBuilder getQuatenorDiscoveryDetailOrBuilder();

    QuatenorDiscoveryEventProto getQuatenorDiscovery();

    QuatenorDiscoveryEventProtoOrBuilder getQuatenorDiscoveryOrBuilder();

    boolean hasDefaultDeviation();

    boolean hasDefaultDeviationDetail();

    boolean hasDefaultDiscovery();

    boolean hasDefaultDiscoveryDetail();

    boolean hasQuatenorDiscovery();

    boolean hasQuatenorDiscoveryDetail();

    DefaultDeviationEventProto getDefaultDeviation();

    DefaultDeviationEventProtoOrBuilder getDefaultDeviationOrBuilder();
}
