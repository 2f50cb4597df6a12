/*
 * Immutable message carrying one map from string keys to ExpressionProto values, plus unknown
 * fields, together with its Builder and PARSER. The message keeps the map in a MapField that stays
 * null until a builder hands one over, and every read goes through internalGetMapField, which
 * turns null into an empty map. The Builder holds entries in a MapFieldBuilder that can mix
 * finished messages and nested builders, and EntryConverter turns either kind into a message when
 * building or reading. Parsing reads each field-1 record as a MapEntry and puts it into the
 * builder map. buildPartial copies the map across only when bit 0x1 is set.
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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MapFieldBuilder;
import com.google.protobuf.MapFieldReflectionAccessor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * Immutable message holding one map from string keys to ExpressionProto values, carried as field 1. An
 * unset map reads as empty.
 */
public final class LogicalMapProto extends GeneratedMessage
  implements LogicalMapProtoOrBuilder {
  private static final long serialVersionUID = 0L;

  static {
    // Runs at class load and checks the linked protobuf runtime against the 4.33.5 numbers given
    // here, failing class initialization if that runtime cannot serve this class.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "LogicalMapProto");
  }

  // Use LogicalMapProto.newBuilder() to construct.
  private LogicalMapProto(GeneratedMessage.Builder<?> builder) {
    // The base constructor takes the builder's unknown fields; the map is attached afterwards by
    // Builder.buildPartial0, so mapField stays null when the builder never set bit 0x1.
    super(builder);
  }

  /**
   * Used only for DEFAULT_INSTANCE, so every field keeps its Java default and mapField is null.
   */
  private LogicalMapProto() {
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalMapProto_descriptor;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  protected MapFieldReflectionAccessor internalGetMapFieldReflection(int number) {
    // Field 1 is the only map field here; reflection asking for any other number gets a
    // RuntimeException.
    switch (number) {
      case 1:
        return internalGetMapField();
      default:
        throw new RuntimeException(
          "Invalid map field number: " + number);
    }
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable
  internalGetFieldAccessorTable() {
    // The accessor table is initialized on first use and bound to both this class and Builder, so
    // reflective get and set work on either.
    return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalMapProto_fieldAccessorTable
      .ensureFieldAccessorsInitialized(
        LogicalMapProto.class, Builder.class);
  }

  public static final int MAPPINGS_FIELD_NUMBER = 1;

  private static final class DefaultEntryHolder {
    /**
     * Template for every map entry: string keys and message values, with
     * ExpressionProto.getDefaultInstance() as the default value. It sits in a nested holder class,
     * so it is built only when the holder is first used.
     */
    static final MapEntry<
      String, ExpressionProto> defaultEntry =
      MapEntry
        .<String, ExpressionProto>newDefaultInstance(
          OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalMapProto_MappingsEntry_descriptor,
          WireFormat.FieldType.STRING,
          "",
          WireFormat.FieldType.MESSAGE,
          ExpressionProto.getDefaultInstance());
  }

  /**
   * Null until a builder with bit 0x1 set hands over its map in buildPartial0. Readers must go
   * through internalGetMapField rather than reading this field.
   */
  @SuppressWarnings("serial")
  private MapField<
    String, ExpressionProto> mapField;

  private MapField<String, ExpressionProto>
  internalGetMapField() {
    // For null, an empty MapField built from the default entry is returned, so counts and lookups
    // on a message without entries see size 0 rather than failing.
    if (mapField == null) {
      return MapField.emptyMapField(
        DefaultEntryHolder.defaultEntry);
    }
    return mapField;
  }

  public int getMappingsCount() {
    return internalGetMapField().getMap().size();
  }

  public boolean containsMappings(String key) {
    // A null key is rejected with a NullPointerException naming the map key before the map is
    // consulted.
    if (key == null) {
      throw new NullPointerException("map key");
    }
    return internalGetMapField().getMap().containsKey(key);
  }

  /**
   * Use {@link #getMappingsMap()} instead.
   */
  @Deprecated
  public java.util.Map<String, ExpressionProto> getMappings() {
    return getMappingsMap();
  }

  public java.util.Map<String, ExpressionProto> getMappingsMap() {
    return internalGetMapField().getMap();
  }

  public ExpressionProto getMappingsOrDefault(

    String key,

    ExpressionProto defaultValue) {
    if (key == null) {
      throw new NullPointerException("map key");
    }
    java.util.Map<String, ExpressionProto> map =
      internalGetMapField().getMap();
    // containsKey is checked before get, so the default is used only for absent keys; e.g. looking
    // up an absent "x" with default D returns D, while a present "x" returns its stored message.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }

  public ExpressionProto getMappingsOrThrow(

    String key) {
    if (key == null) {
      throw new NullPointerException("map key");
    }
    java.util.Map<String, ExpressionProto> map =
      internalGetMapField().getMap();
    // An absent key is an error here rather than a null result. Use getMappingsOrDefault for optional
    // lookups.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized. This message has no
   * required fields, so the method below always stores 1 and returns true.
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
    // Each map entry is written as its own field-1 record built from the default entry template,
    // then unknown fields are appended so data this class does not know survives a round trip.
    GeneratedMessage
      .serializeStringMapTo(
        output,
        internalGetMapField(),
        DefaultEntryHolder.defaultEntry,
        1);
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize holds -1 until the first call; the total is cached because a built message
    // never changes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (java.util.Map.Entry<String, ExpressionProto> entry
      : internalGetMapField().getMap().entrySet()) {
      // Each entry is rebuilt as a MapEntry message only to measure it, so sizing costs one small
      // allocation per entry.
      com.google.protobuf.MapEntry<String, ExpressionProto> mappings__ =
        DefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      // Each entry costs a tag, a length prefix and the entry body. For example, key "a" with an
      // empty ExpressionProto gives a 3-byte body, so 5 bytes in total.
      size += CodedOutputStream.computeMessageSize(1, mappings__);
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
    if (!(obj instanceof LogicalMapProto)) {
      // Objects of another type are handed to the base class comparison rather than answered with
      // false here.
      return super.equals(obj);
    }
    LogicalMapProto other = (LogicalMapProto) obj;

    // Map contents are compared, then unknown fields, so two messages with equal maps but
    // different unknown fields are unequal.
    if (!internalGetMapField().equals(
      other.internalGetMapField())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A stored 0 means not yet computed, so a hash that really comes out as 0 is recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // The map contributes only when non-empty, so an empty message hashes from the descriptor and
    // unknown fields alone: 29 * (779 + descriptorHash) + unknownHash, since 19 * 41 = 779.
    if (!internalGetMapField().getMap().isEmpty()) {
      hash = (37 * hash) + MAPPINGS_FIELD_NUMBER;
      hash = (53 * hash) + internalGetMapField().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static LogicalMapProto parseFrom(
    java.nio.ByteBuffer data)
    throws InvalidProtocolBufferException {
    // Every byte-oriented parseFrom overload delegates to PARSER and reads the whole input as one
    // message; malformed data raises InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }

  public static LogicalMapProto parseFrom(
    java.nio.ByteBuffer data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static LogicalMapProto parseFrom(
    ByteString data)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static LogicalMapProto parseFrom(
    ByteString data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static LogicalMapProto parseFrom(byte[] data)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static LogicalMapProto parseFrom(
    byte[] data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static LogicalMapProto parseFrom(java.io.InputStream input)
    throws IOException {
    // The stream variants report a failing stream as IOException rather than as a protocol error.
    return GeneratedMessage
      .parseWithIOException(PARSER, input);
  }

  public static LogicalMapProto parseFrom(
    java.io.InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessage
      .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static LogicalMapProto parseDelimitedFrom(java.io.InputStream input)
    throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read one after another from one stream.
    return GeneratedMessage
      .parseDelimitedWithIOException(PARSER, input);
  }

  public static LogicalMapProto parseDelimitedFrom(
    java.io.InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessage
      .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static LogicalMapProto parseFrom(
    CodedInputStream input)
    throws IOException {
    return GeneratedMessage
      .parseWithIOException(PARSER, input);
  }

  public static LogicalMapProto parseFrom(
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
    // Starting from DEFAULT_INSTANCE makes toBuilder take its identity fast path and return an
    // empty Builder without merging.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(LogicalMapProto prototype) {
    // Copies prototype's map entries and unknown fields into a fresh builder; prototype itself
    // stays as it was.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // Only the shared default instance skips the merge; any other message is copied in through
    // mergeFrom(LogicalMapProto).
    return this == DEFAULT_INSTANCE
      ? new Builder() : new Builder().mergeFrom(this);
  }

  protected Builder newBuilderWithParent(
    BuilderParent parent) {
    // A builder created with a parent reports its changes to that parent through onChanged, which
    // keeps an enclosing message builder up to date.
    Builder builder = new Builder(parent);
    return builder;
  }

  @Override
  protected Message.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
    return newBuilderWithParent(parent);
  }

  public static final class Builder extends
    GeneratedMessage.Builder<Builder> implements
    LogicalMapProtoOrBuilder {
    /**
     * Bit 0x1 marks the map as touched; buildPartial0 copies the map into the message only when it
     * is set, so an untouched builder yields a message whose mapField stays null.
     */
    private int bitField0;

    public static final Descriptors.Descriptor getDescriptor() {
      return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalMapProto_descriptor;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected MapFieldReflectionAccessor internalGetMapFieldReflection(
      int number) {
      switch (number) {
        case 1:
          return internalGetMapField();
        default:
          throw new RuntimeException(
            "Invalid map field number: " + number);
      }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
      int number) {
      switch (number) {
        case 1:
          // Reflective writes go through the mutable accessor, which creates the builder map on
          // demand and sets bit 0x1.
          return internalGetMutableMapField();
        default:
          throw new RuntimeException(
            "Invalid map field number: " + number);
      }
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalMapProto_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
          LogicalMapProto.class, Builder.class);
    }

    // Construct using app.graph.LogicalMapProto.newBuilder()
    private Builder() {

    }

    private Builder(
      BuilderParent parent) {
      super(parent);

    }

    @Override
    public Builder clear() {
      // Clears the base builder's unknown fields, then removes every entry; the MapFieldBuilder is
      // created if missing and is kept for reuse.
      super.clear();
      bitField0 = 0;
      internalGetMutableMapField().clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
      return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalMapProto_descriptor;
    }

    @Override
    public LogicalMapProto getDefaultInstanceForType() {
      return LogicalMapProto.getDefaultInstance();
    }

    @Override
    public LogicalMapProto build() {
      // isInitialized always returns true for this message, so build never throws here and behaves
      // like buildPartial.
      LogicalMapProto result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public LogicalMapProto buildPartial() {
      // The new message takes unknown fields from the builder; the map is copied afterwards only
      // if bit 0x1 is set, and onBuilt then tells the base builder that a message was produced.
      LogicalMapProto result = new LogicalMapProto(this);
      if (bitField0 != 0) {
        buildPartial0(result);
      }
      onBuilt();
      return result;
    }

    private void buildPartial0(LogicalMapProto result) {
      int from_bitField0_ = bitField0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // build(defaultEntry) turns the builder map, including any nested ExpressionProto
        // builders, into a map of finished messages using CONVERTER.
        result.mapField = internalGetMapField().build(DefaultEntryHolder.defaultEntry);
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Same-type messages take the field-wise path; any other message goes to the base class's
      // descriptor-driven merge.
      if (other instanceof LogicalMapProto) {
        return mergeFrom((LogicalMapProto) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(LogicalMapProto other) {
      // Merging the default instance is a no-op. Otherwise other's entries are added and a key
      // already present takes other's value; e.g. {a: X, b: Y} merged with {b: Z} gives {a: X, b:
      // Z}.
      if (other == LogicalMapProto.getDefaultInstance()) return this;
      internalGetMutableMapField().mergeFrom(
        other.internalGetMapField());
      bitField0 |= 0x00000001;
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
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which ends the loop; tag 10 is field 1 with the
          // length-delimited wire type (1 << 3 | 2).
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Each entry arrives as its own small message, and a repeated key overwrites the
              // earlier one, so entries "a" to X then "a" to Y leave only Y.
              com.google.protobuf.MapEntry<String, ExpressionProto> mappings__ =
                input.readMessage(
                  DefaultEntryHolder.defaultEntry
                    .getParserForType(), extensionRegistry);
              internalGetMutableMapField().ensureBuilderMap().put(
                mappings__.getKey(), mappings__.getValue());
              bitField0 |= 0x00000001;
              break;
            } // case 10
            default: {
              // Unrecognized fields go to the unknown-field set; parseUnknownField returns false
              // only for an end-group tag, which also ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        throw e.unwrapIOException();
      } finally {
        // onChanged runs even when parsing throws, so a parent builder learns about the entries
        // merged before the error.
        onChanged();
      } // finally
      return this;
    }

    /* Map Converter */
    private static final class EntryConverter
      implements MapFieldBuilder.Converter {
      /**
       * Turns a map value into a finished message: stored messages pass straight through, nested
       * builders are built on demand.
       */
      public ExpressionProto build(ExpressionProtoOrBuilder val) {
        if (val instanceof ExpressionProto) {
          return (ExpressionProto) val;
        }
        return ((ExpressionProto.Builder) val).build();
      }

      @Override
      public MapEntry<String, ExpressionProto> defaultEntry() {
        return DefaultEntryHolder.defaultEntry;
      }

      @Override
      public MessageOrBuilder build(MessageOrBuilder val) {
        return build((ExpressionProtoOrBuilder) val);
      }
    }
    ;

    /**
     * One stateless converter instance is shared by every builder map.
     */
    private static final EntryConverter CONVERTER = new EntryConverter();

    private MapFieldBuilder<
      String, ExpressionProtoOrBuilder, ExpressionProto, ExpressionProto.Builder>
      mapFieldBuilder;

    private MapFieldBuilder<
      String, ExpressionProtoOrBuilder, ExpressionProto, ExpressionProto.Builder>
    internalGetMapField() {
      // Read path: without a map builder it returns a new empty one and leaves mapFieldBuilder
      // null, so reads through it do not mark the field present.
      if (mapFieldBuilder == null) {
        return new MapFieldBuilder<String, ExpressionProtoOrBuilder,
          ExpressionProto, ExpressionProto.Builder>(CONVERTER);
      }
      return mapFieldBuilder;
    }

    private MapFieldBuilder<
      String, ExpressionProtoOrBuilder, ExpressionProto, ExpressionProto.Builder>
    internalGetMutableMapField() {
      // Write path: the map builder is created once and kept, and each call sets bit 0x1 and
      // notifies the parent, even when the caller then only reads.
      if (mapFieldBuilder == null) {
        mapFieldBuilder = new MapFieldBuilder<String, ExpressionProtoOrBuilder,
          ExpressionProto, ExpressionProto.Builder>(CONVERTER);
      }
      bitField0 |= 0x00000001;
      onChanged();
      return mapFieldBuilder;
    }

    public int getMappingsCount() {
      return internalGetMapField().ensureBuilderMap().size();
    }

    public boolean containsMappings(String key) {
      if (key == null) {
        throw new NullPointerException("map key");
      }
      return internalGetMapField().ensureBuilderMap().containsKey(key);
    }

    /**
     * Use {@link #getMappingsMap()} instead.
     */
    @Deprecated
    public java.util.Map<String, ExpressionProto> getMappings() {
      return getMappingsMap();
    }

    public java.util.Map<String, ExpressionProto> getMappingsMap() {
      // Returns an immutable map, so entries are changed through putMappings, removeMappings or
      // clearMappings.
      return internalGetMapField().getImmutableMap();
    }

    public ExpressionProto getMappingsOrDefault(

      String key,

      ExpressionProto defaultValue) {
      if (key == null) {
        throw new NullPointerException("map key");
      }
      java.util.Map<String, ExpressionProtoOrBuilder> map =
        internalGetMutableMapField().ensureBuilderMap();
      return map.containsKey(key) ? CONVERTER.build(map.get(key)) : defaultValue;
    }

    public ExpressionProto getMappingsOrThrow(

      String key) {
      if (key == null) {
        throw new NullPointerException("map key");
      }
      java.util.Map<String, ExpressionProtoOrBuilder> map =
        internalGetMutableMapField().ensureBuilderMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return CONVERTER.build(map.get(key));
    }

    public Builder clearMappings() {
      bitField0 = (bitField0 & ~0x00000001);
      internalGetMutableMapField().clear();
      return this;
    }

    public Builder removeMappings(

      String key) {
      if (key == null) {
        throw new NullPointerException("map key");
      }
      // Removing an absent key changes no entries, but the call still sets bit 0x1 through
      // internalGetMutableMapField.
      internalGetMutableMapField().ensureBuilderMap()
        .remove(key);
      return this;
    }

    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public java.util.Map<String, ExpressionProto>
    getMutableMappings() {
      bitField0 |= 0x00000001;
      return internalGetMutableMapField().ensureMessageMap();
    }

    public Builder putMappings(

      String key,
      ExpressionProto value) {
      if (key == null) {
        throw new NullPointerException("map key");
      }
      if (value == null) {
        throw new NullPointerException("map value");
      }
      // Key and value are both checked before insertion; putting an existing key replaces its
      // value.
      internalGetMutableMapField().ensureBuilderMap()
        .put(key, value);
      bitField0 |= 0x00000001;
      return this;
    }

    public Builder putAllMappings(
      java.util.Map<String, ExpressionProto> values) {
      // Every entry is checked before anything is inserted, so a map containing a single null key
      // or value throws and leaves the builder's entries unchanged.
      for (java.util.Map.Entry<String, ExpressionProto> e : values.entrySet()) {
        if (e.getKey() == null || e.getValue() == null) {
          throw new NullPointerException();
        }
      }
      internalGetMutableMapField().ensureBuilderMap()
        .putAll(values);
      bitField0 |= 0x00000001;
      return this;
    }

    public ExpressionProto.Builder putMappingsBuilderIfAbsent(
      String key) {
      // A missing key gets a new empty ExpressionProto builder inserted. A stored message is swapped
      // for its builder, so edits made through the returned builder land in the map.
      java.util.Map<String, ExpressionProtoOrBuilder> builderMap =
        internalGetMutableMapField().ensureBuilderMap();
      ExpressionProtoOrBuilder entry = builderMap.get(key);
      if (entry == null) {
        entry = ExpressionProto.newBuilder();
        builderMap.put(key, entry);
      }
      if (entry instanceof ExpressionProto) {
        entry = ((ExpressionProto) entry).toBuilder();
        builderMap.put(key, entry);
      }
      // Every path above leaves a builder under key, so this cast holds; build and the lookups
      // later turn it back into a message through CONVERTER.
      return (ExpressionProto.Builder) entry;
    }
  }

  private static final LogicalMapProto DEFAULT_INSTANCE;

  static {
    // Shared empty instance; toBuilder and mergeFrom compare against it by identity for their fast
    // paths.
    DEFAULT_INSTANCE = new LogicalMapProto();
  }

  public static LogicalMapProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<LogicalMapProto> PARSER = new AbstractParser<LogicalMapProto>() {
    @Override
    public LogicalMapProto parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      // Failures of any kind are turned into InvalidProtocolBufferException carrying the partial
      // message built so far, so callers can inspect what was read.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(
          builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
      }
      // Returns without an initialization check, which the library's public parseFrom entry points
      // perform on top of this.
      return builder.buildPartial();
    }
  };

  public static Parser<LogicalMapProto> parser() {
    return PARSER;
  }

  @Override
  public Parser<LogicalMapProto> getParserForType() {
    return PARSER;
  }

  @Override
  public LogicalMapProto getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
