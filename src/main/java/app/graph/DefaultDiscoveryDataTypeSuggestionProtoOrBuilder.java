package app.graph;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its Builder, so callers can read either. Each field offers
 * a String getter and a UTF-8 bytes getter over one value.
 */
public interface DefaultDiscoveryDataTypeSuggestionProtoOrBuilder extends
  MessageOrBuilder {

  /**
   * <code>string data_type = 1;</code>
   *
   * @return The dataType.
   */
  String getDataType();

  /**
   * <code>string data_type = 1;</code>
   *
   * @return The bytes for dataType.
   */
  ByteString getDataTypeBytes();

  /**
   * <code>string format = 2;</code>
   *
   * @return The format.
   */
  String getFormat();

  /**
   * <code>string format = 2;</code>
   *
   * @return The bytes for format.
   */
  ByteString getFormatBytes();

  /**
   * <code>string data = 3;</code>
   *
   * @return The data.
   */
  String getData();

  /**
   * <code>string data = 3;</code>
   *
   * @return The bytes for data.
   */
  ByteString getDataBytes();
}
