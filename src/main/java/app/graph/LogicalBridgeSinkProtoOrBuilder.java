package app.graph;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to value, shared by the message and its Builder.
 */
public interface LogicalBridgeSinkProtoOrBuilder extends
        MessageOrBuilder {

    /**
     * @return The value.
     */
    String getTopic();

    /**
     * @return The bytes for value.
     */
    ByteString getTopicBytes();

}
