/*
 * Read access to topic and data, as String or UTF-8 bytes, shared by SampledData and its Builder.
 */
package app.graph;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface SampledDataOrBuilder extends MessageOrBuilder {

    String getTopic();

    ByteString getTopicBytes();

    String getData();

    ByteString getDataBytes();
}
