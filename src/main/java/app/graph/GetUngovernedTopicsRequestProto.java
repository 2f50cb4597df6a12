/*
 * Immutable message holding three int64 values (requestId, limit, offset), with binary
 * serialization, a family of parse methods and a mutable Builder. The Builder records each
 * assigned field in bitField0_, and buildPartial copies only those fields into a new message.
 * writeTo and getSerializedSize skip zero values, so a field set to 0 and a field never set look
 * the same on the wire. Every parse overload goes through the static PARSER, which merges the
 * input into a fresh Builder. Because instances never change, the serialized size and hash code
 * are computed once and memoized.
 */
package app.graph;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

/**
 * Protobuf type {@code GetUngovernedTopicsRequestProto}
 */
public final class GetUngovernedTopicsRequestProto extends
    GeneratedMessage implements
    GetUngovernedTopicsRequestProtoOrBuilder {
  private static final long serialVersionUID = 0L;
  static {
    // Fails class initialization if the protobuf runtime does not accept code made for this
    // version triple.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "GetUngovernedTopicsRequestProto");
  }
  // Use GetUngovernedTopicsRequestProto.newBuilder() to construct.
  private GetUngovernedTopicsRequestProto(GeneratedMessage.Builder<?> builder) {
    // Only the unknown fields come from the builder here. The three values are copied afterwards
    // by Builder.buildPartial0.
    super(builder);
  }
  /**
   * Used only for DEFAULT_INSTANCE, so all three fields keep their 0L initializers.
   */
  private GetUngovernedTopicsRequestProto() {
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // Reads the shared descriptor from GetUngovernedTopicsRequestProtos, which triggers that
    // class's static setup on first use.
    return app.graph.GetUngovernedTopicsRequestProtos.internal_static_hivemq_pulse_grpc_GetUngovernedTopicsRequestProto_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective accessors to this class and Builder the first time they are needed.
    // Later calls reuse that binding.
    return app.graph.GetUngovernedTopicsRequestProtos.internal_static_hivemq_pulse_grpc_GetUngovernedTopicsRequestProto_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            GetUngovernedTopicsRequestProto.class, Builder.class);
  }

  /**
   * Each wire tag is the field number shifted left by three, combined with varint wire type 0.
   * That gives tag 8 here, and 16 and 24 for LIMIT and OFFSET, matching the cases in
   * Builder.mergeFrom.
   */
  public static final int REQUEST_ID_FIELD_NUMBER = 1;
  private long requestId = 0L;
  /**
   * <code>int64 request_id = 1;</code>
   * @return The requestId.
   */
  @Override
  public long getRequestId() {
    return requestId;
  }

  public static final int LIMIT_FIELD_NUMBER = 2;
  private long limit = 0L;
  /**
   * <code>int64 limit = 2;</code>
   * @return The limit.
   */
  @Override
  public long getLimit() {
    return limit;
  }

  public static final int OFFSET_FIELD_NUMBER = 3;
  private long offset = 0L;
  /**
   * <code>int64 offset = 3;</code>
   * @return The offset.
   */
  @Override
  public long getOffset() {
    return offset;
  }

  /**
   * Tri-state cache: -1 means not checked yet, 0 means false, 1 means true. With no required
   * fields, it only ever becomes 1.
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
                      throws java.io.IOException {
    // A zero value is skipped, so after a round trip an explicit 0 cannot be told apart from an
    // absent field.
    if (requestId != 0L) {
      output.writeInt64(1, requestId);
    }
    if (limit != 0L) {
      output.writeInt64(2, limit);
    }
    if (offset != 0L) {
      output.writeInt64(3, offset);
    }
    // Appending the unknown fields lets fields this class does not know survive a parse-and-write
    // round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. Caching is valid because the message cannot change after it is
    // built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (requestId != 0L) {
      // Each present field costs one tag byte plus its varint. For example, requestId 1 adds 2
      // bytes, and limit -1 adds 11 bytes, because any negative int64 takes 10 varint bytes.
      size += CodedOutputStream.computeInt64Size(1, requestId);
    }
    if (limit != 0L) {
      size += CodedOutputStream.computeInt64Size(2, limit);
    }
    if (offset != 0L) {
      size += CodedOutputStream.computeInt64Size(3, offset);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any object that is not this type is handed to the superclass comparison instead of being
    // rejected here.
    if (!(obj instanceof app.graph.GetUngovernedTopicsRequestProto)) {
      return super.equals(obj);
    }
    app.graph.GetUngovernedTopicsRequestProto other = (app.graph.GetUngovernedTopicsRequestProto) obj;

    if (getRequestId()
        != other.getRequestId()) return false;
    if (getLimit()
        != other.getLimit()) return false;
    if (getOffset()
        != other.getOffset()) return false;
    // Unknown fields count too, so two messages with equal known values can still differ.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 doubles as "not computed". A hash that really comes out as 0 is therefore recalculated on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // All three fields are mixed in, zeros included, together with the descriptor and unknown
    // fields. This keeps the hash consistent with equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + REQUEST_ID_FIELD_NUMBER;
    // hashLong folds the 64-bit value into an int by XOR-ing its high and low halves.
    hash = (53 * hash) + Internal.hashLong(
        getRequestId());
    hash = (37 * hash) + LIMIT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getLimit());
    hash = (37 * hash) + OFFSET_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getOffset());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The ByteString, byte array and ByteBuffer forms all delegate straight to PARSER. The stream
   * forms below go through the parseWithIOException helpers instead.
   */
  public static app.graph.GetUngovernedTopicsRequestProto parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static app.graph.GetUngovernedTopicsRequestProto parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static app.graph.GetUngovernedTopicsRequestProto parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static app.graph.GetUngovernedTopicsRequestProto parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static app.graph.GetUngovernedTopicsRequestProto parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static app.graph.GetUngovernedTopicsRequestProto parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static app.graph.GetUngovernedTopicsRequestProto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static app.graph.GetUngovernedTopicsRequestProto parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes. At a clean end of stream it
   * returns null rather than a message.
   */
  public static app.graph.GetUngovernedTopicsRequestProto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static app.graph.GetUngovernedTopicsRequestProto parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static app.graph.GetUngovernedTopicsRequestProto parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static app.graph.GetUngovernedTopicsRequestProto parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Goes through toBuilder on the default instance, which returns a fresh empty Builder without
    // merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(app.graph.GetUngovernedTopicsRequestProto prototype) {
    // Only the prototype's non-zero fields and its unknown fields are copied in.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the all-zero default would change nothing, so that case skips straight to a new
    // Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  protected Builder newBuilder(
      AbstractMessage.BuilderParent parent) {
    // A parent-attached builder reports edits upward through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }

  @Override
  protected Message.Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    return newBuilder(parent);
  }
  /**
   * Protobuf type {@code GetUngovernedTopicsRequestProto}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      app.graph.GetUngovernedTopicsRequestProtoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return app.graph.GetUngovernedTopicsRequestProtos.internal_static_hivemq_pulse_grpc_GetUngovernedTopicsRequestProto_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return app.graph.GetUngovernedTopicsRequestProtos.internal_static_hivemq_pulse_grpc_GetUngovernedTopicsRequestProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GetUngovernedTopicsRequestProto.class, Builder.class);
    }

    // Construct using app.graph.GetUngovernedTopicsRequestProto.newBuilder()
    private Builder() {
    }

    private Builder(
        AbstractMessage.BuilderParent parent) {
      super(parent);
    }

    @Override
    public Builder clear() {
      super.clear();
      // Dropping every presence bit means a following buildPartial copies no fields.
      bitField0_ = 0;
      requestId = 0L;
      limit = 0L;
      offset = 0L;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return app.graph.GetUngovernedTopicsRequestProtos.internal_static_hivemq_pulse_grpc_GetUngovernedTopicsRequestProto_descriptor;
    }

    @Override
    public app.graph.GetUngovernedTopicsRequestProto getDefaultInstanceForType() {
      return app.graph.GetUngovernedTopicsRequestProto.getDefaultInstance();
    }

    @Override
    public app.graph.GetUngovernedTopicsRequestProto build() {
      // The message's isInitialized always returns true, so this check never throws for this type.
      app.graph.GetUngovernedTopicsRequestProto result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public app.graph.GetUngovernedTopicsRequestProto buildPartial() {
      app.graph.GetUngovernedTopicsRequestProto result = new app.graph.GetUngovernedTopicsRequestProto(this);
      // With no bits set, the result keeps the 0L defaults from the no-arg field initializers.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(app.graph.GetUngovernedTopicsRequestProto result) {
      // Bit 0x1 maps to requestId, 0x2 to limit and 0x4 to offset. For example, after only
      // setLimit(10), bitField0_ is 0x2, so the result gets limit 10 and keeps 0 for the other
      // two. Note that setting a field to 0 still sets its bit.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.requestId = requestId;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.limit = limit;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.offset = offset;
      }
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Other message types are merged reflectively by the superclass, field by field.
      if (other instanceof app.graph.GetUngovernedTopicsRequestProto) {
        return mergeFrom((app.graph.GetUngovernedTopicsRequestProto)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(app.graph.GetUngovernedTopicsRequestProto other) {
      // Only non-zero values overwrite. If this builder holds limit 5 and other has limit 0, the
      // limit stays 5.
      if (other == app.graph.GetUngovernedTopicsRequestProto.getDefaultInstance()) return this;
      if (other.getRequestId() != 0L) {
        setRequestId(other.getRequestId());
      }
      if (other.getLimit() != 0L) {
        setLimit(other.getLimit());
      }
      if (other.getOffset() != 0L) {
        setOffset(other.getOffset());
      }
      // Unknown fields from other are combined with this builder's unknown fields instead of
      // replacing them.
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
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop. If a field number repeats,
          // the last value read wins.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              requestId = input.readInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              limit = input.readInt64();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              offset = input.readInt64();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            default: {
              // Unrecognized tags are kept as unknown fields. A false result, such as on an
              // end-group tag, stops parsing.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // If the parse error wraps an underlying IOException, that IOException is rethrown
        // instead.
        throw e.unwrapIOException();
      } finally {
        // Listeners are notified even when parsing fails partway, and any fields read before the
        // failure stay in the builder.
        onChanged();
      } // finally
      return this;
    }
    /**
     * One presence bit per field, as laid out in buildPartial0. A set bit means the value is
     * copied on build, even when it is 0.
     */
    private int bitField0_;

    private long requestId;
    /**
     * <code>int64 request_id = 1;</code>
     * @return The requestId.
     */
    @Override
    public long getRequestId() {
      return requestId;
    }
    /**
     * <code>int64 request_id = 1;</code>
     * @param value The requestId to set.
     * @return This builder for chaining.
     */
    public Builder setRequestId(long value) {

      // Any value is accepted, negatives included, and the bit is set even for 0.
      requestId = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>int64 request_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearRequestId() {
      // Clears both the presence bit and the value, so the next build leaves the field at 0.
      bitField0_ = (bitField0_ & ~0x00000001);
      requestId = 0L;
      onChanged();
      return this;
    }

    private long limit;
    /**
     * <code>int64 limit = 2;</code>
     * @return The limit.
     */
    @Override
    public long getLimit() {
      return limit;
    }
    /**
     * <code>int64 limit = 2;</code>
     * @param value The limit to set.
     * @return This builder for chaining.
     */
    public Builder setLimit(long value) {

      limit = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>int64 limit = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearLimit() {
      // Same pattern as clearRequestId, using bit 0x2.
      bitField0_ = (bitField0_ & ~0x00000002);
      limit = 0L;
      onChanged();
      return this;
    }

    private long offset;
    /**
     * <code>int64 offset = 3;</code>
     * @return The offset.
     */
    @Override
    public long getOffset() {
      return offset;
    }
    /**
     * <code>int64 offset = 3;</code>
     * @param value The offset to set.
     * @return This builder for chaining.
     */
    public Builder setOffset(long value) {

      offset = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>int64 offset = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearOffset() {
      // Same pattern, using bit 0x4.
      bitField0_ = (bitField0_ & ~0x00000004);
      offset = 0L;
      onChanged();
      return this;
    }

  }

  /**
   * Shared all-zero instance. It backs getDefaultInstance and is where newBuilder starts.
   */
  private static final app.graph.GetUngovernedTopicsRequestProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new app.graph.GetUngovernedTopicsRequestProto();
  }

  public static app.graph.GetUngovernedTopicsRequestProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses by merging into a new Builder. On any failure, the partly read message is attached to
   * the exception so callers can inspect what arrived before the error.
   */
  private static final Parser<GetUngovernedTopicsRequestProto>
      PARSER = new AbstractParser<GetUngovernedTopicsRequestProto>() {
    @Override
    public GetUngovernedTopicsRequestProto parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        // buildPartial is used rather than build, so no initialization check runs on the parsed
        // result.
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted so that callers see a single exception type for every parse failure.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Plain I/O failures are wrapped the same way, so the partial message is never lost.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static Parser<GetUngovernedTopicsRequestProto> parser() {
    return PARSER;
  }

  @Override
  public Parser<GetUngovernedTopicsRequestProto> getParserForType() {
    return PARSER;
  }

  @Override
  public app.graph.GetUngovernedTopicsRequestProto getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
