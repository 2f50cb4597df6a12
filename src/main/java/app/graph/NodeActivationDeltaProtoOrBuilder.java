/*
 * Read-only accessors shared by the message and its Builder, so either can be passed where only
 * reading is needed.
 */
package app.graph;

import com.google.protobuf.MessageOrBuilder;

public interface NodeActivationDeltaProtoOrBuilder extends
        MessageOrBuilder {

    boolean hasNodeIdentifier();
    UuidProto getNodeIdentifier();
    UuidProtoOrBuilder getNodeIdentifierOrBuilder();
    boolean getActive();
}
