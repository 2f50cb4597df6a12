/*
 * Read-only accessors shared by HeartbeatRequestProto and its Builder.
 */
package app.graph;

import com.google.protobuf.MessageOrBuilder;

public interface HeartbeatRequestProtoOrBuilder extends MessageOrBuilder {
    long getInformationModelVersion();

    long getRequestId();
}
