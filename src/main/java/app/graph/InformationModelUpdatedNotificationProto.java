/*
 * Holds a notification message with two fields: an unsigned 64-bit information model current
 * version (field 1, kept in timestamp_) and an optional project id UuidProto (field 2, kept in
 * payload_). A Builder collects values and records which ones were set in bitField0_. buildPartial
 * copies them into a new message and maps the project-id bit onto the message's presenceBits.
 * Incoming bytes pass through the static parseFrom and parseDelimitedFrom overloads to PARSER,
 * which fills a fresh Builder through its tag loop and returns buildPartial. Outgoing, writeTo and
 * getSerializedSize emit the version only when it is non-zero and the project id only when it is
 * present, followed by any unknown fields kept from parsing.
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

public final class InformationModelUpdatedNotificationProto extends GeneratedMessage
    implements InformationModelUpdatedNotificationProtoOrBuilder {
  private static final long serialVersionUID = 0L;

  static {
    // Runs once when the class loads and checks the protobuf runtime on the classpath against the
    // one this class was built for, so a mismatch fails at load time rather than later during
    // parsing.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        33,
        5,
        "",
        "InformationModelUpdatedNotificationProto");
  }

  private InformationModelUpdatedNotificationProto(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }

  /**
   * Used only to create DEFAULT_INSTANCE: payload_ stays null and presenceBits stays zero, so the
   * default reports version 0 and no project id.
   */
  private InformationModelUpdatedNotificationProto() {
    timestamp_ = 0L;
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return InformationModelUpdatedNotificationOuterClass.internal_static_hivemq_pulse_grpc_InformationModelUpdatedNotificationProto_descriptor;
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return InformationModelUpdatedNotificationOuterClass.internal_static_hivemq_pulse_grpc_InformationModelUpdatedNotificationProto_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            InformationModelUpdatedNotificationProto.class, InformationModelUpdatedNotificationProto.Builder.class);
  }

  /**
   * Bit 0x1 records that a project id was set. Only Builder.buildPartial0 writes it. The version
   * has no presence bit, so 0 and unset cannot be told apart.
   */
  private int presenceBits;
  public static final int INFORMATION_MODEL_CURRENT_VERSION_FIELD_NUMBER = 1;
  /**
   * Backs getInformationModelCurrentVersion; it goes on the wire as field 1, an unsigned varint.
   */
  private long timestamp_ = 0L;

  @Override
  public long getInformationModelCurrentVersion() {
    return timestamp_;
  }

  public static final int PROJECT_ID_FIELD_NUMBER = 2;
  private UuidProto payload_;

  @Override
  public boolean hasProjectId() {
    return (presenceBits & 0x00000001) != 0;
  }

  @Override
  public UuidProto getProjectId() {
    // Never returns null. When the payload is unset this returns the default UuidProto, so use
    // hasProjectId to tell unset apart from empty.
    return payload_ == null ? UuidProto.getDefaultInstance() : payload_;
  }

  @Override
  public UuidProtoOrBuilder getProjectIdOrBuilder() {
    return payload_ == null ? UuidProto.getDefaultInstance() : payload_;
  }

  /**
   * Cache with three states: -1 not yet computed, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    // Nothing is checked here, so the answer is always cached as 1 and the false branch above is
    // never reached.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Zero is skipped, so a version explicitly set to 0 is not written and reads back as unset.
    // For example, version 300 costs 3 bytes: one tag byte (8) plus two varint bytes.
    if (timestamp_ != 0L) {
      output.writeUInt64(1, timestamp_);
    }
    // Presence, not value, decides here: a project id set to an empty UuidProto is still written
    // as tag 18 with length 0, which takes 2 bytes.
    if (((presenceBits & 0x00000001) != 0)) {
      output.writeMessage(2, getProjectId());
    }
    // Unknown fields gathered while parsing are written back, so fields this class does not know
    // survive a parse and re-serialize round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // Caching is sound because the message's fields are assigned only while it is being built; -1
    // means the size has not been computed yet.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (timestamp_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(1, timestamp_);
    }
    if (((presenceBits & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(2, getProjectId());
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
    if (!(obj instanceof InformationModelUpdatedNotificationProto)) {
      // Objects of any other type are left to the base class comparison.
      return super.equals(obj);
    }
    InformationModelUpdatedNotificationProto other = (InformationModelUpdatedNotificationProto) obj;

    if (getInformationModelCurrentVersion() != other.getInformationModelCurrentVersion()) {
      return false;
    }
    if (hasProjectId() != other.hasProjectId()) {
      return false;
    }
    // The presence flags already match, so the values are compared only when both messages carry a
    // project id.
    if (hasProjectId()) {
      if (!getProjectId().equals(other.getProjectId())) {
        return false;
      }
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A stored 0 means not computed yet, so a hash that really comes out as 0 is recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + INFORMATION_MODEL_CURRENT_VERSION_FIELD_NUMBER;
    // The version is mixed in even when it is 0, while the project id is mixed in only when
    // present, which mirrors the checks in equals.
    hash = (53 * hash) + Internal.hashLong(getInformationModelCurrentVersion());
    if (hasProjectId()) {
      hash = (37 * hash) + PROJECT_ID_FIELD_NUMBER;
      hash = (53 * hash) + getProjectId().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static InformationModelUpdatedNotificationProto parseFrom(
      java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static InformationModelUpdatedNotificationProto parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static InformationModelUpdatedNotificationProto parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static InformationModelUpdatedNotificationProto parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static InformationModelUpdatedNotificationProto parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static InformationModelUpdatedNotificationProto parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static InformationModelUpdatedNotificationProto parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }

  public static InformationModelUpdatedNotificationProto parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static InformationModelUpdatedNotificationProto parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static InformationModelUpdatedNotificationProto parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static InformationModelUpdatedNotificationProto parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }

  public static InformationModelUpdatedNotificationProto parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // Going through toBuilder on the default instance yields an empty Builder without a merge.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(InformationModelUpdatedNotificationProto prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a fresh Builder is returned directly.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      InformationModelUpdatedNotificationProtoOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
      return InformationModelUpdatedNotificationOuterClass.internal_static_hivemq_pulse_grpc_InformationModelUpdatedNotificationProto_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return InformationModelUpdatedNotificationOuterClass.internal_static_hivemq_pulse_grpc_InformationModelUpdatedNotificationProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              InformationModelUpdatedNotificationProto.class, InformationModelUpdatedNotificationProto.Builder.class);
    }

    // Construct using app.graph.InformationModelUpdatedNotificationProto.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        AbstractMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    /**
     * When the base class flag is set, the nested project-id builder is created eagerly instead of
     * on first use.
     */
    private void maybeForceBuilderInitialization() {
      if (InformationModelUpdatedNotificationProto.alwaysUseFieldBuilders) {
        getProjectIdFieldBuilder();
      }
    }

    @Override
    public Builder clear() {
      super.clear();
      // Clears both presence bits: 0x1 for the version and 0x2 for the project id.
      bitField0_ = 0;
      timestamp_ = 0L;
      payload_ = null;
      // Disposing the nested builder cuts its link to this builder before it is dropped.
      if (payloadBuilder_ != null) {
        payloadBuilder_.dispose();
        payloadBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return InformationModelUpdatedNotificationOuterClass.internal_static_hivemq_pulse_grpc_InformationModelUpdatedNotificationProto_descriptor;
    }

    @Override
    public InformationModelUpdatedNotificationProto getDefaultInstanceForType() {
      return InformationModelUpdatedNotificationProto.getDefaultInstance();
    }

    @Override
    public InformationModelUpdatedNotificationProto build() {
      // isInitialized on the result always returns true, so this never throws.
      InformationModelUpdatedNotificationProto result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public InformationModelUpdatedNotificationProto buildPartial() {
      InformationModelUpdatedNotificationProto result = new InformationModelUpdatedNotificationProto(this);
      // When nothing was set, the result keeps the defaults from the constructor.
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      onBuilt();
      return result;
    }

    private void buildPartial0(InformationModelUpdatedNotificationProto result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.timestamp_ = timestamp_;
      }
      int to_bitField0_ = 0;
      // Builder bit 0x2 becomes message bit 0x1. For example, bitField0_ = 0x3 copies timestamp_
      // and leaves presenceBits at 0x1.
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Once a nested builder exists, payload_ is kept null, so the value has to come from
        // payloadBuilder_.build().
        result.payload_ = payloadBuilder_ == null
            ? payload_
            : payloadBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      result.presenceBits |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof InformationModelUpdatedNotificationProto) {
        return mergeFrom((InformationModelUpdatedNotificationProto)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(InformationModelUpdatedNotificationProto other) {
      // This is an identity check against the default instance, which has nothing to merge.
      if (other == InformationModelUpdatedNotificationProto.getDefaultInstance()) {
        return this;
      }
      // A zero version is not copied, so merging cannot reset a set version. For example, a
      // builder holding 7 merged with a message holding 0 keeps 7.
      if (other.getInformationModelCurrentVersion() != 0L) {
        setInformationModelCurrentVersion(other.getInformationModelCurrentVersion());
      }
      if (other.hasProjectId()) {
        // The project id is merged field by field rather than replaced, through mergeProjectId.
        mergeProjectId(other.getProjectId());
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
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint and 18
          // is field 2 as length-delimited. readTag returns 0 at the end of input, which ends the
          // loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              timestamp_ = input.readUInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 18: {
              // Parsing goes into the nested builder, so if field 2 appears twice in the input,
              // the second occurrence merges into the first instead of replacing it.
              input.readMessage(
                  getProjectIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            default: {
              // Any other tag is stored as an unknown field. A false return means an end-group
              // tag, which stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // An IOException wrapped inside the protobuf exception is rethrown as itself.
        throw e.unwrapIOException();
      } finally {
        // onChanged runs on failure too, so listeners also hear about edits from a partial parse.
        onChanged();
      } // finally
      return this;
    }

    /**
     * Bit 0x1 means the version was set and bit 0x2 means the project id was set; the built
     * message uses only 0x1, for the project id.
     */
    private int bitField0_;

    private long timestamp_ ;

    @Override
    public long getInformationModelCurrentVersion() {
      return timestamp_;
    }

    public Builder setInformationModelCurrentVersion(long value) {

      // Any value, including 0, marks the field as set here, but writeTo still skips a zero
      // version.
      timestamp_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    public Builder clearInformationModelCurrentVersion() {
      bitField0_ = (bitField0_ & ~0x00000001);
      timestamp_ = 0L;
      onChanged();
      return this;
    }

    /**
     * At most one of payload_ and payloadBuilder_ holds the value; once the field builder exists,
     * payload_ stays null.
     */
    private UuidProto payload_;
    private SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder> payloadBuilder_;

    @Override
    public boolean hasProjectId() {
      return (bitField0_ & 0x00000002) != 0;
    }

    @Override
    public UuidProto getProjectId() {
      // Reads from whichever holder is active and falls back to the default UuidProto when neither
      // has a value.
      if (payloadBuilder_ == null) {
        return payload_ == null ? UuidProto.getDefaultInstance() : payload_;
      } else {
        return payloadBuilder_.getMessage();
      }
    }

    public Builder setProjectId(UuidProto value) {
      if (payloadBuilder_ == null) {
        // A null value is rejected only on this path; when a field builder exists, the value goes
        // straight to setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        payload_ = value;
      } else {
        payloadBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    public Builder setProjectId(
        UuidProto.Builder builderForValue) {
      if (payloadBuilder_ == null) {
        payload_ = builderForValue.build();
      } else {
        payloadBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    public Builder mergeProjectId(UuidProto value) {
      if (payloadBuilder_ == null) {
        // Merging happens only into an existing value that is not the default. Otherwise the
        // incoming value is stored as is; for example, merging V into an unset builder stores V
        // itself.
        if (((bitField0_ & 0x00000002) != 0)
          && payload_ != null
          && payload_ != UuidProto.getDefaultInstance()) {
          getProjectIdBuilder().mergeFrom(value);
        } else {
          payload_ = value;
        }
      } else {
        payloadBuilder_.mergeFrom(value);
      }
      // The presence bit is set only if payload_ is non-null once the branch above has run.
      if (payload_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }

    public Builder clearProjectId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      payload_ = null;
      if (payloadBuilder_ != null) {
        payloadBuilder_.dispose();
        payloadBuilder_ = null;
      }
      onChanged();
      return this;
    }

    public UuidProto.Builder getProjectIdBuilder() {
      // Marks the project id present even if the caller never edits the returned builder, so an
      // empty UuidProto will be serialized.
      bitField0_ |= 0x00000002;
      onChanged();
      return getProjectIdFieldBuilder().getBuilder();
    }

    @Override
    public UuidProtoOrBuilder getProjectIdOrBuilder() {
      if (payloadBuilder_ != null) {
        return payloadBuilder_.getMessageOrBuilder();
      } else {
        return payload_ == null ?
            UuidProto.getDefaultInstance() : payload_;
      }
    }

    private SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getProjectIdFieldBuilder() {
      if (payloadBuilder_ == null) {
        // Created lazily and seeded with the current value, or the default when unset; payload_ is
        // cleared right after so the nested builder is the single holder of the value.
        payloadBuilder_ = new SingleFieldBuilder<>(
                getProjectId(),
                getParentForChildren(),
                isClean());
        payload_ = null;
      }
      return payloadBuilder_;
    }
  }

  private static final InformationModelUpdatedNotificationProto DEFAULT_INSTANCE;
  static {
    // Built once when the class loads; toBuilder and the merge methods recognise it by identity.
    DEFAULT_INSTANCE = new InformationModelUpdatedNotificationProto();
  }

  public static InformationModelUpdatedNotificationProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<InformationModelUpdatedNotificationProto>
      PARSER = new AbstractParser<InformationModelUpdatedNotificationProto>() {
    @Override
    public InformationModelUpdatedNotificationProto parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse gets a fresh Builder, so concurrent parses through the shared PARSER do not
      // share state.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Every failure path attaches whatever was read so far, through buildPartial, so a caller
        // can inspect it from the exception.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check, which loses nothing here because
      // isInitialized always returns true.
      return builder.buildPartial();
    }
  };

  public static Parser<InformationModelUpdatedNotificationProto> parser() {
    return PARSER;
  }

  @Override
  public Parser<InformationModelUpdatedNotificationProto> getParserForType() {
    return PARSER;
  }

  @Override
  public InformationModelUpdatedNotificationProto getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
