/*
 * Defines an immutable protocol buffer message with three fields, a UTF-8 name (field 1), a nested
 * DataTypeProto type (field 2) and a format id string (field 3, kept in the field named label),
 * together with its mutable Builder. Bytes reach the message through the static PARSER, which
 * fills a Builder via mergeFrom and then calls buildPartial; writeTo and getSerializedSize go the
 * other way and emit only non-empty strings and a type whose presence bit is set. The message and
 * its Builder each keep a bitField0_, but with different layouts, and buildPartial0 maps the
 * Builder's type bit 2 onto the message's bit 1. String fields hold either a String or a
 * ByteString and are converted lazily by their getters, which cache the converted form.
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Only type has tracked presence; name and format id treat the empty string as absent, so setting
 * either to an empty string cannot be told apart from leaving it unset, on the wire or in equals.
 */
public final class FieldProto extends GeneratedMessage implements FieldProtoOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int FORMAT_ID_FIELD_NUMBER = 3;
    /**
     * Shared all-default message; newBuilder, toBuilder and mergeFieldProto compare against it by
     * identity to skip copying.
     */
    private static final FieldProto DEFAULT_INSTANCE;
    private static final Parser<FieldProto> PARSER;

    static {
        // Fails class loading if the protobuf runtime on the classpath cannot run code generated
        // for the version named here.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4, 33, 5, "", "FieldProto");
        DEFAULT_INSTANCE = new FieldProto();
        // Parses into a fresh Builder; on any failure the thrown exception carries the fields read
        // so far as an unfinished message, and success returns buildPartial without an
        // initialization check.
        PARSER = new AbstractParser<FieldProto>() {
            @Override
            public FieldProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = FieldProto.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // Missing-required-field errors are converted, so parsePartialFrom only ever
                    // throws InvalidProtocolBufferException.
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Plain I/O errors are wrapped the same way, again with the partial message
                    // attached.
                    throw (new InvalidProtocolBufferException(e))
                            .setUnfinishedMessage(builder.buildPartial());
                }

                return builder.buildPartial();
            }
        };
    }

    /**
     * Bit 1 marks that type was set or parsed; the two strings have no presence bit in the
     * message.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString; the getters swap the representation in place, and
     * volatile makes that swap visible to other threads.
     */
    private volatile Object name;
    private DataTypeProto type;
    /**
     * Backs the format_id field (number 3) despite its name, with the same String or ByteString
     * caching as name.
     */
    private volatile Object label;
    /**
     * -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized;

    /**
     * Starts from defaults; buildPartial0 then overwrites only the fields whose Builder bits are
     * set.
     */
    private FieldProto(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.name = "";
        this.label = "";
        this.memoizedIsInitialized = -1;
    }

    private FieldProto() {
        this.name = "";
        this.label = "";
        this.memoizedIsInitialized = -1;
        this.name = "";
        this.label = "";
    }

    /**
     * Descriptor and accessor table are read from SchemaOuterClass's static state, so that class
     * is loaded on first use.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return SchemaOuterClass.internal_static_hivemq_pulse_grpc_FieldProto_descriptor;
    }

    public static FieldProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FieldProto> parser() {
        return PARSER;
    }

    public static FieldProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FieldProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FieldProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FieldProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FieldProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FieldProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * InputStream variants go through parseWithIOException so underlying I/O errors arrive as
     * IOException rather than wrapped protocol errors.
     */
    public static FieldProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static FieldProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Delimited variants first read a varint length prefix, which lets several messages share one
     * stream.
     */
    public static FieldProto parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static FieldProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static FieldProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static FieldProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Goes through toBuilder on the default instance, which returns an empty Builder without
     * merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copying follows mergeFieldProto, so empty strings in prototype are not copied and a present
     * type is merged.
     */
    public static Builder newBuilder(FieldProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFieldProto(prototype);
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return SchemaOuterClass.internal_static_hivemq_pulse_grpc_FieldProto_fieldAccessorTable
                .ensureFieldAccessorsInitialized(FieldProto.class, Builder.class);
    }

    /**
     * Decodes a ByteString read off the wire once and caches the resulting String, so later calls
     * skip decoding.
     */
    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.name = s;
            return s;
        }
    }

    /**
     * Encodes once and caches the ByteString in place of the String; getName later converts it
     * back the same way.
     */
    public ByteString getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * True for any type that was set or parsed, including an explicitly set default DataTypeProto.
     */
    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Never null. An unset type reads as the DataTypeProto default instance.
     */
    public DataTypeProto getType() {
        return this.type == null ? DataTypeProto.getDefaultInstance() : this.type;
    }

    /**
     * Same fallback as getType; the message holds no sub-builder, so this is the stored value
     * itself.
     */
    public DataTypeProtoOrBuilder getTypeOrBuilder() {
        return this.type == null ? DataTypeProto.getDefaultInstance() : this.type;
    }

    /**
     * Reads label, the storage for field 3, with the same lazy decoding as getName.
     */
    public String getFormatId() {
        Object ref = this.label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.label = s;
            return s;
        }
    }

    public ByteString getFormatIdBytes() {
        Object ref = this.label;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.label = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * There are no required fields, so the first call stores 1 and every later call returns true
     * from the cache.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Fields go out in number order. Empty strings are skipped, matching proto3 implicit presence,
     * and type is written only with its presence bit, so an unset type costs no bytes. Unknown
     * fields kept from parsing are appended last so they survive a round trip.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!GeneratedMessage.isStringEmpty(this.name)) {
            GeneratedMessage.writeString(output, 1, this.name);
        }

        if ((this.bitField0_ & 1) != 0) {
            output.writeMessage(2, this.getType());
        }

        if (!GeneratedMessage.isStringEmpty(this.label)) {
            GeneratedMessage.writeString(output, 3, this.label);
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Caches the total in memoizedSize, where -1 means not computed. The same three conditions as
     * writeTo decide which fields count; they must agree, because this size becomes the length
     * prefix when the message is nested or written delimited.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            int serializedSize = 0;
            if (!GeneratedMessage.isStringEmpty(this.name)) {
                serializedSize += GeneratedMessage.computeStringSize(1, this.name);
            }

            if ((this.bitField0_ & 1) != 0) {
                serializedSize += CodedOutputStream.computeMessageSize(2, this.getType());
            }

            if (!GeneratedMessage.isStringEmpty(this.label)) {
                serializedSize += GeneratedMessage.computeStringSize(3, this.label);
            }

            serializedSize += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }
    }

    /**
     * type is compared only when present on both sides, so an unset type and an explicitly set
     * default type make two messages unequal. Objects that are not FieldProto fall back to the
     * superclass comparison.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof FieldProto)) {
            return super.equals(obj);
        } else {
            FieldProto other = (FieldProto) obj;
            if (!this.getName().equals(other.getName())) {
                return false;
            } else if (this.hasType() != other.hasType()) {
                return false;
            } else if (this.hasType() && !this.getType().equals(other.getType())) {
                return false;
            } else if (!this.getFormatId().equals(other.getFormatId())) {
                return false;
            } else {
                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }
    }

    /**
     * Mixes the descriptor, then each field number with its value, using fixed multipliers per
     * step; type contributes only when present, mirroring equals. A computed hash of 0 looks
     * uncached and is recomputed on every call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getName().hashCode();
            if (this.hasType()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getType().hashCode();
            }

            hash = 37 * hash + 3;
            hash = 53 * hash + this.getFormatId().hashCode();
            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance has nothing to copy, so a blank Builder is returned directly; any other
     * instance is merged into a new one.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFieldProto(this);
    }

    protected Builder newBuilder(AbstractMessage.BuilderParent parent) {
        return new Builder(parent);
    }

    public Parser<FieldProto> getParserForType() {
        return PARSER;
    }

    public FieldProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    protected Message.Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    /**
     * Mutable counterpart whose bitField0_ uses bit 1 for name, 2 for type and 4 for format id.
     * Once typeBuilder exists the type value lives only there and the plain type field is null, so
     * readers must check typeBuilder first.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements FieldProtoOrBuilder {
        private int bitField0_;
        private Object name = "";
        private DataTypeProto type;
        private SingleFieldBuilder<DataTypeProto, DataTypeProto.Builder, DataTypeProtoOrBuilder> typeBuilder;
        private Object label = "";

        public static final Descriptors.Descriptor getDescriptor() {
            return SchemaOuterClass.internal_static_hivemq_pulse_grpc_FieldProto_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SchemaOuterClass.internal_static_hivemq_pulse_grpc_FieldProto_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(FieldProto.class, Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        /**
         * When the runtime asks for field builders eagerly, the type sub-builder is created up
         * front.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                this.getTypeFieldBuilder();
            }

        }

        /**
         * Resets every field and bit; the type sub-builder is disposed and dropped so a later
         * getTypeBuilder starts from the default.
         */
        public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.name = "";
            this.type = null;
            if (this.typeBuilder != null) {
                this.typeBuilder.dispose();
                this.typeBuilder = null;
            }

            this.label = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return SchemaOuterClass.internal_static_hivemq_pulse_grpc_FieldProto_descriptor;
        }

        public FieldProto getDefaultInstanceForType() {
            return FieldProto.getDefaultInstance();
        }

        /**
         * isInitialized always holds for this message, so build returns the same result as
         * buildPartial and never throws here.
         */
        public FieldProto build() {
            FieldProto result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * When no bit is set nothing is copied, and the result keeps the defaults from the message
         * constructor.
         */
        public FieldProto buildPartial() {
            FieldProto result = new FieldProto(this);
            if (this.bitField0_ != 0) {
                this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
        }

        /**
         * Example: with name and type set, bitField0_ is 3; name is copied, type is taken from
         * typeBuilder if one exists, and the message ends with bitField0_ 1. Strings need no
         * message bit because their presence is their non-emptiness.
         */
        private void buildPartial0(FieldProto result) {
            int from_bitField0_ = this.bitField0_;
            if ((from_bitField0_ & 1) != 0) {
                result.name = this.name;
            }

            int to_bitField0_ = 0;
            if ((from_bitField0_ & 2) != 0) {
                result.type = this.typeBuilder == null ? this.type : (DataTypeProto) this.typeBuilder.build();
                to_bitField0_ |= 1;
            }

            if ((from_bitField0_ & 4) != 0) {
                result.label = this.label;
            }

            result.bitField0_ |= to_bitField0_;
        }

        public Builder mergeFrom(Message other) {
            if (other instanceof FieldProto) {
                return this.mergeFieldProto((FieldProto) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Follows proto3 merge rules: non-empty strings overwrite, empty ones keep this Builder's
         * value, and a present type is merged field by field rather than replaced. Strings are
         * copied in whatever form other stores them, without conversion.
         */
        public Builder mergeFieldProto(FieldProto other) {
            if (other == FieldProto.getDefaultInstance()) {
                return this;
            } else {
                if (!other.getName().isEmpty()) {
                    this.name = other.name;
                    this.bitField0_ |= 1;
                    this.onChanged();
                }

                if (other.hasType()) {
                    this.mergeType(other.getType());
                }

                if (!other.getFormatId().isEmpty()) {
                    this.label = other.label;
                    this.bitField0_ |= 4;
                    this.onChanged();
                }

                this.mergeUnknownFields(other.getUnknownFields());
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                try {
                    boolean done = false;

                    while (!done) {
                        int tag = input.readTag();
                        // Each tag is the field number shifted left by 3 plus the wire type: 10 =
                        // 1<<3|2, 18 = 2<<3|2 and 26 = 3<<3|2, all length-delimited. Tag 0 marks
                        // the end of input.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Invalid UTF-8 is rejected here at parse time rather than later
                                // in getName.
                                this.name = input.readStringRequireUtf8();
                                this.bitField0_ |= 1;
                                break;
                            case 18:
                                // Repeated type entries in the input merge into the same
                                // sub-builder instead of replacing one another.
                                input.readMessage(this.getTypeFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 2;
                                break;
                            case 26:
                                this.label = input.readStringRequireUtf8();
                                this.bitField0_ |= 4;
                                break;
                            // Unrecognized fields go into the unknown field set; a false return,
                            // as for an end-group tag, also ends the loop.
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }

                    return this;
                } catch (InvalidProtocolBufferException e) {
                    // Unwraps so an IOException raised underneath surfaces as itself.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on failure too, so a parent builder is notified of fields merged before
                    // the error.
                    this.onChanged();
                }
            }
        }

        public String getName() {
            Object ref = this.name;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.name = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getNameBytes() {
            Object ref = this.name;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.name = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets bit 1 even for an empty string, yet writeTo and mergeFieldProto still treat an
         * empty name as absent.
         */
        public Builder setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.name = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }
        }

        public Builder clearName() {
            this.name = FieldProto.getDefaultInstance().getName();
            // -2 has every bit but the lowest, so for example 3 & -2 = 2 clears only the name bit.
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
        }

        /**
         * Rejects non-UTF-8 bytes up front, matching the check the parser applies to field 1.
         */
        public Builder setNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                FieldProto.checkByteStringIsUtf8(value);
                this.name = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }
        }

        public boolean hasType() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Reads through typeBuilder once it exists, because the plain type field is null from then
         * on.
         */
        public DataTypeProto getType() {
            if (this.typeBuilder == null) {
                return this.type == null ? DataTypeProto.getDefaultInstance() : this.type;
            } else {
                return (DataTypeProto) this.typeBuilder.getMessage();
            }
        }

        /**
         * Both paths set bit 2, so even a default DataTypeProto counts as present afterwards.
         */
        public Builder setType(DataTypeProto value) {
            if (this.typeBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.type = value;
            } else {
                this.typeBuilder.setMessage(value);
            }

            this.bitField0_ |= 2;
            this.onChanged();
            return this;
        }

        public Builder setType(DataTypeProto.Builder builderForValue) {
            if (this.typeBuilder == null) {
                this.type = builderForValue.build();
            } else {
                this.typeBuilder.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 2;
            this.onChanged();
            return this;
        }

        /**
         * With no non-default type held yet the value simply replaces it, since merging into an
         * empty message gives the same result; otherwise the current value moves into typeBuilder
         * and value is merged into it field by field.
         */
        public Builder mergeType(DataTypeProto value) {
            if (this.typeBuilder == null) {
                if ((this.bitField0_ & 2) != 0 && this.type != null && this.type != DataTypeProto.getDefaultInstance()) {
                    this.getTypeBuilder().mergeFrom(value);
                } else {
                    this.type = value;
                }
            } else {
                this.typeBuilder.mergeFrom(value);
            }

            if (this.type != null) {
                this.bitField0_ |= 2;
                this.onChanged();
            }

            return this;
        }

        public Builder clearType() {
            // -3 clears only bit 2; for example 7 & -3 = 5 leaves name and format id marked.
            this.bitField0_ &= -3;
            this.type = null;
            if (this.typeBuilder != null) {
                this.typeBuilder.dispose();
                this.typeBuilder = null;
            }

            this.onChanged();
            return this;
        }

        /**
         * Marks type present even if the returned builder is never edited, so the built message
         * will then carry and serialize a default type.
         */
        public DataTypeProto.Builder getTypeBuilder() {
            this.bitField0_ |= 2;
            this.onChanged();
            return this.getTypeFieldBuilder().getBuilder();
        }

        public DataTypeProtoOrBuilder getTypeOrBuilder() {
            if (this.typeBuilder != null) {
                return (DataTypeProtoOrBuilder) this.typeBuilder.getMessageOrBuilder();
            } else {
                return this.type == null ? DataTypeProto.getDefaultInstance() : this.type;
            }
        }

        /**
         * Creates typeBuilder lazily from the current value and nulls type, making the sub-builder
         * the only holder from then on.
         */
        private SingleFieldBuilder<DataTypeProto, DataTypeProto.Builder, DataTypeProtoOrBuilder> getTypeFieldBuilder() {
            if (this.typeBuilder == null) {
                this.typeBuilder = new SingleFieldBuilder<>(this.getType(), this.getParentForChildren(), this.isClean());
                this.type = null;
            }

            return this.typeBuilder;
        }

        public String getFormatId() {
            Object ref = this.label;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.label = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getFormatIdBytes() {
            Object ref = this.label;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.label = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Stores into label, the field-3 slot, and marks bit 4; an empty value is still skipped by
         * writeTo.
         */
        public Builder setFormatId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.label = value;
                this.bitField0_ |= 4;
                this.onChanged();
                return this;
            }
        }

        public Builder clearFormatId() {
            this.label = FieldProto.getDefaultInstance().getFormatId();
            // -5 clears only bit 4, leaving the name and type bits untouched.
            this.bitField0_ &= -5;
            this.onChanged();
            return this;
        }

        public Builder setFormatIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                FieldProto.checkByteStringIsUtf8(value);
                this.label = value;
                this.bitField0_ |= 4;
                this.onChanged();
                return this;
            }
        }
    }
}
