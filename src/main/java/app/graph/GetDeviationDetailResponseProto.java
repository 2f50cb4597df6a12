/*
 * A protobuf message carrying one optional nested DeviationDetailProto in field 1, made up of an
 * immutable message class and a mutable Builder. Input arrives either through the static parseFrom
 * overloads, which all route through PARSER and so through Builder.mergeFrom, or through the
 * Builder's set and merge methods; buildPartial then copies the value and its presence into a new
 * message. Presence is bit 0x1 of bitField0_ on both sides, and serialization, equality and
 * hashing test that bit rather than nullness. Inside the Builder the value sits either in
 * deviation_ or, once a nested builder is requested, only in deviationBuilder_.
 */
package app.graph;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

public final class GetDeviationDetailResponseProto extends
    GeneratedMessage implements
    GetDeviationDetailResponseProtoOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once at class load and fails class initialization if the protobuf runtime on the
    // classpath cannot serve code generated for the version given here.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "GetDeviationDetailResponseProto");
  }
  // Use GetDeviationDetailResponseProto.newBuilder() to construct.
  private GetDeviationDetailResponseProto(GeneratedMessage.Builder<?> builder) {
    // The superclass takes over the builder's unknown fields; the deviation field is filled in
    // afterwards by buildPartial0.
    super(builder);
  }
  /**
   * Used in the code shown only to create DEFAULT_INSTANCE, whose field stays null and whose
   * presence bit stays clear.
   */
  private GetDeviationDetailResponseProto() {
  }

  /**
   * The descriptor is owned by GetDeviationDetailResponseOuterClass and is the same object the
   * Builder returns.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return GetDeviationDetailResponseOuterClass.internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseProto_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Reflective accessors are bound to this class and its Builder on first use and reused
    // afterwards.
    return GetDeviationDetailResponseOuterClass.internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseProto_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            GetDeviationDetailResponseProto.class, GetDeviationDetailResponseProto.Builder.class);
  }

  /**
   * Bit 0x1 records whether the deviation field was set; the other bits are unused.
   */
  private int bitField0_;
  public static final int DEVIATION_DETAIL_FIELD_NUMBER = 1;
  /**
   * Stays null when the field was never set; the getters substitute the default instance.
   */
  private DeviationDetailProto deviation;
  /**
   * @return Whether the deviation field is set.
   */
  @Override
  public boolean hasDeviationDetail() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The deviation.
   */
  @Override
  public DeviationDetailProto getDeviationDetail() {
    // Never returns null: an absent field reads as the default instance, so callers must use
    // hasDeviationDetail() to detect absence.
    return deviation == null ? DeviationDetailProto.getDefaultInstance() : deviation;
  }
  /**
   * The message is immutable, so the stored value itself serves as the read-only view.
   */
  @Override
  public DeviationDetailProtoOrBuilder getDeviationDetailOrBuilder() {
    return deviation == null ? DeviationDetailProto.getDefaultInstance() : deviation;
  }

  /**
   * Tri-state cache: -1 means not yet computed, 1 means true, 0 means false. With no required
   * fields the check always settles on 1.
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
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Writes only when presence is set, as a length-delimited field with tag 10, that is (1 << 3)
    // | 2.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getDeviationDetail());
    }
    // Unknown fields kept from parsing are written back out, so a parse and re-serialize round
    // trip keeps them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size is not yet known; caching is valid because a built message cannot change.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // The computed size includes the tag and the length prefix as well as the nested message's
      // bytes.
      size += CodedOutputStream.computeMessageSize(1, getDeviationDetail());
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
    // Objects of another type go to the superclass comparison instead of returning false at once.
    if (!(obj instanceof GetDeviationDetailResponseProto)) {
      return super.equals(obj);
    }
    GetDeviationDetailResponseProto other = (GetDeviationDetailResponseProto) obj;

    // Presence is compared first, so an unset field and a field set to the default instance are
    // not equal.
    if (hasDeviationDetail() != other.hasDeviationDetail()) return false;
    if (hasDeviationDetail()) {
      if (!getDeviationDetail()
          .equals(other.getDeviationDetail())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 doubles as "not computed", so a hash that really is 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor, then the field number and value only when present, then the unknown
    // fields, each step scaled by its own prime.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasDeviationDetail()) {
      hash = (37 * hash) + DEVIATION_DETAIL_FIELD_NUMBER;
      hash = (53 * hash) + getDeviationDetail().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER; the byte-array, ByteString and ByteBuffer forms
   * report bad input as InvalidProtocolBufferException.
   */
  public static GetDeviationDetailResponseProto parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GetDeviationDetailResponseProto parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetDeviationDetailResponseProto parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GetDeviationDetailResponseProto parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetDeviationDetailResponseProto parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GetDeviationDetailResponseProto parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream forms go through parseWithIOException so that an I/O failure reaches the caller as
   * a plain IOException.
   */
  public static GetDeviationDetailResponseProto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static GetDeviationDetailResponseProto parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read one after another from one stream.
   */
  public static GetDeviationDetailResponseProto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static GetDeviationDetailResponseProto parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static GetDeviationDetailResponseProto parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static GetDeviationDetailResponseProto parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder() yields a fresh, empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetDeviationDetailResponseProto prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeResponse(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeResponse(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent receives change notifications when this builder is nested inside another builder.
    Builder builder = new Builder(parent);
    return builder;
  }

  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      GetDeviationDetailResponseProtoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GetDeviationDetailResponseOuterClass.internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseProto_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GetDeviationDetailResponseOuterClass.internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GetDeviationDetailResponseProto.class, GetDeviationDetailResponseProto.Builder.class);
    }

    // Construct using GetDeviationDetailResponseProto.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * Creates the nested field builder eagerly only when the GeneratedMessage flag
     * alwaysUseFieldBuilders is set; otherwise creation waits until first needed.
     */
    private void maybeForceBuilderInitialization() {
      if (GetDeviationDetailResponseProto.alwaysUseFieldBuilders) {
        getDeviationDetailFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // Presence must be cleared together with the value, or hasDeviationDetail() would report a field
      // that no longer exists.
      bitField0_ = 0;
      deviation_ = null;
      if (deviationBuilder_ != null) {
        // Detaches the nested builder from this parent before it is dropped, so later edits to it
        // no longer reach this builder.
        deviationBuilder_.dispose();
        deviationBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GetDeviationDetailResponseOuterClass.internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseProto_descriptor;
    }

    @Override
    public GetDeviationDetailResponseProto getDefaultInstanceForType() {
      return GetDeviationDetailResponseProto.getDefaultInstance();
    }

    @Override
    public GetDeviationDetailResponseProto build() {
      // Because isInitialized always returns true here, build never throws in practice and behaves
      // like buildPartial.
      GetDeviationDetailResponseProto result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public GetDeviationDetailResponseProto buildPartial() {
      GetDeviationDetailResponseProto result = new GetDeviationDetailResponseProto(this);
      // When no presence bit is set, buildPartial0 is skipped and the result's field stays null,
      // reading as the default instance.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(GetDeviationDetailResponseProto result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Takes the value from whichever holder is active, since only one of deviation_ and
        // deviationBuilder_ carries it at a time.
        result.deviation = deviationBuilder_ == null
            ? deviation_
            : deviationBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      // ORs into the result's bits, so presence is set only for fields that were copied over.
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A message of the same type is merged field by field; any other message goes through the
      // superclass's descriptor-driven merge.
      if (other instanceof GetDeviationDetailResponseProto) {
        return mergeResponse((GetDeviationDetailResponseProto) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeResponse(GetDeviationDetailResponseProto other) {
      // Identity check against the default instance: merging an empty message changes nothing and
      // fires no change notification.
      if (other == GetDeviationDetailResponseProto.getDefaultInstance()) return this;
      if (other.hasDeviationDetail()) {
        // The nested value is merged, not replaced, so fields already set in this builder's
        // deviation survive unless the other message sets them too.
        mergeDeviationDetail(other.getDeviationDetail());
      }
      mergeUnknownFields(other.getUnknownFields());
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
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2. Each occurrence merges into the same nested
            // builder, so a field repeated on the wire is combined rather than overwritten.
            case 10: {
              input.readMessage(
                  getDeviationDetailFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            }
            default: {
              // Unrecognized tags are kept as unknown fields; a false result, as for an end-group
              // tag, stops parsing.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // If the parse error wraps an underlying IOException, that exception is rethrown instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so a parent builder is told about fields read before the error.
        onChanged();
      }
      return this;
    }

    private int bitField0_;

    private DeviationDetailProto deviation_;
    private SingleFieldBuilder<
        DeviationDetailProto, DeviationDetailProto.Builder, DeviationDetailProtoOrBuilder> deviationBuilder_;
    /**
     * @return Whether the deviation field is set.
     */
    @Override
    public boolean hasDeviationDetail() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The deviation.
     */
    @Override
    public DeviationDetailProto getDeviationDetail() {
      // Reads from the nested builder once it exists, otherwise from deviation_ or the default
      // instance.
      if (deviationBuilder_ == null) {
        return deviation_ == null ? DeviationDetailProto.getDefaultInstance() : deviation_;
      } else {
        return deviationBuilder_.getMessage();
      }
    }
    public Builder setDeviationDetail(DeviationDetailProto value) {
      if (deviationBuilder_ == null) {
        // The null check covers only the path without a nested builder.
        if (value == null) {
          throw new NullPointerException();
        }
        deviation_ = value;
      } else {
        deviationBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    public Builder setDeviationDetail(
        DeviationDetailProto.Builder builderForValue) {
      if (deviationBuilder_ == null) {
        // The given builder is built right away, so later edits to it do not reach this field.
        deviation_ = builderForValue.build();
      } else {
        deviationBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    public Builder mergeDeviationDetail(DeviationDetailProto value) {
      if (deviationBuilder_ == null) {
        // Merges into the existing value only if one is present and not the default instance,
        // which also switches to nested-builder mode; otherwise the incoming value is stored as
        // is. Example: nothing set, then merge X leaves deviation_ equal to X.
        if (((bitField0_ & 0x00000001) != 0) &&
          deviation_ != null &&
          deviation_ != DeviationDetailProto.getDefaultInstance()) {
          getDeviationDetailBuilder().mergeFrom(value);
        } else {
          deviation_ = value;
        }
      } else {
        deviationBuilder_.mergeFrom(value);
      }
      if (deviation_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    public Builder clearDeviationDetail() {
      // Clears presence and both value holders, so the field reads as the default instance again.
      bitField0_ = (bitField0_ & ~0x00000001);
      deviation_ = null;
      if (deviationBuilder_ != null) {
        deviationBuilder_.dispose();
        deviationBuilder_ = null;
      }
      onChanged();
      return this;
    }
    public DeviationDetailProto.Builder getDeviationDetailBuilder() {
      // Asking for the nested builder marks the field present even if it is never edited, so
      // hasDeviationDetail becomes true right away.
      bitField0_ |= 0x00000001;
      onChanged();
      return getDeviationDetailFieldBuilder().getBuilder();
    }
    @Override
    public DeviationDetailProtoOrBuilder getDeviationDetailOrBuilder() {
      // Returns the live nested builder's view without building a message.
      if (deviationBuilder_ != null) {
        return deviationBuilder_.getMessageOrBuilder();
      } else {
        return deviation_ == null ?
            DeviationDetailProto.getDefaultInstance() : deviation_;
      }
    }
    // Switches the field over to a lazily created field builder
    private SingleFieldBuilder<
        DeviationDetailProto, DeviationDetailProto.Builder, DeviationDetailProtoOrBuilder>
        getDeviationDetailFieldBuilder() {
      if (deviationBuilder_ == null) {
        // The nested builder is seeded with the current value and this builder's clean state;
        // deviation_ is then nulled so only the nested builder holds the value.
        deviationBuilder_ = new SingleFieldBuilder<>(
                getDeviationDetail(),
                getParentForChildren(),
                isClean());
        deviation_ = null;
      }
      return deviationBuilder_;
    }
  }

  /**
   * A single shared empty message; mergeResponse and toBuilder test against it by identity.
   */
  private static final GetDeviationDetailResponseProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetDeviationDetailResponseProto();
  }

  public static GetDeviationDetailResponseProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<GetDeviationDetailResponseProto>
      PARSER = new AbstractParser<GetDeviationDetailResponseProto>() {
    @Override
    public GetDeviationDetailResponseProto parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Always parses into a fresh builder; on any failure the partly filled message is attached
      // to the thrown exception so callers can see what was read.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // A missing-required-field error is reported as an InvalidProtocolBufferException like any
        // other parse error.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; AbstractParser's parseFrom methods run that
      // check after calling this method.
      return builder.buildPartial();
    }
  };

  public static Parser<GetDeviationDetailResponseProto> parser() {
    return PARSER;
  }

  @Override
  public Parser<GetDeviationDetailResponseProto> getParserForType() {
    return PARSER;
  }

  @Override
  public GetDeviationDetailResponseProto getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
