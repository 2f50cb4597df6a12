package app.graph;

import com.google.protobuf.ByteString;

/**
 * Read access shared by the message and its Builder. Getters never return null for unset fields;
 * use hasRequestId() and hasDelete() to test presence.
 */
public interface AgentEventsRequestProtoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>UuidProto request_id = 1;</code>
   * @return Whether the requestId field is set.
   */
  boolean hasRequestId();
  /**
   * <code>UuidProto request_id = 1;</code>
   * @return The requestId.
   */
  UuidProto getRequestId();
  /**
   * <code>UuidProto request_id = 1;</code>
   */
  UuidProtoOrBuilder getRequestIdOrBuilder();

  /**
   * <code>string event_type_id = 2;</code>
   * @return The eventTypeId.
   */
  String getEventTypeId();
  /**
   * <code>string event_type_id = 2;</code>
   * @return The bytes for eventTypeId.
   */
  ByteString
      getEventTypeIdBytes();

  /**
   * <code>repeated string event_ids = 3;</code>
   * @return A list containing the eventIds.
   */
  java.util.List<String>
      getEventIdsList();
  /**
   * <code>repeated string event_ids = 3;</code>
   * @return The count of eventIds.
   */
  int getEventIdsCount();
  /**
   * <code>repeated string event_ids = 3;</code>
   * @param index The index of the element to return.
   * @return The eventIds at the given index.
   */
  String getEventIds(int index);
  /**
   * <code>repeated string event_ids = 3;</code>
   * @param index The index of the value to return.
   * @return The bytes of the eventIds at the given index.
   */
  ByteString
      getEventIdsBytes(int index);

  /**
   * <code>DeleteAgentEventsProto delete = 4;</code>
   * @return Whether the delete field is set.
   */
  boolean hasDelete();
  /**
   * <code>DeleteAgentEventsProto delete = 4;</code>
   * @return The delete.
   */
  DeleteAgentEventsProto getDelete();
  /**
   * <code>DeleteAgentEventsProto delete = 4;</code>
   */
  DeleteAgentEventsProtoOrBuilder getDeleteOrBuilder();

  /**
   * Tells which member of the mutation oneof is set; delete is the only member, and
   * MUTATION_NOT_SET means none.
   */
  AgentEventsRequestProto.MutationCase getMutationCase();
}
