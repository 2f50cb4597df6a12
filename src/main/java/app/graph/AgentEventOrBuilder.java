package app.graph;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * The event members are read through getEventCase, which names the one that is set.
 */
public interface AgentEventOrBuilder extends MessageOrBuilder {
    DefaultDeviationDetail getDefaultDeviationDetail();

    DefaultDeviationDetailOrBuilder getDefaultDeviationDetailOrBuilder();

    DefaultDiscoveryDetailEventProto getDefaultDiscoveryDetail();

    DefaultDiscoveryDetailEventProtoOrBuilder getDefaultDiscoveryDetailOrBuilder();

    DefaultDiscoveryEvent2 getDefaultDiscovery();

    DefaultDiscoveryEventOrBuilder getDefaultDiscoveryOrBuilder();

    /**
     * Check this or the matching has method before reading an event member. An unset member
     * returns its default instance.
     */
    AgentEvent2.EventCase getEventCase();

    /**
     * Plain string field, readable without checking the event case.
     */
    String getName();

    ByteString getNameBytes();

    QuatenorDiscoveryDetailEventProto getQuatenorDiscoveryDetail();

    QuatenorDiscoveryDetailEventProtoOrBuilder getQuatenorDiscoveryDetailOrBuilder();

    QuatenorDiscoveryEvent getQuatenorDiscovery();

    QuatenorDiscoveryEventOrBuilder getQuatenorDiscoveryOrBuilder();

    boolean hasDefaultDeviation();

    boolean hasDefaultDeviationDetail();

    boolean hasDefaultDiscovery();

    boolean hasDefaultDiscoveryDetail();

    boolean hasQuatenorDiscovery();

    boolean hasQuatenorDiscoveryDetail();

    UnitInfo getDefaultDeviation();

    UnitInfoOrBuilder getDefaultDeviationOrBuilder();
}
