/*
 * Holds a message with an optional UuidProto id (field 1) and a oneof named unit that carries
 * either a DeployProto (field 2) or a StopCommandProto (field 3), never both at once. The
 * immutable DeploymentUnit is produced by its nested Builder, either through setters and merges or
 * through the shared PARSER, which feeds wire bytes into Builder.mergeFrom and then calls
 * buildPartial. Presence of id is tracked by bit 0x1 of bitField0, and the oneof by the int
 * unitCase (0, 2 or 3) paired with the Object slot unit. Serialization, size, equals and hashCode
 * all branch on those same two markers, and the size and hash are cached after their first
 * computation.
 */
package app.graph;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * Protobuf type {@code app.graph.DeploymentUnit}
 */
public final class DeploymentUnit extends
        GeneratedMessage implements
        DeploymentUnitOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once when the class is loaded and checks that the protobuf runtime on the classpath
        // is compatible with the 4.33.5 level this class is written against, throwing if it is
        // not, so a mismatch shows up before any message is built.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 33,
                /* patch= */ 5,
                /* suffix= */ "",
                "DeploymentUnitProto");
    }

    /**
     * Called only from Builder.buildPartial; the superclass constructor takes the builder's
     * unknown fields, and id, bitField0, unitCase and unit are filled in afterwards by
     * buildPartial0 and buildPartialOneofs.
     */
    private DeploymentUnit(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only to create DEFAULT_INSTANCE, so every field keeps its zero value: id null,
     * bitField0 0, unitCase 0 (UNIT_NOT_SET) and unit null.
     */
    private DeploymentUnit() {
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        // The descriptor is held by DeploymentUnitProto; it drives reflection and is also mixed
        // into hashCode.
        return DeploymentUnitProto.internal_static_hivemq_pulse_grpc_DeploymentUnit_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors on first use, pairing this message class with its
        // Builder so both expose the same fields by descriptor.
        return DeploymentUnitProto.internal_static_hivemq_pulse_grpc_DeploymentUnit_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DeploymentUnit.class, Builder.class);
    }

    /**
     * Each constant's number equals the field number of the oneof member it names, so the stored
     * unitCase int maps straight to a constant; 0 means neither member is set.
     */
    public enum UnitCase
            implements com.google.protobuf.AbstractMessageLite.InternalOneOfEnum,
            com.google.protobuf.Internal.EnumLite {
        DEPLOY(2),
        UNDEPLOY(3),
        UNIT_NOT_SET(0);
        private final int value;

        private UnitCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static UnitCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number other than 0, 2 or 3; getUnitCase only passes values this
         * class itself assigns to unitCase, which are those three.
         */
        public static UnitCase forNumber(int value) {
            switch (value) {
                case 2:
                    return DEPLOY;
                case 3:
                    return UNDEPLOY;
                case 0:
                    return UNIT_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    ;

    /**
     * Bit 0x1 records whether id was set. This keeps an explicitly set default UuidProto apart from
     * an absent one, which a null check on id alone cannot do.
     */
    private int bitField0;
    /**
     * 0 means no member, 2 means unit holds a DeployProto, 3 means it holds a StopCommandProto;
     * every cast of unit is guarded by this value.
     */
    private int unitCase = 0;
    /**
     * One slot shared by both oneof members, so storing one member discards the other; null
     * whenever unitCase is 0.
     */
    private Object unit;

    @java.lang.Override
    public UnitCase
    getUnitCase() {
        return UnitCase.forNumber(
                unitCase);
    }

    /**
     * Used as the tag number when id is written and as a salt in hashCode.
     */
    public static final int AGENT_ID_FIELD_NUMBER = 1;
    /**
     * Null in the immutable message when id was never set; the presence bit, not this null, is
     * what hasAgentId reports.
     */
    private UuidProto id;

    /**
     * <code>.app.graph.UuidProto id = 1;</code>
     *
     * @return Whether the id field is set.
     */
    @java.lang.Override
    public boolean hasAgentId() {
        return ((bitField0 & 0x00000001) != 0);
    }

    /**
     * <code>.app.graph.UuidProto id = 1;</code>
     *
     * @return The id.
     */
    @java.lang.Override
    public UuidProto getAgentId() {
        // Never returns null. An unset id reads as the default UuidProto, so callers use hasAgentId to
        // tell "absent" from "empty".
        return id == null ? UuidProto.getDefaultInstance() : id;
    }

    /**
     * <code>.app.graph.UuidProto id = 1;</code>
     */
    @java.lang.Override
    public UuidProtoOrBuilder getAgentIdOrBuilder() {
        // The immutable message has no field builder, so it serves as its own read-only view; an
        // unset id again falls back to the default UuidProto.
        return id == null ? UuidProto.getDefaultInstance() : id;
    }

    public static final int DEPLOY_FIELD_NUMBER = 2;

    /**
     * <code>.app.graph.DeployProto deploy = 2;</code>
     *
     * @return Whether the deploy field is set.
     */
    @java.lang.Override
    public boolean hasDeploy() {
        // True only while the oneof holds deploy; setting undeploy afterwards turns this false.
        return unitCase == 2;
    }

    /**
     * <code>.app.graph.DeployProto deploy = 2;</code>
     *
     * @return The deploy.
     */
    @java.lang.Override
    public DeployProto getDeploy() {
        // Returns the default DeployProto instead of null when undeploy or nothing is set, so
        // comparing against a default value cannot detect presence; callers check hasDeploy for
        // that.
        if (unitCase == 2) {
            return (DeployProto) unit;
        }
        return DeployProto.getDefaultInstance();
    }

    /**
     * <code>.app.graph.DeployProto deploy = 2;</code>
     */
    @java.lang.Override
    public DeployProtoOrBuilder getDeployOrBuilder() {
        if (unitCase == 2) {
            return (DeployProto) unit;
        }
        return DeployProto.getDefaultInstance();
    }

    public static final int UNDEPLOY_FIELD_NUMBER = 3;

    /**
     * <code>.app.graph.StopCommandProto undeploy = 3;</code>
     *
     * @return Whether the undeploy field is set.
     */
    @java.lang.Override
    public boolean hasUndeploy() {
        return unitCase == 3;
    }

    /**
     * <code>.app.graph.StopCommandProto undeploy = 3;</code>
     *
     * @return The undeploy.
     */
    @java.lang.Override
    public StopCommandProto getUndeploy() {
        // Mirrors getDeploy: a default StopCommandProto comes back when the oneof holds deploy or
        // nothing.
        if (unitCase == 3) {
            return (StopCommandProto) unit;
        }
        return StopCommandProto.getDefaultInstance();
    }

    /**
     * <code>.app.graph.StopCommandProto undeploy = 3;</code>
     */
    @java.lang.Override
    public StopCommandProtoOrBuilder getUndeployOrBuilder() {
        if (unitCase == 3) {
            return (StopCommandProto) unit;
        }
        return StopCommandProto.getDefaultInstance();
    }

    /**
     * Cache of the initialization check: -1 not yet computed, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @java.lang.Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field here is required, so the check has nothing to test and always settles on 1,
        // which is cached for later calls.
        memoizedIsInitialized = 1;
        return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Field 1 is written only when its presence bit is set, so an unset id costs no bytes
        // while an explicitly set default UuidProto is still written as an empty nested message.
        if (((bitField0 & 0x00000001) != 0)) {
            output.writeMessage(1, getAgentId());
        }
        // At most one of the two oneof branches runs because unitCase holds a single value; fields
        // go out in ascending number order, with unknown fields appended last.
        if (unitCase == 2) {
            output.writeMessage(2, (DeployProto) unit);
        }
        if (unitCase == 3) {
            output.writeMessage(3, (StopCommandProto) unit);
        }
        getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 means not yet computed; the message is immutable, so the first computed size stays
        // valid for every later call.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) != 0)) {
            // computeMessageSize counts the tag, the length prefix and the nested bytes; for a
            // nested UuidProto of 18 bytes that is 1 tag byte + 1 length byte + 18 = 20.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getAgentId());
        }
        if (unitCase == 2) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, (DeployProto) unit);
        }
        if (unitCase == 3) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, (StopCommandProto) unit);
        }
        // Unknown fields kept from parsing are counted too, matching writeTo, which re-emits them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @java.lang.Override
    public boolean equals(final Object obj) {
        // Identity check avoids comparing field by field when both references are the same object.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeploymentUnit)) {
            // Objects that are not a DeploymentUnit are handed to the superclass's equals.
            return super.equals(obj);
        }
        DeploymentUnit other = (DeploymentUnit) obj;

        // Presence is compared before value because an unset id and a set default id both read
        // back as the same default UuidProto; comparing only getAgentId would make those two
        // equal.
        if (hasAgentId() != other.hasAgentId()) return false;
        if (hasAgentId()) {
            if (!getAgentId()
                    .equals(other.getAgentId())) return false;
        }
        // Once the cases match, the switch compares only the active member; for UNIT_NOT_SET there
        // is nothing more to compare.
        if (!getUnitCase().equals(other.getUnitCase())) return false;
        switch (unitCase) {
            case 2:
                if (!getDeploy()
                        .equals(other.getDeploy())) return false;
                break;
            case 3:
                if (!getUndeploy()
                        .equals(other.getUndeploy())) return false;
                break;
            case 0:
            default:
        }
        // Unknown fields take part, so two messages differing only in unrecognized wire fields are
        // not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // 0 means not yet computed; a hash that really came out as 0 would simply be recomputed on
        // each call with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each set field contributes its field number times 37 and then its value hash times 53,
        // so the same value held in different fields yields a different hash; only fields that are
        // present contribute.
        int hash = 19;
        hash = (41 * hash) + getDescriptor().hashCode();
        if (hasAgentId()) {
            hash = (37 * hash) + AGENT_ID_FIELD_NUMBER;
            hash = (53 * hash) + getAgentId().hashCode();
        }
        switch (unitCase) {
            case 2:
                hash = (37 * hash) + DEPLOY_FIELD_NUMBER;
                hash = (53 * hash) + getDeploy().hashCode();
                break;
            case 3:
                hash = (37 * hash) + UNDEPLOY_FIELD_NUMBER;
                hash = (53 * hash) + getUndeploy().hashCode();
                break;
            case 0:
            default:
        }
        // Unknown fields are mixed in last, in line with equals comparing them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads delegate to PARSER; the byte array, ByteString and ByteBuffer forms
     * report malformed input as InvalidProtocolBufferException.
     */
    public static DeploymentUnit parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeploymentUnit parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeploymentUnit parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeploymentUnit parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeploymentUnit parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeploymentUnit parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeploymentUnit parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Stream forms go through parseWithIOException, which rethrows an underlying stream
        // failure as a plain IOException rather than a protocol exception.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static DeploymentUnit parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DeploymentUnit parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first and then exactly that many bytes, which lets several
        // messages sit back to back on one stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static DeploymentUnit parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DeploymentUnit parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static DeploymentUnit parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder special-cases the default instance, so this yields an empty Builder without a
        // merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DeploymentUnit prototype) {
        // Starts empty and copies in only what prototype has set, by the same rules as
        // mergeFromUnit.
        return DEFAULT_INSTANCE.toBuilder().mergeFromUnit(prototype);
    }

    @java.lang.Override
    public Builder toBuilder() {
        // The default instance has nothing set, so merging it would be wasted work; any other
        // instance is copied through mergeFromUnit.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFromUnit(this);
    }

    protected Builder newBuilderWithParent(
            BuilderParent parent) {
        // A builder with a parent reports its changes to that parent, so an enclosing builder
        // learns when this nested one is edited.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code app.graph.DeploymentUnit}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessage.Builder<Builder> implements
            DeploymentUnitOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return DeploymentUnitProto.internal_static_hivemq_pulse_grpc_DeploymentUnit_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return DeploymentUnitProto.internal_static_hivemq_pulse_grpc_DeploymentUnit_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DeploymentUnit.class, Builder.class);
        }

        private Builder() {
            // When the runtime's alwaysUseFieldBuilders flag is on, the id field builder is
            // created right away, so id is held by idBuilder from the start instead of the plain
            // id field.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessage
                    .alwaysUseFieldBuilders) {
                getAgentIdFieldBuilder();
            }
        }

        @java.lang.Override
        public Builder clear() {
            // The superclass clear resets unknown fields; the lines below reset this builder's own
            // state.
            super.clear();
            bitField0 = 0;
            id = null;
            // dispose releases the field builder's link to this builder before it is dropped, and
            // the plain id is nulled as well, so both holders of id are empty.
            if (idBuilder != null) {
                idBuilder.dispose();
                idBuilder = null;
            }
            // The oneof field builders are cleared but kept; setting unitCase to 0 below is what
            // makes the oneof empty.
            if (deployBuilder != null) {
                deployBuilder.clear();
            }
            if (undeployBuilder != null) {
                undeployBuilder.clear();
            }
            unitCase = 0;
            unit = null;
            return this;
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return DeploymentUnitProto.internal_static_hivemq_pulse_grpc_DeploymentUnit_descriptor;
        }

        @java.lang.Override
        public DeploymentUnit getDefaultInstanceForType() {
            return DeploymentUnit.getDefaultInstance();
        }

        @java.lang.Override
        public DeploymentUnit build() {
            // isInitialized is always true here, so build never throws and returns the same result
            // buildPartial would.
            DeploymentUnit result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @java.lang.Override
        public DeploymentUnit buildPartial() {
            DeploymentUnit result = new DeploymentUnit(this);
            // Skips copying plain fields when none were ever set, which leaves result.id null and
            // hasAgentId false.
            if (bitField0 != 0) {
                buildPartial0(result);
            }
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        private void buildPartial0(DeploymentUnit result) {
            // Only bits copied across become set on the result, so a field unset in the builder
            // stays unset in the message.
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // Once a field builder exists it owns the value and the plain id is null, so the
                // value must be built from idBuilder.
                result.id = idBuilder == null
                        ? id : idBuilder.build();
                to_bitField0_ |= 0x00000001;
            }
            result.bitField0 |= to_bitField0_;
        }

        private void buildPartialOneofs(DeploymentUnit result) {
            // The raw unit is copied first; when a field builder owns the active member, unit is
            // null in the builder, so the built message from that field builder replaces it.
            result.unitCase = unitCase;
            result.unit = this.unit;
            if (unitCase == 2 &&
                    deployBuilder != null) {
                result.unit = deployBuilder.build();
            }
            if (unitCase == 3 &&
                    undeployBuilder != null) {
                result.unit = undeployBuilder.build();
            }
        }

        @java.lang.Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Any other message type goes through the superclass's reflective merge.
            if (other instanceof DeploymentUnit) {
                return mergeFromUnit((DeploymentUnit) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFromUnit(DeploymentUnit other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == DeploymentUnit.getDefaultInstance()) return this;
            if (other.hasAgentId()) {
                // A message-typed field merges recursively: fields set in the incoming UuidProto
                // overwrite or combine with the current one rather than replacing it wholesale.
                mergeAgentId(other.getAgentId());
            }
            // The incoming oneof member replaces this builder's member when they differ, because
            // mergeDeploy and mergeUndeploy only combine values when the same member is already
            // active.
            switch (other.getUnitCase()) {
                case DEPLOY: {
                    mergeDeploy(other.getDeploy());
                    break;
                }
                case UNDEPLOY: {
                    mergeUndeploy(other.getUndeploy());
                    break;
                }
                case UNIT_NOT_SET: {
                    break;
                }
            }
            // Unknown fields accumulate from both sides instead of being replaced.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @java.lang.Override
        public final boolean isInitialized() {
            // No required fields exist, so the builder is always ready to build.
            return true;
        }

        @java.lang.Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected up front, before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input; other tags are field number shifted
                    // left 3 bits ORed with wire type 2 for nested messages, so 10 = 1<<3|2, 18 =
                    // 2<<3|2 and 26 = 3<<3|2.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Reads into the existing nested builder, so a second occurrence of
                            // field 1 on the wire merges into the first rather than replacing it.
                            input.readMessage(
                                    getAgentIdFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0 |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            // getDeployFieldBuilder sets unitCase to 2 and, if undeploy was
                            // active, starts from a default DeployProto; so when bytes hold field
                            // 3 and then field 2, the last one wins.
                            input.readMessage(
                                    getDeployFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            unitCase = 2;
                            break;
                        } // case 18
                        case 26: {
                            input.readMessage(
                                    getUndeployFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            unitCase = 3;
                            break;
                        } // case 26
                        default: {
                            // Fields not listed above are kept as unknown fields; a false return
                            // signals an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // A wrapped stream failure is turned back into the IOException it carries.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so any parent builder still learns of the partial
                // change.
                onChanged();
            } // finally
            return this;
        }

        /**
         * The builder's own oneof state; while a field builder owns the active member, unit is
         * null and that field builder holds the value.
         */
        private int unitCase = 0;
        private Object unit;

        @java.lang.Override
        public UnitCase
        getUnitCase() {
            return UnitCase.forNumber(
                    unitCase);
        }

        public Builder clearUnit() {
            // Only the case and raw slot are reset; existing deploy or undeploy field builders are
            // left as they are.
            unitCase = 0;
            unit = null;
            onChanged();
            return this;
        }

        private int bitField0;

        /**
         * Holds id only until getAgentIdFieldBuilder is first called; after that idBuilder alone
         * holds it and this stays null.
         */
        private UuidProto id;
        private com.google.protobuf.SingleFieldBuilder<
                UuidProto, UuidProto.Builder, UuidProtoOrBuilder> idBuilder;

        /**
         * <code>.app.graph.UuidProto id = 1;</code>
         *
         * @return Whether the id field is set.
         */
        public boolean hasAgentId() {
            return ((bitField0 & 0x00000001) != 0);
        }

        /**
         * <code>.app.graph.UuidProto id = 1;</code>
         *
         * @return The id.
         */
        public UuidProto getAgentId() {
            // Reads from whichever holder currently owns id, falling back to the default UuidProto
            // when neither has a value.
            if (idBuilder == null) {
                return id == null ? UuidProto.getDefaultInstance() : id;
            } else {
                return idBuilder.getMessage();
            }
        }

        /**
         * <code>.app.graph.UuidProto id = 1;</code>
         */
        public Builder setAgentId(UuidProto value) {
            if (idBuilder == null) {
                // Without a field builder, null is rejected here; either way the presence bit is
                // set afterwards.
                if (value == null) {
                    throw new NullPointerException();
                }
                id = value;
            } else {
                idBuilder.setMessage(value);
            }
            bitField0 |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.app.graph.UuidProto id = 1;</code>
         */
        public Builder setAgentId(
                UuidProto.Builder builderForValue) {
            if (idBuilder == null) {
                // The given builder is built now, so later edits to builderForValue do not reach
                // this one.
                id = builderForValue.build();
            } else {
                idBuilder.setMessage(builderForValue.build());
            }
            bitField0 |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.app.graph.UuidProto id = 1;</code>
         */
        public Builder mergeAgentId(UuidProto value) {
            if (idBuilder == null) {
                // Combines values only when a non-default id is already set; otherwise value is
                // taken as is, so merging into an empty builder behaves like setAgentId.
                if (((bitField0 & 0x00000001) != 0) &&
                        id != null &&
                        id != UuidProto.getDefaultInstance()) {
                    // getAgentIdBuilder creates the field builder seeded with the current id, and
                    // value is then merged into it field by field.
                    getAgentIdBuilder().mergeFrom(value);
                } else {
                    id = value;
                }
            } else {
                idBuilder.mergeFrom(value);
            }
            if (id != null) {
                bitField0 |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.app.graph.UuidProto id = 1;</code>
         */
        public Builder clearAgentId() {
            // Clears the bit and drops both holders, so hasAgentId turns false and getAgentId
            // returns the default again.
            bitField0 = (bitField0 & ~0x00000001);
            id = null;
            if (idBuilder != null) {
                idBuilder.dispose();
                idBuilder = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.app.graph.UuidProto id = 1;</code>
         */
        public UuidProto.Builder getAgentIdBuilder() {
            // Asking for the nested builder marks id as set even if it is never edited, so
            // hasAgentId becomes true and field 1 is serialized as an empty message.
            bitField0 |= 0x00000001;
            onChanged();
            return getAgentIdFieldBuilder().getBuilder();
        }

        /**
         * <code>.app.graph.UuidProto id = 1;</code>
         */
        public UuidProtoOrBuilder getAgentIdOrBuilder() {
            // Prefers the field builder's live view; otherwise the plain id or the default.
            if (idBuilder != null) {
                return idBuilder.getMessageOrBuilder();
            } else {
                return id == null ?
                        UuidProto.getDefaultInstance() : id;
            }
        }

        /**
         * <code>.app.graph.UuidProto id = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getAgentIdFieldBuilder() {
            // Created on first use and seeded with the current value, or with the default UuidProto
            // when id is unset. From then on the field builder alone holds id.
            if (idBuilder == null) {
                // Seeded through getAgentId, so an unset id starts as the default UuidProto.
                idBuilder = new com.google.protobuf.SingleFieldBuilder<
                        UuidProto, UuidProto.Builder, UuidProtoOrBuilder>(
                        getAgentId(),
                        getParentForChildren(),
                        isClean());
                id = null;
            }
            return idBuilder;
        }

        private com.google.protobuf.SingleFieldBuilder<
                DeployProto, DeployProto.Builder, DeployProtoOrBuilder> deployBuilder;

        /**
         * <code>.app.graph.DeployProto deploy = 2;</code>
         *
         * @return Whether the deploy field is set.
         */
        @java.lang.Override
        public boolean hasDeploy() {
            return unitCase == 2;
        }

        /**
         * <code>.app.graph.DeployProto deploy = 2;</code>
         *
         * @return The deploy.
         */
        @java.lang.Override
        public DeployProto getDeploy() {
            // Whichever holder is used, a default comes back unless unitCase is 2.
            if (deployBuilder == null) {
                if (unitCase == 2) {
                    return (DeployProto) unit;
                }
                return DeployProto.getDefaultInstance();
            } else {
                if (unitCase == 2) {
                    return deployBuilder.getMessage();
                }
                return DeployProto.getDefaultInstance();
            }
        }

        /**
         * <code>.app.graph.DeployProto deploy = 2;</code>
         */
        public Builder setDeploy(DeployProto value) {
            // Without a field builder, null is rejected and the raw slot takes the value; unitCase
            // is switched to 2 afterwards in both paths.
            if (deployBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                unit = value;
                onChanged();
            } else {
                deployBuilder.setMessage(value);
            }
            unitCase = 2;
            return this;
        }

        /**
         * <code>.app.graph.DeployProto deploy = 2;</code>
         */
        public Builder setDeploy(
                DeployProto.Builder builderForValue) {
            if (deployBuilder == null) {
                // The builder argument is built at once, so later edits to it are not seen here.
                unit = builderForValue.build();
                onChanged();
            } else {
                deployBuilder.setMessage(builderForValue.build());
            }
            unitCase = 2;
            return this;
        }

        /**
         * <code>.app.graph.DeployProto deploy = 2;</code>
         */
        public Builder mergeDeploy(DeployProto value) {
            if (deployBuilder == null) {
                // Values are combined only when deploy is already active with a non-default value;
                // otherwise value replaces unit, so with undeploy active, mergeDeploy(v) leaves
                // unit = v, unitCase 2, and the undeploy value is gone.
                if (unitCase == 2 &&
                        unit != DeployProto.getDefaultInstance()) {
                    unit = DeployProto.newBuilder((DeployProto) unit)
                            .mergeFrom(value).buildPartial();
                } else {
                    unit = value;
                }
                onChanged();
            } else {
                if (unitCase == 2) {
                    // With a field builder, merging happens only if deploy is active; otherwise
                    // the builder is reset to value, matching the plain path.
                    deployBuilder.mergeFrom(value);
                } else {
                    deployBuilder.setMessage(value);
                }
            }
            unitCase = 2;
            return this;
        }

        /**
         * <code>.app.graph.DeployProto deploy = 2;</code>
         */
        public Builder clearDeploy() {
            // Clears the oneof only when deploy is the active member; calling this while undeploy
            // is active leaves undeploy untouched.
            if (deployBuilder == null) {
                if (unitCase == 2) {
                    unitCase = 0;
                    unit = null;
                    onChanged();
                }
            } else {
                if (unitCase == 2) {
                    unitCase = 0;
                    unit = null;
                }
                // The field builder is cleared even when deploy was not active.
                deployBuilder.clear();
            }
            return this;
        }

        /**
         * <code>.app.graph.DeployProto deploy = 2;</code>
         */
        public DeployProto.Builder getDeployBuilder() {
            // Creating or fetching the field builder switches the oneof to deploy, so this call
            // alone makes hasDeploy true.
            return getDeployFieldBuilder().getBuilder();
        }

        /**
         * <code>.app.graph.DeployProto deploy = 2;</code>
         */
        @java.lang.Override
        public DeployProtoOrBuilder getDeployOrBuilder() {
            // Uses the live field builder view only when deploy is active; otherwise the raw slot
            // or the default.
            if ((unitCase == 2) && (deployBuilder != null)) {
                return deployBuilder.getMessageOrBuilder();
            } else {
                if (unitCase == 2) {
                    return (DeployProto) unit;
                }
                return DeployProto.getDefaultInstance();
            }
        }

        /**
         * <code>.app.graph.DeployProto deploy = 2;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                DeployProto, DeployProto.Builder, DeployProtoOrBuilder>
        getDeployFieldBuilder() {
            if (deployBuilder == null) {
                // When deploy is not active, unit may be null or a StopCommandProto, so a default
                // DeployProto is put there first to keep the cast below valid.
                if (!(unitCase == 2)) {
                    unit = DeployProto.getDefaultInstance();
                }
                deployBuilder = new com.google.protobuf.SingleFieldBuilder<
                        DeployProto, DeployProto.Builder, DeployProtoOrBuilder>(
                        (DeployProto) unit,
                        getParentForChildren(),
                        isClean());
                // The field builder now owns the value, so the raw slot is emptied.
                unit = null;
            }
            // Set on every call, including when the field builder already exists, so fetching it
            // always makes deploy the active member.
            unitCase = 2;
            onChanged();
            return deployBuilder;
        }

        private com.google.protobuf.SingleFieldBuilder<
                StopCommandProto, StopCommandProto.Builder, StopCommandProtoOrBuilder> undeployBuilder;

        /**
         * <code>.app.graph.StopCommandProto undeploy = 3;</code>
         *
         * @return Whether the undeploy field is set.
         */
        @java.lang.Override
        public boolean hasUndeploy() {
            return unitCase == 3;
        }

        /**
         * <code>.app.graph.StopCommandProto undeploy = 3;</code>
         *
         * @return The undeploy.
         */
        @java.lang.Override
        public StopCommandProto getUndeploy() {
            // Whichever holder is used, a default comes back unless unitCase is 3.
            if (undeployBuilder == null) {
                if (unitCase == 3) {
                    return (StopCommandProto) unit;
                }
                return StopCommandProto.getDefaultInstance();
            } else {
                if (unitCase == 3) {
                    return undeployBuilder.getMessage();
                }
                return StopCommandProto.getDefaultInstance();
            }
        }

        /**
         * <code>.app.graph.StopCommandProto undeploy = 3;</code>
         */
        public Builder setUndeploy(StopCommandProto value) {
            // Without a field builder, null is rejected and the raw slot takes the value; unitCase
            // becomes 3 in both paths.
            if (undeployBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                unit = value;
                onChanged();
            } else {
                undeployBuilder.setMessage(value);
            }
            unitCase = 3;
            return this;
        }

        /**
         * <code>.app.graph.StopCommandProto undeploy = 3;</code>
         */
        public Builder setUndeploy(
                StopCommandProto.Builder builderForValue) {
            if (undeployBuilder == null) {
                // The builder argument is built at once, so later edits to it are not seen here.
                unit = builderForValue.build();
                onChanged();
            } else {
                undeployBuilder.setMessage(builderForValue.build());
            }
            unitCase = 3;
            return this;
        }

        /**
         * <code>.app.graph.StopCommandProto undeploy = 3;</code>
         */
        public Builder mergeUndeploy(StopCommandProto value) {
            if (undeployBuilder == null) {
                // Values are combined only when undeploy is already active with a non-default
                // value; otherwise value replaces whatever the oneof held, including a deploy
                // value.
                if (unitCase == 3 &&
                        unit != StopCommandProto.getDefaultInstance()) {
                    unit = StopCommandProto.newBuilder((StopCommandProto) unit)
                            .mergeFrom(value).buildPartial();
                } else {
                    unit = value;
                }
                onChanged();
            } else {
                if (unitCase == 3) {
                    // With a field builder, merging happens only if undeploy is active; otherwise
                    // it is reset to value.
                    undeployBuilder.mergeFrom(value);
                } else {
                    undeployBuilder.setMessage(value);
                }
            }
            unitCase = 3;
            return this;
        }

        /**
         * <code>.app.graph.StopCommandProto undeploy = 3;</code>
         */
        public Builder clearUndeploy() {
            // Clears the oneof only when undeploy is active; a deploy value survives this call.
            if (undeployBuilder == null) {
                if (unitCase == 3) {
                    unitCase = 0;
                    unit = null;
                    onChanged();
                }
            } else {
                if (unitCase == 3) {
                    unitCase = 0;
                    unit = null;
                }
                // The field builder is cleared even when undeploy was not active.
                undeployBuilder.clear();
            }
            return this;
        }

        /**
         * <code>.app.graph.StopCommandProto undeploy = 3;</code>
         */
        public StopCommandProto.Builder getUndeployBuilder() {
            // Creating or fetching the field builder switches the oneof to undeploy, so
            // hasUndeploy becomes true.
            return getUndeployFieldBuilder().getBuilder();
        }

        /**
         * <code>.app.graph.StopCommandProto undeploy = 3;</code>
         */
        @java.lang.Override
        public StopCommandProtoOrBuilder getUndeployOrBuilder() {
            // Uses the live field builder view only when undeploy is active; otherwise the raw
            // slot or the default.
            if ((unitCase == 3) && (undeployBuilder != null)) {
                return undeployBuilder.getMessageOrBuilder();
            } else {
                if (unitCase == 3) {
                    return (StopCommandProto) unit;
                }
                return StopCommandProto.getDefaultInstance();
            }
        }

        /**
         * <code>.app.graph.StopCommandProto undeploy = 3;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                StopCommandProto, StopCommandProto.Builder, StopCommandProtoOrBuilder>
        getUndeployFieldBuilder() {
            if (undeployBuilder == null) {
                // When undeploy is not active, unit may be null or a DeployProto, so a default
                // StopCommandProto is put there first to keep the cast below valid.
                if (!(unitCase == 3)) {
                    unit = StopCommandProto.getDefaultInstance();
                }
                undeployBuilder = new com.google.protobuf.SingleFieldBuilder<
                        StopCommandProto, StopCommandProto.Builder, StopCommandProtoOrBuilder>(
                        (StopCommandProto) unit,
                        getParentForChildren(),
                        isClean());
                // The field builder now owns the value, so the raw slot is emptied.
                unit = null;
            }
            // Set on every call, so fetching this field builder always makes undeploy the active
            // member.
            unitCase = 3;
            onChanged();
            return undeployBuilder;
        }
    }

    /**
     * The shared empty message that getters fall back on and that newBuilder and toBuilder start
     * from.
     */
    private static final DeploymentUnit DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DeploymentUnit();
    }

    ;

    /**
     * Always returns the same instance, which is why mergeFromUnit and toBuilder can test for it
     * with ==.
     */
    public static DeploymentUnit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<DeploymentUnit>
            PARSER = new com.google.protobuf.AbstractParser<DeploymentUnit>() {
        @java.lang.Override
        public DeploymentUnit parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // buildPartial is used rather than build, so no initialization check runs during
            // parsing.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On malformed input, whatever was read so far is attached to the exception, so
                // callers can inspect the partial message.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // An initialization failure is converted to the same protocol exception type,
                // again carrying the partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Any other stream failure is wrapped as a protocol exception with the partial
                // message attached.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * Gives access to the shared parser used by all parseFrom overloads.
     */
    public static com.google.protobuf.Parser<DeploymentUnit> parser() {
        return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<DeploymentUnit> getParserForType() {
        return PARSER;
    }

    @java.lang.Override
    public DeploymentUnit getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected com.google.protobuf.Message.Builder newBuilderForType(
            BuilderParent parent) {
        // Lets a parent builder create this message's builder wired to report changes back to it.
        return newBuilderWithParent(parent);
    }

}
