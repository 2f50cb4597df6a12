/*
 * Defines an immutable message with two optional nested messages: a UuidProto held in source and a
 * RelationProto held in relation. It also defines a Builder that creates the message and a PARSER
 * that reads it from protobuf wire bytes. Each field's presence is tracked by a bit in bitField0,
 * not by a null check, and writeTo, equals, hashCode and the merge methods all test that bit
 * before touching the field. Parsing goes from PARSER to a fresh Builder, whose stream mergeFrom
 * reads tags into the fields; buildPartial then copies the set fields and their bits into a new
 * message. Serialized size and hash code are cached on first use, which works because a built
 * message has no setters and does not change afterwards.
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
 * Message value whose instances come from the Builder, from PARSER or from DEFAULT_INSTANCE, which
 * has neither field set.
 */
public final class RelationDeltaProto extends GeneratedMessage
        implements
        RelationDeltaProtoOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Checks at class load that the protobuf runtime on the classpath is compatible with the
        // version numbers passed here; if it is not, class initialization fails instead of a later
        // parse.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */
                33, /* patch= */ 5, /* suffix= */ "", "RelationDeltaProto");
    }

    // Use RelationDeltaProto.newBuilder() to construct.
    private RelationDeltaProto(GeneratedMessage.Builder<?> builder) {
        // The base constructor takes the Builder's unknown fields; the two declared fields are
        // copied separately by buildPartial0.
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE, so both fields stay null and bitField0 stays zero.
     */
    private RelationDeltaProto() {}

    public static final Descriptors.Descriptor getDescriptor() {
        return RelationDeltaOuterClass.internal_static_hivemq_pulse_grpc_RelationDeltaProto_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective, descriptor-based field access to this class and its Builder; the
        // shared table is initialized on first use.
        return RelationDeltaOuterClass.internal_static_hivemq_pulse_grpc_RelationDeltaProto_fieldAccessorTable.ensureFieldAccessorsInitialized(RelationDeltaProto.class, Builder.class);
    }

    /**
     * Presence bits for the built message: 0x1 means field 1 (source) is set and 0x2 means field 2
     * (relation) is set. Only buildPartial0 writes them.
     */
    private int bitField0;
    /**
     * Wire number of the field stored in source; hashCode also mixes it in.
     */
    public static final int PREVIOUS_IDENTIFIER_FIELD_NUMBER = 1;
    /**
     * Field 1; null when unset, which the getters hide behind the UuidProto default instance.
     */
    private UuidProto source;

    /**
     * @return Whether the source field is set.
     */
    @Override
    public boolean hasPreviousIdentifier() {
        return ((bitField0 & 0x00000001) != 0);
    }

    /**
     * @return The source.
     */
    @Override
    public UuidProto getPreviousIdentifier() {
        // Never returns null. An unset field reads as the UuidProto default instance, so test
        // presence with hasPreviousIdentifier().
        return source == null ? UuidProto.getDefaultInstance() : source;
    }

    @Override
    public UuidProtoOrBuilder getPreviousIdentifierOrBuilder() {
        // A built message has no nested builder, so the stored message itself serves as the
        // OrBuilder view.
        return source == null ? UuidProto.getDefaultInstance() : source;
    }

    /**
     * Wire number of the field stored in relation; hashCode also mixes it in.
     */
    public static final int UPDATED_RELATION_FIELD_NUMBER = 2;
    private RelationProto relation;

    /**
     * @return Whether the relation field is set.
     */
    @Override
    public boolean hasUpdatedRelation() {
        return ((bitField0 & 0x00000002) != 0);
    }

    /**
     * @return The relation.
     */
    @Override
    public RelationProto getUpdatedRelation() {
        return relation == null ? RelationProto.getDefaultInstance() : relation;
    }

    @Override
    public RelationProtoOrBuilder getUpdatedRelationOrBuilder() {
        return relation == null ? RelationProto.getDefaultInstance() : relation;
    }

    /**
     * Tri-state cache: -1 not yet checked, 0 known incomplete, 1 known complete.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There is nothing to check, so the first call stores 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and only when their bit is set. A field that
        // was explicitly set to the UuidProto default instance is still written, as field 1 with
        // zero length.
        if (((bitField0 & 0x00000001) != 0)) {
            output.writeMessage(1, getPreviousIdentifier());
        }
        if (((bitField0 & 0x00000002) != 0)) {
            output.writeMessage(2, getUpdatedRelation());
        }
        // Unknown fields kept from parsing are written last, so data from fields this schema lacks
        // survives a parse and re-serialize cycle.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; once stored, the cached size is reused on every later
        // call.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) != 0)) {
            // Example: a UuidProto whose own encoding is 18 bytes adds 1 tag byte, 1 length byte
            // and the 18 bytes, so 20 in all.
            size += CodedOutputStream.computeMessageSize(1, getPreviousIdentifier());
        }
        if (((bitField0 & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getUpdatedRelation());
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
        // Objects that are not a RelationDeltaProto are passed to the base class comparison instead of
        // returning false here.
        if (!(obj instanceof RelationDeltaProto)) {
            return super.equals(obj);
        }
        RelationDeltaProto other = (RelationDeltaProto) obj;

        // Presence is compared before values. A field set to the default instance is not equal to
        // an unset one, even though both getters return equal messages.
        if (hasPreviousIdentifier() != other.hasPreviousIdentifier()) return false;
        if (hasPreviousIdentifier()) {
            if (!getPreviousIdentifier().equals(other.getPreviousIdentifier())) return false;
        }
        if (hasUpdatedRelation() != other.hasUpdatedRelation()) return false;
        if (hasUpdatedRelation()) {
            if (!getUpdatedRelation().equals(other.getUpdatedRelation())) return false;
        }
        // Unknown fields count for equality, so two messages that differ only in fields this
        // schema lacks are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 doubles as the not-computed marker, so a hash that happens to be 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 19;
        // Mixing in the descriptor ties the hash to this message type as well as to the field
        // contents.
        hash = (41 * hash) + getDescriptor().hashCode();
        if (hasPreviousIdentifier()) {
            // Adding the field number before the value records which field contributed the value.
            hash = (37 * hash) + PREVIOUS_IDENTIFIER_FIELD_NUMBER;
            hash = (53 * hash) + getPreviousIdentifier().hashCode();
        }
        if (hasUpdatedRelation()) {
            hash = (37 * hash) + UPDATED_RELATION_FIELD_NUMBER;
            hash = (53 * hash) + getUpdatedRelation().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each byte-source overload delegates to PARSER, which fills a Builder and attaches the partly
     * read message to any InvalidProtocolBufferException it throws.
     */
    public static RelationDeltaProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RelationDeltaProto parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RelationDeltaProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RelationDeltaProto parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RelationDeltaProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RelationDeltaProto parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseWithIOException lets an IOException from the stream itself reach the caller unwrapped,
     * while format errors stay InvalidProtocolBufferException.
     */
    public static RelationDeltaProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static RelationDeltaProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream; it returns null when the stream is already at its
     * end.
     */
    public static RelationDeltaProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static RelationDeltaProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static RelationDeltaProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static RelationDeltaProto parseFrom(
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

    /**
     * toBuilder on the default instance takes the branch that creates an empty Builder without
     * merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the set fields and unknown fields of prototype into an empty Builder, the same as
     * prototype.toBuilder().
     */
    public static Builder newBuilder(RelationDeltaProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it skips mergeFrom; any other message
        // merges its set fields and unknown fields into the new Builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        // A Builder with a parent is nested in an outer builder and reports its edits to that
        // parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable form of the message. For each field it keeps either a plain value (source_,
     * relation_) or a SingleFieldBuilder, and every accessor first checks which of the two is in
     * use.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements
            RelationDeltaProtoOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return RelationDeltaOuterClass.internal_static_hivemq_pulse_grpc_RelationDeltaProto_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RelationDeltaOuterClass.internal_static_hivemq_pulse_grpc_RelationDeltaProto_fieldAccessorTable.ensureFieldAccessorsInitialized(RelationDeltaProto.class, Builder.class);
        }

        // Construct using app.graph.RelationDeltaProto.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the base-class flag alwaysUseFieldBuilders is on, both field builders are
            // created up front, so every accessor takes its SingleFieldBuilder branch.
            if (RelationDeltaProto.alwaysUseFieldBuilders) {
                getPreviousIdentifierFieldBuilder();
                getUpdatedRelationFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            // Presence is reset, and nested builders are disposed so they no longer report changes
            // to this Builder.
            bitField0 = 0;
            source_ = null;
            if (sourceBuilder_ != null) {
                sourceBuilder_.dispose();
                sourceBuilder_ = null;
            }
            relation_ = null;
            if (relationBuilder_ != null) {
                relationBuilder_.dispose();
                relationBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RelationDeltaOuterClass.internal_static_hivemq_pulse_grpc_RelationDeltaProto_descriptor;
        }

        @Override
        public RelationDeltaProto getDefaultInstanceForType() {
            return RelationDeltaProto.getDefaultInstance();
        }

        @Override
        public RelationDeltaProto build() {
            RelationDeltaProto result = buildPartial();
            // isInitialized is always true for this type, so build returns the same result as
            // buildPartial and never throws here.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public RelationDeltaProto buildPartial() {
            RelationDeltaProto result = new RelationDeltaProto(this);
            // With no bit set there is nothing to copy; the result keeps null fields and zero
            // bits, so it equals the default instance.
            if (bitField0 != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(RelationDeltaProto result) {
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // If a field builder exists it holds the current value, so its build() is used;
                // otherwise the plain value is copied. For example, after a call to
                // getPreviousIdentifierBuilder, source_ is null and the value comes from
                // sourceBuilder_.
                result.source = sourceBuilder_ == null ?
                        source_ :
                        sourceBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.relation = relationBuilder_ == null ?
                        relation_ :
                        relationBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            // The bits are ORed into a new message whose bits start at zero, so it ends up with
            // exactly the bits copied above.
            result.bitField0 |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(final Message other) {
            // Messages of this type take the typed path below; any other Message goes to the base
            // class's reflective, descriptor-based merge.
            if (other instanceof RelationDeltaProto) {
                return mergeFrom((RelationDeltaProto) other);
            }
            else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(RelationDeltaProto other) {
            // The shared default has no fields set, so merging it would change nothing; returning
            // early also skips onChanged.
            if (other == RelationDeltaProto.getDefaultInstance()) return this;
            if (other.hasPreviousIdentifier()) {
                // Only fields set in other are merged, so an unset field in other never clears a
                // field set here. Nested values merge field by field through
                // mergePreviousIdentifier and mergeUpdatedRelation.
                mergePreviousIdentifier(other.getPreviousIdentifier());
            }
            if (other.hasUpdatedRelation()) {
                mergeUpdatedRelation(other.getUpdatedRelation());
            }
            // Unknown fields of other are added to the ones this Builder already holds.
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
            // A null registry is refused at the start; callers without extensions pass
            // ExtensionRegistryLite.getEmptyRegistry().
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input or at the end of a length-limited
                    // sub-stream, and that ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited
                        // message. readMessage merges into the existing nested builder, so a field
                        // 1 that appears twice on the wire combines with the earlier value instead
                        // of replacing it.
                        case 10: {
                            input.readMessage(getPreviousIdentifierFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0 |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18), merged the same
                        // way into the relation builder.
                        case 18: {
                            input.readMessage(getUpdatedRelationFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0 |= 0x00000002;
                            break;
                        } // case 18
                        // Every other tag goes here, including field 1 or 2 sent with an
                        // unexpected wire type, and is kept as an unknown field; parseUnknownField
                        // returns false only for an end-group tag.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            }
            catch (InvalidProtocolBufferException e) {
                // unwrapIOException gives back the stream's own IOException when the error only
                // wraps one; a real format error is rethrown unchanged.
                throw e.unwrapIOException();
            }
            finally {
                // onChanged runs even when parsing fails, so a parent builder learns about the
                // data merged before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Presence bits for the Builder, with the same layout as the message: 0x1 for field 1 and
         * 0x2 for field 2.
         */
        private int bitField0;

        private UuidProto source_;
        /**
         * Created lazily by getPreviousIdentifierFieldBuilder; once it exists it owns the value
         * and source_ is null.
         */
        private SingleFieldBuilder<
                UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
                sourceBuilder_;

        /**
         * @return Whether the source field is set.
         */
        public boolean hasPreviousIdentifier() {
            return ((bitField0 & 0x00000001) != 0);
        }

        /**
         * @return The source.
         */
        public UuidProto getPreviousIdentifier() {
            // The field builder, when one exists, holds the current value, because source_ was set
            // to null when the builder was created.
            if (sourceBuilder_ == null) {
                return source_ == null ? UuidProto.getDefaultInstance() : source_;
            }
            else {
                return sourceBuilder_.getMessage();
            }
        }

        public Builder setPreviousIdentifier(UuidProto value) {
            if (sourceBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                source_ = value;
            }
            else {
                sourceBuilder_.setMessage(value);
            }
            // The bit is set even when value is the UuidProto default instance, so the field still
            // counts as present and writeTo still writes it.
            bitField0 |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder setPreviousIdentifier(UuidProto.Builder builderForValue) {
            if (sourceBuilder_ == null) {
                // builderForValue is built at this moment, so later changes to that builder do not
                // affect this field.
                source_ = builderForValue.build();
            }
            else {
                sourceBuilder_.setMessage(builderForValue.build());
            }
            bitField0 |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder mergePreviousIdentifier(UuidProto value) {
            if (sourceBuilder_ == null) {
                // A field-by-field merge happens only into a value that is set and is not the
                // shared default; otherwise value replaces source_. Example: with field 1 unset,
                // mergePreviousIdentifier(x) stores x itself, just as setPreviousIdentifier(x)
                // would.
                if (((bitField0 & 0x00000001) != 0) &&
                        source_ != null &&
                        source_ != UuidProto.getDefaultInstance()) {
                    // getPreviousIdentifierBuilder moves source_ into a new field builder, and the
                    // merge is applied there.
                    getPreviousIdentifierBuilder().mergeFrom(value);
                }
                else {
                    source_ = value;
                }
            }
            else {
                sourceBuilder_.mergeFrom(value);
            }
            if (source_ != null) {
                bitField0 |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * Clears the bit and drops both forms of the value, so hasPreviousIdentifier returns false
         * and the getter returns the default instance.
         */
        public Builder clearPreviousIdentifier() {
            bitField0 = (bitField0 & ~0x00000001);
            source_ = null;
            if (sourceBuilder_ != null) {
                sourceBuilder_.dispose();
                sourceBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * This call alone marks the field present: if nothing else is set, the built message
         * carries an empty UuidProto in field 1.
         */
        public UuidProto.Builder getPreviousIdentifierBuilder() {
            bitField0 |= 0x00000001;
            onChanged();
            return getPreviousIdentifierFieldBuilder().getBuilder();
        }

        /**
         * Returns the live builder's view when one exists, so reads see edits made through
         * getPreviousIdentifierBuilder without a build.
         */
        public UuidProtoOrBuilder getPreviousIdentifierOrBuilder() {
            if (sourceBuilder_ != null) {
                return sourceBuilder_.getMessageOrBuilder();
            }
            else {
                return source_ == null ?
                        UuidProto.getDefaultInstance() :
                        source_;
            }
        }

        private SingleFieldBuilder<
                UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getPreviousIdentifierFieldBuilder() {
            // The new field builder starts from the current value, or from the default, and
            // reports its edits to this Builder through getParentForChildren.
            if (sourceBuilder_ == null) {
                sourceBuilder_ = new SingleFieldBuilder<>(
                        getPreviousIdentifier(),
                        getParentForChildren(),
                        isClean());
                // Nulling source_ leaves only one live copy of the value, the one in
                // sourceBuilder_.
                source_ = null;
            }
            return sourceBuilder_;
        }

        private RelationProto relation_;
        /**
         * Created lazily by getUpdatedRelationFieldBuilder; once it exists it owns the relation
         * value.
         */
        private SingleFieldBuilder<
                RelationProto, RelationProto.Builder, RelationProtoOrBuilder>
                relationBuilder_;

        /**
         * @return Whether the relation field is set.
         */
        public boolean hasUpdatedRelation() {
            return ((bitField0 & 0x00000002) != 0);
        }

        /**
         * @return The relation.
         */
        public RelationProto getUpdatedRelation() {
            // Reads from relationBuilder_ when it exists, because relation_ is null from then on.
            if (relationBuilder_ == null) {
                return relation_ == null ? RelationProto.getDefaultInstance() : relation_;
            }
            else {
                return relationBuilder_.getMessage();
            }
        }

        public Builder setUpdatedRelation(RelationProto value) {
            if (relationBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                relation_ = value;
            }
            else {
                relationBuilder_.setMessage(value);
            }
            bitField0 |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * builderForValue is built once, at this moment; later edits to it do not reach this
         * field.
         */
        public Builder setUpdatedRelation(RelationProto.Builder builderForValue) {
            if (relationBuilder_ == null) {
                relation_ = builderForValue.build();
            }
            else {
                relationBuilder_.setMessage(builderForValue.build());
            }
            bitField0 |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Same merge rule as mergePreviousIdentifier: field-by-field merge only into a non-default relation
         * that is already set.
         */
        public Builder mergeUpdatedRelation(RelationProto value) {
            if (relationBuilder_ == null) {
                if (((bitField0 & 0x00000002) != 0) &&
                        relation_ != null &&
                        relation_ != RelationProto.getDefaultInstance()) {
                    getUpdatedRelationBuilder().mergeFrom(value);
                }
                else {
                    relation_ = value;
                }
            }
            else {
                relationBuilder_.mergeFrom(value);
            }
            if (relation_ != null) {
                bitField0 |= 0x00000002;
                onChanged();
            }
            return this;
        }

        /**
         * After this, hasUpdatedRelation returns false and the getter returns the RelationProto
         * default instance.
         */
        public Builder clearUpdatedRelation() {
            bitField0 = (bitField0 & ~0x00000002);
            relation_ = null;
            if (relationBuilder_ != null) {
                relationBuilder_.dispose();
                relationBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Like getPreviousIdentifierBuilder, this marks relation as present.
         */
        public RelationProto.Builder getUpdatedRelationBuilder() {
            bitField0 |= 0x00000002;
            onChanged();
            return getUpdatedRelationFieldBuilder().getBuilder();
        }

        /**
         * A live builder's view is returned when one exists, so reads see edits that have not been
         * built yet.
         */
        public RelationProtoOrBuilder getUpdatedRelationOrBuilder() {
            if (relationBuilder_ != null) {
                return relationBuilder_.getMessageOrBuilder();
            }
            else {
                return relation_ == null ? RelationProto.getDefaultInstance() : relation_;
            }
        }

        /**
         * Same lazy hand-over as getPreviousIdentifierFieldBuilder: relation_ is nulled once the builder holds
         * the value.
         */
        private SingleFieldBuilder<
                RelationProto, RelationProto.Builder, RelationProtoOrBuilder>
        getUpdatedRelationFieldBuilder() {
            if (relationBuilder_ == null) {
                relationBuilder_ = new SingleFieldBuilder<>(
                        getUpdatedRelation(),
                        getParentForChildren(),
                        isClean());
                relation_ = null;
            }
            return relationBuilder_;
        }
    }

    /**
     * Shared message with no fields set; newBuilder, toBuilder and mergeFrom compare against it by
     * identity.
     */
    private static final RelationDeltaProto DEFAULT_INSTANCE;

    static {
        // Created with the private no-argument constructor, so its fields are null and bitField0
        // is zero.
        DEFAULT_INSTANCE = new RelationDeltaProto();
    }

    public static RelationDeltaProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a fresh Builder and returns buildPartial. On any failure the exception carries
     * the partly read message, which getUnfinishedMessage returns.
     */
    private static final Parser<RelationDeltaProto>
            PARSER = new AbstractParser<RelationDeltaProto>() {
                @Override
                public RelationDeltaProto parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    }
                    catch (InvalidProtocolBufferException e) {
                        // The fields read before the error are attached to the exception.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    }
                    catch (UninitializedMessageException e) {
                        // An uninitialized-message error is converted to
                        // InvalidProtocolBufferException, so callers of parsePartialFrom deal with
                        // one exception type.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    }
                    catch (IOException e) {
                        // A plain stream IOException is wrapped the same way; the stream overloads
                        // above use parseWithIOException, which gives it back to the caller
                        // unwrapped.
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // No completeness check is made here; AbstractParser.parseFrom applies that
                    // check after this method returns.
                    return builder.buildPartial();
                }
            };

    /**
     * Exposes the same shared parser instance that getParserForType returns.
     */
    public static Parser<RelationDeltaProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<RelationDeltaProto> getParserForType() {
        return PARSER;
    }

    @Override
    public RelationDeltaProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
