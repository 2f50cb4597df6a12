package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read accessors; hasError and hasResponse report which result value is present.
 */
public interface HistoryResultOrBuilder extends MessageOrBuilder {
    ErrorResponseProto getError();

    ErrorResponseProtoOrBuilder getErrorOrBuilder();

    HeartbeatResponseProto getResponse();

    HeartbeatResponseProtoOrBuilder getResponseOrBuilder();

    HeartbeatResponseOrError.ResultCase getResultCase();

    long getTimestamp();

    boolean hasError();

    boolean hasResponse();
}
