package app.graph;

import com.google.protobuf.MessageOrBuilder;

public interface DeleteDeviationRequestProtoOrBuilder extends
    MessageOrBuilder {

    long getRequestId();

    /**
     * True only after a deviation was set, even to an empty UuidProto.
     */
    boolean hasDeviation();

    UuidProto getDeviation();

    UuidProtoOrBuilder getDeviationOrBuilder();
}
