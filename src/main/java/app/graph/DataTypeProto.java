/*
 * Protobuf message describing a data type as at most one of three cases: a scalar kind (field 1),
 * an object type with an ordered list of FieldProto entries (field 2), or an array type whose
 * element type is again a DataTypeProto (field 3), so types nest to any depth. kindCase records
 * the active case and kind its value, and setting one case replaces the previous one.
 * DataTypeProto, ObjectType and ArrayType each pair an immutable message with a Builder and a
 * static PARSER behind every parseFrom overload. ScalarKind maps wire numbers to names.
 */
package app.graph;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Protobuf message for a data type: a scalar kind, an object type or an array type.
public final class DataTypeProto extends
        GeneratedMessage implements
        DataTypeProtoOrBuilder {
    private static final long serialVersionUID = 0L;
    static {
        // Runs once when the class loads and fails class initialization if the protobuf runtime in
        // use does not accept the version 4.33.5 stated here, so a mismatched runtime shows up
        // before any message is built or parsed.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 33,
                /* patch= */ 5,
                /* suffix= */ "",
                "DataTypeProto");
    }

    // Use DataTypeProto.newBuilder() to construct.
    private DataTypeProto(GeneratedMessage.Builder<?> builder) {
        // The base constructor takes over the builder's unknown fields; kindCase and kind are
        // filled in afterwards by the builder's buildPartial, which writes them directly.
        super(builder);
    }
    /**
     * Used only for DEFAULT_INSTANCE, which therefore keeps kindCase 0 and kind null, the
     * KIND_NOT_SET state.
     */
    private DataTypeProto() {
    }

    /**
     * Schema descriptor held by SchemaOuterClass; reflection, ScalarKind.getDescriptor and
     * hashCode all start from it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_descriptor;
    }

    /**
     * Binds the reflective field accessors to this class and its Builder on first use; generic
     * reflective reads and writes of fields go through this table.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DataTypeProto.class,
                        DataTypeProto.Builder.class);
    }

    /**
     * Number of the active case, equal to its field number: 1 scalar, 2 object, 3 array, 0 none.
     * kind holds the matching value: an Integer raw enum number, an ObjectType, an ArrayType, or
     * null. Every reader checks kindCase before casting kind, so the two must always change
     * together.
     */
    private int kindCase = 0;
    @SuppressWarnings("serial")
    private Object kind;
    /**
     * Names the active case; each constant's number equals the field number of its case, and
     * KIND_NOT_SET is 0.
     */
    public enum KindCase
            implements com.google.protobuf.Internal.EnumLite,
            InternalOneOfEnum {
        SCALAR(1),
        OBJECT(2),
        ARRAY(3),
        KIND_NOT_SET(0);
        private final int value;
        private KindCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static KindCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null, not KIND_NOT_SET, for any number other than 0 to 3; getKindCase never
         * passes such a number because kindCase is only ever assigned 0 to 3.
         */
        public static KindCase forNumber(int value) {
            return switch (value) {
                case 1 -> SCALAR;
                case 2 -> OBJECT;
                case 3 -> ARRAY;
                case 0 -> KIND_NOT_SET;
                default -> null;
            };
        }
        @Override
        public int getNumber() {
            return this.value;
        }
    };

    /**
     * Never null, for the reason given at KindCase.forNumber. Example: a message parsed from input
     * holding tag 8 with value 4 has kindCase 1 and returns SCALAR.
     */
    @Override
    public KindCase
    getKindCase() {
        return KindCase.forNumber(
                kindCase);
    }

    public static final int SCALAR_FIELD_NUMBER = 1;
    /**
     * True only while the scalar case is active; the three cases share one slot, so a message
     * holding an object or array reports false here.
     */
    @Override
    public boolean hasScalar() {
        return kindCase == 1;
    }
    /**
     * Raw enum number of the scalar case, including numbers ScalarKind does not list. It is 0 when
     * another case or none is set, the same as SCALAR_KIND_UNSPECIFIED, so use hasScalar() to tell
     * them apart.
     */
    @Override
    public int getScalarValue() {
        if (kindCase == 1) {
            return (Integer) kind;
        }
        return 0;
    }
    /**
     * Maps the stored raw number through ScalarKind.forNumber. An unlisted number kept from
     * parsing gives UNRECOGNIZED instead of null. Any other case gives SCALAR_KIND_UNSPECIFIED,
     * which an explicitly set scalar 0 also returns, so only hasScalar() tells these apart.
     */
    @Override
    public ScalarKind getScalar() {
        if (kindCase == 1) {
            ScalarKind result = ScalarKind.forNumber((Integer) kind);
            return result == null ? ScalarKind.UNRECOGNIZED : result;
        }
        return ScalarKind.SCALAR_KIND_UNSPECIFIED;
    }

    public static final int OBJECT_FIELD_NUMBER = 2;
    @Override
    public boolean hasObject() {
        return kindCase == 2;
    }
    /**
     * Never null: other cases yield the shared empty ObjectType, so check hasObject() to tell unset
     * from empty.
     */
    @Override
    public ObjectType getObject() {
        if (kindCase == 2) {
            return (ObjectType) kind;
        }
        return ObjectType.getDefaultInstance();
    }
    /**
     * On a built message the OrBuilder view is the ObjectType itself, so this returns the same
     * object as getObject, including the shared empty instance when another case is active.
     */
    @Override
    public ObjectTypeOrBuilder getObjectOrBuilder() {
        if (kindCase == 2) {
            return (ObjectType) kind;
        }
        return ObjectType.getDefaultInstance();
    }

    public static final int ARRAY_FIELD_NUMBER = 3;
    @Override
    public boolean hasArray() {
        return kindCase == 3;
    }
    /**
     * Never null: other cases yield the shared empty ArrayType, so check hasArray() to tell unset
     * from empty.
     */
    @Override
    public ArrayType getArray() {
        if (kindCase == 3) {
            return (ArrayType) kind;
        }
        return ArrayType.getDefaultInstance();
    }
    /**
     * Same as getArray on a built message, with the same shared empty default when the array case
     * is not active.
     */
    @Override
    public ArrayTypeOrBuilder getArrayOrBuilder() {
        if (kindCase == 3) {
            return (ArrayType) kind;
        }
        return ArrayType.getDefaultInstance();
    }

    /**
     * Memo of isInitialized: -1 not yet checked, 1 initialized, 0 not. No field here is required,
     * so it only ever becomes 1.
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

    /**
     * Writes at most one of fields 1 to 3, whichever kindCase selects, then the unknown fields
     * kept from parsing, so data this schema does not know survives a parse and re-write.
     * getSerializedSize must count exactly these bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (kindCase == 1) {
            // The raw number is written, not a ScalarKind, so an unlisted number read by the
            // parser goes back out unchanged; ScalarKind.getNumber would throw for UNRECOGNIZED.
            output.writeEnum(1, (int) ((java.lang.Integer) kind));
        }
        if (kindCase == 2) {
            output.writeMessage(2, (ObjectType) kind);
        }
        if (kindCase == 3) {
            output.writeMessage(3, (ArrayType) kind);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 in memoizedSize means not yet computed, and the result is cached. It must count exactly
     * what writeTo writes. Example, an array of arrays of BIG_INT: the innermost scalar DataTypeProto
     * is 2 bytes (tag 8, value 1). The ArrayType around it is 4 (tag 0x0A, length 2, body) and its
     * DataTypeProto 6 (tag 26, length 4, body). The outer ArrayType is 8 and the outer DataTypeProto 10.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (kindCase == 1) {
            size += CodedOutputStream
                    .computeEnumSize(1, (int) ((java.lang.Integer) kind));
        }
        if (kindCase == 2) {
            size += CodedOutputStream
                    .computeMessageSize(2, (ObjectType) kind);
        }
        if (kindCase == 3) {
            size += CodedOutputStream
                    .computeMessageSize(3, (ArrayType) kind);
        }
        // Unknown fields are counted too, matching the last step of writeTo.
        size += getUnknownFields().getSerializedSize();
        // Cached after the first call; the built message's fields do not change afterwards, so the
        // cached size stays correct.
        memoizedSize = size;
        return size;
    }

    /**
     * Two DataTypeProtos are equal when they have the same active case, the same value in it and
     * the same unknown fields. A scalar compares by raw number, so two messages holding the same
     * unlisted number are equal even though both read as UNRECOGNIZED. Any other object type goes
     * to the base class's comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DataTypeProto)) {
            return super.equals(obj);
        }
        DataTypeProto other = (DataTypeProto) obj;

        // Comparing cases first means a scalar 0 and an unset kind differ, although both report
        // getScalarValue() 0.
        if (!getKindCase()
                .equals(other.getKindCase())) return false;
        switch (kindCase) {
            case 1:
                if (getScalarValue()
                        != other.getScalarValue()) return false;
                break;
            case 2:
                if (!getObject()
                        .equals(other.getObject())) return false;
                break;
            case 3:
                if (!getArray()
                        .equals(other.getArray())) return false;
                break;
            case 0:
            default:
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    /**
     * Folds in the descriptor, the active case's field number and its value, then the unknown
     * fields, mirroring equals so equal messages hash alike. The result is cached in
     * memoizedHashCode with 0 meaning not yet computed; a hash that happens to be 0 is recomputed
     * on each call but stays the same.
     */
    @Override
    public int hashCode() {
        int hash = memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        hash = 19;
        hash = (41 * hash) + getDescriptor().hashCode();
        switch (kindCase) {
            case 1:
                hash = (37 * hash) + SCALAR_FIELD_NUMBER;
                // Hashes the raw number, as equals compares it, so unlisted numbers hash
                // consistently with equality.
                hash = (53 * hash) + getScalarValue();
                break;
            case 2:
                hash = (37 * hash) + OBJECT_FIELD_NUMBER;
                hash = (53 * hash) + getObject().hashCode();
                break;
            case 3:
                hash = (37 * hash) + ARRAY_FIELD_NUMBER;
                hash = (53 * hash) + getArray().hashCode();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which fills a new Builder and throws
     * InvalidProtocolBufferException on malformed bytes. The overloads differ only in the form of
     * the input and in an optional ExtensionRegistryLite.
     */
    public static DataTypeProto parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DataTypeProto parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DataTypeProto parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DataTypeProto parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DataTypeProto parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DataTypeProto parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException, so a failure reading the stream reaches
     * the caller as an IOException rather than as a parse error.
     */
    public static DataTypeProto parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static DataTypeProto parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another on one stream; it returns null when the stream is already at its end.
     */
    public static DataTypeProto parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static DataTypeProto parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static DataTypeProto parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static DataTypeProto parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Gives a fresh empty builder, the same as newBuilder().
     */
    @Override
    public DataTypeProto.Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starting from DEFAULT_INSTANCE takes toBuilder's shortcut and yields an empty Builder
     * without any merge.
     */
    public static DataTypeProto.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype's case, value and unknown fields into a new builder through mergeFrom;
     * editing the builder afterwards leaves prototype unchanged.
     */
    public static DataTypeProto.Builder newBuilder(DataTypeProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The identity check skips a pointless merge of the empty default; any other message is merged
     * into a new Builder, so its case, value and unknown fields are all carried over.
     */
    @Override
    public DataTypeProto.Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new DataTypeProto.Builder() : new DataTypeProto.Builder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to parent, used when this message is edited as a nested field of
     * another builder; its change notices go to parent so the parent knows it must rebuild.
     */
    @Override
    protected DataTypeProto.Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        DataTypeProto.Builder builder = new DataTypeProto.Builder(parent);
        return builder;
    }
    /**
     * Mutable counterpart of DataTypeProto. It keeps its own kindCase and kind. Once a nested
     * builder has been requested for the object or array case, that case's value lives in
     * objectBuilder or arrayBuilder instead, kind is null while that case is active, and
     * buildPartialOneofs builds the value from the field builder.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<DataTypeProto.Builder> implements
            DataTypeProtoOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DataTypeProto.class,
                            DataTypeProto.Builder.class);
        }

        private Builder() {

        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);

        }
        /**
         * Resets to KIND_NOT_SET and, through super.clear(), drops unknown fields. The object and
         * array field builders are emptied but kept, so a nested builder handed out earlier stays
         * attached to this builder.
         */
        @Override
        public DataTypeProto.Builder clear() {
            super.clear();
            bitField0 = 0;
            if (objectBuilder != null) {
                objectBuilder.clear();
            }
            if (arrayBuilder != null) {
                arrayBuilder.clear();
            }
            kindCase = 0;
            kind = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_descriptor;
        }

        @Override
        public DataTypeProto getDefaultInstanceForType() {
            return DataTypeProto.getDefaultInstance();
        }

        /**
         * isInitialized on a DataTypeProto always returns true, so build never throws here and
         * gives the same result as buildPartial.
         */
        @Override
        public DataTypeProto build() {
            DataTypeProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Creates the message, then copies the case and value over in buildPartialOneofs; onBuilt
         * marks this builder clean so its next change notifies a parent builder again.
         */
        @Override
        public DataTypeProto buildPartial() {
            DataTypeProto result = new DataTypeProto(this);
            if (bitField0 != 0) {
                buildPartial0(result);
            }
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        private void buildPartial0(DataTypeProto result) {
            int from_bitField0_ = bitField0;
        }

        /**
         * Copies kindCase and the plain kind value first. Then, for the object or array case, it
         * replaces that value with one built from the field builder when one exists, since kind is
         * null in that state. Example: after getArrayBuilder() and setting an element type, kind
         * is null and arrayBuilder.build() supplies the ArrayType.
         */
        private void buildPartialOneofs(DataTypeProto result) {
            result.kindCase = kindCase;
            result.kind = this.kind;
            if (kindCase == 2 &&
                    objectBuilder != null) {
                result.kind = objectBuilder.build();
            }
            if (kindCase == 3 &&
                    arrayBuilder != null) {
                result.kind = arrayBuilder.build();
            }
        }

        private int bitField0;

        /**
         * DataTypeProto inputs take the typed merge; any other message goes through the base class's
         * reflective merge.
         */
        @Override
        public DataTypeProto.Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof DataTypeProto) {
                return mergeFrom((DataTypeProto) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges by the other message's active case. A scalar replaces whatever this builder held.
         * An object or array merges into this builder's value of the same case, or else replaces
         * it. Example: this builder holds an object with fields [a] and other an object with [b],
         * giving [a, b]; if this builder held scalar STRING, the object [b] takes its place. An
         * unset case in other leaves the value alone, and other's unknown fields are appended.
         */
        public DataTypeProto.Builder mergeFrom(DataTypeProto other) {
            // Identity check only: an empty message that is not DEFAULT_INSTANCE still runs the
            // merge, which changes nothing but calls onChanged.
            if (other == DataTypeProto.getDefaultInstance()) return this;
            switch (other.getKindCase()) {
                case SCALAR:
                    // The raw number is copied, so an unlisted number in other survives the merge.
                    setScalarValue(other.getScalarValue());
                    break;
                case OBJECT:
                    mergeObject(other.getObject());
                    break;
                case ARRAY:
                    mergeArray(other.getArray());
                    break;
                case KIND_NOT_SET:
                    break;
            }
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * No field is required, so a builder is always initialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads fields until tag 0, the end of input, merging each into this builder. A later
         * occurrence of a different case replaces the earlier one, so for input with a scalar
         * followed by an array, the array wins. A null extensionRegistry is refused before
         * anything is read.
         */
        @Override
        public DataTypeProto.Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop.
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0). The raw number is
                        // stored without checking it against ScalarKind. A number this code does
                        // not list therefore survives a parse and re-serialise unchanged, and
                        // getScalar() reads it as UNRECOGNIZED.
                        case 8: {
                            int value = input.readEnum();
                            kindCase = 1;
                            kind = value;
                            break;
                        } // case 8
                        // Tag 18 is field 2, length-delimited (2 << 3 | 2). Reading into the
                        // object field builder merges with an object already held there, so two
                        // object records in one input combine their field lists. When the object
                        // field builder does not exist yet, a different active case is first
                        // replaced by an empty ObjectType.
                        case 18: {
                            input.readMessage(
                                    getObjectFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            kindCase = 2;
                            break;
                        } // case 18
                        // Tag 26 is field 3, length-delimited (3 << 3 | 2). It is handled like
                        // field 2 but through the array field builder, so repeated array records
                        // merge their element types.
                        case 26: {
                            input.readMessage(
                                    getArrayFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            kindCase = 3;
                            break;
                        } // case 26
                        // Any other tag is kept as an unknown field; parseUnknownField returns
                        // false for an end-group tag, which ends this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // A parse error that wraps an I/O failure is turned back into that IOException, so
                // callers can tell read failures from malformed data.
                throw e.unwrapIOException();
            } finally {
                // onChanged runs even when parsing fails, so a parent builder learns of the fields
                // read before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * The builder's own case tracking, numbered as in the message. When the object or array
         * field builder holds the active value, kind is null.
         */
        private int kindCase = 0;
        private Object kind;

        @Override
        public KindCase
        getKindCase() {
            return KindCase.forNumber(
                    kindCase);
        }

        /**
         * Resets to KIND_NOT_SET; objectBuilder and arrayBuilder are left as they are.
         */
        public DataTypeProto.Builder clearKind() {
            kindCase = 0;
            kind = null;
            onChanged();
            return this;
        }

        @Override
        public boolean hasScalar() {
            return kindCase == 1;
        }
        @Override
        public int getScalarValue() {
            if (kindCase == 1) {
                return (Integer) kind;
            }
            return 0;
        }
        /**
         * Stores a raw number with no check against ScalarKind, so setScalarValue(42) is kept and
         * written as 42 while getScalar() returns UNRECOGNIZED. Choosing the scalar case makes any
         * object or array value unreachable.
         */
        public DataTypeProto.Builder setScalarValue(int value) {
            kindCase = 1;
            kind = value;
            onChanged();
            return this;
        }
        @Override
        public ScalarKind getScalar() {
            if (kindCase == 1) {
                ScalarKind result = ScalarKind.forNumber(
                        (Integer) kind);
                return result == null ? ScalarKind.UNRECOGNIZED : result;
            }
            return ScalarKind.SCALAR_KIND_UNSPECIFIED;
        }
        /**
         * Stores value.getNumber(), so passing UNRECOGNIZED throws IllegalArgumentException and
         * null throws NullPointerException. Use setScalarValue to store a number ScalarKind does
         * not list.
         */
        public DataTypeProto.Builder setScalar(ScalarKind value) {
            if (value == null) {
                throw new NullPointerException();
            }
            kindCase = 1;
            kind = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * Does nothing unless the scalar case is active, so it never clears an object or array.
         */
        public DataTypeProto.Builder clearScalar() {
            if (kindCase == 1) {
                kindCase = 0;
                kind = null;
                onChanged();
            }
            return this;
        }

        /**
         * Created lazily by getObjectFieldBuilder and kept from then on; once it exists, set and
         * merge calls for the object case go through it instead of kind.
         */
        private SingleFieldBuilder<
                ObjectType, ObjectType.Builder, ObjectTypeOrBuilder> objectBuilder;
        @Override
        public boolean hasObject() {
            return kindCase == 2;
        }
        /**
         * Reads from the field builder when one exists; either way the shared empty ObjectType
         * comes back when another case is active.
         */
        @Override
        public ObjectType getObject() {
            if (objectBuilder == null) {
                if (kindCase == 2) {
                    return (ObjectType) kind;
                }
                return ObjectType.getDefaultInstance();
            } else {
                if (kindCase == 2) {
                    return objectBuilder.getMessage();
                }
                return ObjectType.getDefaultInstance();
            }
        }
        /**
         * Replaces the current value of whichever case is active. Without a field builder, null is
         * refused here; with one, the value goes into the field builder and kind stays null, since
         * buildPartialOneofs reads it from there.
         */
        public DataTypeProto.Builder setObject(ObjectType
                                                 value) {
            if (objectBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                kind = value;
                onChanged();
            } else {
                objectBuilder.setMessage(value);
            }
            kindCase = 2;
            return this;
        }
        /**
         * Builds builderForValue at once and stores the result, so later changes to
         * builderForValue do not reach this builder.
         */
        public DataTypeProto.Builder setObject(
                ObjectType.Builder builderForValue) {
            if (objectBuilder == null) {
                kind = builderForValue.build();
                onChanged();
            } else {
                objectBuilder.setMessage(builderForValue.build());
            }
            kindCase = 2;
            return this;
        }
        /**
         * Without a field builder: if the object case is active and holds something other than the
         * shared empty instance, the two field lists are joined into a new ObjectType; otherwise
         * value is stored as it is. With a field builder, it merges only while the object case is
         * active and otherwise replaces. Example: current fields [a] merged with value fields [b,
         * c] gives [a, b, c].
         */
        public DataTypeProto.Builder mergeObject(ObjectType
                                                    value) {
            if (objectBuilder == null) {
                // Comparing with the default instance by identity avoids building a copy of an
                // empty object just to merge into it.
                if (kindCase == 2 &&
                        kind != ObjectType
                                .getDefaultInstance()) {
                    kind = ObjectType.newBuilder(
                                    (ObjectType) kind)
                            .mergeFrom(value).buildPartial();
                } else {
                    kind = value;
                }
                onChanged();
            } else {
                if (kindCase == 2) {
                    objectBuilder.mergeFrom(value);
                } else {
                    objectBuilder.setMessage(value);
                }
            }
            kindCase = 2;
            return this;
        }
        /**
         * Leaves other cases untouched. With a field builder, its contents are cleared even when
         * another case is active, but the case is reset only if the object case was the active
         * one.
         */
        public DataTypeProto.Builder clearObject() {
            if (objectBuilder == null) {
                if (kindCase == 2) {
                    kindCase = 0;
                    kind = null;
                    onChanged();
                }
            } else {
                if (kindCase == 2) {
                    kindCase = 0;
                    kind = null;
                }
                objectBuilder.clear();
            }
            return this;
        }
        /**
         * Returns a live builder for the object value whose edits show up in this builder's next
         * result; calling it makes the object case active as described at getObjectFieldBuilder.
         */
        public ObjectType.Builder getObjectBuilder() {
            return getObjectFieldBuilder().getBuilder();
        }
        /**
         * Gives the field builder's live view when it exists and the object case is active, so
         * reads see edits that have not been built yet.
         */
        @Override
        public ObjectTypeOrBuilder getObjectOrBuilder() {
            if ((kindCase == 2) && (objectBuilder != null)) {
                return objectBuilder.getMessageOrBuilder();
            } else {
                if (kindCase == 2) {
                    return (ObjectType) kind;
                }
                return ObjectType.getDefaultInstance();
            }
        }
        /**
         * Moves the object case to builder-backed storage. The builder is seeded with the current
         * object only if case 2 is already active; a scalar or array value is dropped in favour of
         * an empty ObjectType. kind is nulled because the field builder owns the value from here
         * on. Calling this, directly or through getObjectBuilder, always makes the object case
         * active. After setScalar(4) then getObjectBuilder(), hasScalar() is false and hasObject()
         * is true with an empty ObjectType.
         */
        private SingleFieldBuilder<
                ObjectType, ObjectType.Builder, ObjectTypeOrBuilder>
        getObjectFieldBuilder() {
            if (objectBuilder == null) {
                if (!(kindCase == 2)) {
                    kind = ObjectType.getDefaultInstance();
                }
                objectBuilder = new SingleFieldBuilder<>(
                        (ObjectType) kind,
                        getParentForChildren(),
                        isClean());
                kind = null;
            }
            kindCase = 2;
            onChanged();
            return objectBuilder;
        }

        /**
         * Counterpart of objectBuilder for the array case, created lazily by getArrayFieldBuilder.
         */
        private SingleFieldBuilder<
                ArrayType, ArrayType.Builder, ArrayTypeOrBuilder> arrayBuilder;
        @Override
        public boolean hasArray() {
            return kindCase == 3;
        }
        @Override
        public ArrayType getArray() {
            if (arrayBuilder == null) {
                if (kindCase == 3) {
                    return (ArrayType) kind;
                }
                return ArrayType.getDefaultInstance();
            } else {
                if (kindCase == 3) {
                    return arrayBuilder.getMessage();
                }
                return ArrayType.getDefaultInstance();
            }
        }
        /**
         * Replaces the current value of whichever case is active, as setObject does for objects;
         * null is refused when no field builder exists.
         */
        public DataTypeProto.Builder setArray(ArrayType
                                                 value) {
            if (arrayBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                kind = value;
                onChanged();
            } else {
                arrayBuilder.setMessage(value);
            }
            kindCase = 3;
            return this;
        }
        /**
         * Builds builderForValue immediately, so it can be reused or changed afterwards without
         * affecting this builder.
         */
        public DataTypeProto.Builder setArray(
                ArrayType.Builder builderForValue) {
            if (arrayBuilder == null) {
                kind = builderForValue.build();
                onChanged();
            } else {
                arrayBuilder.setMessage(builderForValue.build());
            }
            kindCase = 3;
            return this;
        }
        /**
         * Merges into the current ArrayType only when the array case is active and not the shared
         * empty instance; ArrayType's merge then merges the element types, so nested arrays merge
         * level by level. Otherwise value replaces whatever case was active.
         */
        public DataTypeProto.Builder mergeArray(ArrayType
                                                   value) {
            if (arrayBuilder == null) {
                if (kindCase == 3 &&
                        kind != ArrayType
                                .getDefaultInstance()) {
                    kind = ArrayType.newBuilder(
                                    (ArrayType) kind)
                            .mergeFrom(value).buildPartial();
                } else {
                    kind = value;
                }
                onChanged();
            } else {
                if (kindCase == 3) {
                    arrayBuilder.mergeFrom(value);
                } else {
                    arrayBuilder.setMessage(value);
                }
            }
            kindCase = 3;
            return this;
        }
        /**
         * Resets the case only when the array case is active, while an existing field builder is
         * always cleared.
         */
        public DataTypeProto.Builder clearArray() {
            if (arrayBuilder == null) {
                if (kindCase == 3) {
                    kindCase = 0;
                    kind = null;
                    onChanged();
                }
            } else {
                if (kindCase == 3) {
                    kindCase = 0;
                    kind = null;
                }
                arrayBuilder.clear();
            }
            return this;
        }
        /**
         * Returns a live builder for the array value and makes the array case active; if no array
         * was held, editing starts from an empty ArrayType.
         */
        public ArrayType.Builder getArrayBuilder() {
            return getArrayFieldBuilder().getBuilder();
        }
        @Override
        public ArrayTypeOrBuilder getArrayOrBuilder() {
            if ((kindCase == 3) && (arrayBuilder != null)) {
                return arrayBuilder.getMessageOrBuilder();
            } else {
                if (kindCase == 3) {
                    return (ArrayType) kind;
                }
                return ArrayType.getDefaultInstance();
            }
        }
        /**
         * Moves the array case into builder-backed storage as getObjectFieldBuilder does for
         * objects: seeded with the current ArrayType only if case 3 is active, otherwise with the
         * empty instance, and kind nulled because the field builder owns the value from then on.
         */
        private SingleFieldBuilder<
                ArrayType, ArrayType.Builder, ArrayTypeOrBuilder>
        getArrayFieldBuilder() {
            if (arrayBuilder == null) {
                if (!(kindCase == 3)) {
                    kind = ArrayType.getDefaultInstance();
                }
                arrayBuilder = new SingleFieldBuilder<>(
                        (ArrayType) kind,
                        getParentForChildren(),
                        isClean());
                kind = null;
            }
            kindCase = 3;
            onChanged();
            return arrayBuilder;
        }

    }

    /**
     * Scalar kinds and their wire numbers. UNRECOGNIZED, numbered -1, is not a wire value: it
     * stands for any number outside this list, whether read from input or set through
     * setScalarValue, and it cannot be turned back into a number.
     */
    public enum ScalarKind
            implements ProtocolMessageEnum {
        SCALAR_KIND_UNSPECIFIED(0),
        BIG_INT(1),
        BIG_DECIMAL(2),
        BOOLEAN(3),
        STRING(4),
        DATE_TIME(5),
        BYTES(6),
        UNRECOGNIZED(-1),
        ;

        /**
         * Int constants equal to each kind's number, usable in switch statements over
         * getScalarValue().
         */
        public static final int SCALAR_KIND_UNSPECIFIED_VALUE = 0;
        public static final int BIG_INT_VALUE = 1;
        public static final int BIG_DECIMAL_VALUE = 2;
        public static final int BOOLEAN_VALUE = 3;
        public static final int STRING_VALUE = 4;
        public static final int DATE_TIME_VALUE = 5;
        public static final int BYTES_VALUE = 6;

        static {
            // Same class-load runtime check as DataTypeProto's; a nested enum can be initialized
            // without its outer class, so it checks on its own.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 33,
                    /* patch= */ 5,
                    /* suffix= */ "",
                    "ScalarKind");
        }

        /**
         * Throws for UNRECOGNIZED because no wire number belongs to it; the actual unlisted number
         * is still available through getScalarValue().
         */
        @Override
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
        public static ScalarKind valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for numbers outside 0 to 6; the getScalar methods turn that null into
         * UNRECOGNIZED.
         */
        public static ScalarKind forNumber(int value) {
            switch (value) {
                case 0: return SCALAR_KIND_UNSPECIFIED;
                case 1: return BIG_INT;
                case 2: return BIG_DECIMAL;
                case 3: return BOOLEAN;
                case 4: return STRING;
                case 5: return DATE_TIME;
                case 6: return BYTES;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ScalarKind>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Number-to-constant lookup for the protobuf runtime; it delegates to forNumber and so
         * gives null for unlisted numbers.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                ScalarKind> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ScalarKind>() {
                    @Override
                    public ScalarKind findValueByNumber(int number) {
                        return ScalarKind.forNumber(number);
                    }
                };

        /**
         * Looks the descriptor up by ordinal, which relies on the constants being declared in the
         * same order as the values in the schema descriptor; UNRECOGNIZED has no descriptor and
         * throws.
         */
        @Override
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }
        @Override
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // ScalarKind is the first enum nested in the DataTypeProto descriptor, and this index
            // depends on that position.
            return DataTypeProto.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached once because values() returns a new array on every call.
         */
        private static final ScalarKind[] VALUES = values();

        /**
         * Maps a descriptor value back to a constant through its index, the inverse of
         * getValueDescriptor; a descriptor of another enum throws, and index -1 gives
         * UNRECOGNIZED.
         */
        public static ScalarKind valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private ScalarKind(int value) {
            this.value = value;
        }
    }

    /**
     * Read accessors of ObjectType, implemented by both the message and its Builder.
     * getElementType returns the same FieldProto entries as getFieldsList, typed as
     * FieldProtoOrBuilder.
     */
    public interface ObjectTypeOrBuilder extends
            MessageOrBuilder {

        List<FieldProto>
        getFieldsList();
        FieldProto getFields(int index);
        int getFieldsCount();
        List<? extends FieldProtoOrBuilder>
        getElementType();

        FieldProtoOrBuilder getFieldsOrBuilder(
                int index);
    }

    /**
     * Message for the object case: an ordered list of FieldProto entries, stored as repeated field
     * 1 in the field named properties. An empty list and an absent one are the same, so there is
     * no presence check.
     */
    public static final class ObjectType extends
            GeneratedMessage implements
            ObjectTypeOrBuilder {
        private static final long serialVersionUID = 0L;
        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 33,
                    /* patch= */ 5,
                    /* suffix= */ "",
                    "ObjectType");
        }

        // Use DataTypeProto.ObjectType.newBuilder() to construct.
        private ObjectType(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        /**
         * Used only for DEFAULT_INSTANCE; starts with the shared immutable empty list, so the list
         * is never null.
         */
        private ObjectType() {
            properties = Collections.emptyList();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_ObjectType_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_ObjectType_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ObjectType.class,
                            ObjectType.Builder.class);
        }

        public static final int FIELDS_FIELD_NUMBER = 1;
        @SuppressWarnings("serial")
        private List<FieldProto> properties;
        /**
         * Returns the stored list itself, which buildPartial either made unmodifiable or took over
         * from another message.
         */
        @Override
        public List<FieldProto> getFieldsList() {
            return properties;
        }
        /**
         * Same list as getFieldsList, typed as FieldProtoOrBuilder.
         */
        @Override
        public List<? extends FieldProtoOrBuilder>
        getElementType() {
            return properties;
        }
        @Override
        public int getFieldsCount() {
            return properties.size();
        }
        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to getFieldsCount() - 1.
         */
        @Override
        public FieldProto getFields(int index) {
            return properties.get(index);
        }
        @Override
        public FieldProtoOrBuilder getFieldsOrBuilder(
                int index) {
            return properties.get(index);
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Each entry is written as its own field 1 record in list order, so the order survives a
         * round trip; an empty list writes nothing.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < properties.size(); i++) {
                output.writeMessage(1, properties.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Each entry costs its tag, a length varint and its body. Example: two entries of 3 bytes
         * each give 2 × (1 + 1 + 3) = 10 bytes, plus any unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < properties.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, properties.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Lists are compared element by element in order, so the same entries in a different order
         * are not equal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ObjectType)) {
                return super.equals(obj);
            }
            ObjectType other = (ObjectType) obj;

            if (!getFieldsList()
                    .equals(other.getFieldsList())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        /**
         * The list is folded in only when it is non-empty, matching writeTo, which writes nothing
         * for an empty list.
         */
        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 19;
            hash = (41 * hash) + getDescriptor().hashCode();
            if (getFieldsCount() > 0) {
                hash = (37 * hash) + FIELDS_FIELD_NUMBER;
                hash = (53 * hash) + getFieldsList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Same parse entry points as DataTypeProto's, all delegating to this class's PARSER.
         */
        public static ObjectType parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ObjectType parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ObjectType parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ObjectType parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ObjectType parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ObjectType parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ObjectType parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static ObjectType parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed ObjectType, returning null when the stream is already at its
         * end.
         */
        public static ObjectType parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ObjectType parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static ObjectType parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static ObjectType parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public ObjectType.Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from DEFAULT_INSTANCE, whose toBuilder returns a plain new Builder.
         */
        public static ObjectType.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static ObjectType.Builder newBuilder(DataTypeProto.ObjectType prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Any other instance is copied in through mergeFrom, which takes over this message's list
         * without copying it until the builder first changes it.
         */
        @Override
        public ObjectType.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new ObjectType.Builder() : new ObjectType.Builder().mergeFrom(this);
        }

        /**
         * Builder nested under parent, whose change notices go to that parent, as for
         * DataTypeProto.
         */
        @Override
        protected ObjectType.Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            ObjectType.Builder builder = new ObjectType.Builder(parent);
            return builder;
        }
        /**
         * Holds the entries either in the plain properties list or, once a nested FieldProto
         * builder has been requested, in propertiesBuilder. Only one of the two is in use at a
         * time, and properties is null while propertiesBuilder is. Bit 0x1 of bitField0 records
         * whether properties is a list this builder alone owns.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<ObjectType.Builder> implements
                ObjectTypeOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_ObjectType_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_ObjectType_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ObjectType.class,
                                ObjectType.Builder.class);
            }

            private Builder() {

            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);

            }
            /**
             * With a field builder in use, the entries stay in it and are emptied there, instead
             * of going back to the plain list.
             */
            @Override
            public ObjectType.Builder clear() {
                super.clear();
                bitField0 = 0;
                if (propertiesBuilder == null) {
                    properties = Collections.emptyList();
                } else {
                    properties = null;
                    propertiesBuilder.clear();
                }
                bitField0 = (bitField0 & ~0x00000001);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_ObjectType_descriptor;
            }

            @Override
            public ObjectType getDefaultInstanceForType() {
                return ObjectType.getDefaultInstance();
            }

            /**
             * isInitialized on an ObjectType is always true, so this never throws.
             */
            @Override
            public ObjectType build() {
                ObjectType result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * buildPartial0 runs unconditionally because even a list this builder does not own,
             * with bit 0x1 clear, must still be handed to the message.
             */
            @Override
            public ObjectType buildPartial() {
                ObjectType result = new ObjectType(this);
                buildPartial0(result);
                if (bitField0 != 0) {
                    buildPartialBitFields0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * An owned list is wrapped as unmodifiable and handed to the message, and bit 0x1 is
             * cleared, so builder and message now share it and the builder's next change copies it
             * first. Example: add a, build, add b; the message keeps [a] and the builder holds [a,
             * b].
             */
            private void buildPartial0(ObjectType result) {
                if (propertiesBuilder == null) {
                    if (((bitField0 & 0x00000001) != 0)) {
                        properties = Collections.unmodifiableList(properties);
                        bitField0 = (bitField0 & ~0x00000001);
                    }
                    result.properties = properties;
                } else {
                    result.properties = propertiesBuilder.build();
                }
            }

            private void buildPartialBitFields0(ObjectType result) {
                int from_bitField0_ = bitField0;
            }

            private int bitField0;

            @Override
            public ObjectType.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof ObjectType) {
                    return mergeFrom((ObjectType) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's entries after this builder's. When this builder is empty it takes
             * over other's list without copying and clears bit 0x1, so a copy is made only if the
             * builder later changes. When a field builder is in use but empty, it is disposed and
             * the plain list used instead, unless alwaysUseFieldBuilders forces a new field
             * builder.
             */
            public ObjectType.Builder mergeFrom(ObjectType other) {
                if (other == ObjectType.getDefaultInstance()) return this;
                if (propertiesBuilder == null) {
                    if (!other.properties.isEmpty()) {
                        if (properties.isEmpty()) {
                            properties = other.properties;
                            bitField0 = (bitField0 & ~0x00000001);
                        } else {
                            ensurePropertiesIsMutable();
                            properties.addAll(other.properties);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.properties.isEmpty()) {
                        if (propertiesBuilder.isEmpty()) {
                            propertiesBuilder.dispose();
                            propertiesBuilder = null;
                            properties = other.properties;
                            bitField0 = (bitField0 & ~0x00000001);
                            propertiesBuilder =
                                    alwaysUseFieldBuilders ? getPropertiesFieldBuilder() : null;
                        } else {
                            propertiesBuilder.addAllMessages(other.properties);
                        }
                    }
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
             * Appends each field 1 record as a parsed FieldProto, so entries already in this
             * builder come first; input with no records adds nothing.
             */
            @Override
            public ObjectType.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                            // Tag 10 is field 1, length-delimited (1 << 3 | 2); each record is a
                            // whole FieldProto parsed on its own.
                            case 10: {
                                FieldProto m =
                                        input.readMessage(
                                                FieldProto.parser(),
                                                extensionRegistry);
                                if (propertiesBuilder == null) {
                                    ensurePropertiesIsMutable();
                                    properties.add(m);
                                } else {
                                    propertiesBuilder.addMessage(m);
                                }
                                break;
                            } // case 10
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }

            private List<FieldProto> properties = Collections.emptyList();
            /**
             * Copy-on-write guard for the plain list. When bit 0x1 is set, properties is an
             * ArrayList that this builder created and alone owns. When it is clear, the list may
             * be the shared empty list or a list also held by a built or merged message, so it is
             * copied before the first change. Example: after mergeFrom into an empty builder,
             * properties is the other message's list and the bit is clear. The first addFields
             * copies it into a new ArrayList and sets the bit, and the other message keeps its
             * elements.
             */
            private void ensurePropertiesIsMutable() {
                if (!((bitField0 & 0x00000001) != 0)) {
                    properties = new ArrayList<FieldProto>(properties);
                    bitField0 |= 0x00000001;
                }
            }

            /**
             * Nested-builder storage for the entries, created on the first call that needs a
             * FieldProto.Builder and used for every later edit.
             */
            private RepeatedFieldBuilder<
                    FieldProto, FieldProto.Builder, FieldProtoOrBuilder> propertiesBuilder;

            /**
             * The plain list is returned as an unmodifiable view, so callers cannot change this
             * builder's entries from outside.
             */
            @Override
            public List<FieldProto> getFieldsList() {
                if (propertiesBuilder == null) {
                    return Collections.unmodifiableList(properties);
                } else {
                    return propertiesBuilder.getMessageList();
                }
            }
            @Override
            public int getFieldsCount() {
                if (propertiesBuilder == null) {
                    return properties.size();
                } else {
                    return propertiesBuilder.getCount();
                }
            }
            @Override
            public FieldProto getFields(int index) {
                if (propertiesBuilder == null) {
                    return properties.get(index);
                } else {
                    return propertiesBuilder.getMessage(index);
                }
            }
            /**
             * Replaces the entry at index, copying a shared list first; an index outside the list
             * throws IndexOutOfBoundsException.
             */
            public ObjectType.Builder setFields(
                    int index, FieldProto value) {
                if (propertiesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePropertiesIsMutable();
                    properties.set(index, value);
                    onChanged();
                } else {
                    propertiesBuilder.setMessage(index, value);
                }
                return this;
            }
            public ObjectType.Builder setFields(
                    int index, FieldProto.Builder builderForValue) {
                if (propertiesBuilder == null) {
                    ensurePropertiesIsMutable();
                    properties.set(index, builderForValue.build());
                    onChanged();
                } else {
                    propertiesBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * Appends at the end; null is refused with NullPointerException before the list is
             * copied or changed.
             */
            public ObjectType.Builder addFields(FieldProto value) {
                if (propertiesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePropertiesIsMutable();
                    properties.add(value);
                    onChanged();
                } else {
                    propertiesBuilder.addMessage(value);
                }
                return this;
            }
            /**
             * Inserts at index and shifts later entries; index may equal the count, which appends.
             */
            public ObjectType.Builder addFields(
                    int index, FieldProto value) {
                if (propertiesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePropertiesIsMutable();
                    properties.add(index, value);
                    onChanged();
                } else {
                    propertiesBuilder.addMessage(index, value);
                }
                return this;
            }
            /**
             * Builds builderForValue at once, so later edits to it are not seen here.
             */
            public ObjectType.Builder addFields(
                    FieldProto.Builder builderForValue) {
                if (propertiesBuilder == null) {
                    ensurePropertiesIsMutable();
                    properties.add(builderForValue.build());
                    onChanged();
                } else {
                    propertiesBuilder.addMessage(builderForValue.build());
                }
                return this;
            }
            public ObjectType.Builder addFields(
                    int index, FieldProto.Builder builderForValue) {
                if (propertiesBuilder == null) {
                    ensurePropertiesIsMutable();
                    properties.add(index, builderForValue.build());
                    onChanged();
                } else {
                    propertiesBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * Appends all values in iteration order, copying a shared list first.
             */
            public ObjectType.Builder addAllFields(
                    Iterable<? extends FieldProto> values) {
                if (propertiesBuilder == null) {
                    ensurePropertiesIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, properties);
                    onChanged();
                } else {
                    propertiesBuilder.addAllMessages(values);
                }
                return this;
            }
            /**
             * Points back at the shared empty list and clears bit 0x1, so the next add allocates a
             * fresh list.
             */
            public ObjectType.Builder clearFields() {
                if (propertiesBuilder == null) {
                    properties = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000001);
                    onChanged();
                } else {
                    propertiesBuilder.clear();
                }
                return this;
            }
            /**
             * Removes the entry at index after copying a shared list, so a message built earlier
             * keeps the entry.
             */
            public ObjectType.Builder removeFields(int index) {
                if (propertiesBuilder == null) {
                    ensurePropertiesIsMutable();
                    properties.remove(index);
                    onChanged();
                } else {
                    propertiesBuilder.remove(index);
                }
                return this;
            }
            /**
             * Switches this builder to field-builder storage from then on and returns a live
             * builder for the entry at index; its edits appear in the next build.
             */
            public FieldProto.Builder getFieldsBuilder(
                    int index) {
                return getPropertiesFieldBuilder().getBuilder(index);
            }
            @Override
            public FieldProtoOrBuilder getFieldsOrBuilder(
                    int index) {
                if (propertiesBuilder == null) {
                    return properties.get(index);
                } else {
                    return propertiesBuilder.getMessageOrBuilder(index);
                }
            }
            /**
             * With a field builder, entries that have a live builder come back as that builder, so
             * reads see edits not yet built.
             */
            @Override
            public List<? extends FieldProtoOrBuilder>
            getElementType() {
                if (propertiesBuilder != null) {
                    return propertiesBuilder.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(properties);
                }
            }
            /**
             * Appends an empty FieldProto and returns its live builder, switching to field-builder
             * storage.
             */
            public FieldProto.Builder addFieldsBuilder() {
                return getPropertiesFieldBuilder().addBuilder(
                        FieldProto.getDefaultInstance());
            }
            public FieldProto.Builder addFieldsBuilder(
                    int index) {
                return getPropertiesFieldBuilder().addBuilder(
                        index, FieldProto.getDefaultInstance());
            }
            public List<FieldProto.Builder>
            getFieldsBuilderList() {
                return getPropertiesFieldBuilder().getBuilderList();
            }
            /**
             * Hands the current list to a new RepeatedFieldBuilder, telling it through bit 0x1
             * whether the list is owned and may be changed in place or must be copied first.
             * properties is then nulled so only the field builder holds the entries.
             */
            private RepeatedFieldBuilder<
                    FieldProto, FieldProto.Builder, FieldProtoOrBuilder>
            getPropertiesFieldBuilder() {
                if (propertiesBuilder == null) {
                    propertiesBuilder = new RepeatedFieldBuilder<>(
                            properties,
                            ((bitField0 & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    properties = null;
                }
                return propertiesBuilder;
            }

        }

        /**
         * Shared empty instance, compared by identity in mergeFrom and mergeObject.
         */
        private static final ObjectType DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ObjectType();
        }

        public static ObjectType getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same failure handling as the DataTypeProto parser: a partial ObjectType is attached to the
         * thrown exception.
         */
        private static final Parser<ObjectType>
                PARSER = new AbstractParser<ObjectType>() {
            @Override
            public ObjectType parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                ObjectType.Builder builder = newBuilder();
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
                return builder.buildPartial();
            }
        };

        public static Parser<ObjectType> parser() {
            return PARSER;
        }

        @Override
        public Parser<ObjectType> getParserForType() {
            return PARSER;
        }

        @Override
        public ObjectType getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read accessors of ArrayType, implemented by both the message and its Builder; the element
     * type is itself a DataTypeProto, which is what allows arrays of arrays.
     */
    public interface ArrayTypeOrBuilder extends
            MessageOrBuilder {

        boolean hasElementType();
        DataTypeProto getElementType();
        DataTypeProtoOrBuilder getElementTypeOrBuilder();
    }

    /**
     * Message for the array case: one optional element type in field 1, with presence kept in bit
     * 0x1 of bitField0, so an absent element type and an empty one are different messages.
     */
    public static final class ArrayType extends
            GeneratedMessage implements
            ArrayTypeOrBuilder {
        private static final long serialVersionUID = 0L;
        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 33,
                    /* patch= */ 5,
                    /* suffix= */ "",
                    "ArrayType");
        }

        // Use DataTypeProto.ArrayType.newBuilder() to construct.
        private ArrayType(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        private ArrayType() {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_ArrayType_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_ArrayType_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ArrayType.class,
                            ArrayType.Builder.class);
        }

        /**
         * Set only by the builder's buildPartial0; bit 0x1 means an element type was present when
         * the message was built.
         */
        private int bitField0;
        public static final int ELEMENT_TYPE_FIELD_NUMBER = 1;
        private DataTypeProto elementType;
        @Override
        public boolean hasElementType() {
            return ((bitField0 & 0x00000001) != 0);
        }
        /**
         * Never null: an absent element type reads as the empty DataTypeProto, so use hasElementType()
         * to tell absent from empty.
         */
        @Override
        public DataTypeProto getElementType() {
            return elementType == null ? DataTypeProto.getDefaultInstance() : elementType;
        }
        /**
         * On a built message this returns the same object as getElementType.
         */
        @Override
        public DataTypeProtoOrBuilder getElementTypeOrBuilder() {
            return elementType == null ? DataTypeProto.getDefaultInstance() : elementType;
        }

        /**
         * No field is required, so the memo only ever becomes 1.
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

        /**
         * Written only when the presence bit is set. A present but empty DataTypeProto is still
         * written, as 2 bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0 & 0x00000001) != 0)) {
                output.writeMessage(1, getElementType());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Counts the tag, length varint and body of the element type only when present; otherwise
         * only unknown fields add to the size.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(1, getElementType());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Presence is compared first, so an element type set to an empty DataTypeProto is not equal to
         * none.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ArrayType)) {
                return super.equals(obj);
            }
            ArrayType other = (ArrayType) obj;

            if (hasElementType() != other.hasElementType()) return false;
            if (hasElementType()) {
                if (!getElementType()
                        .equals(other.getElementType())) return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        /**
         * Includes the element type only when present, matching the presence check in equals.
         */
        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 19;
            hash = (41 * hash) + getDescriptor().hashCode();
            if (hasElementType()) {
                hash = (37 * hash) + ELEMENT_TYPE_FIELD_NUMBER;
                hash = (53 * hash) + getElementType().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Parse entry points of ArrayType, all delegating to its PARSER.
         */
        public static ArrayType parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ArrayType parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ArrayType parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ArrayType parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ArrayType parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ArrayType parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ArrayType parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static ArrayType parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ArrayType parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ArrayType parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static ArrayType parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static ArrayType parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public ArrayType.Builder newBuilderForType() { return newBuilder(); }
        /**
         * Empty builder with no element type present.
         */
        public static ArrayType.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static ArrayType.Builder newBuilder(DataTypeProto.ArrayType prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Any other instance is copied in through mergeFrom, which carries over the element type
         * only when it is present.
         */
        @Override
        public ArrayType.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new ArrayType.Builder() : new ArrayType.Builder().mergeFrom(this);
        }

        @Override
        protected ArrayType.Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            ArrayType.Builder builder = new ArrayType.Builder(parent);
            return builder;
        }
        /**
         * Mutable ArrayType. The element type lives in elementType until a nested
         * DataTypeProto.Builder is requested, then in elementTypeBuilder with elementType null;
         * bit 0x1 tracks presence apart from both.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<ArrayType.Builder> implements
                ArrayTypeOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_ArrayType_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_ArrayType_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ArrayType.class,
                                ArrayType.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * Creates the field builder at construction only when the runtime's
             * alwaysUseFieldBuilders flag is on; otherwise it is created on first need.
             */
            private void maybeForceBuilderInitialization() {
                if (DataTypeProto.ArrayType
                        .alwaysUseFieldBuilders) {
                    getElementTypeFieldBuilder();
                }
            }
            /**
             * Disposes the field builder, detaching any DataTypeProto.Builder handed out earlier,
             * and drops presence and unknown fields.
             */
            @Override
            public ArrayType.Builder clear() {
                super.clear();
                bitField0 = 0;
                elementType = null;
                if (elementTypeBuilder != null) {
                    elementTypeBuilder.dispose();
                    elementTypeBuilder = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SchemaOuterClass.internal_static_hivemq_pulse_grpc_DataTypeProto_ArrayType_descriptor;
            }

            @Override
            public ArrayType getDefaultInstanceForType() {
                return ArrayType.getDefaultInstance();
            }

            /**
             * isInitialized on an ArrayType is always true, so this never throws.
             */
            @Override
            public ArrayType build() {
                ArrayType result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * buildPartial0 runs only when a presence bit is set; with none set the message holds
             * no element type.
             */
            @Override
            public ArrayType buildPartial() {
                ArrayType result = new ArrayType(this);
                if (bitField0 != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Copies the element type only when present, building it from the field builder if one
             * is in use, and sets the message's presence bit to match.
             */
            private void buildPartial0(ArrayType result) {
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.elementType = elementTypeBuilder == null
                            ? elementType : elementTypeBuilder.build();
                    to_bitField0_ |= 0x00000001;
                }
                result.bitField0 |= to_bitField0_;
            }

            @Override
            public ArrayType.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof ArrayType) {
                    return mergeFrom((ArrayType) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * An absent element type in other leaves this builder's alone; a present one is merged
             * into it through DataTypeProto's merge, which recurses into nested types.
             */
            public ArrayType.Builder mergeFrom(ArrayType other) {
                if (other == ArrayType.getDefaultInstance()) return this;
                if (other.hasElementType()) {
                    mergeElementType(other.getElementType());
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
            public ArrayType.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                            // Tag 10 is field 1, length-delimited (1 << 3 | 2). Reading into the
                            // field builder merges several occurrences into one DataTypeProto. The
                            // presence bit is set only after a complete read.
                            case 10: {
                                input.readMessage(
                                        getElementTypeFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0 |= 0x00000001;
                                break;
                            } // case 10
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }
            private int bitField0;

            private DataTypeProto elementType;
            private SingleFieldBuilder<
                    DataTypeProto, DataTypeProto.Builder, DataTypeProtoOrBuilder> elementTypeBuilder;
            @Override
            public boolean hasElementType() {
                return ((bitField0 & 0x00000001) != 0);
            }
            @Override
            public DataTypeProto getElementType() {
                if (elementTypeBuilder == null) {
                    return elementType == null ? DataTypeProto.getDefaultInstance() : elementType;
                } else {
                    return elementTypeBuilder.getMessage();
                }
            }
            /**
             * Replaces the element type and marks it present; null is refused when no field
             * builder exists.
             */
            public ArrayType.Builder setElementType(DataTypeProto value) {
                if (elementTypeBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    elementType = value;
                } else {
                    elementTypeBuilder.setMessage(value);
                }
                bitField0 |= 0x00000001;
                onChanged();
                return this;
            }
            /**
             * Builds builderForValue at once, so later edits to it are not seen here.
             */
            public ArrayType.Builder setElementType(
                    DataTypeProto.Builder builderForValue) {
                if (elementTypeBuilder == null) {
                    elementType = builderForValue.build();
                } else {
                    elementTypeBuilder.setMessage(builderForValue.build());
                }
                bitField0 |= 0x00000001;
                onChanged();
                return this;
            }
            /**
             * When an element type other than the shared empty one is already present, value is
             * merged into it through getElementTypeBuilder, which switches to field-builder
             * storage and keeps it present; otherwise value is stored as it is. Example: a present
             * scalar BIG_INT merged with an object value gives the object, since DataTypeProto's
             * merge replaces a different case.
             */
            public ArrayType.Builder mergeElementType(DataTypeProto value) {
                if (elementTypeBuilder == null) {
                    if (((bitField0 & 0x00000001) != 0) &&
                            elementType != null &&
                            elementType != DataTypeProto.getDefaultInstance()) {
                        getElementTypeBuilder().mergeFrom(value);
                    } else {
                        elementType = value;
                    }
                } else {
                    elementTypeBuilder.mergeFrom(value);
                }
                if (elementType != null) {
                    bitField0 |= 0x00000001;
                    onChanged();
                }
                return this;
            }
            /**
             * Clears presence and discards the field builder, so edits to a DataTypeProto.Builder
             * returned earlier by getElementTypeBuilder no longer reach this builder.
             */
            public ArrayType.Builder clearElementType() {
                bitField0 = (bitField0 & ~0x00000001);
                elementType = null;
                if (elementTypeBuilder != null) {
                    elementTypeBuilder.dispose();
                    elementTypeBuilder = null;
                }
                onChanged();
                return this;
            }
            /**
             * Marks the field present before any edit. hasElementType() becomes true, and writeTo
             * emits field 1 even if the returned builder is never changed. An untouched empty
             * DataTypeProto then costs 2 bytes: tag 0x0A and length 0.
             */
            public DataTypeProto.Builder getElementTypeBuilder() {
                bitField0 |= 0x00000001;
                onChanged();
                return getElementTypeFieldBuilder().getBuilder();
            }
            /**
             * Live view from the field builder when one exists, so reads include edits not yet
             * built.
             */
            @Override
            public DataTypeProtoOrBuilder getElementTypeOrBuilder() {
                if (elementTypeBuilder != null) {
                    return elementTypeBuilder.getMessageOrBuilder();
                } else {
                    return elementType == null ?
                            DataTypeProto.getDefaultInstance() : elementType;
                }
            }
            /**
             * Seeds from getElementType(), which gives the empty DataTypeProto when unset, so the field
             * builder never starts from null. elementType is nulled because the field builder owns
             * the value from here on.
             */
            private SingleFieldBuilder<
                    DataTypeProto, DataTypeProto.Builder, DataTypeProtoOrBuilder>
            getElementTypeFieldBuilder() {
                if (elementTypeBuilder == null) {
                    elementTypeBuilder = new SingleFieldBuilder<>(
                            getElementType(),
                            getParentForChildren(),
                            isClean());
                    elementType = null;
                }
                return elementTypeBuilder;
            }

        }

        /**
         * Shared empty instance, compared by identity in mergeFrom and mergeArray.
         */
        private static final ArrayType DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ArrayType();
        }

        public static ArrayType getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same failure handling as the DataTypeProto parser: a partial ArrayType is attached to the
         * thrown exception.
         */
        private static final Parser<ArrayType>
                PARSER = new AbstractParser<ArrayType>() {
            @Override
            public ArrayType parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                ArrayType.Builder builder = newBuilder();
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
                return builder.buildPartial();
            }
        };

        public static Parser<ArrayType> parser() {
            return PARSER;
        }

        @Override
        public Parser<ArrayType> getParserForType() {
            return PARSER;
        }

        @Override
        public ArrayType getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * One shared empty instance. Several methods compare against it by identity, so a separately
     * built empty DataTypeProto is equal to it but takes the slower merge paths.
     */
    private static final DataTypeProto DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new DataTypeProto();
    }

    public static DataTypeProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parser behind every parseFrom overload. It merges the input into a fresh builder and returns
     * buildPartial. Any failure, whether malformed data, an uninitialized message or an I/O error,
     * becomes an InvalidProtocolBufferException carrying what was parsed before the failure, which
     * callers can read through getUnfinishedMessage.
     */
    private static final Parser<DataTypeProto>
            PARSER = new AbstractParser<DataTypeProto>() {
        @Override
        public DataTypeProto parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            DataTypeProto.Builder builder = newBuilder();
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
            return builder.buildPartial();
        }
    };

    /**
     * Returns the shared PARSER that every parseFrom overload uses.
     */
    public static Parser<DataTypeProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<DataTypeProto> getParserForType() {
        return PARSER;
    }

    @Override
    public DataTypeProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
