/*
 * Holds a request naming three UuidProto identifiers and a version number, and converts it to and
 * from the protobuf wire format. Values are assembled in the nested Builder, whose buildPartial
 * copies the set fields into a new instance. Parsing goes through PARSER, which feeds bytes to
 * Builder.mergeFrom and returns what was read. Presence of the three UuidProto fields is kept in
 * bitField0 and drives writeTo, getSerializedSize, equals and hashCode, while field 4 counts only
 * when nonzero. Serialized size and hash code are cached after first use, which relies on an
 * instance never changing once built.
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
import java.nio.ByteBuffer;

/**
 * Immutable message with three optional UuidProto fields (numbers 1 to 3) and a uint64 at field 4.
 * Accessor names differ from field names: getProjectId, getInformationModelId and getAgentId read fields 1,
 * 2 and 3, and getInformationModelCurrentVersion reads field 4.
 */
public final class InformationModelRequestProto extends GeneratedMessage implements InformationModelRequestProtoOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once at class load, so a protobuf runtime that fails this version check stops the
        // class from loading rather than failing later during parsing.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
                4, 33, 5, "", "InformationModelRequestProto");
    }

    /**
     * The same descriptor is returned by Builder, so reflection over a message and its builder
     * sees one schema.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return InformationModelRequestOuterClass.internal_static_hivemq_pulse_grpc_InformationModelRequestProto_descriptor;
    }

    /**
     * Binds the shared accessor table to this class and Builder on first use, so reflective field
     * access works for both.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return InformationModelRequestOuterClass.internal_static_hivemq_pulse_grpc_InformationModelRequestProto_fieldAccessorTable
                .ensureFieldAccessorsInitialized(InformationModelRequestProto.class, Builder.class);
    }

    /**
     * Presence bits for fields 1 to 3 (0x1, 0x2, 0x4). Field 4 has no bit here, because the
     * message tracks it by value alone.
     */
    private int bitField0;
    public static final int PROJECT_ID_FIELD_NUMBER = 1;
    /**
     * Null means field 1 was never set. Every reader substitutes the default UuidProto instead.
     */
    @SuppressWarnings("serial")
    private UuidProto firstModel_;

    @Override
    public boolean hasProjectId() {
        return ((bitField0 & 0x00000001) != 0);
    }

    @Override
    public UuidProto getProjectId() {
        // An unset field returns the shared default UuidProto, never null. Use hasProjectId to tell
        // unset apart from set-to-default.
        return firstModel_ == null ? UuidProto.getDefaultInstance() : firstModel_;
    }

    @Override
    public UuidProtoOrBuilder getProjectIdOrBuilder() {
        return firstModel_ == null ? UuidProto.getDefaultInstance() : firstModel_;
    }

    public static final int INFORMATION_MODEL_ID_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private UuidProto secondModel_;

    @Override
    public boolean hasInformationModelId() {
        return ((bitField0 & 0x00000002) != 0);
    }

    @Override
    public UuidProto getInformationModelId() {
        return secondModel_ == null ? UuidProto.getDefaultInstance() : secondModel_;
    }

    @Override
    public UuidProtoOrBuilder getInformationModelIdOrBuilder() {
        return secondModel_ == null ? UuidProto.getDefaultInstance() : secondModel_;
    }

    public static final int AGENT_ID_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private UuidProto thirdModel_;

    @Override
    public boolean hasAgentId() {
        return ((bitField0 & 0x00000004) != 0);
    }

    @Override
    public UuidProto getAgentId() {
        return thirdModel_ == null ? UuidProto.getDefaultInstance() : thirdModel_;
    }

    @Override
    public UuidProtoOrBuilder getAgentIdOrBuilder() {
        return thirdModel_ == null ? UuidProto.getDefaultInstance() : thirdModel_;
    }

    public static final int INFORMATION_MODEL_CURRENT_VERSION_FIELD_NUMBER = 4;
    /**
     * Zero is both the default and the unset state, so a version explicitly set to 0 cannot be
     * told apart from an absent one.
     */
    private long sequenceNumber_ = 0L;

    @Override
    public long getInformationModelCurrentVersion() {
        return sequenceNumber_;
    }

    /**
     * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // There are no required fields to check, so the first call records 1 and later calls
        // return true at the first test.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number. A present UuidProto is written even if it
        // equals the default, for example as tag 10 plus length 0, which takes two bytes.
        if (((bitField0 & 0x00000001) != 0)) {
            output.writeMessage(1, getProjectId());
        }
        if (((bitField0 & 0x00000002) != 0)) {
            output.writeMessage(2, getInformationModelId());
        }
        if (((bitField0 & 0x00000004) != 0)) {
            output.writeMessage(3, getAgentId());
        }
        // A zero version is omitted, matching how field 4 counts as absent. A reader of the bytes
        // then sees 0 again.
        if (sequenceNumber_ != 0L) {
            output.writeUInt64(4, sequenceNumber_);
        }
        // Unknown fields picked up while parsing are written back, so an unrecognized field
        // survives a parse and write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. Caching is sound only because a built message is
        // never modified.
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField0 & 0x00000001) != 0)) {
            // Each computeMessageSize counts the tag, the length prefix and the nested body, so
            // the total matches exactly what writeTo emits.
            size += CodedOutputStream.computeMessageSize(1, getProjectId());
        }
        if (((bitField0 & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getInformationModelId());
        }
        if (((bitField0 & 0x00000004) != 0)) {
            size += CodedOutputStream.computeMessageSize(3, getAgentId());
        }
        if (sequenceNumber_ != 0L) {
            // Example: version 300 costs 1 tag byte plus 2 varint bytes, which is 3 bytes. A
            // version of 0 adds nothing.
            size += CodedOutputStream.computeUInt64Size(4, sequenceNumber_);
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
        if (!(obj instanceof InformationModelRequestProto)) {
            // Objects of other types are handed to the inherited comparison instead of returning
            // false here.
            return super.equals(obj);
        }
        InformationModelRequestProto other = (InformationModelRequestProto) obj;

        // Presence is compared before value, so an explicitly set default UuidProto is not equal to
        // an unset one.
        if (hasProjectId() != other.hasProjectId())
            return false;
        if (hasProjectId()) {
            if (!getProjectId()
                    .equals(other.getProjectId()))
                return false;
        }
        if (hasInformationModelId() != other.hasInformationModelId())
            return false;
        if (hasInformationModelId()) {
            if (!getInformationModelId()
                    .equals(other.getInformationModelId()))
                return false;
        }
        if (hasAgentId() != other.hasAgentId())
            return false;
        if (hasAgentId()) {
            if (!getAgentId()
                    .equals(other.getAgentId()))
                return false;
        }
        // Field 4 is compared by value only, which agrees with treating zero as unset.
        if (getInformationModelCurrentVersion() != other.getInformationModelCurrentVersion())
            return false;
        // Two messages with identical known fields still differ if their preserved unknown fields
        // differ.
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. A hash that really comes out as 0 is recomputed on every
        // call but yields the same value each time.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 19;
        // Each field number is mixed in before its value, so the same UuidProto in different fields
        // hashes differently.
        hash = (41 * hash) + getDescriptor().hashCode();
        if (hasProjectId()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getProjectId().hashCode();
        }
        if (hasInformationModelId()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getInformationModelId().hashCode();
        }
        if (hasAgentId()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getAgentId().hashCode();
        }
        // Field 4 is mixed in even when zero, so an unset and a zero version hash alike, which
        // keeps hashCode consistent with equals.
        hash = (37 * hash) + 4;
        hash = (53 * hash) + Internal.hashLong(
                getInformationModelCurrentVersion());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The in-memory overloads delegate to PARSER and report malformed bytes as
     * InvalidProtocolBufferException. The result is built with buildPartial, so nothing further is
     * validated.
     */
    public static InformationModelRequestProto parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InformationModelRequestProto parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InformationModelRequestProto parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InformationModelRequestProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InformationModelRequestProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InformationModelRequestProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InformationModelRequestProto parseFrom(InputStream input)
            throws IOException {
        // Stream-based overloads use parseWithIOException, so read failures of the stream itself
        // surface as IOException instead of being wrapped.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static InformationModelRequestProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static InformationModelRequestProto parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read one after another from one stream.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static InformationModelRequestProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static InformationModelRequestProto parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static InformationModelRequestProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns a fresh builder with no parent, so its changes notify nobody.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Because toBuilder special-cases DEFAULT_INSTANCE, this yields an empty Builder without
        // running a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(InformationModelRequestProto prototype) {
        // Built by merging, so the usual merge rules apply: UuidProto fields are merged and field
        // 4 is copied only if nonzero.
        return DEFAULT_INSTANCE.toBuilder().mergeModelRequest(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so an empty Builder is returned directly. Any
        // other instance is merged into a new Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder()
                : new Builder().mergeModelRequest(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // A builder with a parent reports its changes upward through onChanged. This is used when
        // this message sits inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart. Each UuidProto field is held either as a plain message (xModel_) or, once
     * a nested builder is requested, in a SingleFieldBuilder (xModelBuilder_). After that switch
     * the plain field is null. Bit 0x8 marks field 4 as explicitly set.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements InformationModelRequestProtoOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return InformationModelRequestOuterClass.internal_static_hivemq_pulse_grpc_InformationModelRequestProto_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return InformationModelRequestOuterClass.internal_static_hivemq_pulse_grpc_InformationModelRequestProto_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(InformationModelRequestProto.class, Builder.class);
        }

        private Builder() {
            // Creates nested builders up front only when the runtime flag asks for it. Otherwise
            // they are made lazily on first need.
            maybeForceBuilders();
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilders();
        }

        private void maybeForceBuilders() {
            // When the runtime flag is on, nested builders are created eagerly, so every UuidProto
            // field goes through the builder path.
            if (alwaysUseFieldBuilders) {
                getProjectIdFieldBuilder();
                getInformationModelIdFieldBuilder();
                getAgentIdFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field and presence bit, including bit 0x8. After this, build produces a
            // message equal to the default instance.
            super.clear();
            bitField0 = 0;
            firstModel_ = null;
            if (firstModelBuilder_ != null) {
                // A disposed nested builder is detached from this builder before the reference is
                // dropped, so it no longer reports changes here.
                firstModelBuilder_.dispose();
                firstModelBuilder_ = null;
            }
            secondModel_ = null;
            if (secondModelBuilder_ != null) {
                secondModelBuilder_.dispose();
                secondModelBuilder_ = null;
            }
            thirdModel_ = null;
            if (thirdModelBuilder_ != null) {
                thirdModelBuilder_.dispose();
                thirdModelBuilder_ = null;
            }
            sequenceNumber_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return InformationModelRequestOuterClass.internal_static_hivemq_pulse_grpc_InformationModelRequestProto_descriptor;
        }

        @Override
        public InformationModelRequestProto getDefaultInstanceForType() {
            return InformationModelRequestProto.getDefaultInstance();
        }

        @Override
        public InformationModelRequestProto build() {
            // isInitialized has no required fields to check, so build returns the same message as
            // buildPartial.
            InformationModelRequestProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public InformationModelRequestProto buildPartial() {
            InformationModelRequestProto result = new InformationModelRequestProto(this);
            // With no bits set, copying is skipped and the result keeps every field at its
            // default, which is null UuidProtos and version 0.
            if (bitField0 != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(InformationModelRequestProto result) {
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // When a nested builder exists it holds the current value, and building it
                // snapshots the UuidProto.
                result.firstModel_ = firstModelBuilder_ == null
                        ? firstModel_
                        : firstModelBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.secondModel_ = secondModelBuilder_ == null
                        ? secondModel_
                        : secondModelBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.thirdModel_ = thirdModelBuilder_ == null
                        ? thirdModel_
                        : thirdModelBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            // Bit 0x8 is set whenever the version was assigned, even to 0. Example:
            // setInformationModelCurrentVersion(0) copies 0, which matches the default anyway.
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.sequenceNumber_ = sequenceNumber_;
            }
            // Only bits 0x1 to 0x4 can reach the message. Field 4 is never given a presence bit
            // there.
            result.bitField0 |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of any other type go through the inherited reflective merge instead of the
            // typed path below.
            if (other instanceof InformationModelRequestProto) {
                return mergeModelRequest((InformationModelRequestProto) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeModelRequest(InformationModelRequestProto other) {
            // The default instance carries no set fields and no unknown fields, so merging it
            // would change nothing.
            if (other == InformationModelRequestProto.getDefaultInstance())
                return this;
            // UuidProto fields merge recursively rather than replace. The scalar is overwritten only
            // when nonzero, so a zero in other never clears a value here.
            if (other.hasProjectId()) {
                mergeProjectId(other.getProjectId());
            }
            if (other.hasInformationModelId()) {
                mergeInformationModelId(other.getInformationModelId());
            }
            if (other.hasAgentId()) {
                mergeAgentId(other.getAgentId());
            }
            if (other.getInformationModelCurrentVersion() != 0L) {
                setInformationModelCurrentVersion(other.getInformationModelCurrentVersion());
            }
            // Unknown fields of other are merged into those already held, not swapped in for them.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a partially filled builder can always be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any bytes are read, so the builder stays
            // untouched.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3, combined with the wire type. A
                    // value of 0 means the input has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2, which is length-delimited.
                        case 10: {
                            // Reading into the field builder merges into what is already there, so
                            // repeated occurrences of field 1 combine instead of the last one
                            // winning. It also switches the field to builder mode.
                            input.readMessage(
                                    getProjectIdFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0 |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 18 is field 2 with wire type 2. It uses the same merge-on-repeat
                        // behavior as field 1.
                        case 18: {
                            input.readMessage(
                                    getInformationModelIdFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0 |= 0x00000002;
                            break;
                        } // case 18
                        // Tag 26 is field 3 with wire type 2.
                        case 26: {
                            input.readMessage(
                                    getAgentIdFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0 |= 0x00000004;
                            break;
                        } // case 26
                        // Tag 32 is field 4 with wire type 0, which is varint. A later occurrence
                        // overwrites an earlier one.
                        case 32: {
                            sequenceNumber_ = input.readUInt64();
                            bitField0 |= 0x00000008;
                            break;
                        } // case 32
                        default: {
                            // Unrecognized fields are kept for re-serialization. A false return,
                            // as for an end-group tag, stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the parse error wraps a stream failure, the underlying IOException is
                // rethrown in its place.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure, so a parent builder hears about fields that were
                // read before an error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder presence bits: 0x1 to 0x4 for the UuidProto fields, plus 0x8 marking that the
         * version was assigned.
         */
        private int bitField0;

        private UuidProto firstModel_;
        /**
         * At most one of the plain value and this nested builder holds the current value. Readers
         * check the builder first.
         */
        private SingleFieldBuilder<UuidProto, UuidProto.Builder, UuidProtoOrBuilder> firstModelBuilder_;

        public boolean hasProjectId() {
            return ((bitField0 & 0x00000001) != 0);
        }

        public UuidProto getProjectId() {
            // Once the field is in builder mode, the builder's getMessage gives its current
            // contents as a message.
            if (firstModelBuilder_ == null) {
                return firstModel_ == null ? UuidProto.getDefaultInstance() : firstModel_;
            } else {
                return firstModelBuilder_.getMessage();
            }
        }

        public Builder setProjectId(UuidProto value) {
            // The null check only happens in plain mode. In builder mode the value is passed on to
            // setMessage as is.
            if (firstModelBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                firstModel_ = value;
            } else {
                firstModelBuilder_.setMessage(value);
            }
            bitField0 |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder setProjectId(UuidProto.Builder builderForValue) {
            if (firstModelBuilder_ == null) {
                // The given builder is built right away, so later edits to builderForValue do not
                // reach this field.
                firstModel_ = builderForValue.build();
            } else {
                firstModelBuilder_.setMessage(builderForValue.build());
            }
            bitField0 |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder mergeProjectId(UuidProto value) {
            if (firstModelBuilder_ == null) {
                // Merging field by field needs an existing non-default value. An unset or default
                // field is simply replaced.
                if (((bitField0 & 0x00000001) != 0) &&
                        firstModel_ != null &&
                        firstModel_ != UuidProto.getDefaultInstance()) {
                    // Goes through getProjectIdBuilder, which moves the field into builder mode.
                    // Fields set in value then overwrite, and the others are kept.
                    getProjectIdBuilder().mergeFrom(value);
                } else {
                    // Example: with field 1 unset, merging value v just stores v, with no copy
                    // made.
                    firstModel_ = value;
                }
            } else {
                // In builder mode the merge goes straight into the existing nested builder.
                firstModelBuilder_.mergeFrom(value);
            }
            if (firstModel_ != null) {
                bitField0 |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * Clears the presence bit and drops both the plain value and the nested builder. Later
         * reads return the default UuidProto.
         */
        public Builder clearProjectId() {
            bitField0 = (bitField0 & ~0x00000001);
            firstModel_ = null;
            if (firstModelBuilder_ != null) {
                firstModelBuilder_.dispose();
                firstModelBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Asking for the builder marks the field present even if nothing is changed. A built
         * message then reports hasProjectId true with a default UuidProto.
         */
        public UuidProto.Builder getProjectIdBuilder() {
            bitField0 |= 0x00000001;
            onChanged();
            return getProjectIdFieldBuilder().getBuilder();
        }

        public UuidProtoOrBuilder getProjectIdOrBuilder() {
            // In builder mode this returns a live view that reflects later edits, not a snapshot.
            if (firstModelBuilder_ != null) {
                return firstModelBuilder_.getMessageOrBuilder();
            } else {
                return firstModel_ == null ? UuidProto.getDefaultInstance() : firstModel_;
            }
        }

        private SingleFieldBuilder<UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getProjectIdFieldBuilder() {
            // Created on first use and seeded with the current value. isClean tells the new
            // builder whether this builder has unsaved changes.
            if (firstModelBuilder_ == null) {
                firstModelBuilder_ = new SingleFieldBuilder<>(
                        getProjectId(),
                        getParentForChildren(),
                        isClean());
                // The plain slot is cleared so that the nested builder is the only place holding
                // the value from now on.
                firstModel_ = null;
            }
            return firstModelBuilder_;
        }

        /**
         * Field 2 uses the same two-slot scheme as field 1, with presence bit 0x2.
         */
        private UuidProto secondModel_;
        private SingleFieldBuilder<UuidProto, UuidProto.Builder, UuidProtoOrBuilder> secondModelBuilder_;

        public boolean hasInformationModelId() {
            return ((bitField0 & 0x00000002) != 0);
        }

        public UuidProto getInformationModelId() {
            if (secondModelBuilder_ == null) {
                return secondModel_ == null ? UuidProto.getDefaultInstance() : secondModel_;
            } else {
                return secondModelBuilder_.getMessage();
            }
        }

        /**
         * Rejects null in plain mode, then marks field 2 present whether or not the value equals
         * the default.
         */
        public Builder setInformationModelId(UuidProto value) {
            if (secondModelBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                secondModel_ = value;
            } else {
                secondModelBuilder_.setMessage(value);
            }
            bitField0 |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder setInformationModelId(UuidProto.Builder builderForValue) {
            if (secondModelBuilder_ == null) {
                secondModel_ = builderForValue.build();
            } else {
                secondModelBuilder_.setMessage(builderForValue.build());
            }
            bitField0 |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Field 2 merges field by field only when a non-default value is already held. Otherwise
         * the value replaces what is there.
         */
        public Builder mergeInformationModelId(UuidProto value) {
            if (secondModelBuilder_ == null) {
                if (((bitField0 & 0x00000002) != 0) &&
                        secondModel_ != null &&
                        secondModel_ != UuidProto.getDefaultInstance()) {
                    getInformationModelIdBuilder().mergeFrom(value);
                } else {
                    secondModel_ = value;
                }
            } else {
                secondModelBuilder_.mergeFrom(value);
            }
            if (secondModel_ != null) {
                bitField0 |= 0x00000002;
                onChanged();
            }
            return this;
        }

        /**
         * Drops both slots and the presence bit, so a later build leaves field 2 unset.
         */
        public Builder clearInformationModelId() {
            bitField0 = (bitField0 & ~0x00000002);
            secondModel_ = null;
            if (secondModelBuilder_ != null) {
                secondModelBuilder_.dispose();
                secondModelBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks field 2 present before returning the nested builder, so merely asking for it makes
         * the field appear when serialized.
         */
        public UuidProto.Builder getInformationModelIdBuilder() {
            bitField0 |= 0x00000002;
            onChanged();
            return getInformationModelIdFieldBuilder().getBuilder();
        }

        public UuidProtoOrBuilder getInformationModelIdOrBuilder() {
            if (secondModelBuilder_ != null) {
                return secondModelBuilder_.getMessageOrBuilder();
            } else {
                return secondModel_ == null ? UuidProto.getDefaultInstance() : secondModel_;
            }
        }

        /**
         * Creates the field 2 builder lazily from the current value and clears the plain slot.
         */
        private SingleFieldBuilder<UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getInformationModelIdFieldBuilder() {
            if (secondModelBuilder_ == null) {
                secondModelBuilder_ = new SingleFieldBuilder<>(
                        getInformationModelId(),
                        getParentForChildren(),
                        isClean());
                secondModel_ = null;
            }
            return secondModelBuilder_;
        }

        /**
         * Field 3 follows the same scheme with presence bit 0x4.
         */
        private UuidProto thirdModel_;
        private SingleFieldBuilder<UuidProto, UuidProto.Builder, UuidProtoOrBuilder> thirdModelBuilder_;

        public boolean hasAgentId() {
            return ((bitField0 & 0x00000004) != 0);
        }

        public UuidProto getAgentId() {
            if (thirdModelBuilder_ == null) {
                return thirdModel_ == null ? UuidProto.getDefaultInstance() : thirdModel_;
            } else {
                return thirdModelBuilder_.getMessage();
            }
        }

        /**
         * Rejects null in plain mode. Setting a default UuidProto still marks field 3 present.
         */
        public Builder setAgentId(UuidProto value) {
            if (thirdModelBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                thirdModel_ = value;
            } else {
                thirdModelBuilder_.setMessage(value);
            }
            bitField0 |= 0x00000004;
            onChanged();
            return this;
        }

        public Builder setAgentId(UuidProto.Builder builderForValue) {
            if (thirdModelBuilder_ == null) {
                thirdModel_ = builderForValue.build();
            } else {
                thirdModelBuilder_.setMessage(builderForValue.build());
            }
            bitField0 |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * The merge rule matches field 1: merge field by field into a non-default value, otherwise
         * replace.
         */
        public Builder mergeAgentId(UuidProto value) {
            if (thirdModelBuilder_ == null) {
                if (((bitField0 & 0x00000004) != 0) &&
                        thirdModel_ != null &&
                        thirdModel_ != UuidProto.getDefaultInstance()) {
                    getAgentIdBuilder().mergeFrom(value);
                } else {
                    thirdModel_ = value;
                }
            } else {
                thirdModelBuilder_.mergeFrom(value);
            }
            if (thirdModel_ != null) {
                bitField0 |= 0x00000004;
                onChanged();
            }
            return this;
        }

        /**
         * Clears bit 0x4 and both slots, so a built message reports hasAgentId false.
         */
        public Builder clearAgentId() {
            bitField0 = (bitField0 & ~0x00000004);
            thirdModel_ = null;
            if (thirdModelBuilder_ != null) {
                thirdModelBuilder_.dispose();
                thirdModelBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks field 3 present and switches it to builder mode before handing out the nested
         * builder.
         */
        public UuidProto.Builder getAgentIdBuilder() {
            bitField0 |= 0x00000004;
            onChanged();
            return getAgentIdFieldBuilder().getBuilder();
        }

        public UuidProtoOrBuilder getAgentIdOrBuilder() {
            if (thirdModelBuilder_ != null) {
                return thirdModelBuilder_.getMessageOrBuilder();
            } else {
                return thirdModel_ == null ? UuidProto.getDefaultInstance() : thirdModel_;
            }
        }

        /**
         * Lazily creates the field 3 builder from the current value and clears the plain slot.
         */
        private SingleFieldBuilder<UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getAgentIdFieldBuilder() {
            if (thirdModelBuilder_ == null) {
                thirdModelBuilder_ = new SingleFieldBuilder<>(
                        getAgentId(),
                        getParentForChildren(),
                        isClean());
                thirdModel_ = null;
            }
            return thirdModelBuilder_;
        }

        /**
         * Zero until assigned. Whether it was assigned is tracked separately by bit 0x8.
         */
        private long sequenceNumber_;

        @Override
        public long getInformationModelCurrentVersion() {
            return sequenceNumber_;
        }

        public Builder setInformationModelCurrentVersion(long value) {

            // Bit 0x8 is set even for 0, but a built message still skips a zero version when
            // writing.
            sequenceNumber_ = value;
            bitField0 |= 0x00000008;
            onChanged();
            return this;
        }

        public Builder clearInformationModelCurrentVersion() {
            bitField0 = (bitField0 & ~0x00000008);
            // Clearing restores 0, which the built message treats the same as never set.
            sequenceNumber_ = 0L;
            onChanged();
            return this;
        }
    }

    /**
     * Shared empty instance with all UuidProtos unset and version 0. Readers return its UuidProto
     * counterpart in place of null.
     */
    private static final InformationModelRequestProto DEFAULT_INSTANCE;

    static {
        // Uses the no-argument constructor, so no builder state is involved.
        DEFAULT_INSTANCE = new InformationModelRequestProto();
    }

    public static InformationModelRequestProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Feeds the input to a fresh Builder and returns buildPartial. On any failure it attaches
     * whatever was read so far to the thrown exception.
     */
    private static final Parser<InformationModelRequestProto>
            PARSER = new AbstractParser<>() {
        @Override
        public InformationModelRequestProto parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partial message built up to the error is attached, so callers can inspect
                // what was parsed.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Turned into InvalidProtocolBufferException so that callers see a single parse
                // exception type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped the same way, also carrying the partial
                // message.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static Parser<InformationModelRequestProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<InformationModelRequestProto> getParserForType() {
        return PARSER;
    }

    @Override
    public InformationModelRequestProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Takes its state from a builder. buildPartial fills in fields afterwards through
     * buildPartial0.
     */
    private InformationModelRequestProto(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE, leaving every field at its default.
     */
    private InformationModelRequestProto() {
    }

}
