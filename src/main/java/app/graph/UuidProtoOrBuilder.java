/*
 * Read access to a message's two 64-bit halves, for message and builder alike.
 */
package app.graph;

import com.google.protobuf.MessageOrBuilder;

public interface UuidProtoOrBuilder extends MessageOrBuilder {
    long getLeastSignificantBits();

    long getMostSignificantBits();
}
