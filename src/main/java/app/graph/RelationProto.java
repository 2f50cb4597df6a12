/*
 * Defines a protobuf message for a graph relation and the mutable Builders that produce it. The
 * message holds an identifier, a type identifier string, destination and source node identifiers,
 * a nested Metadata message with created and updated timestamps, a properties string and a
 * computed flag. Data enters either through Builder setters or through PARSER, which feeds wire
 * tags to Builder.mergeFrom and then calls buildPartial. buildPartial0 copies the Builder's fields
 * into a fresh message and remaps the presence bits. writeTo, getSerializedSize, equals and
 * hashCode all use one rule for which fields count: message fields by presence bit, strings when
 * non-empty, the flag when true.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances come only from Builder.buildPartial or are the shared DEFAULT_INSTANCE. After
 * construction the only changes are lazy caches: the string form of name and label, memoizedSize,
 * memoizedHashCode and memoizedIsInitialized. The field names map to accessors as follows: source
 * is the identifier, name is the type identifier, target is the destination node, origin is the
 * source node, metadata is metadata, label is properties and flag is computed.
 */
public final class RelationProto
    extends GeneratedMessage
    implements RelationProtoOrBuilder {
  /**
   * Wire field numbers. Each one is combined with a wire type into the tag that Builder.mergeFrom
   * switches on. For example, field 3 with the length-delimited type 2 gives (3 << 3) | 2 = 26.
   */
  public static final int IDENTIFIER_FIELD_NUMBER = 1;
  public static final int TYPE_IDENTIFIER_FIELD_NUMBER = 2;
  public static final int DESTINATION_NODE_IDENTIFIER_FIELD_NUMBER = 3;
  public static final int SOURCE_NODE_IDENTIFIER_FIELD_NUMBER = 4;
  public static final int METADATA_FIELD_NUMBER = 5;
  public static final int PROPERTIES_FIELD_NUMBER = 6;
  public static final int COMPUTED_FIELD_NUMBER = 7;
  private static final long serialVersionUID = 0L;

  static {
    // This is the first static initializer, so it runs before DEFAULT_INSTANCE is built. It makes
    // class loading fail if the protobuf runtime on the classpath cannot serve code declared for
    // the major, minor and patch values given here.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 5,
        /* suffix= */ "",
        "RelationProto");
  }

  /**
   * Holds presence bits for the four message-typed fields only, 0x01 to 0x08. The two strings and
   * the flag have no bit and count as set when non-empty or true. Builder.buildPartial0 maps the
   * Builder's seven-bit layout onto these four.
   */
  private int bitField0;

  /**
   * Backs getIdentifier (field 1). It stays null when the identifier is absent, and the getters
   * then return UuidProto's default instance instead.
   */
  private UuidProto source;

  /**
   * Backs getTypeIdentifier (field 2) and holds either a String or a UTF-8 ByteString. The two
   * getters swap it to whichever form was last asked for. The field is volatile so a swapped cache
   * is published to other threads reading the same message.
   */
  private volatile Object name =
      "";
  /**
   * target backs the destination node identifier (field 3) and origin backs the source node
   * identifier (field 4). Both are null when absent.
   */
  private UuidProto target;
  private UuidProto origin;
  /**
   * Backs getMetadata (field 5). It is null when absent, and reads then fall back to Metadata's
   * default instance.
   */
  private Metadata metadata;

  /**
   * Backs getProperties (field 6). It uses the same String-or-ByteString scheme as name.
   */
  private volatile Object label =
      "";

  /**
   * Backs getComputed (field 7). False is indistinguishable from unset because no presence bit
   * exists for it.
   */
  private boolean flag = false;
  /**
   * Caches the result of isInitialized: -1 means not yet computed and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * The shared empty message. newBuilder, toBuilder and Builder.mergeFrom compare against it by
   * identity to skip work.
   */
  private static final RelationProto DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new RelationProto();
  }

  /**
   * Parses by filling a fresh Builder and returning buildPartial, so no initialization check runs
   * here. On failure, the thrown exception carries whatever was read so far as its unfinished
   * message.
   */
  private static final Parser<RelationProto> PARSER =
      new AbstractParser<RelationProto>() {
        @Override
        public RelationProto parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            // Converted so that callers of the parser see a single exception type,
            // InvalidProtocolBufferException.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            // Wraps any other stream failure the same way, keeping the partial message attached.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };

  // Use RelationProto.newBuilder() to construct.
  private RelationProto(GeneratedMessage.Builder<?> builder) {
    // Only the base class takes state from the builder here. The field values are assigned
    // afterwards by Builder.buildPartial0.
    super(builder);
  }

  /**
   * Used once, for DEFAULT_INSTANCE. Strings are empty, message fields are null, flag is false and
   * no presence bit is set.
   */
  private RelationProto() {
    name = "";
    label = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return RelationOuterClass.internal_static_hivemq_pulse_grpc_RelationProto_descriptor;
  }

  /**
   * Gives the reflective accessors for this class and its Builder. The table is initialized on
   * first use.
   */
  @Override
  protected FieldAccessorTable
  internalGetFieldAccessorTable() {
    return RelationOuterClass.internal_static_hivemq_pulse_grpc_RelationProto_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RelationProto.class, Builder.class);
  }

  /**
   * The field counts as present once its bit is set, even if the value set was UuidProto's default
   * instance.
   */
  @Override
  public boolean hasIdentifier() {
    // Bit 0x01 is the presence of source. The other readers follow the message layout:
    // hasDestinationNodeIdentifier reads target (0x02), hasSourceNodeIdentifier reads origin (0x04) and hasMetadata reads
    // metadata (0x08). writeTo, getSerializedSize, equals and hashCode all use this same pairing.
    return ((bitField0 & 0x00000001) != 0);
  }

  /**
   * Never returns null. An absent identifier reads as UuidProto's default instance, so only
   * hasIdentifier can tell absent from default.
   */
  @Override
  public UuidProto getIdentifier() {
    return source == null ? UuidProto.getDefaultInstance() : source;
  }

  @Override
  public UuidProtoOrBuilder getIdentifierOrBuilder() {
    return source == null ? UuidProto.getDefaultInstance() : source;
  }

  /**
   * When name holds a ByteString, for example after getTypeIdentifierBytes or
   * setTypeIdentifierBytes, this decodes it as UTF-8 and stores the String back. Repeated calls
   * therefore decode only once. An empty value yields "" and never null.
   */
  @Override
  public String getTypeIdentifier() {
    Object ref = name;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      name = s;
      return s;
    }
  }

  /**
   * Encodes the String as UTF-8 and caches the ByteString in name. A later getTypeIdentifier swaps
   * it back to a String, so alternating between the two getters converts on every call.
   */
  @Override
  public ByteString getTypeIdentifierBytes() {
    Object ref = name;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      name = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Override
  public boolean hasDestinationNodeIdentifier() {
    return ((bitField0 & 0x00000002) != 0);
  }

  /**
   * Like getIdentifier, this falls back to the default instance rather than returning null. Check
   * hasDestinationNodeIdentifier to tell an unset field from a default one.
   */
  @Override
  public UuidProto getDestinationNodeIdentifier() {
    return target == null ? UuidProto.getDefaultInstance() : target;
  }

  @Override
  public UuidProtoOrBuilder getDestinationNodeIdentifierOrBuilder() {
    return target == null ? UuidProto.getDefaultInstance()  : target;
  }

  @Override
  public boolean hasSourceNodeIdentifier() {
    return ((bitField0 & 0x00000004) != 0);
  }

  /**
   * Reads origin, which is field 4. Absent values come back as UuidProto's default instance.
   */
  @Override
  public UuidProto getSourceNodeIdentifier() {
    return origin == null ? UuidProto.getDefaultInstance() : origin;
  }

  @Override
  public UuidProtoOrBuilder getSourceNodeIdentifierOrBuilder() {
    return origin == null ? UuidProto.getDefaultInstance() : origin;
  }

  @Override
  public boolean hasMetadata() {
    return ((bitField0 & 0x00000008) != 0);
  }

  /**
   * Returns Metadata's default instance when absent. Its timestamp getters in turn return
   * Timestamp's default instance.
   */
  @Override
  public Metadata getMetadata() {
    return metadata == null ? Metadata.getDefaultInstance() : metadata;
  }

  @Override
  public MetadataOrBuilder getMetadataOrBuilder() {
    return metadata == null ? Metadata.getDefaultInstance() : metadata;
  }

  /**
   * Uses the same String-or-ByteString caching as getTypeIdentifier, applied to label.
   */
  @Override
  public String getProperties() {
    Object ref = label;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      label = s;
      return s;
    }
  }

  @Override
  public ByteString getPropertiesBytes() {
    Object ref = label;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      label = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Returns false both when the flag was never set and when it was set to false.
   */
  @Override
  public boolean getComputed() {
    return flag;
  }

  /**
   * No field is required, so the first call stores 1 and every call returns true.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order, then any unknown fields kept from parsing, so
   * those fields survive a round trip. Message fields are written whenever their bit is set, even
   * if the value is the default. Strings are written only when non-empty.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (((bitField0 & 0x00000001) != 0)) {
      output.writeMessage(1, getIdentifier());
    }
    // isStringEmpty accepts both forms that name can hold, so nothing is decoded just to test
    // emptiness.
    if (!GeneratedMessage.isStringEmpty(name)) {
      GeneratedMessage.writeString(output, 2, name);
    }
    if (((bitField0 & 0x00000002) != 0)) {
      output.writeMessage(3, getDestinationNodeIdentifier());
    }
    if (((bitField0 & 0x00000004) != 0)) {
      output.writeMessage(4, getSourceNodeIdentifier());
    }
    if (((bitField0 & 0x00000008) != 0)) {
      output.writeMessage(5, getMetadata());
    }
    if (!GeneratedMessage.isStringEmpty(label)) {
      GeneratedMessage.writeString(output, 6, label);
    }
    // Only true is written. False is the default and is left out, so setComputed(false) produces the
    // same bytes as never setting the flag.
    if (flag) {
      output.writeBool(7, flag);
    }
    // Re-emits tags that Builder.mergeFrom did not recognise, exactly as they were stored.
    getUnknownFields().writeTo(output);
  }

  /**
   * Must add exactly what writeTo writes, under the same conditions field by field, or
   * length-prefixed output would be cut or padded wrongly. The result is cached in memoizedSize,
   * where -1 means not computed. The cache holds because a built message's fields no longer
   * change.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (((bitField0 & 0x00000001) != 0)) {
      // A present but empty UuidProto adds 2 here: one byte for tag 10 and one length byte of 0.
      size += CodedOutputStream.computeMessageSize(1, getIdentifier());
    }
    if (!GeneratedMessage.isStringEmpty(name)) {
      size += GeneratedMessage.computeStringSize(2, name);
    }
    if (((bitField0 & 0x00000002) != 0)) {
      size += CodedOutputStream.computeMessageSize(3, getDestinationNodeIdentifier());
    }
    if (((bitField0 & 0x00000004) != 0)) {
      size += CodedOutputStream.computeMessageSize(4, getSourceNodeIdentifier());
    }
    if (((bitField0 & 0x00000008) != 0)) {
      size += CodedOutputStream.computeMessageSize(5, getMetadata());
    }
    if (!GeneratedMessage.isStringEmpty(label)) {
      size += GeneratedMessage.computeStringSize(6, label);
    }
    // A true flag costs 2 bytes: one for tag 56 and one for the varint value 1.
    if (flag) {
      size += CodedOutputStream.computeBoolSize(7, flag);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Message fields are compared by presence before value, so a relation whose identifier was set
   * to UuidProto's default instance differs from one with no identifier. Strings and the flag are
   * compared by value alone, which matches writeTo dropping empty strings and false. Any object
   * that is not a RelationProto goes to the base class comparison.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof RelationProto)) {
      return super.equals(obj);
    }
    RelationProto other = (RelationProto) obj;

    if (hasIdentifier() != other.hasIdentifier()) return false;
    if (hasIdentifier()) {
      if (!getIdentifier()
          .equals(other.getIdentifier())) return false;
    }
    // Comparing decoded Strings makes a String-held and a ByteString-held name with the same text
    // compare equal.
    if (!getTypeIdentifier()
        .equals(other.getTypeIdentifier())) return false;
    if (hasDestinationNodeIdentifier() != other.hasDestinationNodeIdentifier()) return false;
    if (hasDestinationNodeIdentifier()) {
      if (!getDestinationNodeIdentifier()
          .equals(other.getDestinationNodeIdentifier())) return false;
    }
    if (hasSourceNodeIdentifier() != other.hasSourceNodeIdentifier()) return false;
    if (hasSourceNodeIdentifier()) {
      if (!getSourceNodeIdentifier()
          .equals(other.getSourceNodeIdentifier())) return false;
    }
    if (hasMetadata() != other.hasMetadata()) return false;
    if (hasMetadata()) {
      if (!getMetadata()
          .equals(other.getMetadata())) return false;
    }
    if (!getProperties()
        .equals(other.getProperties())) return false;
    if (getComputed() !=other.getComputed()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  /**
   * Mixes in the descriptor, then for each counted field its number (factor 37) and its value hash
   * (factor 53), then the unknown fields (factor 29). Absent message fields are skipped, just as
   * equals skips them. The result is cached in memoizedHashCode, where 0 means not computed, so a
   * hash that comes out as exactly 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasIdentifier()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getIdentifier().hashCode();
    }
    hash = (37 * hash) + 2;
    hash = (53 * hash) + getTypeIdentifier().hashCode();
    if (hasDestinationNodeIdentifier()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getDestinationNodeIdentifier().hashCode();
    }
    if (hasSourceNodeIdentifier()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getSourceNodeIdentifier().hashCode();
    }
    if (hasMetadata()) {
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getMetadata().hashCode();
    }
    hash = (37 * hash) + 6;
    hash = (53 * hash) + getProperties().hashCode();
    hash = (37 * hash) + 7;
    hash = (53 * hash) + Internal.hashBoolean(getComputed());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload delegates to PARSER. The InputStream and CodedInputStream forms go
   * through parseWithIOException, so stream failures reach the caller as IOException.
   */
  public static RelationProto parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static RelationProto parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static RelationProto parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static RelationProto parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static RelationProto parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static RelationProto parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static RelationProto parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static RelationProto parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * back to back from one stream. Returns null if the stream is already at its end.
   */
  public static RelationProto parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
  }

  public static RelationProto parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static RelationProto parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static RelationProto parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * DEFAULT_INSTANCE.toBuilder takes its identity branch, so this returns an empty Builder with
   * nothing merged.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Merges prototype into an empty Builder. Its empty strings and false flag are skipped, which
   * leaves the same defaults anyway.
   */
  public static Builder newBuilder(RelationProto prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * Copies this message through Builder.mergeFrom. The default instance skips that step because
   * there is nothing to copy.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Produces a Builder linked to a parent builder, so edits made through it are reported to that
   * parent.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  public static RelationProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<RelationProto> parser() {
    return PARSER;
  }

  @Override
  public Parser<RelationProto> getParserForType() {
    return PARSER;
  }

  @Override
  public RelationProto getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * A read view shared by Metadata and its Builder, so callers can inspect timestamps without
   * building a message.
   */
  public interface MetadataOrBuilder extends
      MessageOrBuilder {
    boolean hasCreatedTimestamp();
    Timestamp getCreatedTimestamp();
    TimestampOrBuilder getCreatedTimestampOrBuilder();
    boolean hasUpdatedTimestamp();
    Timestamp getUpdatedTimestamp();
    TimestampOrBuilder getUpdatedTimestampOrBuilder();
  }

  /**
   * A nested message with an optional created timestamp (field 2) and updated timestamp (field 3).
   * Presence bits 0x01 and 0x02 mean the same in the message and its Builder, so buildPartial0
   * copies them without remapping. Inside this class, PARSER and DEFAULT_INSTANCE resolve to
   * Metadata's own statics, which shadow RelationProto's.
   */
  public static final class Metadata extends
      GeneratedMessage implements MetadataOrBuilder {
    private static final long DEFAULT_INSTANCE_UNUSED = 0L;

    static {
      // Performs the same runtime check as RelationProto's, run before Metadata's DEFAULT_INSTANCE
      // is built.
      RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 33,
          /* patch= */ 5,
          /* suffix= */ "",
          "Metadata");
    }

    public static final int CREATED_TIMESTAMP_FIELD_NUMBER = 2;
    public static final int UPDATED_TIMESTAMP_FIELD_NUMBER = 3;
    /**
     * Bit 0x01 marks created and bit 0x02 marks updated. Each timestamp field stays null when its
     * bit is clear.
     */
    private int bitField0;
    private Timestamp created;
    private Timestamp updated;
    private byte memoizedIsInitialized = -1;

    private Metadata(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    private Metadata() {
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return RelationOuterClass.internal_static_hivemq_pulse_grpc_RelationProto_Metadata_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RelationOuterClass.internal_static_hivemq_pulse_grpc_RelationProto_Metadata_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Metadata.class, Builder.class);
    }

    @Override
    public boolean hasCreatedTimestamp() {
      return ((bitField0 & 0x00000001) != 0);
    }

    /**
     * Never returns null. An absent timestamp reads as Timestamp's default instance, so
     * hasCreatedTimestamp tells absent from default.
     */
    @Override
    public Timestamp getCreatedTimestamp() {
      return created == null ? Timestamp.getDefaultInstance()
          : created;
    }

    @Override
    public TimestampOrBuilder getCreatedTimestampOrBuilder() {
      return created == null ? Timestamp.getDefaultInstance()
          : created;
    }

    @Override
    public boolean hasUpdatedTimestamp() {
      return ((bitField0 & 0x00000002) != 0);
    }

    /**
     * Uses the same fallback as getCreatedTimestamp, applied to updated.
     */
    @Override
    public Timestamp getUpdatedTimestamp() {
      return updated == null ? Timestamp.getDefaultInstance() : updated;
    }

    @Override
    public TimestampOrBuilder getUpdatedTimestampOrBuilder() {
      return updated == null ? Timestamp.getDefaultInstance() : updated;
    }

    /**
     * No field is required, so this always ends up returning true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Timestamps go out as tag 18 and tag 26 when their bits are set, followed by unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (((bitField0 & 0x00000001) != 0)) {
        output.writeMessage(2, getCreatedTimestamp());
      }
      if (((bitField0 & 0x00000002) != 0)) {
        output.writeMessage(3, getUpdatedTimestamp());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Mirrors writeTo condition for condition and caches the result in memoizedSize.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0 & 0x00000001) != 0)) {
        size += CodedOutputStream.computeMessageSize(2, getCreatedTimestamp());
      }
      if (((bitField0 & 0x00000002) != 0)) {
        size += CodedOutputStream.computeMessageSize(3, getUpdatedTimestamp());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Checks presence before value, so a timestamp set to the default instance differs from an
     * absent one.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Metadata)) {
        return super.equals(obj);
      }
      Metadata other = (Metadata) obj;

      if (hasCreatedTimestamp() != other.hasCreatedTimestamp()) return false;
      if (hasCreatedTimestamp()) {
        if (!getCreatedTimestamp()
            .equals(other.getCreatedTimestamp())) return false;
      }
      if (hasUpdatedTimestamp() != other.hasUpdatedTimestamp()) return false;
      if (hasUpdatedTimestamp()) {
        if (!getUpdatedTimestamp()
            .equals(other.getUpdatedTimestamp())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Uses the same mixing scheme as RelationProto.hashCode, with field numbers 2 and 3. The same
     * caveat applies: a zero result is not cached.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasCreatedTimestamp()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getCreatedTimestamp().hashCode();
      }
      if (hasUpdatedTimestamp()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getUpdatedTimestamp().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Resolves to Metadata.PARSER, not RelationProto's parser.
     */
    public static Metadata parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Metadata parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Metadata parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Metadata parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Metadata parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Metadata parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Metadata parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static Metadata parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Metadata parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static Metadata parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Metadata parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static Metadata parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Metadata's DEFAULT_INSTANCE takes the identity branch in toBuilder, so this returns an empty
     * Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Metadata prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static Metadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Metadata> parser() {
      return PARSER;
    }

    @Override
    public Parser<Metadata> getParserForType() {
      return PARSER;
    }

    @Override
    public Metadata getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Declared after the methods but initialized in textual order: after the version check and
     * before PARSER.
     */
    private static final Metadata DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Metadata();
    }

    /**
     * Has the same structure as RelationProto's parser: it fills a Builder, returns buildPartial
     * and attaches partial results to failures.
     */
    private static final Parser<Metadata> PARSER =
        new AbstractParser<Metadata>() {
          @Override
          public Metadata parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
              builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
              throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
              throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
          }
        };

    /**
     * Each timestamp is held either in a plain field or in its SingleFieldBuilder, never both.
     * Presence bits use the same positions as in Metadata.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
        implements MetadataOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return RelationOuterClass.internal_static_hivemq_pulse_grpc_RelationProto_Metadata_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RelationOuterClass.internal_static_hivemq_pulse_grpc_RelationProto_Metadata_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Metadata.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the base class flag alwaysUseFieldBuilders is on, this creates both field builders up
       * front so values live in them from the start. Otherwise they are created on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (
                alwaysUseFieldBuilders) {
          getCreatedTimestampFieldBuilder();
          getUpdatedTimestampFieldBuilder();
        }
      }
      /**
       * Clears the base state first, then presence and both values. dispose detaches each field
       * builder from this Builder before it is dropped.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0 = 0;
        created = null;
        if (createdBuilder != null) {
          createdBuilder.dispose();
          createdBuilder = null;
        }
        updated = null;
        if (updatedBuilder != null) {
          updatedBuilder.dispose();
          updatedBuilder = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return RelationOuterClass.internal_static_hivemq_pulse_grpc_RelationProto_Metadata_descriptor;
      }

      @Override
      public Metadata getDefaultInstanceForType() {
        return Metadata.getDefaultInstance();
      }

      /**
       * isInitialized is always true here, so build never throws and returns the same message
       * buildPartial would.
       */
      @Override
      public Metadata build() {
        Metadata result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Skips buildPartial0 when no bit is set, leaving the new message at its defaults.
       */
      @Override
      public Metadata buildPartial() {
        Metadata result = new Metadata(this);
        if (bitField0 != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      /**
       * Takes each present timestamp from its field builder if one exists, otherwise from the
       * plain field. The bits are then ORed into the result.
       */
      private void buildPartial0(Metadata result) {
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) != 0)) {
          result.created = createdBuilder == null
              ? created : createdBuilder.build();
          to_bitField0 |= 0x00000001;
        }
        if (((from_bitField0 & 0x00000002) != 0)) {
          result.updated = updatedBuilder == null
              ? updated : updatedBuilder.build();
          to_bitField0 |= 0x00000002;
        }
        result.bitField0 |= to_bitField0;
      }

      /**
       * Merges other message types through the base class's reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Metadata) {
          return mergeFrom((Metadata)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merging the default instance is a no-op, detected by identity. A present timestamp merges
       * into a non-default existing value instead of replacing it.
       */
      public Builder mergeFrom(Metadata other) {
        if (other == Metadata.getDefaultInstance()) return this;
        if (other.hasCreatedTimestamp()) {
          mergeCreatedTimestamp(other.getCreatedTimestamp());
        }
        if (other.hasUpdatedTimestamp()) {
          mergeUpdatedTimestamp(other.getUpdatedTimestamp());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Loops over tags until tag 0 (end of input) or an end-group tag. Tag 18 is field 2 and tag
       * 26 is field 3, both length-delimited. A repeated timestamp tag merges into the existing
       * value because readMessage fills the same nested builder. onChanged runs in finally, so a
       * failed parse keeps what was read and still reports the change.
       */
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
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 18:
              {
                input.readMessage(
                    getCreatedTimestampFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0 |= 0x00000001;
                break;
              } // case 18
              case 26:
              {
                input.readMessage(
                    getUpdatedTimestampFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0 |= 0x00000002;
                break;
              } // case 26
              default:
              {
                // Unrecognised tags are stored with the unknown fields so writeTo can emit them
                // again.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException when the parser exception wraps one, so callers
          // see the original stream error.
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      private int bitField0;

      /**
       * The created timestamp stays here until getCreatedTimestampFieldBuilder moves it into
       * createdBuilder and nulls this field. From then on only createdBuilder holds the value.
       */
      private Timestamp created;
      private SingleFieldBuilder<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> createdBuilder;
      public boolean hasCreatedTimestamp() {
        return ((bitField0 & 0x00000001) != 0);
      }
      /**
       * Reads from whichever of createdBuilder or created currently owns the value.
       */
      public Timestamp getCreatedTimestamp() {
        if (createdBuilder == null) {
          return created == null ? Timestamp.getDefaultInstance() : created;
        } else {
          return createdBuilder.getMessage();
        }
      }
      /**
       * Replaces any current value and marks it present, even when value is Timestamp's default
       * instance.
       */
      public Builder setCreatedTimestamp(Timestamp value) {
        if (createdBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          created = value;
        } else {
          createdBuilder.setMessage(value);
        }
        bitField0 |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * Builds builderForValue immediately, so later edits to that builder do not reach this one.
       */
      public Builder setCreatedTimestamp(
          Timestamp.Builder builderForValue) {
        if (createdBuilder == null) {
          created = builderForValue.build();
        } else {
          createdBuilder.setMessage(builderForValue.build());
        }
        bitField0 |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * Merges field by field only when a non-default value is already held. For example, if
       * created holds seconds 5 and value holds nanos 7, the result holds both. Otherwise value
       * simply replaces created. When a field builder already exists, that builder does the merge.
       */
      public Builder mergeCreatedTimestamp(Timestamp value) {
        if (createdBuilder == null) {
          if (((bitField0 & 0x00000001) != 0) &&
              created != null &&
              created != Timestamp.getDefaultInstance()) {
            getCreatedTimestampBuilder().mergeFrom(value);
          } else {
            created = value;
          }
        } else {
          createdBuilder.mergeFrom(value);
        }
        // Sets the bit here only when created ends up non-null. On the nested-builder branch,
        // getCreatedTimestampBuilder has already set it.
        if (created != null) {
          bitField0 |= 0x00000001;
          onChanged();
        }
        return this;
      }
      /**
       * Clears presence and the value and detaches any field builder, so the next build leaves
       * created out.
       */
      public Builder clearCreatedTimestamp() {
        bitField0 = (bitField0 & ~0x00000001);
        created = null;
        if (createdBuilder != null) {
          createdBuilder.dispose();
          createdBuilder = null;
        }
        onChanged();
        return this;
      }
      /**
       * Marks created present before handing out a mutable builder. Merely asking for it therefore
       * puts the field into the built message, as an empty timestamp if nothing else is set.
       */
      public Timestamp.Builder getCreatedTimestampBuilder() {
        bitField0 |= 0x00000001;
        onChanged();
        return getCreatedTimestampFieldBuilder().getBuilder();
      }
      /**
       * Returns a view of the current value without building, read from whichever holder owns it.
       */
      public TimestampOrBuilder getCreatedTimestampOrBuilder() {
        if (createdBuilder != null) {
          return createdBuilder.getMessageOrBuilder();
        } else {
          return created == null ?
              Timestamp.getDefaultInstance() : created;
        }
      }
      /**
       * Creates the field builder seeded with the current value, or the default instance, and
       * nulls created so the value has a single owner. getParentForChildren links it so that its
       * edits mark this Builder as changed.
       */
      private SingleFieldBuilder<
          Timestamp, Timestamp.Builder, TimestampOrBuilder>
          getCreatedTimestampFieldBuilder() {
        if (createdBuilder == null) {
          createdBuilder = new SingleFieldBuilder<>(
              getCreatedTimestamp(),
              getParentForChildren(),
              isClean());
          created = null;
        }
        return createdBuilder;
      }

      /**
       * Works like created and createdBuilder, for the updated timestamp under bit 0x02.
       */
      private Timestamp updated;
      private SingleFieldBuilder<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> updatedBuilder;
      public boolean hasUpdatedTimestamp() {
        return ((bitField0 & 0x00000002) != 0);
      }
      public Timestamp getUpdatedTimestamp() {
        if (updatedBuilder == null) {
          return updated == null ? Timestamp.getDefaultInstance() : updated;
        } else {
          return updatedBuilder.getMessage();
        }
      }
      public Builder setUpdatedTimestamp(Timestamp value) {
        if (updatedBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          updated = value;
        } else {
          updatedBuilder.setMessage(value);
        }
        bitField0 |= 0x00000002;
        onChanged();
        return this;
      }
      public Builder setUpdatedTimestamp(
          Timestamp.Builder builderForValue) {
        if (updatedBuilder == null) {
          updated = builderForValue.build();
        } else {
          updatedBuilder.setMessage(builderForValue.build());
        }
        bitField0 |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * Follows the same merge rule as mergeCreatedTimestamp, applied to updated and bit 0x02.
       */
      public Builder mergeUpdatedTimestamp(Timestamp value) {
        if (updatedBuilder == null) {
          if (((bitField0 & 0x00000002) != 0) &&
              updated != null &&
              updated != Timestamp.getDefaultInstance()) {
            getUpdatedTimestampBuilder().mergeFrom(value);
          } else {
            updated = value;
          }
        } else {
          updatedBuilder.mergeFrom(value);
        }
        if (updated != null) {
          bitField0 |= 0x00000002;
          onChanged();
        }
        return this;
      }
      public Builder clearUpdatedTimestamp() {
        bitField0 = (bitField0 & ~0x00000002);
        updated = null;
        if (updatedBuilder != null) {
          updatedBuilder.dispose();
          updatedBuilder = null;
        }
        onChanged();
        return this;
      }
      /**
       * Sets bit 0x02 before returning the builder, so the updated field becomes present even if
       * left empty.
       */
      public Timestamp.Builder getUpdatedTimestampBuilder() {
        bitField0 |= 0x00000002;
        onChanged();
        return getUpdatedTimestampFieldBuilder().getBuilder();
      }
      public TimestampOrBuilder getUpdatedTimestampOrBuilder() {
        if (updatedBuilder != null) {
          return updatedBuilder.getMessageOrBuilder();
        } else {
          return updated == null ?
              Timestamp.getDefaultInstance() : updated;
        }
      }
      /**
       * Moves updated into a new field builder and nulls the plain field, as
       * getCreatedTimestampFieldBuilder does.
       */
      private SingleFieldBuilder<
          Timestamp, Timestamp.Builder, TimestampOrBuilder>
          getUpdatedTimestampFieldBuilder() {
        if (updatedBuilder == null) {
          updatedBuilder = new SingleFieldBuilder<>(
              getUpdatedTimestamp(),
              getParentForChildren(),
              isClean());
          updated = null;
        }
        return updatedBuilder;
      }
    }
  }

  /**
   * Holds its own copy of every field, plus optional SingleFieldBuilders for the four message
   * fields. Its seven presence bits are: 0x01 identifier, 0x02 type identifier, 0x04 destination
   * node, 0x08 source node, 0x10 metadata, 0x20 properties and 0x40 computed. These differ from
   * the message's four bits, and buildPartial0 translates between the two layouts.
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder>
      implements RelationProtoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RelationOuterClass.internal_static_hivemq_pulse_grpc_RelationProto_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RelationOuterClass.internal_static_hivemq_pulse_grpc_RelationProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RelationProto.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When alwaysUseFieldBuilders is on, creates all four message field builders up front.
     * Otherwise each is created on first use.
     */
    private void maybeForceBuilderInitialization() {
      if (
              alwaysUseFieldBuilders) {
        getSourceFieldBuilderInternal();
        getTargetFieldBuilder();
        getOriginFieldBuilder();
        getMetadataFieldBuilder();
      }
    }
    /**
     * Restores every field to the DEFAULT_INSTANCE values and detaches any field builders.
     * super.clear runs first, so unknown fields are dropped as well.
     */
    @Override
    public Builder clear() {
      super.clear();
      bitField0 = 0;
      source = null;
      if (sourceBuilder != null) {
        sourceBuilder.dispose();
        sourceBuilder = null;
      }
      name = "";
      target = null;
      if (targetBuilder != null) {
        targetBuilder.dispose();
        targetBuilder = null;
      }
      origin = null;
      if (originBuilder != null) {
        originBuilder.dispose();
        originBuilder = null;
      }
      metadata = null;
      if (metadataBuilder != null) {
        metadataBuilder.dispose();
        metadataBuilder = null;
      }
      label = "";
      flag = false;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return RelationOuterClass.internal_static_hivemq_pulse_grpc_RelationProto_descriptor;
    }

    @Override
    public RelationProto getDefaultInstanceForType() {
      return RelationProto.getDefaultInstance();
    }

    /**
     * isInitialized is always true, so this never throws for missing fields.
     */
    @Override
    public RelationProto build() {
      RelationProto result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * With no bit set, buildPartial0 is skipped and the result keeps the constructor's defaults.
     */
    @Override
    public RelationProto buildPartial() {
      RelationProto result = new RelationProto(this);
      if (bitField0 != 0) {
        buildPartial0(result);
      }
      onBuilt();
      return result;
    }

    /**
     * Copies each field whose Builder bit is set and translates the bit. For example, Builder bits
     * 0x35 (identifier 0x01, destination 0x04, metadata 0x10, properties 0x20) give result bits
     * 0x01 | 0x02 | 0x08 = 0x0B, and label is copied with no bit for it.
     */
    private void buildPartial0(RelationProto result) {
      int from_bitField0 = bitField0;
      int to_bitField0 = 0;
      // Only the message-typed fields carry presence bits in the built message.
      if (((from_bitField0 & 0x00000001) != 0)) {
        result.source = sourceBuilder == null
            ? source : sourceBuilder.build();
        to_bitField0 |= 0x00000001;
      }
      if (((from_bitField0 & 0x00000002) != 0)) {
        // Copies the String or ByteString form as it stands, so no decoding happens at build time.
        result.name = name;
      }
      if (((from_bitField0 & 0x00000004) != 0)) {
        result.target = targetBuilder == null
            ? target : targetBuilder.build();
        to_bitField0 |= 0x00000002;
      }
      if (((from_bitField0 & 0x00000008) != 0)) {
        result.origin = originBuilder == null
            ? origin : originBuilder.build();
        to_bitField0 |= 0x00000004;
      }
      if (((from_bitField0 & 0x00000010) != 0)) {
        result.metadata = metadataBuilder == null
            ? metadata : metadataBuilder.build();
        to_bitField0 |= 0x00000008;
      }
      if (((from_bitField0 & 0x00000020) != 0)) {
        result.label = label;
      }
      if (((from_bitField0 & 0x00000040) != 0)) {
        // Copies the flag whenever its bit is set, including false. False and an unset flag build
        // equal messages.
        result.flag = flag;
      }
      result.bitField0 |= to_bitField0;
    }

    /**
     * Merges other message types through the base class's reflective merge.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof RelationProto) {
        return mergeFrom((RelationProto)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merging the default instance is skipped by identity. Message fields merge recursively, a
     * non-empty string replaces this Builder's value and an empty one leaves it alone. The flag is
     * copied only when true, so a merge can turn computed on but never off. Unknown fields from
     * other are merged in.
     */
    public Builder mergeFrom(RelationProto other) {
      if (other == RelationProto.getDefaultInstance()) return this;
      if (other.hasIdentifier()) {
        mergeIdentifier(other.getIdentifier());
      }
      if (!other.getTypeIdentifier().isEmpty()) {
        // Takes other.name in whichever form it holds, which avoids a decode or encode.
        name = other.name;
        bitField0 |= 0x00000002;
        onChanged();
      }
      if (other.hasDestinationNodeIdentifier()) {
        mergeDestinationNodeIdentifier(other.getDestinationNodeIdentifier());
      }
      if (other.hasSourceNodeIdentifier()) {
        mergeSourceNodeIdentifier(other.getSourceNodeIdentifier());
      }
      if (other.hasMetadata()) {
        mergeMetadata(other.getMetadata());
      }
      if (!other.getProperties().isEmpty()) {
        label = other.label;
        bitField0 |= 0x00000020;
        onChanged();
      }
      if (other.getComputed()) {
        setComputed(other.getComputed());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    /**
     * No field is required, so every Builder counts as initialized.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Tags are (field number << 3) | wire type. 10, 18, 26, 34, 42 and 50 are fields 1 to 6 as
     * length-delimited (type 2), and 56 is field 7 as a varint (type 0). A repeated message field
     * merges into what is already held, while a repeated string or bool is replaced, so the last
     * one wins. A null registry is rejected before any input is read.
     */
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
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
            {
              // Parses into the identifier's field builder, creating it if needed, so a second
              // field-1 record merges with the first.
              input.readMessage(
                  getSourceFieldBuilderInternal().getBuilder(),
                  extensionRegistry);
              bitField0 |= 0x00000001;
              break;
            } // case 10
            case 18:
            {
              // readStringRequireUtf8 fails the parse on invalid UTF-8 instead of storing the
              // bytes, so name always holds a String after parsing.
              name = input.readStringRequireUtf8();
              bitField0 |= 0x00000002;
              break;
            } // case 18
            case 26:
            {
              input.readMessage(
                  getTargetFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0 |= 0x00000004;
              break;
            } // case 26
            case 34:
            {
              input.readMessage(
                  getOriginFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0 |= 0x00000008;
              break;
            } // case 34
            case 42:
            {
              input.readMessage(
                  getMetadataFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0 |= 0x00000010;
              break;
            } // case 42
            case 50:
            {
              label = input.readStringRequireUtf8();
              bitField0 |= 0x00000020;
              break;
            } // case 50
            case 56:
            {
              // The bit is set even when false is read, although writeTo never emits false.
              flag = input.readBool();
              bitField0 |= 0x00000040;
              break;
            } // case 56
            default:
            {
              // parseUnknownField returns false only for an end-group tag, which ends this
              // message's loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Surfaces the wrapped stream error directly when there is one. The finally block still
        // runs onChanged.
        throw e.unwrapIOException();
      } finally {
        onChanged();
      } // finally
      return this;
    }
    /**
     * Uses the Builder's seven-bit presence layout described on the class. It is not the same
     * layout as the message's bitField0.
     */
    private int bitField0;

    /**
     * The identifier stays here until getSourceFieldBuilderInternal moves it into sourceBuilder
     * and nulls this field. From then on only sourceBuilder holds it.
     */
    private UuidProto source;
    private SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder> sourceBuilder;
    public boolean hasIdentifier() {
      return ((bitField0 & 0x00000001) != 0);
    }
    /**
     * Reads from whichever of sourceBuilder or source owns the value, falling back to UuidProto's
     * default instance.
     */
    public UuidProto getIdentifier() {
      if (sourceBuilder == null) {
        return source == null ? UuidProto.getDefaultInstance() : source;
      } else {
        return sourceBuilder.getMessage();
      }
    }
    /**
     * Replaces the identifier and marks it present, even if value is the default instance. A null
     * value is rejected.
     */
    public Builder setIdentifier(UuidProto value) {
      if (sourceBuilder == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        source = value;
      } else {
        sourceBuilder.setMessage(value);
      }
      bitField0 |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * Builds builderForValue immediately, so later changes to that builder are not seen here.
     */
    public Builder setIdentifier(
        UuidProto.Builder builderForValue) {
      if (sourceBuilder == null) {
        source = builderForValue.build();
      } else {
        sourceBuilder.setMessage(builderForValue.build());
      }
      bitField0 |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * Merges field by field only when bit 0x01 is set and source holds a non-default value.
     * Otherwise value replaces source outright. When sourceBuilder already exists, it does the
     * merge. The bit is set below only when source ends up non-null.
     */
    public Builder mergeIdentifier(UuidProto value) {
      if (sourceBuilder == null) {
        if (((bitField0 & 0x00000001) != 0) &&
            source != null &&
            source != UuidProto.getDefaultInstance()) {
          getIdentifierBuilder().mergeFrom(value);
        } else {
          source = value;
        }
      } else {
        sourceBuilder.mergeFrom(value);
      }
      if (source != null) {
        bitField0 |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * Clears bit 0x01 and the value and detaches any field builder, so the next build has no
     * identifier.
     */
    public Builder clearIdentifier() {
      bitField0 = (bitField0 & ~0x00000001);
      source = null;
      if (sourceBuilder != null) {
        sourceBuilder.dispose();
        sourceBuilder = null;
      }
      onChanged();
      return this;
    }
    /**
     * Sets bit 0x01 before handing out the builder. Calling it alone is enough to make field 1
     * present, as an empty UuidProto that costs 2 bytes on the wire.
     */
    public UuidProto.Builder getIdentifierBuilder() {
      bitField0 |= 0x00000001;
      onChanged();
      return getSourceFieldBuilderInternal().getBuilder();
    }
    /**
     * Returns a view of the current value without building a message.
     */
    public UuidProtoOrBuilder getIdentifierOrBuilder() {
      if (sourceBuilder != null) {
        return sourceBuilder.getMessageOrBuilder();
      } else {
        return source == null ?
            UuidProto.getDefaultInstance() : source;
      }
    }
    /**
     * Seeds the field builder with the current identifier and nulls source so the value has a
     * single owner.
     */
    private SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getSourceFieldBuilderInternal() {
      if (sourceBuilder == null) {
        sourceBuilder = new SingleFieldBuilder<>(
            getIdentifier(),
            getParentForChildren(),
            isClean());
        source = null;
      }
      return sourceBuilder;
    }

    /**
     * Starts as "". It holds a String after setTypeIdentifier or parsing, and a ByteString after
     * setTypeIdentifierBytes or getTypeIdentifierBytes.
     */
    private Object name = "";
    /**
     * Decodes a ByteString form once and caches the String back into name.
     */
    public String getTypeIdentifier() {
      Object ref = name;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        name = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString getTypeIdentifierBytes() {
      Object ref = name;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        name = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Sets bit 0x02 even for "", so buildPartial0 copies the empty string. The built message still
     * treats it as absent.
     */
    public Builder setTypeIdentifier(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      name = value;
      bitField0 |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * Resets name to the default instance's value, which is "", and clears bit 0x02 so
     * buildPartial0 skips it.
     */
    public Builder clearTypeIdentifier() {
      name = getDefaultInstance().getTypeIdentifier();
      bitField0 = (bitField0 & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * Rejects bytes that are not valid UTF-8, so getTypeIdentifier can always decode what is
     * stored here.
     */
    public Builder setTypeIdentifierBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      name = value;
      bitField0 |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * The destination node identifier (field 3) follows the same ownership rule as source, under
     * bit 0x04.
     */
    private UuidProto target;
    private SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder> targetBuilder;
    public boolean hasDestinationNodeIdentifier() {
      return ((bitField0 & 0x00000004) != 0);
    }
    /**
     * Reads from targetBuilder when one exists, otherwise from target or the default instance.
     */
    public UuidProto getDestinationNodeIdentifier() {
      if (targetBuilder == null) {
        return target == null ? UuidProto.getDefaultInstance() : target;
      } else {
        return targetBuilder.getMessage();
      }
    }
    /**
     * Replaces the destination identifier and sets bit 0x04, even for the default instance.
     */
    public Builder setDestinationNodeIdentifier(UuidProto value) {
      if (targetBuilder == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        target = value;
      } else {
        targetBuilder.setMessage(value);
      }
      bitField0 |= 0x00000004;
      onChanged();
      return this;
    }
    public Builder setDestinationNodeIdentifier(
        UuidProto.Builder builderForValue) {
      if (targetBuilder == null) {
        target = builderForValue.build();
      } else {
        targetBuilder.setMessage(builderForValue.build());
      }
      bitField0 |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * Follows the same merge rule as mergeIdentifier. getDestinationNodeIdentifierBuilder returns the target builder
     * and sets bit 0x04.
     */
    public Builder mergeDestinationNodeIdentifier(UuidProto value) {
      if (targetBuilder == null) {
        if (((bitField0 & 0x00000004) != 0) &&
            target != null &&
            target != UuidProto.getDefaultInstance()) {
          getDestinationNodeIdentifierBuilder().mergeFrom(value);
        } else {
          target = value;
        }
      } else {
        targetBuilder.mergeFrom(value);
      }
      if (target != null) {
        bitField0 |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * Clears target (bit 0x04) and disposes its builder. Source is cleared by clearIdentifier.
     */
    public Builder clearDestinationNodeIdentifier() {
      bitField0 = (bitField0 & ~0x00000004);
      target = null;
      if (targetBuilder != null) {
        targetBuilder.dispose();
        targetBuilder = null;
      }
      onChanged();
      return this;
    }
    /**
     * Marks the destination present before returning its builder, so it is written even if left
     * empty.
     */
    public UuidProto.Builder getDestinationNodeIdentifierBuilder() {
      bitField0 |= 0x00000004;
      onChanged();
      return getTargetFieldBuilder().getBuilder();
    }
    public UuidProtoOrBuilder getDestinationNodeIdentifierOrBuilder() {
      if (targetBuilder != null) {
        return targetBuilder.getMessageOrBuilder();
      } else {
        return target == null ?
            UuidProto.getDefaultInstance() : target;
      }
    }
    /**
     * Moves target into a new field builder and nulls the plain field.
     */
    private SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getTargetFieldBuilder() {
      if (targetBuilder == null) {
        targetBuilder = new SingleFieldBuilder<>(
            getDestinationNodeIdentifier(),
            getParentForChildren(),
            isClean());
        target = null;
      }
      return targetBuilder;
    }

    /**
     * The source node identifier (field 4) lives in origin and originBuilder, under Builder bit
     * 0x08. buildPartial0 maps that bit to 0x04 in the message.
     */
    private UuidProto origin;
    private SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder> originBuilder;
    public boolean hasSourceNodeIdentifier() {
      return ((bitField0 & 0x00000008) != 0);
    }
    public UuidProto getSourceNodeIdentifier() {
      if (originBuilder == null) {
        return origin == null ? UuidProto.getDefaultInstance() : origin;
      } else {
        return originBuilder.getMessage();
      }
    }
    public Builder setSourceNodeIdentifier(UuidProto value) {
      if (originBuilder == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        origin = value;
      } else {
        originBuilder.setMessage(value);
      }
      bitField0 |= 0x00000008;
      onChanged();
      return this;
    }
    public Builder setSourceNodeIdentifier(
        UuidProto.Builder builderForValue) {
      if (originBuilder == null) {
        origin = builderForValue.build();
      } else {
        originBuilder.setMessage(builderForValue.build());
      }
      bitField0 |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * Merges field by field into an existing non-default origin, otherwise replaces it. This is
     * the same rule as mergeIdentifier.
     */
    public Builder mergeSourceNodeIdentifier(UuidProto value) {
      if (originBuilder == null) {
        if (((bitField0 & 0x00000008) != 0) &&
            origin != null &&
            origin != UuidProto.getDefaultInstance()) {
          getSourceNodeIdentifierBuilder().mergeFrom(value);
        } else {
          origin = value;
        }
      } else {
        originBuilder.mergeFrom(value);
      }
      if (origin != null) {
        bitField0 |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * Clears bit 0x08 and origin and detaches originBuilder.
     */
    public Builder clearSourceNodeIdentifier() {
      bitField0 = (bitField0 & ~0x00000008);
      origin = null;
      if (originBuilder != null) {
        originBuilder.dispose();
        originBuilder = null;
      }
      onChanged();
      return this;
    }
    /**
     * Sets bit 0x08 first, so the source node becomes present as soon as its builder is requested.
     */
    public UuidProto.Builder getSourceNodeIdentifierBuilder() {
      bitField0 |= 0x00000008;
      onChanged();
      return getOriginFieldBuilder().getBuilder();
    }
    public UuidProtoOrBuilder getSourceNodeIdentifierOrBuilder() {
      if (originBuilder != null) {
        return originBuilder.getMessageOrBuilder();
      } else {
        return origin == null ?
            UuidProto.getDefaultInstance() : origin;
      }
    }
    /**
     * Moves origin into a new field builder and nulls the plain field.
     */
    private SingleFieldBuilder<
        UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getOriginFieldBuilder() {
      if (originBuilder == null) {
        originBuilder = new SingleFieldBuilder<>(
            getSourceNodeIdentifier(),
            getParentForChildren(),
            isClean());
        origin = null;
      }
      return originBuilder;
    }

    /**
     * Nested Metadata (field 5) held either here or in metadataBuilder, under Builder bit 0x10.
     */
    private Metadata metadata;
    private SingleFieldBuilder<
        Metadata, Metadata.Builder, MetadataOrBuilder> metadataBuilder;
    public boolean hasMetadata() {
      return ((bitField0 & 0x00000010) != 0);
    }
    public Metadata getMetadata() {
      if (metadataBuilder == null) {
        return metadata == null ? Metadata.getDefaultInstance() : metadata;
      } else {
        return metadataBuilder.getMessage();
      }
    }
    /**
     * Replaces the whole Metadata, dropping any timestamps held before.
     */
    public Builder setMetadata(Metadata value) {
      if (metadataBuilder == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        metadata = value;
      } else {
        metadataBuilder.setMessage(value);
      }
      bitField0 |= 0x00000010;
      onChanged();
      return this;
    }
    public Builder setMetadata(
        Metadata.Builder builderForValue) {
      if (metadataBuilder == null) {
        metadata = builderForValue.build();
      } else {
        metadataBuilder.setMessage(builderForValue.build());
      }
      bitField0 |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * When a non-default Metadata is already held, merges through Metadata.Builder.mergeFrom. A
     * value carrying only an updated timestamp therefore keeps the existing created timestamp.
     * Otherwise value replaces metadata.
     */
    public Builder mergeMetadata(Metadata value) {
      if (metadataBuilder == null) {
        if (((bitField0 & 0x00000010) != 0) &&
            metadata != null &&
            metadata != Metadata.getDefaultInstance()) {
          getMetadataBuilder().mergeFrom(value);
        } else {
          metadata = value;
        }
      } else {
        metadataBuilder.mergeFrom(value);
      }
      if (metadata != null) {
        bitField0 |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * Clears bit 0x10 and the value and detaches metadataBuilder.
     */
    public Builder clearMetadata() {
      bitField0 = (bitField0 & ~0x00000010);
      metadata = null;
      if (metadataBuilder != null) {
        metadataBuilder.dispose();
        metadataBuilder = null;
      }
      onChanged();
      return this;
    }
    /**
     * Lets callers edit timestamps in place, for example
     * getMetadataBuilder().setUpdatedTimestamp(t), with bit 0x10 already set.
     */
    public Metadata.Builder getMetadataBuilder() {
      bitField0 |= 0x00000010;
      onChanged();
      return getMetadataFieldBuilder().getBuilder();
    }
    public MetadataOrBuilder getMetadataOrBuilder() {
      if (metadataBuilder != null) {
        return metadataBuilder.getMessageOrBuilder();
      } else {
        return metadata == null ?
            Metadata.getDefaultInstance() : metadata;
      }
    }
    /**
     * Moves metadata into a new field builder and nulls the plain field.
     */
    private SingleFieldBuilder<
        Metadata, Metadata.Builder, MetadataOrBuilder>
        getMetadataFieldBuilder() {
      if (metadataBuilder == null) {
        metadataBuilder = new SingleFieldBuilder<>(
            getMetadata(),
            getParentForChildren(),
            isClean());
        metadata = null;
      }
      return metadataBuilder;
    }

    /**
     * Properties (field 6) use the same String-or-ByteString scheme as name, under bit 0x20.
     */
    private Object label = "";
    /**
     * Decodes a ByteString form once and caches the String back into label.
     */
    public String getProperties() {
      Object ref = label;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        label = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString getPropertiesBytes() {
      Object ref = label;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        label = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Sets bit 0x20 even for "", but an empty value is still left out of the wire form.
     */
    public Builder setProperties(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      label = value;
      bitField0 |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * Resets label to "" and clears bit 0x20 so buildPartial0 skips it.
     */
    public Builder clearProperties() {
      label = getDefaultInstance().getProperties();
      bitField0 = (bitField0 & ~0x00000020);
      onChanged();
      return this;
    }
    /**
     * Rejects bytes that are not valid UTF-8 before storing them.
     */
    public Builder setPropertiesBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      label = value;
      bitField0 |= 0x00000020;
      onChanged();
      return this;
    }

    /**
     * Backs the computed flag, with presence tracked by Builder bit 0x40.
     */
    private boolean flag;
    @Override
    public boolean getComputed() {
      return flag;
    }
    /**
     * Sets bit 0x40 for false as well. The built message still cannot tell false from unset.
     */
    public Builder setComputed(boolean value) {
      flag = value;
      bitField0 |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * Clears bit 0x40 and resets the flag, so buildPartial0 leaves the result's flag at false.
     */
    public Builder clearComputed() {
      bitField0 = (bitField0 & ~0x00000040);
      flag = false;
      onChanged();
      return this;
    }
  }

}
