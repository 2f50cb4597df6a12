package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * A shared read view of the message and its builder, so callers can read either one without
 * building.
 */
public interface GetDeviationDetailRequestProtoOrBuilder extends
        MessageOrBuilder {

    /**
     * <code>int64 request_id = 1;</code>
     * @return The requestId.
     */
    public long getRequestId();

    /**
     * @return Whether the deviationId field is set.
     */
    boolean hasDeviationId();
    /**
     * @return The deviationId.
     */
    UuidProto getDeviationId();
    UuidProtoOrBuilder getDeviationIdOrBuilder();
}
