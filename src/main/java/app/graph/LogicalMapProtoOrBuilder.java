/*
 * Read view over a string-to-ExpressionProto map shared by LogicalMapProto and its Builder; both
 * throw on a null key, and getMappingsOrThrow rejects absent keys.
 */
package app.graph;

import com.google.protobuf.MessageOrBuilder;

public interface LogicalMapProtoOrBuilder extends
  MessageOrBuilder {

  int getMappingsCount();

  boolean containsMappings(
    String key);

  /**
   * Use {@link #getMappingsMap()} instead.
   */
  @Deprecated
  java.util.Map<String, ExpressionProto>
  getMappings();

  java.util.Map<String, ExpressionProto>
  getMappingsMap();

  /* nullable */
  ExpressionProto getMappingsOrDefault(

    String key,

    /* nullable */
    ExpressionProto defaultValue);

  ExpressionProto getMappingsOrThrow(

    String key);
}
