/*
 * Declares read access to a request id, an error part and a response part, each with a has check,
 * plus a getResultCase accessor.
 */
package app.graph;

import com.google.protobuf.MessageOrBuilder;

public interface HeartbeatResponseOrErrorProtoOrBuilder extends MessageOrBuilder {
    ErrorResponseProto getError();

    ErrorResponseProtoOrBuilder getErrorOrBuilder();

    HeartbeatResponseProto getResponse();

    HeartbeatResponseProtoOrBuilder getResponseOrBuilder();

    HeartbeatResponseOrErrorProto.ResultCase getResultCase();

    long getRequestId();

    boolean hasError();

    boolean hasResponse();
}
