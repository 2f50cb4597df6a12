/*
 * Holds one data type suggestion made of three UTF-8 text fields (data type, format and data) as
 * an immutable protobuf message with a mutable Builder. Every parseFrom overload and parser() go
 * through the shared PARSER, which fills a fresh Builder through mergeFrom and then calls
 * buildPartial to produce the message. Each string field is stored as either a String or a
 * ByteString and converted lazily the first time the other form is asked for, and the converted
 * value is cached back into the field. The descriptor and reflection accessor table come from the
 * static fields that DefaultDiscoveryDetailEventOuterClass fills when it initializes.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DefaultDiscoveryDataTypeSuggestionProto extends
  GeneratedMessage implements
  DefaultDiscoveryDataTypeSuggestionProtoOrBuilder {

  private static final long serialVersionUID = 0L;

  static {
    // Checks at class load that the protobuf runtime on the classpath is compatible with the
    // listed version numbers; class initialization fails if it is not.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 5,
        /* suffix= */ "",
        "DefaultDiscoveryDataTypeSuggestionProto");
  }

  /**
   * The fields keep the "" set by their initializers; Builder.buildPartial0 then copies over only
   * the values whose presence bits are set.
   */
  private DefaultDiscoveryDataTypeSuggestionProto(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }

  /**
   * Used by the DEFAULT_INSTANCE initializer, so the default message has all three fields empty.
   */
  private DefaultDiscoveryDataTypeSuggestionProto() {
    dataType_ = "";
    format_ = "";
    data_ = "";
  }

  /**
   * Reads message type index 1 of the file descriptor that DefaultDiscoveryDetailEventOuterClass
   * builds in its static block.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return DefaultDiscoveryDetailEventOuterClass.internal_static_hivemq_pulse_grpc_DefaultDiscoveryDataTypeSuggestionProto_descriptor;
  }

  /**
   * ensureFieldAccessorsInitialized binds the accessor names "DataType", "Format" and "Data" to
   * this class's and the Builder's methods, so reflective get and set work.
   */
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return DefaultDiscoveryDetailEventOuterClass.internal_static_hivemq_pulse_grpc_DefaultDiscoveryDataTypeSuggestionProto_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            DefaultDiscoveryDataTypeSuggestionProto.class, DefaultDiscoveryDataTypeSuggestionProto.Builder.class);
  }

  /**
   * Combined with wire type 2 (length-delimited), field number 1 gives the tag 1 << 3 | 2 = 10
   * that Builder.mergeFrom matches.
   */
  public static final int DATA_TYPE_FIELD_NUMBER = 1;

  /**
   * Holds either a String or a ByteString; the field is volatile so that a form cached by one
   * thread is seen by other threads.
   */
  @SuppressWarnings("serial")
  private volatile Object dataType_ = "";
  /**
   * <code>string data_type = 1;</code>
   *
   * @return The dataType.
   */
  @Override
  public String getDataType() {
    // Reads the field once into a local so that a concurrent getter swapping the cached form
    // cannot change the value between the type check and the cast.
    final Object ref = dataType_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // The bytes were already checked as UTF-8 when parsed or set, so decoding them gives the
      // stored text, which then replaces the bytes to spare later calls the work.
      final ByteString bs = (ByteString) ref;
      final String s = bs.toStringUtf8();
      dataType_ = s;
      return s;
    }
  }

  /**
   * <code>string data_type = 1;</code>
   *
   * @return The bytes for dataType.
   */
  @Override
  public ByteString getDataTypeBytes() {
    final Object ref = dataType_;
    if (ref instanceof String) {
      // Encodes the String once and caches the bytes, so writeTo and later byte getters reuse them
      // instead of encoding again.
      final ByteString b = ByteString.copyFromUtf8((String) ref);
      dataType_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Gives the parse tag 2 << 3 | 2 = 18.
   */
  public static final int FORMAT_FIELD_NUMBER = 2;

  @SuppressWarnings("serial")
  private volatile Object format_ = "";
  /**
   * <code>string format = 2;</code>
   *
   * @return The format.
   */
  @Override
  public String getFormat() {
    final Object ref = format_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // Decodes and caches the text the same way as getDataType.
      final ByteString data = (ByteString) ref;
      final String s = data.toStringUtf8();
      format_ = s;
      return s;
    }
  }

  /**
   * <code>string format = 2;</code>
   *
   * @return The bytes for format.
   */
  @Override
  public ByteString getFormatBytes() {
    final Object ref = format_;
    if (ref instanceof String) {
      // Encodes and caches the bytes the same way as getDataTypeBytes.
      final ByteString b = ByteString.copyFromUtf8((String) ref);
      format_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Gives the parse tag 3 << 3 | 2 = 26.
   */
  public static final int DATA_FIELD_NUMBER = 3;

  @SuppressWarnings("serial")
  private volatile Object data_ = "";
  /**
   * <code>string data = 3;</code>
   *
   * @return The data.
   */
  @Override
  public String getData() {
    final Object ref = data_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString data = (ByteString) ref;
      // Decodes and caches the text the same way as getDataType.
      final String s = data.toStringUtf8();
      data_ = s;
      return s;
    }
  }

  /**
   * <code>string data = 3;</code>
   *
   * @return The bytes for data.
   */
  @Override
  public ByteString getDataBytes() {
    final Object ref = data_;
    if (ref instanceof String) {
      // Encodes and caches the bytes the same way as getDataTypeBytes.
      final ByteString b = ByteString.copyFromUtf8((String) ref);
      data_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet computed, 0 means not initialized and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    final byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    // The message has no required fields, so nothing is checked and the answer is stored as 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(final CodedOutputStream output) throws IOException {
    // Skips empty strings because proto3 leaves default values off the wire; a message with all
    // fields empty and no unknown fields writes zero bytes.
    if (!GeneratedMessage.isStringEmpty(dataType_)) {
      GeneratedMessage.writeString(output, 1, dataType_);
    }
    if (!GeneratedMessage.isStringEmpty(format_)) {
      GeneratedMessage.writeString(output, 2, format_);
    }
    if (!GeneratedMessage.isStringEmpty(data_)) {
      GeneratedMessage.writeString(output, 3, data_);
    }
    // Unknown fields kept from parsing are written after the known fields, so data from other
    // schema versions survives a round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; the message does not change after it is built, so the
    // cached size stays valid.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!GeneratedMessage.isStringEmpty(dataType_)) {
      // Counts a one-byte tag, a varint length and the UTF-8 bytes; for example, a data type of
      // "int" adds 1 + 1 + 3 = 5 bytes.
      size += GeneratedMessage.computeStringSize(1, dataType_);
    }
    if (!GeneratedMessage.isStringEmpty(format_)) {
      size += GeneratedMessage.computeStringSize(2, format_);
    }
    if (!GeneratedMessage.isStringEmpty(data_)) {
      size += GeneratedMessage.computeStringSize(3, data_);
    }
    // Adds the unknown fields so the size matches exactly what writeTo emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // For any other object, falls back to the generic comparison in the protobuf base class.
    if (!(obj instanceof DefaultDiscoveryDataTypeSuggestionProto)) {
      return super.equals(obj);
    }
    final DefaultDiscoveryDataTypeSuggestionProto other = (DefaultDiscoveryDataTypeSuggestionProto) obj;

    // Compares decoded strings through the getters, so two messages are equal even if one holds a
    // String and the other a ByteString for the same text.
    if (!getDataType()
      .equals(other.getDataType())) {
      return false;
    }
    if (!getFormat()
      .equals(other.getFormat())) {
      return false;
    }
    if (!getData()
      .equals(other.getData())) {
      return false;
    }
    // Unknown fields count toward equality as well, so messages with the same known fields but
    // different unknown data are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that works out to exactly 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each field number followed by its decoded value, then the
    // unknown fields; because it uses the same getters as equals, equal messages get equal hashes.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + DATA_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + getDataType().hashCode();
    hash = (37 * hash) + FORMAT_FIELD_NUMBER;
    hash = (53 * hash) + getFormat().hashCode();
    hash = (37 * hash) + DATA_FIELD_NUMBER;
    hash = (53 * hash) + getData().hashCode();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static DefaultDiscoveryDataTypeSuggestionProto parseFrom(
      final ByteBuffer data)
      throws InvalidProtocolBufferException {
    // All the byte-source overloads hand the input straight to PARSER and fail with
    // InvalidProtocolBufferException on malformed or non-UTF-8 input.
    return PARSER.parseFrom(data);
  }

  public static DefaultDiscoveryDataTypeSuggestionProto parseFrom(
      final ByteBuffer data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static DefaultDiscoveryDataTypeSuggestionProto parseFrom(final ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static DefaultDiscoveryDataTypeSuggestionProto parseFrom(
      final ByteString data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static DefaultDiscoveryDataTypeSuggestionProto parseFrom(final byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static DefaultDiscoveryDataTypeSuggestionProto parseFrom(
      final byte[] data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static DefaultDiscoveryDataTypeSuggestionProto parseFrom(final InputStream input)
      throws IOException {
    // The stream overloads go through parseWithIOException, which rethrows an underlying I/O
    // failure as a plain IOException rather than leaving it wrapped in a parse exception.
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static DefaultDiscoveryDataTypeSuggestionProto parseFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static DefaultDiscoveryDataTypeSuggestionProto parseDelimitedFrom(final InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then parses only that many bytes, so several messages
    // can be read one after another from a single stream.
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
  }

  public static DefaultDiscoveryDataTypeSuggestionProto parseDelimitedFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static DefaultDiscoveryDataTypeSuggestionProto parseFrom(
      final CodedInputStream input)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static DefaultDiscoveryDataTypeSuggestionProto parseFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // The default instance's toBuilder returns a fresh Builder with nothing set and no merge.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(final DefaultDiscoveryDataTypeSuggestionProto prototype) {
    // Merges the prototype's non-empty fields and unknown fields into an empty Builder.
    return DEFAULT_INSTANCE.toBuilder()
      .mergeFromProto(prototype);
  }

  @Override
  public Builder toBuilder() {
    // Skips the merge for the default instance, since it would add nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFromProto(this);
  }

  /**
   * Creates a builder tied to a parent builder, used when this message is edited as part of an
   * enclosing message's builder.
   */
  protected Builder newBuilder(final AbstractMessage.BuilderParent parent) {
    final Builder builder = new Builder(parent);
    return builder;
  }

  @Override
  protected Message.Builder newBuilderForType(final AbstractMessage.BuilderParent parent) {
    return newBuilder(parent);
  }

  /**
   * Protobuf type {@code DefaultDiscoveryDataTypeSuggestionProto}
   */
  public static final class Builder extends
    com.google.protobuf.GeneratedMessage.Builder<Builder> implements DefaultDiscoveryDataTypeSuggestionProtoOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
      return DefaultDiscoveryDetailEventOuterClass.internal_static_hivemq_pulse_grpc_DefaultDiscoveryDataTypeSuggestionProto_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return DefaultDiscoveryDetailEventOuterClass.internal_static_hivemq_pulse_grpc_DefaultDiscoveryDataTypeSuggestionProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DefaultDiscoveryDataTypeSuggestionProto.class, DefaultDiscoveryDataTypeSuggestionProto.Builder.class);
    }

    private Builder() {

    }

    private Builder(final BuilderParent parent) {
      super(parent);
    }

    /**
     * Clearing all presence bits means the next buildPartial copies nothing, and the message keeps
     * its "" defaults.
     */
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      dataType_ = "";
      format_ = "";
      data_ = "";
      return this;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return DefaultDiscoveryDetailEventOuterClass.internal_static_hivemq_pulse_grpc_DefaultDiscoveryDataTypeSuggestionProto_descriptor;
    }

    @Override
    public DefaultDiscoveryDataTypeSuggestionProto getDefaultInstanceForType() {
      return DefaultDiscoveryDataTypeSuggestionProto.getDefaultInstance();
    }

    @Override
    public DefaultDiscoveryDataTypeSuggestionProto build() {
      // The message's isInitialized never finds missing required fields, so the exception branch
      // is there only to follow the protobuf build contract.
      final DefaultDiscoveryDataTypeSuggestionProto result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public DefaultDiscoveryDataTypeSuggestionProto buildPartial() {
      final DefaultDiscoveryDataTypeSuggestionProto result = new DefaultDiscoveryDataTypeSuggestionProto(this);
      // When no bit is set, the new message already holds "" in every field and the copy is
      // skipped.
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      // onBuilt tells the builder base class that a message has been produced from its current
      // state.
      onBuilt();
      return result;
    }

    private void buildPartial0(final DefaultDiscoveryDataTypeSuggestionProto result) {
      // Snapshots the bits so all three checks test the same value.
      final int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Copies the stored object as is, String or ByteString, leaving any conversion to the
        // message's getters.
        result.dataType_ = dataType_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.format_ = format_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.data_ = data_;
      }
    }

    @Override
    public Builder mergeFrom(final Message other) {
      // A message of the same type takes the typed merge; any other Message goes through the
      // reflection-based merge in the base class.
      if (other instanceof DefaultDiscoveryDataTypeSuggestionProto) {
        return mergeFromProto((DefaultDiscoveryDataTypeSuggestionProto) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFromProto(final DefaultDiscoveryDataTypeSuggestionProto other) {
      // Merging the default instance cannot change anything, so it returns at once.
      if (other == DefaultDiscoveryDataTypeSuggestionProto.getDefaultInstance()) {
        return this;
      }
      // Only non-empty fields overwrite; for example, a builder holding format "json" keeps it
      // when the other message's format is "".
      if (!other.getDataType()
        .isEmpty()) {
        // Takes the other message's raw field object directly, avoiding a decode or encode step.
        dataType_ = other.dataType_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (!other.getFormat()
        .isEmpty()) {
        format_ = other.format_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (!other.getData()
        .isEmpty()) {
        data_ = other.data_;
        bitField0_ |= 0x00000004;
        onChanged();
      }
      // Adds the other message's unknown fields to this builder's unknown fields.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so a builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        final CodedInputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Rejects a null registry up front, before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop.
          final int tag = input.readTag();
          switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
            // valid UTF-8, so a parsed field always holds valid text.
            dataType_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000001;
            break;
          } // case 10
          case 18: {
            // Tag 18 carries field 2; a repeated tag simply overwrites the earlier value, so the
            // last occurrence wins.
            format_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000002;
            break;
          } // case 18
          case 26: {
            // Tag 26 carries field 3, with the same last-occurrence-wins rule.
            data_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000004;
            break;
          } // case 26
          default:
            // Any other tag is stored as an unknown field; a false result means an end-group tag
            // was read, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // switch (tag)
        } // while (!done)
      } catch (final InvalidProtocolBufferException e) {
        // If the parse error was caused by an underlying I/O failure, that IOException is rethrown
        // in its place.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder is still told about the fields already
        // read.
        onChanged();
      } // finally
      return this;
    }

    /**
     * Bit 0x1 marks data type, 0x2 marks format and 0x4 marks data as set in this builder;
     * buildPartial0 copies only the marked fields.
     */
    private int bitField0_;

    /**
     * Holds a String or a ByteString, like the message field, with the same lazy conversion in
     * both directions.
     */
    private Object dataType_ = "";
    /**
     * <code>string data_type = 1;</code>
     *
     * @return The dataType.
     */
    @Override
    public String getDataType() {
      final Object ref = dataType_;
      if (!(ref instanceof String)) {
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        dataType_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string data_type = 1;</code>
     *
     * @return The bytes for dataType.
     */
    @Override
    public ByteString getDataTypeBytes() {
      final Object ref = dataType_;
      if (ref instanceof String) {
        final ByteString b = ByteString.copyFromUtf8((String) ref);
        dataType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string data_type = 1;</code>
     *
     * @param value The dataType to set.
     * @return This builder for chaining.
     */
    public Builder setDataType(final String value) {
      // Null is not a valid proto3 string value; to reset the field, use clearDataType.
      if (value == null) {
        throw new NullPointerException();
      }
      dataType_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * <code>string data_type = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearDataType() {
      // Resets to the default instance's value, which is "", and clears the bit so buildPartial
      // does not copy this field.
      dataType_ = getDefaultInstance().getDataType();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }

    /**
     * <code>string data_type = 1;</code>
     *
     * @param value The bytes for dataType to set.
     * @return This builder for chaining.
     */
    public Builder setDataTypeBytes(final ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Throws if the bytes are not valid UTF-8, which keeps getDataType's later decoding
      // lossless.
      checkByteStringIsUtf8(value);
      dataType_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private Object format_ = "";
    /**
     * <code>string format = 2;</code>
     *
     * @return The format.
     */
    @Override
    public String getFormat() {
      final Object ref = format_;
      if (!(ref instanceof String)) {
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        format_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string format = 2;</code>
     *
     * @return The bytes for format.
     */
    @Override
    public ByteString getFormatBytes() {
      final Object ref = format_;
      if (ref instanceof String) {
        final ByteString b = ByteString.copyFromUtf8((String) ref);
        format_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string format = 2;</code>
     *
     * @param value The format to set.
     * @return This builder for chaining.
     */
    public Builder setFormat(final String value) {
      // Null is not a valid proto3 string value; to reset the field, use clearFormat.
      if (value == null) {
        throw new NullPointerException();
      }
      format_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * <code>string format = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearFormat() {
      // Resets to "" and clears bit 0x2.
      format_ = getDefaultInstance().getFormat();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }

    /**
     * <code>string format = 2;</code>
     *
     * @param value The bytes for format to set.
     * @return This builder for chaining.
     */
    public Builder setFormatBytes(final ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Validates the bytes as UTF-8 before storing them, as setDataTypeBytes does.
      checkByteStringIsUtf8(value);
      format_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private Object data_ = "";
    /**
     * <code>string data = 3;</code>
     *
     * @return The data.
     */
    @Override
    public String getData() {
      final Object ref = data_;
      if (!(ref instanceof String)) {
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        data_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string data = 3;</code>
     *
     * @return The bytes for data.
     */
    @Override
    public ByteString getDataBytes() {
      final Object ref = data_;
      if (ref instanceof String) {
        final ByteString b = ByteString.copyFromUtf8((String) ref);
        data_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string data = 3;</code>
     *
     * @param value The data to set.
     * @return This builder for chaining.
     */
    public Builder setData(final String value) {
      // Null is not a valid proto3 string value; to reset the field, use clearData.
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    /**
     * <code>string data = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearData() {
      // Resets to "" and clears bit 0x4.
      data_ = getDefaultInstance().getData();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }

    /**
     * <code>string data = 3;</code>
     *
     * @param value The bytes for data to set.
     * @return This builder for chaining.
     */
    public Builder setDataBytes(final ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Validates the bytes as UTF-8 before storing them, as setDataTypeBytes does.
      checkByteStringIsUtf8(value);
      data_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
  }

  /**
   * A shared message with all three fields empty; newBuilder, toBuilder and mergeFromProto compare
   * against it by identity.
   */
  private static final DefaultDiscoveryDataTypeSuggestionProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DefaultDiscoveryDataTypeSuggestionProto();
  }

  public static DefaultDiscoveryDataTypeSuggestionProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<DefaultDiscoveryDataTypeSuggestionProto> PARSER = new AbstractParser<>() {
    @Override
    public DefaultDiscoveryDataTypeSuggestionProto parsePartialFrom(
        final CodedInputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse starts from its own fresh builder, so one parser can be shared across calls.
      final Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (final InvalidProtocolBufferException e) {
        // Attaches whatever was parsed before the failure, so callers can inspect the partial
        // message through the exception.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (final UninitializedMessageException e) {
        // Converts a missing-required-fields failure into the parse exception type that this
        // method is declared to throw.
        throw e.asInvalidProtocolBufferException()
          .setUnfinishedMessage(builder.buildPartial());
      } catch (final IOException e) {
        // Wraps a plain I/O failure in the same way so that the partial message travels with it.
        throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
      }
      // Returns buildPartial rather than build, leaving any required-field checks to the caller.
      return builder.buildPartial();
    }
  };

  public static Parser<DefaultDiscoveryDataTypeSuggestionProto> parser() {
    return PARSER;
  }

  @Override
  public Parser<DefaultDiscoveryDataTypeSuggestionProto> getParserForType() {
    return PARSER;
  }

  @Override
  public DefaultDiscoveryDataTypeSuggestionProto getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
