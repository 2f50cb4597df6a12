/*
 * Holds one immutable message with two fields, a UuidProto node identifier (field 1) and a boolean
 * active flag (field 2), and converts it to and from the protobuf wire format. Instances come
 * either from the static parse methods, which all route through PARSER, or from the nested
 * Builder, whose buildPartial copies values and presence bits into a new message. Bit 0x1 of
 * bitField0_ records whether the identifier was set; the flag has no presence bit and counts as
 * absent whenever it is false. Descriptor and accessor-table lookups read static fields that
 * NodeActivationDeltaOuterClass fills when it loads.
 */
package app.graph;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.RuntimeVersion;

import java.io.IOException;

public final class NodeActivationDeltaProto extends GeneratedMessage implements NodeActivationDeltaProtoOrBuilder {
    private static final long serialVersionUID = 0L;
    static {
        // Runs once when the class loads and checks the protobuf runtime on the classpath against
        // the version numbers given here; a mismatch fails class initialisation.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                33,
                5,
                "",
                "NodeActivationDeltaProto");
    }
    /**
     * Used only by Builder.buildPartial; the builder's unknown fields are handed over through the
     * superclass constructor, and the field values are copied afterwards by buildPartial0.
     */
    private NodeActivationDeltaProto(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }
    /**
     * Backs DEFAULT_INSTANCE: no presence bits, a null identifier and a false flag.
     */
    private NodeActivationDeltaProto() {
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return NodeActivationDeltaOuterClass.internal_static_hivemq_pulse_grpc_NodeActivationDeltaProto_descriptor;
    }
    /**
     * The table is resolved lazily against this class and Builder, so reflective field access by
     * name works on both.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return NodeActivationDeltaOuterClass.internal_static_hivemq_pulse_grpc_NodeActivationDeltaProto_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        NodeActivationDeltaProto.class, Builder.class);
    }
    /**
     * Only bit 0x1 (identifier present) is ever set on the message; the flag's presence is not
     * tracked here.
     */
    private int bitField0_;
    public static final int NODE_IDENTIFIER_FIELD_NUMBER = 1;
    /**
     * Null means unset; the getters below then return UuidProto's default instance, so callers
     * never receive null.
     */
    private UuidProto nodeIdentifier_;
    @Override
    public boolean hasNodeIdentifier() {
        // Presence comes from the bit, not from a null check, so an identifier explicitly set to
        // the default UuidProto still reports true.
        return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public UuidProto getNodeIdentifier() {
        return nodeIdentifier_ == null ? UuidProto.getDefaultInstance() : nodeIdentifier_;
    }
    @Override
    public UuidProtoOrBuilder getNodeIdentifierOrBuilder() {
        return nodeIdentifier_ == null ? UuidProto.getDefaultInstance() : nodeIdentifier_;
    }
    public static final int ACTIVE_FIELD_NUMBER = 2;
    private boolean active_ = false;
    @Override
    public boolean getActive() {
        return active_;
    }

    /**
     * Cache with three states: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields, so the answer is always true and is stored straight
        // away.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Field 1 is written only when its presence bit is set, so an unset identifier adds no
        // bytes.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getNodeIdentifier());
        }
        // A false flag is the default and is omitted, so it reads back as false; for example
        // active = true writes tag byte 16 plus one value byte, 2 bytes in total.
        if (active_ != false) {
            output.writeBool(2, active_);
        }
        // Unknown fields kept from parsing are written back so that they survive a round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; once computed, the size is reused because the message cannot
        // change.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Mirrors writeTo step by step; the two methods must stay in step or length-prefixed
        // output would be wrong.
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(1, getNodeIdentifier());
        }
        if (active_ != false) {
            size += CodedOutputStream.computeBoolSize(2, active_);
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
        if (!(obj instanceof NodeActivationDeltaProto)) {
            // Other message types are passed on to the superclass comparison instead of returning
            // false here.
            return super.equals(obj);
        }
        NodeActivationDeltaProto other = (NodeActivationDeltaProto) obj;

        // Presence must match before values are compared, so an unset identifier differs from one
        // set to the default UuidProto.
        if (hasNodeIdentifier() != other.hasNodeIdentifier()) return false;
        if (hasNodeIdentifier()) {
            if (!getNodeIdentifier()
                    .equals(other.getNodeIdentifier())) return false;
        }
        // The flag has no presence bit, so it is compared by value alone.
        if (getActive()
                != other.getActive()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks a hash that has not been computed yet.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The descriptor and each field number are mixed in with fixed multipliers; the identifier
        // adds to the hash only when present, while the flag is mixed in on every call.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasNodeIdentifier()) {
            hash = (37 * hash) + NODE_IDENTIFIER_FIELD_NUMBER;
            hash = (53 * hash) + getNodeIdentifier().hashCode();
        }
        hash = (37 * hash) + ACTIVE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getActive());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which returns the message or throws
     * InvalidProtocolBufferException with the partly read message attached.
     */
    public static NodeActivationDeltaProto parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NodeActivationDeltaProto parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NodeActivationDeltaProto parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NodeActivationDeltaProto parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NodeActivationDeltaProto parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NodeActivationDeltaProto parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream forms differ only in going through parseWithIOException, so plain IOExceptions
     * reach the caller unchanged.
     */
    public static NodeActivationDeltaProto parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static NodeActivationDeltaProto parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Delimited parsing first reads a varint length and then parses only that many bytes, so
     * several messages can share one stream.
     */
    public static NodeActivationDeltaProto parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static NodeActivationDeltaProto parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static NodeActivationDeltaProto parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static NodeActivationDeltaProto parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starting from the default instance makes toBuilder return a fresh, empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(NodeActivationDeltaProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used by the library when this message is edited as a child of another builder; the parent is
     * told when this builder changes.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code NodeActivationDeltaProto}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            NodeActivationDeltaProtoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return NodeActivationDeltaOuterClass.internal_static_hivemq_pulse_grpc_NodeActivationDeltaProto_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NodeActivationDeltaOuterClass.internal_static_hivemq_pulse_grpc_NodeActivationDeltaProto_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NodeActivationDeltaProto.class, Builder.class);
        }

        // Construct using app.graph.NodeActivationDeltaProto.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // When the library's alwaysUseFieldBuilders flag is set, the nested identifier builder
            // is created at once instead of on first use.
            if (NodeActivationDeltaProto.alwaysUseFieldBuilders) {
                internalGetNodeIdentifierFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            nodeIdentifier_ = null;
            // The nested builder is disposed and dropped so that it no longer reports changes to
            // this builder.
            if (nodeIdentifierBuilder_ != null) {
                nodeIdentifierBuilder_.dispose();
                nodeIdentifierBuilder_ = null;
            }
            active_ = false;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return NodeActivationDeltaOuterClass.internal_static_hivemq_pulse_grpc_NodeActivationDeltaProto_descriptor;
        }

        @Override
        public NodeActivationDeltaProto getDefaultInstanceForType() {
            return NodeActivationDeltaProto.getDefaultInstance();
        }

        /**
         * isInitialized is always true for this type, so build never throws here in practice and
         * acts like buildPartial.
         */
        @Override
        public NodeActivationDeltaProto build() {
            NodeActivationDeltaProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NodeActivationDeltaProto buildPartial() {
            NodeActivationDeltaProto result = new NodeActivationDeltaProto(this);
            // With no bits set there is nothing to copy and the result keeps its default values.
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        /**
         * Copies each field only when its builder bit is set; when the nested builder exists, it
         * is built so the message gets its own value.
         */
        private void buildPartial0(NodeActivationDeltaProto result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.nodeIdentifier_ = nodeIdentifierBuilder_ == null
                        ? nodeIdentifier_
                        : nodeIdentifierBuilder_.build();
                // Only the identifier's presence passes into the message's bitField0_.
                to_bitField0_ |= 0x00000001;
            }
            // Bit 0x2 makes the flag be copied even when false, but no presence bit follows it
            // into the message.
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.active_ = active_;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the field-by-field merge below; other types use
            // the generic reflective merge.
            if (other instanceof NodeActivationDeltaProto) {
                return mergeFrom((NodeActivationDeltaProto)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(NodeActivationDeltaProto other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == NodeActivationDeltaProto.getDefaultInstance()) return this;
            if (other.hasNodeIdentifier()) {
                // Identifiers are merged, not replaced, so fields the other message leaves unset
                // keep their current values.
                mergeNodeIdentifier(other.getNodeIdentifier());
            }
            // A false flag in the other message does not overwrite a true one here; only true is
            // carried over.
            if (other.getActive() != false) {
                setActive(other.getActive());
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
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is refused before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs field number and wire type as number times 8 plus type; 0
                    // means end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (1 × 8 + 2), a length-prefixed
                        // message read straight into the nested identifier builder.
                        case 10: {
                            input.readMessage(
                                    internalGetNodeIdentifierFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 16 is field 2 with wire type 0 (2 × 8 + 0), a varint read as a
                        // boolean.
                        case 16: {
                            active_ = input.readBool();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        // Unrecognised fields are stored as unknown fields; a false return means
                        // an end-group tag, which ends this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Passes on an IOException wrapped inside the parse exception as the IOException
                // itself.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so listeners still hear about fields already
                // merged.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Builder bits: 0x1 identifier set, 0x2 flag set; unlike the message, the builder also
         * tracks the flag.
         */
        private int bitField0_;

        private UuidProto nodeIdentifier_;
        /**
         * At most one of nodeIdentifier_ and this builder holds the identifier; once the builder
         * exists, nodeIdentifier_ stays null and reads go through it.
         */
        private com.google.protobuf.SingleFieldBuilder<
                UuidProto, UuidProto.Builder, UuidProtoOrBuilder> nodeIdentifierBuilder_;
        @Override
        public boolean hasNodeIdentifier() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public UuidProto getNodeIdentifier() {
            // Without the nested builder the plain field is read, with the default instance
            // standing in for null.
            if (nodeIdentifierBuilder_ == null) {
                return nodeIdentifier_ == null ? UuidProto.getDefaultInstance() : nodeIdentifier_;
            } else {
                return nodeIdentifierBuilder_.getMessage();
            }
        }
        public Builder setNodeIdentifier(UuidProto value) {
            if (nodeIdentifierBuilder_ == null) {
                // Null is refused here; to remove the identifier, use clearNodeIdentifier.
                if (value == null) {
                    throw new NullPointerException();
                }
                nodeIdentifier_ = value;
            } else {
                nodeIdentifierBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        public Builder setNodeIdentifier(
                UuidProto.Builder builderForValue) {
            if (nodeIdentifierBuilder_ == null) {
                // The given builder is built on the spot, so later edits to it do not reach this
                // message.
                nodeIdentifier_ = builderForValue.build();
            } else {
                nodeIdentifierBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        public Builder mergeNodeIdentifier(UuidProto value) {
            if (nodeIdentifierBuilder_ == null) {
                // A stored, non-default identifier is merged field by field through the nested
                // builder; otherwise the value simply replaces it.
                if (((bitField0_ & 0x00000001) != 0) &&
                        nodeIdentifier_ != null &&
                        nodeIdentifier_ != UuidProto.getDefaultInstance()) {
                    getNodeIdentifierBuilder().mergeFrom(value);
                } else {
                    nodeIdentifier_ = value;
                }
            } else {
                nodeIdentifierBuilder_.mergeFrom(value);
            }
            // Presence is set only when a plain value ends up stored.
            if (nodeIdentifier_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }
        public Builder clearNodeIdentifier() {
            // Clears the presence bit and drops both the plain value and the nested builder, so
            // the getter goes back to the default instance.
            bitField0_ = (bitField0_ & ~0x00000001);
            nodeIdentifier_ = null;
            if (nodeIdentifierBuilder_ != null) {
                nodeIdentifierBuilder_.dispose();
                nodeIdentifierBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * Marks the identifier present before returning the builder, so editing through it alone
         * is enough to include it in the built message.
         */
        public UuidProto.Builder getNodeIdentifierBuilder() {
            bitField0_ |= 0x00000001;
            onChanged();
            return internalGetNodeIdentifierFieldBuilder().getBuilder();
        }
        @Override
        public UuidProtoOrBuilder getNodeIdentifierOrBuilder() {
            // While the nested builder exists it is the single source of the current value.
            if (nodeIdentifierBuilder_ != null) {
                return nodeIdentifierBuilder_.getMessageOrBuilder();
            } else {
                return nodeIdentifier_ == null ?
                        UuidProto.getDefaultInstance() : nodeIdentifier_;
            }
        }
        /**
         * Creates the nested builder on first use, seeding it with the current value, this builder
         * as parent and the current clean state.
         */
        private com.google.protobuf.SingleFieldBuilder<
                UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        internalGetNodeIdentifierFieldBuilder() {
            if (nodeIdentifierBuilder_ == null) {
                nodeIdentifierBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                        UuidProto, UuidProto.Builder, UuidProtoOrBuilder>(
                        getNodeIdentifier(),
                        getParentForChildren(),
                        isClean());
                // Ownership moves to the nested builder; keeping the old value here would leave
                // two copies that could drift apart.
                nodeIdentifier_ = null;
            }
            return nodeIdentifierBuilder_;
        }
        /**
         * Starts false, matching the default instance.
         */
        private boolean active_ ;
        @Override
        public boolean getActive() {
            return active_;
        }
        public Builder setActive(boolean value) {
            active_ = value;
            // Setting the flag, even to false, sets bit 0x2, so buildPartial0 copies it.
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        public Builder clearActive() {
            // Clearing drops bit 0x2 and resets the value to false.
            bitField0_ = (bitField0_ & ~0x00000002);
            active_ = false;
            onChanged();
            return this;
        }
    }
    /**
     * A single shared empty instance; newBuilder, toBuilder and mergeFrom compare against it by
     * reference.
     */
    private static final NodeActivationDeltaProto DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NodeActivationDeltaProto();
    }

    public static NodeActivationDeltaProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a fresh Builder and builds without checking initialisation.
     */
    private static final com.google.protobuf.Parser<NodeActivationDeltaProto>
            PARSER = new com.google.protobuf.AbstractParser<NodeActivationDeltaProto>() {
        @Override
        public NodeActivationDeltaProto parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Each failure path attaches whatever was read before the error to the exception,
                // so callers can inspect the partial message.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is enough because the message has no required fields.
            return builder.buildPartial();
        }
    };

    /**
     * Shared, stateless parser returned to callers that need a Parser object instead of the static
     * methods.
     */
    public static com.google.protobuf.Parser<NodeActivationDeltaProto> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<NodeActivationDeltaProto> getParserForType() {
        return PARSER;
    }

    @Override
    public NodeActivationDeltaProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
