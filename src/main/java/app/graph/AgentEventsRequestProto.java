/*
 * Holds an immutable protobuf message with an optional UUID request id, an event type id string, a
 * list of event id strings, and a oneof named mutation whose only member is a delete message. A
 * nested mutable Builder assembles the message. Data comes in through Builder setters or through
 * PARSER, which runs Builder.mergeFrom over the wire tags and then calls buildPartial to copy the
 * builder's state into a new message. writeTo and getSerializedSize turn the message back into
 * bytes in field-number order. Both classes track request_id presence in bitField0_ and the oneof
 * in mutationCase_ and mutation_, and they cache strings as either String or UTF-8 ByteString,
 * converting on demand. Descriptors and reflective accessors come from AgentEventsRequestProtos,
 * which builds them in its static initializer.
 */
package app.graph;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Protobuf type {@code AgentEventsRequestProto}
 */
public final class AgentEventsRequestProto extends GeneratedMessage
    implements
    AgentEventsRequestProtoOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once when the class loads and checks that the protobuf runtime on the classpath is
    // compatible with this message code; if it isn't, class initialization fails and nothing here
    // can be used.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "AgentEventsRequestProto");
  }
  // Use AgentEventsRequestProto.newBuilder() to construct.
  private AgentEventsRequestProto(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used only to build DEFAULT_INSTANCE, so the default message has an empty event type id, an
   * empty immutable event id list, no request id and no mutation.
   */
  private AgentEventsRequestProto() {
    eventTypeId_ = "";
    eventIds_ = LazyStringArrayList.emptyList();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is created by the static initializer of AgentEventsRequestProtos, so touching
    // it also triggers that file-level setup.
    return AgentEventsRequestProtos.internal_static_hivemq_pulse_grpc_AgentEventsRequestProto_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and its Builder on first use; later calls
    // reuse the initialized table.
    return AgentEventsRequestProtos.internal_static_hivemq_pulse_grpc_AgentEventsRequestProto_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AgentEventsRequestProto.class, Builder.class);
  }

  /**
   * Only bit 0x1 is used here, and it records whether request_id was set; the string and list
   * fields have no presence bit in the message and are judged by their content.
   */
  private int bitField0_;
  /**
   * mutationCase_ says which oneof member mutation_ holds: 0 means none is set and 4 means
   * mutation_ is a DeleteAgentEventsProto.
   */
  private int mutationCase_ = 0;
  /**
   * Read only when mutationCase_ is 4, and then cast to DeleteAgentEventsProto; for any other case
   * its content is ignored.
   */
  @SuppressWarnings("serial")
  private Object mutation_;
  public enum MutationCase
      implements com.google.protobuf.Internal.EnumLite,
          InternalOneOfEnum {
    DELETE(4),
    MUTATION_NOT_SET(0);
    private final int value;
    private MutationCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static MutationCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 4 or 0. The code shown only ever stores 0 or 4 in
     * mutationCase_, so getMutationCase does not return null for messages built here.
     */
    public static MutationCase forNumber(int value) {
      switch (value) {
        case 4: return DELETE;
        case 0: return MUTATION_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public MutationCase
      getMutationCase() {
    return MutationCase.forNumber(
        mutationCase_);
  }

  public static final int REQUEST_ID_FIELD_NUMBER = 1;
  /**
   * Null means request_id was never set; getters substitute the default UuidProto, so callers must
   * use hasRequestId to tell unset from an empty UUID.
   */
  private UuidProto requestId_;
  /**
   * <code>UuidProto request_id = 1;</code>
   * @return Whether the requestId field is set.
   */
  @Override
  public boolean hasRequestId() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>UuidProto request_id = 1;</code>
   * @return The requestId.
   */
  @Override
  public UuidProto getRequestId() {
    // Never returns null: an unset field yields the shared default UuidProto instance.
    return requestId_ == null ? UuidProto.getDefaultInstance() : requestId_;
  }
  /**
   * <code>UuidProto request_id = 1;</code>
   */
  @Override
  public UuidProtoOrBuilder getRequestIdOrBuilder() {
    return requestId_ == null ? UuidProto.getDefaultInstance() : requestId_;
  }

  public static final int EVENT_TYPE_ID_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a UTF-8 ByteString. Making it volatile lets a conversion cached by
   * one thread be seen by others; both forms always carry the same text.
   */
  @SuppressWarnings("serial")
  private volatile Object eventTypeId_ = "";
  /**
   * <code>string event_type_id = 2;</code>
   * @return The eventTypeId.
   */
  @Override
  public String getEventTypeId() {
    // When the field still holds the bytes read from the wire, decodes them once and caches the
    // String, so later calls skip the decode.
    Object ref = eventTypeId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      eventTypeId_ = s;
      return s;
    }
  }
  /**
   * <code>string event_type_id = 2;</code>
   * @return The bytes for eventTypeId.
   */
  @Override
  public ByteString
      getEventTypeIdBytes() {
    // Mirror of getEventTypeId: encodes a String to UTF-8 once and caches the ByteString for
    // serialization and byte-level callers.
    Object ref = eventTypeId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      eventTypeId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EVENT_IDS_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private LazyStringArrayList eventIds_ =
      LazyStringArrayList.emptyList();
  /**
   * <code>repeated string event_ids = 3;</code>
   * @return A list containing the eventIds.
   */
  public com.google.protobuf.ProtocolStringList
      getEventIdsList() {
    // Returns the internal list itself. It is either the shared empty list or a builder list that
    // buildPartial0 froze, so callers cannot modify it.
    return eventIds_;
  }
  /**
   * <code>repeated string event_ids = 3;</code>
   * @return The count of eventIds.
   */
  @Override
  public int getEventIdsCount() {
    return eventIds_.size();
  }
  /**
   * <code>repeated string event_ids = 3;</code>
   * @param index The index of the element to return.
   * @return The eventIds at the given index.
   */
  @Override
  public String getEventIds(int index) {
    return eventIds_.get(index);
  }
  /**
   * <code>repeated string event_ids = 3;</code>
   * @param index The index of the value to return.
   * @return The bytes of the eventIds at the given index.
   */
  @Override
  public ByteString
      getEventIdsBytes(int index) {
    // Returns the element's UTF-8 bytes without forcing a String conversion of the raw element.
    return eventIds_.getByteString(index);
  }

  public static final int DELETE_FIELD_NUMBER = 4;
  /**
   * <code>DeleteAgentEventsProto delete = 4;</code>
   * @return Whether the delete field is set.
   */
  @Override
  public boolean hasDelete() {
    // Presence of the delete member follows solely from the oneof case, not from bitField0_.
    return mutationCase_ == 4;
  }
  /**
   * <code>DeleteAgentEventsProto delete = 4;</code>
   * @return The delete.
   */
  @Override
  public DeleteAgentEventsProto getDelete() {
    // Falls back to the default DeleteAgentEventsProto when the oneof holds nothing, so the result
    // is never null.
    if (mutationCase_ == 4) {
       return (DeleteAgentEventsProto) mutation_;
    }
    return DeleteAgentEventsProto.getDefaultInstance();
  }
  /**
   * <code>DeleteAgentEventsProto delete = 4;</code>
   */
  @Override
  public DeleteAgentEventsProtoOrBuilder getDeleteOrBuilder() {
    if (mutationCase_ == 4) {
       return (DeleteAgentEventsProto) mutation_;
    }
    return DeleteAgentEventsProto.getDefaultInstance();
  }

  /**
   * -1 means not yet computed, 1 true, 0 false. This message has no required fields, so the check
   * always ends by storing 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field-number order. request_id is written only when its
    // presence bit is set, even if the UUID is empty.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getRequestId());
    }
    // An empty event type id is the proto3 default and is omitted from the wire entirely.
    if (!GeneratedMessage.isStringEmpty(eventTypeId_)) {
      GeneratedMessage.writeString(output, 2, eventTypeId_);
    }
    // Each event id is written with its own field-3 tag; getRaw passes whichever String or
    // ByteString form is stored, avoiding a conversion.
    for (int i = 0; i < eventIds_.size(); i++) {
      GeneratedMessage.writeString(output, 3, eventIds_.getRaw(i));
    }
    if (mutationCase_ == 4) {
      output.writeMessage(4, (DeleteAgentEventsProto) mutation_);
    }
    // Unknown fields kept from parsing are written back out, so a parse and re-serialize round
    // trip does not drop them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The message is immutable, so the size computed once stays valid; -1 marks it as not yet
    // computed.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(1, getRequestId());
    }
    if (!GeneratedMessage.isStringEmpty(eventTypeId_)) {
      size += GeneratedMessage.computeStringSize(2, eventTypeId_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < eventIds_.size(); i++) {
        // Each element contributes its length-prefix varint plus its UTF-8 byte count, without the
        // tag.
        dataSize += computeStringSizeNoTag(eventIds_.getRaw(i));
      }
      size += dataSize;
      // Adds one tag byte per element, because tag 26 fits in a single varint byte. For example,
      // ids "ab" and "c" give data sizes 3 and 2 plus 2 tag bytes, 7 bytes in all.
      size += 1 * getEventIdsList().size();
    }
    if (mutationCase_ == 4) {
      size += CodedOutputStream.computeMessageSize(4, (DeleteAgentEventsProto) mutation_);
    }
    size += getUnknownFields().getSerializedSize();
    // Cached so that writeTo and nested size computations do not walk the fields again.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // A different message type is handed to the superclass comparison instead of returning false
    // directly.
    if (!(obj instanceof AgentEventsRequestProto)) {
      return super.equals(obj);
    }
    AgentEventsRequestProto other = (AgentEventsRequestProto) obj;

    // Presence must match first; two messages where only one has an explicitly set empty UUID are
    // therefore unequal.
    if (hasRequestId() != other.hasRequestId()) return false;
    if (hasRequestId()) {
      if (!getRequestId()
          .equals(other.getRequestId())) return false;
    }
    // Compared as decoded strings, so a message holding bytes and one holding a String with the
    // same text are equal.
    if (!getEventTypeId()
        .equals(other.getEventTypeId())) return false;
    if (!getEventIdsList()
        .equals(other.getEventIdsList())) return false;
    // The oneof cases must match before their contents are compared; with case 0 there is nothing
    // further to check.
    if (!getMutationCase().equals(other.getMutationCase())) return false;
    switch (mutationCase_) {
      case 4:
        if (!getDelete()
            .equals(other.getDelete())) return false;
        break;
      case 0:
      default:
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed; in the rare event the real hash is 0 it is simply recomputed on
    // each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 19;
    // Mixing in the descriptor makes messages of different types with equal field values hash
    // differently. Each present field adds its field number and then its value.
    hash = (41 * hash) + getDescriptor().hashCode();
    if (hasRequestId()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getRequestId().hashCode();
    }
    hash = (37 * hash) + 2;
    hash = (53 * hash) + getEventTypeId().hashCode();
    // Event ids affect the hash only when the list is non-empty, while the event type id is always
    // mixed in, even when empty.
    if (getEventIdsCount() > 0) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getEventIdsList().hashCode();
    }
    switch (mutationCase_) {
      case 4:
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getDelete().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All parseFrom overloads delegate to PARSER; malformed input raises
   * InvalidProtocolBufferException that carries the partially parsed message.
   */
  public static AgentEventsRequestProto parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AgentEventsRequestProto parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AgentEventsRequestProto parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AgentEventsRequestProto parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AgentEventsRequestProto parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AgentEventsRequestProto parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AgentEventsRequestProto parseFrom(java.io.InputStream input)
      throws IOException {
    // The stream overloads rethrow I/O failures from the stream as IOException instead of wrapping
    // them in InvalidProtocolBufferException.
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }
  public static AgentEventsRequestProto parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static AgentEventsRequestProto parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // be read one after another from one stream.
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
  }

  public static AgentEventsRequestProto parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static AgentEventsRequestProto parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }
  public static AgentEventsRequestProto parseFrom(
      CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from an empty builder, because the default instance has nothing to copy.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AgentEventsRequestProto prototype) {
    // Copies the prototype's set fields into a fresh builder through mergeFrom, so its empty
    // strings and lists are skipped rather than copied.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Skips the merge for the default instance, since merging it would change nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified through onChanged when this builder changes, which lets an enclosing
    // builder invalidate its own cached state.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code AgentEventsRequestProto}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      AgentEventsRequestProtoOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return AgentEventsRequestProtos.internal_static_hivemq_pulse_grpc_AgentEventsRequestProto_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AgentEventsRequestProtos.internal_static_hivemq_pulse_grpc_AgentEventsRequestProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AgentEventsRequestProto.class, Builder.class);
    }

    // Construct using app.graph.AgentEventsRequestProto.newBuilder()
    private Builder() {
      // Builder starts with empty fields and no presence bits; it is not thread-safe and is meant
      // to be used by one caller at a time.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // Only request_id's nested builder is forced here. Creating the delete builder would also
      // select the oneof case (see internalGetDeleteFieldBuilder), so that one is never created
      // eagerly.
      if (AgentEventsRequestProto.alwaysUseFieldBuilders) {
        internalGetRequestIdFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field and presence bit. The request id builder is disposed and dropped, while
      // the delete builder is only emptied and kept for reuse.
      super.clear();
      bitField0_ = 0;
      requestId_ = null;
      if (requestIdBuilder_ != null) {
        requestIdBuilder_.dispose();
        requestIdBuilder_ = null;
      }
      eventTypeId_ = "";
      eventIds_ =
          LazyStringArrayList.emptyList();
      if (deleteBuilder_ != null) {
        deleteBuilder_.clear();
      }
      mutationCase_ = 0;
      mutation_ = null;
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return AgentEventsRequestProtos.internal_static_hivemq_pulse_grpc_AgentEventsRequestProto_descriptor;
    }

    @Override
    public AgentEventsRequestProto getDefaultInstanceForType() {
      return AgentEventsRequestProto.getDefaultInstance();
    }

    @Override
    public AgentEventsRequestProto build() {
      // The message's isInitialized always ends by returning true, so this check never throws and
      // build behaves like buildPartial.
      AgentEventsRequestProto result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public AgentEventsRequestProto buildPartial() {
      AgentEventsRequestProto result = new AgentEventsRequestProto(this);
      // When no presence bit is set, none of the three plain fields needs copying and the helper
      // is skipped; the oneof is copied regardless.
      if (bitField0_ != 0) { buildPartial0(result); }
      buildPartialOneofs(result);
      onBuilt();
      return result;
    }

    private void buildPartial0(AgentEventsRequestProto result) {
      // Builder bits are 0x1 request_id, 0x2 event_type_id and 0x4 event_ids, but only 0x1 is
      // carried into the message's bitField0_.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.requestId_ = requestIdBuilder_ == null
            ? requestId_
            : requestIdBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.eventTypeId_ = eventTypeId_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // The list is frozen and then shared with the message; any later builder edit goes through
        // ensureEventIdsIsMutable, which copies it, so the built message never changes.
        eventIds_.makeImmutable();
        result.eventIds_ = eventIds_;
      }
      result.bitField0_ |= to_bitField0_;
    }

    private void buildPartialOneofs(AgentEventsRequestProto result) {
      result.mutationCase_ = mutationCase_;
      // When a delete builder exists it owns the value and mutation_ is null, so the next step
      // replaces the copied null with the built delete message.
      result.mutation_ = this.mutation_;
      if (mutationCase_ == 4 &&
          deleteBuilder_ != null) {
        result.mutation_ = deleteBuilder_.build();
      }
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof AgentEventsRequestProto) {
        return mergeFrom((AgentEventsRequestProto)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(AgentEventsRequestProto other) {
      // Compared by identity: merging the shared default instance is a no-op.
      if (other == AgentEventsRequestProto.getDefaultInstance()) return this;
      if (other.hasRequestId()) {
        mergeRequestId(other.getRequestId());
      }
      // An empty source string is not merged, so under proto3 rules merging can set but never
      // clear event_type_id.
      if (!other.getEventTypeId().isEmpty()) {
        eventTypeId_ = other.eventTypeId_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (!other.eventIds_.isEmpty()) {
        // When this builder's list is empty, the source's frozen list is shared instead of copied;
        // the copy-on-write check in ensureEventIdsIsMutable copies it before any later write.
        // Otherwise the source elements are appended after the existing ones.
        if (eventIds_.isEmpty()) {
          eventIds_ = other.eventIds_;
          bitField0_ |= 0x00000004;
        } else {
          ensureEventIdsIsMutable();
          eventIds_.addAll(other.eventIds_);
        }
        onChanged();
      }
      switch (other.getMutationCase()) {
        case DELETE: {
          // Merges field by field into any delete already selected here, or selects delete if this
          // builder held nothing.
          mergeDelete(other.getDelete());
          break;
        }
        case MUTATION_NOT_SET: {
          break;
        }
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected up front, before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by 3, combined with the wire type; tag 0 means
          // the end of the input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2 (length-delimited). readMessage merges into the
            // existing nested builder, so repeated occurrences of request_id are combined rather
            // than replaced.
            case 10: {
              input.readMessage(
                  internalGetRequestIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              // The string must be valid UTF-8 or parsing fails; a later occurrence of field 2
              // overwrites an earlier one.
              eventTypeId_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // Tag 26 is field 3; each occurrence appends one event id, so ids keep their order on
            // the wire.
            case 26: {
              String s = input.readStringRequireUtf8();
              ensureEventIdsIsMutable();
              eventIds_.add(s);
              break;
            } // case 26
            case 34: {
              // Tag 34 is field 4. Fetching the field builder already selects case 4, and
              // readMessage merges into any delete read earlier.
              input.readMessage(
                  internalGetDeleteFieldBuilder().getBuilder(),
                  extensionRegistry);
              mutationCase_ = 4;
              break;
            } // case 34
            default: {
              // Unrecognized fields are stored in the unknown-field set; a false return means an
              // end-group tag was reached, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Errors that came from the underlying stream are thrown as their original IOException
        // rather than wrapped.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails partway, so the builder and any parent see the partial
        // changes.
        onChanged();
      } // finally
      return this;
    }
    /**
     * While deleteBuilder_ exists it holds the delete value and mutation_ stays null; otherwise
     * mutation_ holds the message itself when the case is 4.
     */
    private int mutationCase_ = 0;
    private Object mutation_;
    public MutationCase
        getMutationCase() {
      return MutationCase.forNumber(
          mutationCase_);
    }

    /**
     * Resets only the case and the direct value. An existing deleteBuilder_ is left in place and
     * is not emptied here.
     */
    public Builder clearMutation() {
      mutationCase_ = 0;
      mutation_ = null;
      onChanged();
      return this;
    }

    /**
     * Builder presence bits: 0x1 request_id, 0x2 event_type_id, 0x4 event_ids; buildPartial uses
     * them to decide which fields to copy.
     */
    private int bitField0_;

    private UuidProto requestId_;
    private com.google.protobuf.SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder> requestIdBuilder_;
    /**
     * <code>UuidProto request_id = 1;</code>
     * @return Whether the requestId field is set.
     */
    public boolean hasRequestId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>UuidProto request_id = 1;</code>
     * @return The requestId.
     */
    public UuidProto getRequestId() {
      // Only one of requestId_ and requestIdBuilder_ holds the value at a time, so the builder is
      // checked first.
      if (requestIdBuilder_ == null) {
        return requestId_ == null ? UuidProto.getDefaultInstance() : requestId_;
      } else {
        return requestIdBuilder_.getMessage();
      }
    }
    /**
     * <code>UuidProto request_id = 1;</code>
     */
    public Builder setRequestId(UuidProto value) {
      if (requestIdBuilder_ == null) {
        // The null check covers only the direct-storage path; with a nested builder present, the
        // value goes to setMessage instead.
        if (value == null) {
          throw new NullPointerException();
        }
        requestId_ = value;
      } else {
        requestIdBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>UuidProto request_id = 1;</code>
     */
    public Builder setRequestId(
        UuidProto.Builder builderForValue) {
      if (requestIdBuilder_ == null) {
        // Builds the given builder immediately, so later changes to builderForValue do not affect
        // this field.
        requestId_ = builderForValue.build();
      } else {
        requestIdBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>UuidProto request_id = 1;</code>
     */
    public Builder mergeRequestId(UuidProto value) {
      if (requestIdBuilder_ == null) {
        // An existing non-default value is merged field by field through a nested builder;
        // otherwise the incoming value simply replaces it.
        if (((bitField0_ & 0x00000001) != 0) &&
          requestId_ != null &&
          requestId_ != UuidProto.getDefaultInstance()) {
          getRequestIdBuilder().mergeFrom(value);
        } else {
          requestId_ = value;
        }
      } else {
        requestIdBuilder_.mergeFrom(value);
      }
      // Marks request_id present whenever requestId_ holds a value after the steps above.
      if (requestId_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * <code>UuidProto request_id = 1;</code>
     */
    public Builder clearRequestId() {
      // Clears the presence bit and drops both the stored value and the nested builder, so a later
      // getRequestIdBuilder starts from an empty UUID.
      bitField0_ = (bitField0_ & ~0x00000001);
      requestId_ = null;
      if (requestIdBuilder_ != null) {
        requestIdBuilder_.dispose();
        requestIdBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>UuidProto request_id = 1;</code>
     */
    public UuidProto.Builder getRequestIdBuilder() {
      // Merely asking for the nested builder marks request_id as present, so it will be serialized
      // even if the builder is never modified.
      bitField0_ |= 0x00000001;
      onChanged();
      return internalGetRequestIdFieldBuilder().getBuilder();
    }
    /**
     * <code>UuidProto request_id = 1;</code>
     */
    public UuidProtoOrBuilder getRequestIdOrBuilder() {
      if (requestIdBuilder_ != null) {
        return requestIdBuilder_.getMessageOrBuilder();
      } else {
        return requestId_ == null ?
            UuidProto.getDefaultInstance() : requestId_;
      }
    }
    /**
     * <code>UuidProto request_id = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        internalGetRequestIdFieldBuilder() {
      // Created lazily and seeded with the current value; requestId_ is then nulled because the
      // nested builder becomes the only holder of the value.
      if (requestIdBuilder_ == null) {
        requestIdBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            UuidProto, UuidProto.Builder, UuidProtoOrBuilder>(
                getRequestId(),
                getParentForChildren(),
                isClean());
        requestId_ = null;
      }
      return requestIdBuilder_;
    }

    /**
     * Same String-or-ByteString cache as in the message, but not volatile, since a builder is used
     * from one thread.
     */
    private Object eventTypeId_ = "";
    /**
     * <code>string event_type_id = 2;</code>
     * @return The eventTypeId.
     */
    public String getEventTypeId() {
      Object ref = eventTypeId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        eventTypeId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string event_type_id = 2;</code>
     * @return The bytes for eventTypeId.
     */
    public ByteString
        getEventTypeIdBytes() {
      Object ref = eventTypeId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        eventTypeId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string event_type_id = 2;</code>
     * @param value The eventTypeId to set.
     * @return This builder for chaining.
     */
    public Builder setEventTypeId(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      eventTypeId_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>string event_type_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearEventTypeId() {
      // Resets to the default instance's value, which is the empty string, and clears the 0x2
      // presence bit.
      eventTypeId_ = getDefaultInstance().getEventTypeId();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>string event_type_id = 2;</code>
     * @param value The bytes for eventTypeId to set.
     * @return This builder for chaining.
     */
    public Builder setEventTypeIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8 by throwing, so the stored bytes can always be
      // decoded by getEventTypeId.
      checkByteStringIsUtf8(value);
      eventTypeId_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private LazyStringArrayList eventIds_ =
        LazyStringArrayList.emptyList();
    /**
     * Copy-on-write: a frozen or shared list is replaced by a private copy before writing. For
     * example, after getEventIdsList froze the list, the next add copies it and the returned list
     * stays unchanged. The call also sets presence bit 0x4.
     */
    private void ensureEventIdsIsMutable() {
      if (!eventIds_.isModifiable()) {
        eventIds_ = new LazyStringArrayList(eventIds_);
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>repeated string event_ids = 3;</code>
     * @return A list containing the eventIds.
     */
    public com.google.protobuf.ProtocolStringList
        getEventIdsList() {
      // Freezes the list before handing it out, so callers get a view that later builder edits
      // cannot change.
      eventIds_.makeImmutable();
      return eventIds_;
    }
    /**
     * <code>repeated string event_ids = 3;</code>
     * @return The count of eventIds.
     */
    public int getEventIdsCount() {
      return eventIds_.size();
    }
    /**
     * <code>repeated string event_ids = 3;</code>
     * @param index The index of the element to return.
     * @return The eventIds at the given index.
     */
    public String getEventIds(int index) {
      return eventIds_.get(index);
    }
    /**
     * <code>repeated string event_ids = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the eventIds at the given index.
     */
    public ByteString
        getEventIdsBytes(int index) {
      return eventIds_.getByteString(index);
    }
    /**
     * <code>repeated string event_ids = 3;</code>
     * @param index The index to set the value at.
     * @param value The eventIds to set.
     * @return This builder for chaining.
     */
    public Builder setEventIds(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureEventIdsIsMutable();
      // An index outside the current list makes the list's set call fail; the null check runs
      // first.
      eventIds_.set(index, value);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string event_ids = 3;</code>
     * @param value The eventIds to add.
     * @return This builder for chaining.
     */
    public Builder addEventIds(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureEventIdsIsMutable();
      eventIds_.add(value);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string event_ids = 3;</code>
     * @param values The eventIds to add.
     * @return This builder for chaining.
     */
    public Builder addAllEventIds(
        Iterable<String> values) {
      ensureEventIdsIsMutable();
      // Appends the values in iteration order after any existing ids.
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, eventIds_);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string event_ids = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearEventIds() {
      // Swaps in the shared empty list instead of clearing in place, because the current list may
      // be shared with a built message.
      eventIds_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string event_ids = 3;</code>
     * @param value The bytes of the eventIds to add.
     * @return This builder for chaining.
     */
    public Builder addEventIdsBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      ensureEventIdsIsMutable();
      eventIds_.add(value);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    private com.google.protobuf.SingleFieldBuilder<
        DeleteAgentEventsProto, DeleteAgentEventsProto.Builder, DeleteAgentEventsProtoOrBuilder> deleteBuilder_;
    /**
     * <code>DeleteAgentEventsProto delete = 4;</code>
     * @return Whether the delete field is set.
     */
    @Override
    public boolean hasDelete() {
      return mutationCase_ == 4;
    }
    /**
     * <code>DeleteAgentEventsProto delete = 4;</code>
     * @return The delete.
     */
    @Override
    public DeleteAgentEventsProto getDelete() {
      // A delete builder, when present, holds the current value; either way the default instance
      // is returned unless case 4 is selected.
      if (deleteBuilder_ == null) {
        if (mutationCase_ == 4) {
          return (DeleteAgentEventsProto) mutation_;
        }
        return DeleteAgentEventsProto.getDefaultInstance();
      } else {
        if (mutationCase_ == 4) {
          return deleteBuilder_.getMessage();
        }
        return DeleteAgentEventsProto.getDefaultInstance();
      }
    }
    /**
     * <code>DeleteAgentEventsProto delete = 4;</code>
     */
    public Builder setDelete(DeleteAgentEventsProto value) {
      if (deleteBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Replaces any prior delete value outright; unlike mergeDelete, nothing from the previous
        // value is kept.
        mutation_ = value;
        onChanged();
      } else {
        deleteBuilder_.setMessage(value);
      }
      // Setting delete always selects case 4, switching the oneof away from whatever it held
      // before.
      mutationCase_ = 4;
      return this;
    }
    /**
     * <code>DeleteAgentEventsProto delete = 4;</code>
     */
    public Builder setDelete(
        DeleteAgentEventsProto.Builder builderForValue) {
      if (deleteBuilder_ == null) {
        mutation_ = builderForValue.build();
        onChanged();
      } else {
        deleteBuilder_.setMessage(builderForValue.build());
      }
      mutationCase_ = 4;
      return this;
    }
    /**
     * <code>DeleteAgentEventsProto delete = 4;</code>
     */
    public Builder mergeDelete(DeleteAgentEventsProto value) {
      if (deleteBuilder_ == null) {
        // Merges into an existing non-default delete by rebuilding it with the incoming fields; in
        // every other case the incoming value is stored as it is.
        if (mutationCase_ == 4 &&
            mutation_ != DeleteAgentEventsProto.getDefaultInstance()) {
          mutation_ = DeleteAgentEventsProto.newBuilder((DeleteAgentEventsProto) mutation_)
                  .mergeFrom(value).buildPartial();
        } else {
          mutation_ = value;
        }
        onChanged();
      } else {
        // With a nested builder, merging applies only when delete is already selected; otherwise
        // the builder's content is replaced, so stale content from an earlier deselected value is
        // not merged in.
        if (mutationCase_ == 4) {
          deleteBuilder_.mergeFrom(value);
        } else {
          deleteBuilder_.setMessage(value);
        }
      }
      mutationCase_ = 4;
      return this;
    }
    /**
     * <code>DeleteAgentEventsProto delete = 4;</code>
     */
    public Builder clearDelete() {
      if (deleteBuilder_ == null) {
        // Clears only when delete is currently selected, so calling it on an unset oneof does not
        // trigger onChanged.
        if (mutationCase_ == 4) {
          mutationCase_ = 0;
          mutation_ = null;
          onChanged();
        }
      } else {
        if (mutationCase_ == 4) {
          mutationCase_ = 0;
          mutation_ = null;
        }
        // Empties the nested builder even when the oneof had been switched away, so stale content
        // cannot reappear later.
        deleteBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>DeleteAgentEventsProto delete = 4;</code>
     */
    public DeleteAgentEventsProto.Builder getDeleteBuilder() {
      // Calling this selects delete in the oneof even if the returned builder is never changed.
      return internalGetDeleteFieldBuilder().getBuilder();
    }
    /**
     * <code>DeleteAgentEventsProto delete = 4;</code>
     */
    @Override
    public DeleteAgentEventsProtoOrBuilder getDeleteOrBuilder() {
      if ((mutationCase_ == 4) && (deleteBuilder_ != null)) {
        return deleteBuilder_.getMessageOrBuilder();
      } else {
        if (mutationCase_ == 4) {
          return (DeleteAgentEventsProto) mutation_;
        }
        return DeleteAgentEventsProto.getDefaultInstance();
      }
    }
    /**
     * <code>DeleteAgentEventsProto delete = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        DeleteAgentEventsProto, DeleteAgentEventsProto.Builder, DeleteAgentEventsProtoOrBuilder>
        internalGetDeleteFieldBuilder() {
      if (deleteBuilder_ == null) {
        // When delete is not selected, the nested builder is seeded with the default message
        // instead of whatever mutation_ held.
        if (!(mutationCase_ == 4)) {
          mutation_ = DeleteAgentEventsProto.getDefaultInstance();
        }
        deleteBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            DeleteAgentEventsProto, DeleteAgentEventsProto.Builder, DeleteAgentEventsProtoOrBuilder>(
                (DeleteAgentEventsProto) mutation_,
                getParentForChildren(),
                isClean());
        // The nested builder now owns the value, so mutation_ is cleared to keep a single holder.
        mutation_ = null;
      }
      // Every call selects case 4, which is why maybeForceBuilderInitialization does not create
      // this builder eagerly.
      mutationCase_ = 4;
      onChanged();
      return deleteBuilder_;
    }
  }

  private static final AgentEventsRequestProto DEFAULT_INSTANCE;
  static {
    // Built through the private no-arg constructor, so every field is at its empty default;
    // newBuilder and the getters' fallbacks rely on this instance.
    DEFAULT_INSTANCE = new AgentEventsRequestProto();
  }

  public static AgentEventsRequestProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<AgentEventsRequestProto>
      PARSER = new AbstractParser<AgentEventsRequestProto>() {
    @Override
    public AgentEventsRequestProto parsePartialFrom(
        CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing runs through a fresh builder, so the result is assembled by buildPartial exactly
      // as a hand-built message would be.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure the exception carries whatever was parsed so far; each failure type ends up
        // as InvalidProtocolBufferException.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial suffices here because the message has no required fields to check.
      return builder.buildPartial();
    }
  };

  public static Parser<AgentEventsRequestProto> parser() {
    return PARSER;
  }

  @Override
  public Parser<AgentEventsRequestProto> getParserForType() {
    return PARSER;
  }

  @Override
  public AgentEventsRequestProto getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
