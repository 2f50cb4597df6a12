/*
 * Immutable protobuf message describing one deviation: two UUID message fields, an enum kind, two
 * strings, an int32 count and a Timestamp, stored under field numbers 1 to 7. A Builder collects
 * values and presence bits, and buildPartial copies them into a new message. PARSER reads the wire
 * format by filling a Builder tag by tag, while writeTo and getSerializedSize emit only the fields
 * that are present or not at their default. String fields hold either a String or a ByteString and
 * convert lazily in each direction, caching the result. Presence bits are laid out differently in
 * the builder (one per field) and the message (only fields with presence).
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviationProto extends GeneratedMessage implements DeviationProtoOrBuilder {
  private static final long serialVersionUID = 0L;

  static {
    // Fails class loading if the linked protobuf runtime cannot serve a class built against the
    // version numbers given.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "DeviationProto");
  }

  /**
   * Presence bits for the message: 1 expected, 2 actual, 4 note, 8 timestamp. Type, details and
   * count have no bit and count as set only when not at their default.
   */
  private int bitField0;

  /**
   * Field numbers used by writeTo, getSerializedSize and hashCode. Field 1 is stored in expected
   * and read through getDeviationId and hasDeviationId.
   */
  public static final int DEVIATION_ID_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private UuidProto expected;

  public static final int NODE_ID_FIELD_NUMBER = 2;
  @SuppressWarnings("serial")
  private UuidProto actual;

  public static final int DEVIATION_TYPE_FIELD_NUMBER = 3;
  /**
   * Raw enum number rather than a Type, so a number with no constant survives parsing and
   * reserialization unchanged.
   */
  private int type = 0;

  public static final int FIELD_SELECTOR_FIELD_NUMBER = 4;

  @SuppressWarnings("serial")
  private volatile Object details = "";

  public static final int DATA_TYPE_FIELD_NUMBER = 5;

  @SuppressWarnings("serial")
  private volatile Object note = "";

  public static final int COUNT_FIELD_NUMBER = 6;
  private int count = 0;

  public static final int LAST_OCCURRENCE_FIELD_NUMBER = 7;

  @SuppressWarnings("serial")
  private Timestamp timestamp;

  /**
   * Cache for isInitialized: -1 not yet computed, 1 initialized.
   */
  private byte memoizedInitialized = -1;

  /**
   * Fields start at defaults here and are filled in afterwards by Builder.buildPartial0.
   */
  private DeviationProto(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }

  /**
   * Used only for DEFAULT_INSTANCE, so every field stays at its default.
   */
  private DeviationProto() {
    type = 0;
    details = "";
    note = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return DeviationOuterClass.internal_static_hivemq_pulse_grpc_DeviationProto_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Reflection table mapping descriptor fields to this class's accessors, initialized on first
    // use.
    return DeviationOuterClass.internal_static_hivemq_pulse_grpc_DeviationProto_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            DeviationProto.class,
            Builder.class);
  }

  @Override
  public boolean hasDeviationId() {
    return ((bitField0 & 1) != 0);
  }

  @Override
  public UuidProto getDeviationId() {
    // An unset message field reads as the default UuidProto instance, never null. hasDeviationId
    // tells the two apart.
    return expected == null ? UuidProto.getDefaultInstance() : expected;
  }

  @Override
  public UuidProtoOrBuilder getDeviationIdOrBuilder() {
    return expected == null ? UuidProto.getDefaultInstance() : expected;
  }

  @Override
  public boolean hasNodeId() {
    return ((bitField0 & 2) != 0);
  }

  @Override
  public UuidProto getNodeId() {
    return actual == null ? UuidProto.getDefaultInstance() : actual;
  }

  @Override
  public UuidProtoOrBuilder getNodeIdOrBuilder() {
    return actual == null ? UuidProto.getDefaultInstance() : actual;
  }

  /**
   * Raw number, which may lie outside the known constants, unlike getDeviationType.
   */
  @Override
  public int getDeviationTypeValue() {
    return type;
  }

  @Override
  public Type getDeviationType() {
    // A number outside 0..2, for example one written by a newer schema, maps to UNRECOGNIZED
    // rather than null. getDeviationTypeValue still returns the raw number.
    Type result = Type.forNumber(type);
    return result == null ? Type.UNRECOGNIZED : result;
  }

  /**
   * Decodes a ByteString at most once and caches the String. The bytes were checked as UTF-8 on
   * the way in, by readStringRequireUtf8 or checkByteStringIsUtf8, so decoding loses nothing.
   */
  @Override
  public String getFieldSelector() {
    Object ref = details;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      details = s;
      return s;
    }
  }

  @Override
  public ByteString getFieldSelectorBytes() {
    // This is the reverse cache of getFieldSelector: the String is encoded once and the bytes are kept for
    // serialization.
    Object ref = details;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      details = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Override
  public boolean hasDataType() {
    // The note field has explicit presence: an empty string that was set still counts as set and
    // is written, whereas an empty details string is not.
    return ((bitField0 & 4) != 0);
  }

  @Override
  public String getDataType() {
    Object ref = note;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      note = s;
      return s;
    }
  }

  @Override
  public ByteString getDataTypeBytes() {
    Object ref = note;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      note = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public boolean hasLastOccurrence() {
    return ((bitField0 & 8) != 0);
  }

  @Override
  public Timestamp getLastOccurrence() {
    return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
  }

  @Override
  public TimestampOrBuilder getLastOccurrenceOrBuilder() {
    return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
  }

  /**
   * No field is required, so the first call records 1 and every call returns true.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fields are written in field-number order. Message fields and note are written when their
    // presence bit is set, even if the value is default.
    if (((bitField0 & 1) != 0)) {
      output.writeMessage(1, getDeviationId());
    }
    if (((bitField0 & 2) != 0)) {
      output.writeMessage(2, getNodeId());
    }
    // Example: a type of 0 (MISSING_FIELD) writes nothing, and a reader gets 0 back as the
    // default, so the result is the same.
    if (type != Type.MISSING_FIELD.getNumber()) {
      output.writeEnum(3, type);
    }
    if (!isStringEmpty(details)) {
      GeneratedMessage.writeString(output, 4, details);
    }
    if (((bitField0 & 4) != 0)) {
      GeneratedMessage.writeString(output, 5, note);
    }
    if (count != 0) {
      output.writeInt32(6, count);
    }
    if (((bitField0 & 8) != 0)) {
      output.writeMessage(7, getLastOccurrence());
    }
    // Unknown fields kept from parsing are written back, so data from a newer schema round-trips.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first computation. The message is immutable, so the cached size
    // stays valid.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    // Each condition here mirrors writeTo exactly. The size prefix used when nesting this message
    // depends on the two agreeing.
    size = 0;
    if (((bitField0 & 1) != 0)) {
      size += CodedOutputStream.computeMessageSize(1, getDeviationId());
    }
    if (((bitField0 & 2) != 0)) {
      size += CodedOutputStream.computeMessageSize(2, getNodeId());
    }
    if (type != Type.MISSING_FIELD.getNumber()) {
      size += CodedOutputStream.computeEnumSize(3, type);
    }
    if (!isStringEmpty(details)) {
      size += GeneratedMessage.computeStringSize(4, details);
    }
    if (((bitField0 & 4) != 0)) {
      size += GeneratedMessage.computeStringSize(5, note);
    }
    if (count != 0) {
      size += CodedOutputStream.computeInt32Size(6, count);
    }
    if (((bitField0 & 8) != 0)) {
      size += CodedOutputStream.computeMessageSize(7, getLastOccurrence());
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
    if (!(obj instanceof DeviationProto)) {
      // For any other Message type, the superclass's descriptor-based comparison decides.
      return super.equals(obj);
    }
    DeviationProto other = (DeviationProto) obj;

    // Presence is compared first, so an explicitly set default UuidProto differs from an unset
    // one.
    if (hasDeviationId() != other.hasDeviationId()) {
      return false;
    }
    if (hasDeviationId()) {
      if (!getDeviationId().equals(other.getDeviationId())) {
        return false;
      }
    }
    if (hasNodeId() != other.hasNodeId()) {
      return false;
    }
    if (hasNodeId()) {
      if (!getNodeId().equals(other.getNodeId())) {
        return false;
      }
    }
    // Compares raw numbers, so two messages carrying different unrecognized numbers are unequal
    // even though both report UNRECOGNIZED.
    if (type != other.type) {
      return false;
    }
    if (!getFieldSelector()
        .equals(other.getFieldSelector())) {
      return false;
    }
    if (hasDataType() != other.hasDataType()) {
      return false;
    }
    if (hasDataType()) {
      if (!getDataType()
          .equals(other.getDataType())) {
        return false;
      }
    }
    if (getCount()
        != other.getCount()) {
      return false;
    }
    if (hasLastOccurrence() != other.hasLastOccurrence()) {
      return false;
    }
    if (hasLastOccurrence()) {
      if (!getLastOccurrence()
          .equals(other.getLastOccurrence())) {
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
    // A computed hash of exactly 0 is indistinguishable from not cached and is recomputed on each
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 19;
    // Mixing the descriptor in keeps messages of other types with the same field values from
    // sharing hash values.
    hash = (41 * hash) + getDescriptor().hashCode();
    if (hasDeviationId()) {
      // Each field mixes in its number and then its value. Optional fields only do so when
      // present, matching equals.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getDeviationId().hashCode();
    }
    if (hasNodeId()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getNodeId().hashCode();
    }
    hash = (37 * hash) + 3;
    hash = (53 * hash) + type;
    hash = (37 * hash) + 4;
    hash = (53 * hash) + getFieldSelector().hashCode();
    if (hasDataType()) {
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getDataType().hashCode();
    }
    hash = (37 * hash) + 6;
    hash = (53 * hash) + getCount();
    if (hasLastOccurrence()) {
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getLastOccurrence().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static DeviationProto parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException on
    // malformed input.
    return PARSER.parseFrom(data);
  }

  public static DeviationProto parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static DeviationProto parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static DeviationProto parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static DeviationProto parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static DeviationProto parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static DeviationProto parseFrom(InputStream input)
      throws IOException {
    // The stream overloads let PARSER's exceptions surface as IOException, the type stream readers
    // expect.
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static DeviationProto parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static DeviationProto parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then that many bytes, so several messages can share one
    // stream. Returns null at end of stream.
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
  }

  public static DeviationProto parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static DeviationProto parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static DeviationProto parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }
  public static Builder newBuilder() {
    // The default instance's toBuilder yields a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(DeviationProto prototype) {
    // Copies only the prototype's set or non-default fields into an empty builder, following
    // mergeFromDeviation's rules.
    return DEFAULT_INSTANCE.toBuilder().mergeFromDeviation(prototype);
  }

  @Override
  public Builder toBuilder() {
    // Merging the default instance would copy nothing, so it gets a plain new Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFromDeviation(this);
  }

  protected Builder newBuilderWithParent(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  public static DeviationProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared empty message that the getters and newBuilder rely on. Its fields are never changed
   * after construction.
   */
  private static final DeviationProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeviationProto();
  }

  public static Parser<DeviationProto> parser() {
    return PARSER;
  }

  @Override
  public Parser<DeviationProto> getParserForType() {
    return PARSER;
  }

  @Override
  public DeviationProto getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Message.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
    return newBuilderWithParent(parent);
  }

  private static final Parser<DeviationProto>
      PARSER = new AbstractParser<DeviationProto>() {
    public DeviationProto parsePartial(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing fills a Builder and then builds it. On failure the exception carries the partly
      // read message, so callers can see what was decoded before the error.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other IOException is wrapped so parsePartialFrom only throws
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is enough because no field is required.
      return builder.buildPartial();
    }

    @Override
    public DeviationProto parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parsePartial(input, extensionRegistry);
    }
  };

  /**
   * Kind of deviation.
   */
  public enum Type
      implements ProtocolMessageEnum {
    /**
     * <code>MISSING_FIELD = 0;</code>
     */
    MISSING_FIELD(0),
    /**
     * <code>UNEXPECTED_FIELD = 1;</code>
     */
    UNEXPECTED_FIELD(1),
    /**
     * <code>UNEXPECTED_FORMAT = 2;</code>
     */
    UNEXPECTED_FORMAT(2),
    /**
     * Stands in for any number that has no constant. getNumber throws for it, so
     * setDeviationType(UNRECOGNIZED) fails; use setDeviationTypeValue to store such a number.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>MISSING_FIELD = 0;</code>
     */
    public static final int MISSING_FIELD_VALUE = 0;
    /**
     * <code>UNEXPECTED_FIELD = 1;</code>
     */
    public static final int UNEXPECTED_FIELD_VALUE = 1;
    /**
     * <code>UNEXPECTED_FORMAT = 2;</code>
     */
    public static final int UNEXPECTED_FORMAT_VALUE = 2;


    /**
     * Returns the wire number, for example 2 for UNEXPECTED_FORMAT.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Type valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Type forNumber(int value) {
      // Returns null for unlisted numbers. Callers in this class map that null to UNRECOGNIZED.
      switch (value) {
        case 0: return MISSING_FIELD;
        case 1: return UNEXPECTED_FIELD;
        case 2: return UNEXPECTED_FORMAT;
        default: return null;
      }
    }

    /**
     * Lookup from number to constant used by the protobuf runtime. It returns null for unknown
     * numbers.
     */
    public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
      return VALUE_MAP;
    }

    static {
      RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "Type");
    }

    private static final Internal.EnumLiteMap<
        Type> VALUE_MAP =
          new Internal.EnumLiteMap<Type>() {
        public Type findValueByNumber2(int number) {
          return Type.forNumber(number);
        }

        @Override
        public Type findValueByNumber(int number) {
          return findValueByNumber2(number);
        }
      };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      // Indexes the descriptor's values by ordinal, so the declaration order of the constants must
      // match the proto's value order. UNRECOGNIZED is excluded by the check above.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // This enum is the first enum type nested in DeviationProto's descriptor.
      return DeviationProto.getDescriptor().getEnumTypes().get(0);
    }

    private static final Type[] VALUES = values();

    public static Type valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 marks a descriptor for an unknown number, which maps to UNRECOGNIZED.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Relies on the same order match as getValueDescriptor: the index of a value in the
      // descriptor equals the ordinal of its constant.
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private Type(int value) {
      this.value = value;
    }
  }

  /**
   * Builder for {@link DeviationProto}.
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder>
      implements DeviationProtoOrBuilder {
    /**
     * One bit per field in number order: 0x1 expected, 0x2 actual, 0x4 type, 0x8 details, 0x10
     * note, 0x20 count, 0x40 timestamp. A bit means the field was written in this builder.
     */
    private int bitField0;

    public static final Descriptors.Descriptor
        getDescriptor() {
      return DeviationOuterClass.internal_static_hivemq_pulse_grpc_DeviationProto_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DeviationOuterClass.internal_static_hivemq_pulse_grpc_DeviationProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DeviationProto.class,
              Builder.class);
    }

    // Construct using DeviationProto.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the runtime's alwaysUseFieldBuilders flag is on, nested field builders are created
     * eagerly instead of on first access.
     */
    private void maybeForceBuilderInitialization() {
      if (DeviationProto.alwaysUseFieldBuilders) {
        getDeviationIdFieldBuilder();
        getNodeIdFieldBuilder();
        getLastOccurrenceFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Field builders are disposed, not just dropped, so they detach from this parent and stop
      // forwarding change notifications.
      super.clear();
      bitField0 = 0;
      expected = null;
      if (expectedBuilder != null) {
        expectedBuilder.dispose();
        expectedBuilder = null;
      }
      actual = null;
      if (actualBuilder != null) {
        actualBuilder.dispose();
        actualBuilder = null;
      }
      type = 0;
      details = "";
      note = "";
      count = 0;
      timestamp = null;
      if (timestampBuilder != null) {
        timestampBuilder.dispose();
        timestampBuilder = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return DeviationOuterClass.internal_static_hivemq_pulse_grpc_DeviationProto_descriptor;
    }

    @Override
    public DeviationProto getDefaultInstanceForType() {
      return DeviationProto.getDefaultInstance();
    }

    @Override
    public DeviationProto build() {
      DeviationProto result = buildPartial();
      // isInitialized always returns true here, so this check passes and build behaves like
      // buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public DeviationProto buildPartial() {
      DeviationProto result = new DeviationProto(this);
      // With no bits set the new message already holds every default, so copying is skipped.
      if (bitField0 != 0) { buildPartial0(result); }
      // onBuilt marks the builder clean, so later edits notify any parent builder again.
      onBuilt();
      return result;
    }

    private void buildPartial0(DeviationProto result) {
      // Translates builder bits into message bits. Example: a builder with only note (0x10) and
      // timestamp (0x40) set gives a message with bitField0 of 0x4 | 0x8 = 0xC.
      int from_bitField0 = bitField0;
      int to_bitField0_ = 0;
      if (((from_bitField0 & 0x00000001) != 0)) {
        // A nested builder, when one exists, holds the current value and is built. Otherwise the
        // plain field is used.
        result.expected = expectedBuilder == null
            ? expected
            : expectedBuilder.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0 & 0x00000002) != 0)) {
        result.actual = actualBuilder == null
            ? actual
            : actualBuilder.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0 & 0x00000004) != 0)) {
        // Type, details and count are copied without a message bit, because the message has no
        // presence for them.
        result.type = type;
      }
      if (((from_bitField0 & 0x00000008) != 0)) {
        result.details = details;
      }
      if (((from_bitField0 & 0x00000010) != 0)) {
        result.note = note;
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0 & 0x00000020) != 0)) {
        result.count = count;
      }
      if (((from_bitField0 & 0x00000040) != 0)) {
        result.timestamp = timestampBuilder == null
            ? timestamp
            : timestampBuilder.build();
        to_bitField0_ |= 0x00000008;
      }
      result.bitField0 |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(
        Message other) {
      if (other instanceof DeviationProto) {
        // Any other Message type falls back to the superclass's field-by-field reflective merge.
        return mergeFromDeviation((DeviationProto)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFromDeviation(DeviationProto other) {
      if (other == DeviationProto.getDefaultInstance()) return this;
      // Set message fields are merged recursively rather than replaced.
      if (other.hasDeviationId()) {
        mergeDeviationId(other.getDeviationId());
      }
      if (other.hasNodeId()) {
        mergeNodeId(other.getNodeId());
      }
      // Scalar and string fields overwrite only when the source is not at its default. Example:
      // merging a message whose count is 0 leaves this builder's count unchanged.
      if (other.type != 0) {
        setDeviationTypeValue(other.getDeviationTypeValue());
      }
      if (!other.getFieldSelector().isEmpty()) {
        // The raw String or ByteString is shared without conversion. Both forms are immutable.
        details = other.details;
        bitField0 |= 0x00000008;
        onChanged();
      }
      // Note is copied whenever the source has it, even if it is empty, which keeps its presence.
      if (other.hasDataType()) {
        note = other.note;
        bitField0 |= 0x00000010;
        onChanged();
      }
      if (other.getCount() != 0) {
        setCount(other.getCount());
      }
      if (other.hasLastOccurrence()) {
        mergeLastOccurrence(other.getLastOccurrence());
      }
      // Unknown fields are combined so that data from both sources is kept.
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
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is fieldNumber << 3 | wireType. Example: 10 = 1 << 3 | 2 (length-delimited field
          // 1), 24 = 3 << 3 | 0 (varint field 3), 48 = 6 << 3 | 0. A tag of 0 means end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Reading into the field builder merges the bytes into any value already there, so a
              // field that occurs twice on the wire is merged.
              input.readMessage(
                  getDeviationIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0 |= 0x00000001;
              break;
            } // case 10
            case 18: {
              input.readMessage(
                  getNodeIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0 |= 0x00000002;
              break;
            } // case 18
            case 24: {
              // The enum number is stored as read, even when no Type constant matches.
              type = input.readEnum();
              bitField0 |= 0x00000004;
              break;
            } // case 24
            case 34: {
              // Invalid UTF-8 makes the parse fail here rather than later in getFieldSelector.
              details = input.readStringRequireUtf8();
              bitField0 |= 0x00000008;
              break;
            } // case 34
            case 42: {
              note = input.readStringRequireUtf8();
              bitField0 |= 0x00000010;
              break;
            } // case 42
            case 48: {
              count = input.readInt32();
              bitField0 |= 0x00000020;
              break;
            } // case 48
            case 58: {
              input.readMessage(
                  getLastOccurrenceFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0 |= 0x00000040;
              break;
            } // case 58
            default: {
              // Unrecognized fields are kept for reserialization. False means an end-group tag was
              // read, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // When the parse error wraps an IOException from the input, that underlying exception is
        // rethrown instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so a parent builder still learns that this one changed.
        onChanged();
      } // finally
      return this;
    }

    /**
     * Exactly one of expected and expectedBuilder holds the current value. Once the builder
     * exists, expected stays null.
     */
    private UuidProto expected;
    private SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder> expectedBuilder;
    /**
     * <code>.UuidProto expected = 1;</code>
     * @return Whether the expected field is set.
     */
    public boolean hasDeviationId() {
      return ((bitField0 & 0x00000001) != 0);
    }
    /**
     * <code>.UuidProto expected = 1;</code>
     * @return The expected.
     */
    public UuidProto getDeviationId() {
      // Reads through the nested builder when one exists, so edits made via getDeviationIdBuilder
      // are visible.
      if (expectedBuilder == null) {
        return expected == null ? UuidProto.getDefaultInstance() : expected;
      } else {
        return expectedBuilder.getMessage();
      }
    }
    /**
     * <code>.UuidProto expected = 1;</code>
     */
    public Builder setDeviationId(UuidProto value) {
      if (expectedBuilder == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        expected = value;
      } else {
        expectedBuilder.setMessage(value);
      }
      // The bit is set for any value, including an empty UuidProto, so hasDeviationId becomes
      // true.
      bitField0 |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.UuidProto expected = 1;</code>
     */
    public Builder setDeviationId(
        UuidProto.Builder builderForValue) {
      if (expectedBuilder == null) {
        // The passed builder is built at this point. Later changes to it do not reach this field.
        expected = builderForValue.build();
      } else {
        expectedBuilder.setMessage(builderForValue.build());
      }
      bitField0 |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.UuidProto expected = 1;</code>
     */
    public Builder mergeDeviationId(UuidProto value) {
      if (expectedBuilder == null) {
        // When a non-default value is already present, the incoming value is merged field by field
        // through a nested builder. Otherwise it simply replaces the current value.
        if (((bitField0 & 0x00000001) != 0) &&
          expected != null &&
          expected != UuidProto.getDefaultInstance()) {
          getDeviationIdBuilder().mergeFrom(value);
        } else {
          expected = value;
        }
      } else {
        expectedBuilder.mergeFrom(value);
      }
      if (expected != null) {
        bitField0 |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.UuidProto expected = 1;</code>
     */
    public Builder clearDeviationId() {
      // Clears the bit, the value and any nested builder together, so getDeviationId returns the
      // default instance again.
      bitField0 = (bitField0 & ~0x00000001);
      expected = null;
      if (expectedBuilder != null) {
        expectedBuilder.dispose();
        expectedBuilder = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.UuidProto expected = 1;</code>
     */
    public UuidProto.Builder getDeviationIdBuilder() {
      // Marks the field present at once, even if the caller never changes the returned builder.
      bitField0 |= 0x00000001;
      onChanged();
      return getDeviationIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.UuidProto expected = 1;</code>
     */
    public UuidProtoOrBuilder getDeviationIdOrBuilder() {
      // Gives a read view without forcing a nested builder to be created.
      if (expectedBuilder != null) {
        return expectedBuilder.getMessageOrBuilder();
      } else {
        return expected == null ?
            UuidProto.getDefaultInstance() : expected;
      }
    }
    /**
     * <code>.UuidProto expected = 1;</code>
     */
    private SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getDeviationIdFieldBuilder() {
      // Once the field builder exists, it owns the value and the plain field is cleared. All reads
      // and writes then go through the builder until clearDeviationId disposes of it.
      if (expectedBuilder == null) {
        // The new field builder starts from the current value and reports changes to this builder
        // through getParentForChildren.
        expectedBuilder = new SingleFieldBuilder<>(
                getDeviationId(),
                getParentForChildren(),
                isClean());
        expected = null;
      }
      return expectedBuilder;
    }

    /**
     * Backs getNodeId and follows the same plain-value or nested-builder ownership rule as
     * expected.
     */
    private UuidProto actual;
    private SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder> actualBuilder;
    /**
     * <code>.UuidProto actual = 2;</code>
     * @return Whether the actual field is set.
     */
    public boolean hasNodeId() {
      return ((bitField0 & 0x00000002) != 0);
    }
    /**
     * <code>.UuidProto actual = 2;</code>
     * @return The actual.
     */
    public UuidProto getNodeId() {
      if (actualBuilder == null) {
        return actual == null ? UuidProto.getDefaultInstance() : actual;
      } else {
        return actualBuilder.getMessage();
      }
    }
    /**
     * <code>.UuidProto actual = 2;</code>
     */
    public Builder setNodeId(UuidProto value) {
      if (actualBuilder == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        actual = value;
      } else {
        actualBuilder.setMessage(value);
      }
      bitField0 |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.UuidProto actual = 2;</code>
     */
    public Builder setNodeId(
        UuidProto.Builder builderForValue) {
      if (actualBuilder == null) {
        actual = builderForValue.build();
      } else {
        actualBuilder.setMessage(builderForValue.build());
      }
      bitField0 |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.UuidProto actual = 2;</code>
     */
    public Builder mergeNodeId(UuidProto value) {
      if (actualBuilder == null) {
        // Same merge-or-replace rule as mergeDeviationId, applied to field 2.
        if (((bitField0 & 0x00000002) != 0) &&
          actual != null &&
          actual != UuidProto.getDefaultInstance()) {
          getNodeIdBuilder().mergeFrom(value);
        } else {
          actual = value;
        }
      } else {
        actualBuilder.mergeFrom(value);
      }
      if (actual != null) {
        bitField0 |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.UuidProto actual = 2;</code>
     */
    public Builder clearNodeId() {
      bitField0 = (bitField0 & ~0x00000002);
      actual = null;
      if (actualBuilder != null) {
        actualBuilder.dispose();
        actualBuilder = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.UuidProto actual = 2;</code>
     */
    public UuidProto.Builder getNodeIdBuilder() {
      bitField0 |= 0x00000002;
      onChanged();
      return getNodeIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.UuidProto actual = 2;</code>
     */
    public UuidProtoOrBuilder getNodeIdOrBuilder() {
      if (actualBuilder != null) {
        return actualBuilder.getMessageOrBuilder();
      } else {
        return actual == null ?
            UuidProto.getDefaultInstance() : actual;
      }
    }
    /**
     * <code>.UuidProto actual = 2;</code>
     */
    private SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getNodeIdFieldBuilder() {
      if (actualBuilder == null) {
        // After this, actualBuilder owns the value, and actual is cleared so there is one source
        // of truth.
        actualBuilder = new SingleFieldBuilder<>(
                getNodeId(),
                getParentForChildren(),
                isClean());
        actual = null;
      }
      return actualBuilder;
    }

    /**
     * Raw enum number. Zero is MISSING_FIELD, the default, which is not written to the wire.
     */
    private int type = 0;
    /**
     * <code>.DeviationProto.Type type = 3;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override public int getDeviationTypeValue() {
      return type;
    }
    /**
     * <code>.DeviationProto.Type type = 3;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setDeviationTypeValue(int value) {
      // Any int is accepted, including numbers with no Type constant. getDeviationType then reports
      // UNRECOGNIZED.
      this.type = value;
      bitField0 |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.DeviationProto.Type type = 3;</code>
     * @return The type.
     */
    @Override
    public Type getDeviationType() {
      // Maps unknown numbers to UNRECOGNIZED. The raw number stays available from
      // getDeviationTypeValue.
      Type result = Type.forNumber(type);
      return result == null ? Type.UNRECOGNIZED : result;
    }
    /**
     * <code>.DeviationProto.Type type = 3;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setDeviationType(Type value) {
      // Null is rejected. UNRECOGNIZED is refused by getNumber with IllegalArgumentException.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000004;
      type = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.DeviationProto.Type type = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviationType() {
      // Drops the bit so buildPartial0 leaves the message's type at 0.
      bitField0 = (bitField0 & ~0x00000004);
      type = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of the String-or-ByteString field. It converts lazily like the message's copy.
     */
    private Object details = "";
    /**
     * <code>string details = 4;</code>
     * @return The details.
     */
    @Override
    public String getFieldSelector() {
      Object ref = details;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        details = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string details = 4;</code>
     * @return The bytes for details.
     */
    @Override
    public ByteString getFieldSelectorBytes() {
      Object ref = details;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        details = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string details = 4;</code>
     * @param value The details to set.
     * @return This builder for chaining.
     */
    public Builder setFieldSelector(
        String value) {
      // The bit marks the field as written, but an empty value still produces no bytes in the
      // built message.
      if (value == null) { throw new NullPointerException(); }
      details = value;
      bitField0 |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>string details = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearFieldSelector() {
      // Resets to the default instance's value, an empty string, and drops the bit so
      // buildPartial0 skips the field.
      details = getDefaultInstance().getFieldSelector();
      bitField0 = (bitField0 & ~0x00000008);
      onChanged();
      return this;
    }
    /**
     * <code>string details = 4;</code>
     * @param value The bytes for details to set.
     * @return This builder for chaining.
     */
    public Builder setFieldSelectorBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8, so getFieldSelector can later decode without loss.
      checkByteStringIsUtf8(value);
      details = value;
      bitField0 |= 0x00000008;
      onChanged();
      return this;
    }

    /**
     * Unlike details, this field's bit becomes the message's presence bit 4 when built.
     */
    private Object note = "";
    /**
     * <code>string note = 5;</code>
     * @return Whether the note field is set.
     */
    public boolean hasDataType() {
      return ((bitField0 & 0x00000010) != 0);
    }
    /**
     * <code>string note = 5;</code>
     * @return The note.
     */
    public String getDataType() {
      Object ref = note;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        note = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string note = 5;</code>
     * @return The bytes for note.
     */
    public ByteString getDataTypeBytes() {
      Object ref = note;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        note = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string note = 5;</code>
     * @param value The note to set.
     * @return This builder for chaining.
     */
    public Builder setDataType(
        String value) {
      // Setting an empty string still makes hasDataType true, and the built message writes field
      // 5.
      if (value == null) { throw new NullPointerException(); }
      note = value;
      bitField0 |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>string note = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearDataType() {
      // Clearing the bit makes the built message report hasDataType false.
      note = getDefaultInstance().getDataType();
      bitField0 = (bitField0 & ~0x00000010);
      onChanged();
      return this;
    }
    /**
     * <code>string note = 5;</code>
     * @param value The bytes for note to set.
     * @return This builder for chaining.
     */
    public Builder setDataTypeBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Same UTF-8 check as setFieldSelectorBytes, keeping getDataType's decoding lossless.
      checkByteStringIsUtf8(value);
      note = value;
      bitField0 |= 0x00000010;
      onChanged();
      return this;
    }

    /**
     * Builder copy of the count, copied to the message only when bit 0x20 is set.
     */
    private int count;
    /**
     * <code>int32 count = 6;</code>
     * @return The count.
     */
    @Override
    public int getCount() {
      return count;
    }
    /**
     * <code>int32 count = 6;</code>
     * @param value The count to set.
     * @return This builder for chaining.
     */
    public Builder setCount(int value) {
      // Setting 0 still sets the bit, but writeTo and getSerializedSize omit a zero count.
      count = value;
      bitField0 |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>int32 count = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearCount() {
      bitField0 = (bitField0 & ~0x00000020);
      count = 0;
      onChanged();
      return this;
    }

    /**
     * Backs getLastOccurrence and follows the same plain-value or nested-builder ownership rule as
     * the UUID fields.
     */
    private Timestamp timestamp;
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> timestampBuilder;
    /**
     * <code>.google.protobuf.Timestamp timestamp = 7;</code>
     * @return Whether the timestamp field is set.
     */
    public boolean hasLastOccurrence() {
      return ((bitField0 & 0x00000040) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp timestamp = 7;</code>
     * @return The timestamp.
     */
    public Timestamp getLastOccurrence() {
      if (timestampBuilder == null) {
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
      } else {
        return timestampBuilder.getMessage();
      }
    }
    /**
     * <code>.google.protobuf.Timestamp timestamp = 7;</code>
     */
    public Builder setLastOccurrence(Timestamp value) {
      if (timestampBuilder == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        timestamp = value;
      } else {
        timestampBuilder.setMessage(value);
      }
      bitField0 |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp timestamp = 7;</code>
     */
    public Builder setLastOccurrence(
        Timestamp.Builder builderForValue) {
      if (timestampBuilder == null) {
        timestamp = builderForValue.build();
      } else {
        timestampBuilder.setMessage(builderForValue.build());
      }
      bitField0 |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp timestamp = 7;</code>
     */
    public Builder mergeLastOccurrence(Timestamp value) {
      if (timestampBuilder == null) {
        // Merges into an existing non-default Timestamp through a nested builder. Otherwise the
        // incoming value replaces the current one.
        if (((bitField0 & 0x00000040) != 0) &&
          timestamp != null &&
          timestamp != Timestamp.getDefaultInstance()) {
          getLastOccurrenceBuilder().mergeFrom(value);
        } else {
          timestamp = value;
        }
      } else {
        timestampBuilder.mergeFrom(value);
      }
      if (timestamp != null) {
        bitField0 |= 0x00000040;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp timestamp = 7;</code>
     */
    public Builder clearLastOccurrence() {
      bitField0 = (bitField0 & ~0x00000040);
      timestamp = null;
      if (timestampBuilder != null) {
        timestampBuilder.dispose();
        timestampBuilder = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp timestamp = 7;</code>
     */
    public Timestamp.Builder getLastOccurrenceBuilder() {
      // Marks the timestamp present before returning the nested builder, even if the caller leaves
      // it unchanged.
      bitField0 |= 0x00000040;
      onChanged();
      return getLastOccurrenceFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.protobuf.Timestamp timestamp = 7;</code>
     */
    public TimestampOrBuilder getLastOccurrenceOrBuilder() {
      if (timestampBuilder != null) {
        return timestampBuilder.getMessageOrBuilder();
      } else {
        return timestamp == null ?
            Timestamp.getDefaultInstance() : timestamp;
      }
    }
    /**
     * <code>.google.protobuf.Timestamp timestamp = 7;</code>
     */
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getLastOccurrenceFieldBuilder() {
      if (timestampBuilder == null) {
        // The Timestamp builder is seeded from the current value. The plain field is then cleared
        // so only the builder holds it.
        timestampBuilder = new SingleFieldBuilder<>(
                getLastOccurrence(),
                getParentForChildren(),
                isClean());
        timestamp = null;
      }
      return timestampBuilder;
    }
  }

}
