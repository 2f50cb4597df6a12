/*
 * Immutable message describing a window as a oneof named kind with three alternatives: CountWindow
 * (int32 count and step), TimeWindow (optional Durations start and end) and ThresholdWindow (an
 * optional ExpressionProto). Each message pairs with a Builder that is filled by setters, merges
 * or a tag-driven mergeFrom(CodedInputStream) loop, and buildPartial copies only fields marked
 * present into a new message. The outer Builder keeps the chosen alternative either as a plain
 * message in kind or inside a lazily created SingleFieldBuilder, while kindCase records its field
 * number, so choosing one alternative displaces the others. Each PARSER builds partially and
 * attaches the partial message to any failure.
 */
package app.graph;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * message to define window.
 *
 * Protobuf type {@code LogicalWindowDefinitionProto}
 */
public final class LogicalWindowDefinitionProto extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:LogicalWindowDefinitionProto)
        LogicalWindowDefinitionProtoOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // The same load-time runtime check runs here for the outer window message; each nested
        // message class runs its own.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 33,
                /* patch= */ 5,
                /* suffix= */ "",
                "LogicalWindowDefinitionProto");
    }

    // Use LogicalWindowDefinitionProto.newBuilder() to construct.
    private LogicalWindowDefinitionProto(GeneratedMessage.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields; kindCase and kind are copied in
        // afterwards by buildPartialOneofs.
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE, which keeps kindCase 0 and kind null, so getKindCase()
     * reports KIND_NOT_SET.
     */
    private LogicalWindowDefinitionProto() {
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The reflection table is set up lazily and bound to this class and its Builder on the
        // first call.
        return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        LogicalWindowDefinitionProto.class,
                        Builder.class);
    }

    /**
     * Which window kind the {@code kind} oneof holds.
     */
    public enum KindCase
            implements AbstractMessageLite.InternalOneOfEnum,
            Internal.EnumLite {
        /**
         * The numbers equal the field numbers of the three oneof members, with 0 for none; e.g. a
         * message holding a TimeWindow has kindCase 2 and reports TIME.
         */
        COUNT(1),
        TIME(2),
        THRESHOLD(3),
        KIND_NOT_SET(0);
        /**
         * Kept so getNumber can answer without a switch.
         */
        private final int number;

        private KindCase(int value) {
            number = value;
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

        public static KindCase forNumber(int value) {
            // Unknown numbers map to null, not to KIND_NOT_SET; within this class kindCase is only
            // ever assigned 0 to 3, so getKindCase never returns null.
            switch (value) {
                case 1: return COUNT;
                case 2: return TIME;
                case 3: return THRESHOLD;
                case 0: return KIND_NOT_SET;
                default: return null;
            }
        }

        @Override
        public int getNumber() {
            return this.number;
        }
    }

    /**
     * Struct used for count window.
     *
     * Protobuf type {@code LogicalWindowDefinitionProto.CountWindow}
     */
    public static final class CountWindow extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:LogicalWindowDefinitionProto.CountWindow)
            CountWindowOrBuilder {
        private static final long serialVersionUID = 0L;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 33,
                    /* patch= */ 5,
                    /* suffix= */ "",
                    "CountWindow");
        }

        // Use CountWindow.newBuilder() to construct.
        private CountWindow(GeneratedMessage.Builder<?> builder) {
            // Takes unknown fields from the builder; count and step are then copied by
            // buildPartial0 only for bits that are set.
            super(builder);
        }

        /**
         * Only for DEFAULT_INSTANCE; count and step stay 0.
         */
        private CountWindow() {
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_CountWindow_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_CountWindow_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CountWindow.class,
                            Builder.class);
        }

        /**
         * SIZE_FIELD_NUMBER names wire field 1, which is stored in count and read through
         * getSize().
         */
        public static final int SIZE_FIELD_NUMBER = 1;
        /**
         * Zero doubles as unset: int32 here has no presence, so a CountWindow with count 0 cannot
         * be told apart from one that never had it set.
         */
        private int count = 0;

        /**
         * <code>int32 count = 1;</code>
         * @return The count.
         */
        @Override
        public int getSize() {
            return count;
        }

        /**
         * SLIDE_FIELD_NUMBER names wire field 2, stored in step and read through getSlide().
         */
        public static final int SLIDE_FIELD_NUMBER = 2;
        private int step = 0;

        /**
         * <code>int32 step = 2;</code>
         * @return The step.
         */
        @Override
        public int getSlide() {
            return step;
        }

        /**
         * Cache for isInitialized: -1 unknown, 1 true. Nothing in this message is required, so the
         * method always ends by storing and returning true.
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
            // Zero values are left off the wire; e.g. count 3 and step 0 write only tag 8 and the
            // varint 3, two bytes in all.
            if (count != 0) {
                output.writeInt32(1, count);
            }
            if (step != 0) {
                output.writeInt32(2, step);
            }
            // Unknown fields read during parsing are written after the known ones, so fields this
            // class does not know survive a round trip.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; the total is cached because fields never change
            // after build.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Must skip exactly the zeros writeTo skips, or the size would not match the bytes
            // written. A negative count costs 11 bytes: the 1-byte tag plus int32 sign-extended to
            // a 10-byte varint.
            if (count != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, count);
            }
            if (step != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, step);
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
            if (!(obj instanceof CountWindow)) {
                // Objects of another type are left to the base class comparison.
                return super.equals(obj);
            }
            CountWindow other = (CountWindow) obj;

            // Plain int values are compared, so an unset count and an explicit 0 are equal.
            if (getSize()
                    != other.getSize()) {
                return false;
            }
            if (getSlide()
                    != other.getSlide()) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed; a real hash of 0 is simply recomputed each time.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Both fields are always mixed in, zeros included, which keeps hashCode in step with
            // equals. With h = 779 + descriptorHash, count 2 gives 53 * (37 * h + 1) + 2, and step
            // is then mixed in the same way with field number 2.
            hash = (37 * hash) + SIZE_FIELD_NUMBER;
            hash = (53 * hash) + getSize();
            hash = (37 * hash) + SLIDE_FIELD_NUMBER;
            hash = (53 * hash) + getSlide();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static CountWindow parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Every byte-oriented parseFrom overload hands off to PARSER and throws
            // InvalidProtocolBufferException on malformed data.
            return PARSER.parseFrom(data);
        }
        public static CountWindow parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static CountWindow parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static CountWindow parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static CountWindow parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static CountWindow parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static CountWindow parseFrom(InputStream input)
                throws IOException {
            // The stream variants report read failures as IOException rather than as a protocol
            // error.
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static CountWindow parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CountWindow parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then that many bytes, so many CountWindows can
            // share one stream.
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static CountWindow parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static CountWindow parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static CountWindow parseFrom(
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
            // toBuilder on DEFAULT_INSTANCE returns a fresh Builder without merging, so new
            // builders start at count 0 and step 0 with no bits set.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(
                CountWindow prototype) {
            // Copies only prototype's non-zero fields and its unknown fields, following
            // mergeFrom(CountWindow).
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Any other message is copied in through mergeFrom, so its zero fields leave the new
            // builder's bits clear.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            // A builder tied to a parent reports its changes upward through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Struct used for count window.
         *
         * Protobuf type {@code LogicalWindowDefinitionProto.CountWindow}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:LogicalWindowDefinitionProto.CountWindow)
                CountWindowOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_CountWindow_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_CountWindow_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                CountWindow.class,
                                Builder.class);
            }

            private Builder() {
            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                // Resets unknown fields, both presence bits and both values, which returns the
                // builder to the state newBuilder() gives.
                super.clear();
                bitField = 0;
                count = 0;
                step = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_CountWindow_descriptor;
            }

            @Override
            public CountWindow getDefaultInstanceForType() {
                return CountWindow.getDefaultInstance();
            }

            @Override
            public CountWindow build() {
                // isInitialized is always true here, so build behaves like buildPartial.
                CountWindow result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public CountWindow buildPartial() {
                // The message is built first and fields are copied afterwards, so buildPartial0 is
                // skipped entirely when no bit is set, leaving count 0 and step 0.
                CountWindow result = new CountWindow(this);
                if (bitField != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Only fields marked in bitField are copied. setSize(0) still sets the bit, which
             * copies a 0 that equals the default.
             */
            private void buildPartial0(CountWindow result) {
                int from_bitField = bitField;
                if (((from_bitField & 0x00000001) != 0)) {
                    result.count = count;
                }
                if (((from_bitField & 0x00000002) != 0)) {
                    result.step = step;
                }
            }

            @Override
            public Builder mergeFrom(
                    Message other) {
                // Same-type messages merge field by field; anything else uses the base class's
                // reflective merge.
                if (other instanceof CountWindow) {
                    return mergeFrom((CountWindow)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(CountWindow other) {
                // Zero fields in other are not copied, so a merge can never reset count or step to
                // 0. setSize(0) or clearSize() does that.
                if (other == CountWindow.getDefaultInstance()) return this;
                // Each non-zero value goes through its setter, which also sets the presence bit;
                // e.g. merging {count 5, step 0} into {count 2, step 4} gives {count 5, step 4}.
                if (other.getSize() != 0) {
                    setSize(other.getSize());
                }
                if (other.getSlide() != 0) {
                    setSlide(other.getSlide());
                }
                // Unknown fields are merged rather than replaced, so both sides' unknown data is
                // kept.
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
                // A null registry is refused before anything is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 8 is field 1 as a varint (1 << 3 | 0) and tag 16 is field 2 as a
                        // varint (2 << 3 | 0); 0 means end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // A repeated field 1 overwrites the earlier value, so the last
                                // occurrence wins, and the bit is set even when the value read is
                                // 0.
                                count = input.readInt32();
                                bitField |= 0x00000001;
                                break;
                            } // case 8
                            case 16: {
                                step = input.readInt32();
                                bitField |= 0x00000002;
                                break;
                            } // case 16
                            default: {
                                // Unknown tags are kept in the unknown-field set; only an
                                // end-group tag makes parseUnknownField return false and stop this
                                // message.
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
                    // Runs on success and on failure, so a parent builder is told about whatever
                    // was merged before an error.
                    onChanged();
                } // finally
                return this;
            }
            /**
             * Bit 0x1 tracks count and 0x2 tracks step; buildPartial0 copies a value only when its
             * bit is set.
             */
            private int bitField;

            private int count ;
            /**
             * <code>int32 count = 1;</code>
             * @return The count.
             */
            @Override
            public int getSize() {
                return count;
            }
            /**
             * <code>int32 count = 1;</code>
             * @param value The count to set.
             * @return This builder for chaining.
             */
            public Builder setSize(int value) {

                // Any value, 0 and negatives included, is accepted and marks the field set.
                count = value;
                bitField |= 0x00000001;
                onChanged();
                return this;
            }
            /**
             * <code>int32 count = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearSize() {
                // Clears the bit and the value together, so the next buildPartial leaves the
                // result's count at 0.
                bitField = (bitField & ~0x00000001);
                count = 0;
                onChanged();
                return this;
            }

            private int step ;
            /**
             * <code>int32 step = 2;</code>
             * @return The step.
             */
            @Override
            public int getSlide() {
                return step;
            }
            /**
             * <code>int32 step = 2;</code>
             * @param value The step to set.
             * @return This builder for chaining.
             */
            public Builder setSlide(int value) {

                // Accepts any int, sets bit 0x2 and notifies the parent.
                step = value;
                bitField |= 0x00000002;
                onChanged();
                return this;
            }
            /**
             * <code>int32 step = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSlide() {
                bitField = (bitField & ~0x00000002);
                step = 0;
                onChanged();
                return this;
            }
        }

        @Override
        public Parser<CountWindow> getParserForType() {
            return PARSER;
        }

        @Override
        public CountWindow getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final CountWindow DEFAULT_INSTANCE;
        static {
            // Shared empty CountWindow; toBuilder and mergeFrom compare against it by identity for
            // their fast paths.
            DEFAULT_INSTANCE = new CountWindow();
        }

        public static CountWindow getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<CountWindow>
                PARSER = new AbstractParser<CountWindow>() {
            @Override
            public CountWindow parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Every failure, plain I/O errors included, becomes an
                // InvalidProtocolBufferException carrying the partially built CountWindow.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // No initialization check here; nothing in this message is required anyway.
                return builder.buildPartial();
            }
        };

        public static Parser<CountWindow> parser() {
            return PARSER;
        }

    }

    /**
     * Read view shared by CountWindow and its Builder, so callers can inspect either one without
     * building.
     */
    public interface CountWindowOrBuilder extends
            // @@protoc_insertion_point(interface_extends:LogicalWindowDefinitionProto.CountWindow)
            MessageOrBuilder {

        /**
         * <code>int32 count = 1;</code>
         * @return The count.
         */
        int getSize();

        /**
         * <code>int32 step = 2;</code>
         * @return The step.
         */
        int getSlide();
    }

    /**
     * Struct used for time window, with optional start and end durations.
     *
     * Protobuf type {@code LogicalWindowDefinitionProto.TimeWindow}
     */
    public static final class TimeWindow extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:LogicalWindowDefinitionProto.TimeWindow)
            TimeWindowOrBuilder {
        private static final long serialVersionUID = 0L;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 33,
                    /* patch= */ 5,
                    /* suffix= */ "",
                    "TimeWindow");
        }

        // Use TimeWindow.newBuilder() to construct.
        private TimeWindow(GeneratedMessage.Builder<?> builder) {
            // Takes unknown fields from the builder; start, end and their presence bits are filled
            // in by buildPartial0.
            super(builder);
        }

        /**
         * Only for DEFAULT_INSTANCE: no bits set, start and end null.
         */
        private TimeWindow() {
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_TimeWindow_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_TimeWindow_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TimeWindow.class,
                            Builder.class);
        }

        /**
         * Bit 0x1 means start is present and 0x2 means end is present. Unlike CountWindow,
         * presence is tracked here, so an explicit zero Duration is still written.
         */
        private int bitField;
        /**
         * Wire field 1 holds start, exposed through hasDuration and getDuration.
         */
        public static final int DURATION_FIELD_NUMBER = 1;
        private Duration start;

        /**
         * <code>.google.protobuf.Duration start = 1;</code>
         * @return Whether the start field is set.
         */
        @Override
        public boolean hasDuration() {
            return ((bitField & 0x00000001) != 0);
        }
        /**
         * <code>.google.protobuf.Duration start = 1;</code>
         * @return The start.
         */
        @Override
        public Duration getDuration() {
            // Never null. An unset start reads as the zero-length Duration, so use hasDuration() to
            // tell unset from an explicit zero.
            return start == null ? Duration.getDefaultInstance() : start;
        }
        /**
         * <code>.google.protobuf.Duration start = 1;</code>
         */
        @Override
        public DurationOrBuilder getDurationOrBuilder() {
            // Same fallback as getDuration: the immutable default Duration instead of null.
            return start == null ? Duration.getDefaultInstance() : start;
        }

        /**
         * Wire field 2 holds end, exposed through hasSlide and getSlide.
         */
        public static final int SLIDE_FIELD_NUMBER = 2;
        private Duration end;

        /**
         * <code>.google.protobuf.Duration end = 2;</code>
         * @return Whether the end field is set.
         */
        @Override
        public boolean hasSlide() {
            return ((bitField & 0x00000002) != 0);
        }
        /**
         * <code>.google.protobuf.Duration end = 2;</code>
         * @return The end.
         */
        @Override
        public Duration getSlide() {
            // Never null. An unset end reads as the zero-length Duration, so use hasSlide() to tell
            // unset from an explicit zero.
            return end == null ? Duration.getDefaultInstance() : end;
        }
        /**
         * <code>.google.protobuf.Duration end = 2;</code>
         */
        @Override
        public DurationOrBuilder getSlideOrBuilder() {
            return end == null ? Duration.getDefaultInstance() : end;
        }

        /**
         * Cache for isInitialized; with no required fields it always settles on true, and the
         * Duration fields are not inspected.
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
            // Presence bits, not null checks, decide what is written; e.g. start set to a zero
            // Duration writes tag 10 and length 0, two bytes.
            if (((bitField & 0x00000001) != 0)) {
                output.writeMessage(1, getDuration());
            }
            if (((bitField & 0x00000002) != 0)) {
                output.writeMessage(2, getSlide());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Uses the same bit checks as writeTo, so the cached size matches the bytes written.
            if (((bitField & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(1, getDuration());
            }
            if (((bitField & 0x00000002) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(2, getSlide());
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
            if (!(obj instanceof TimeWindow)) {
                return super.equals(obj);
            }
            TimeWindow other = (TimeWindow) obj;

            // Presence must match first, so an unset start differs from an explicit zero-length
            // start even though getDuration returns equal values for both.
            if (hasDuration() != other.hasDuration()) return false;
            if (hasDuration()) {
                if (!getDuration()
                        .equals(other.getDuration())) {
                    return false;
                }
            }
            if (hasSlide() != other.hasSlide()) return false;
            if (hasSlide()) {
                if (!getSlide()
                        .equals(other.getSlide())) {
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
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // A field is mixed in only when present, matching equals, which ignores the value of
            // an absent field.
            if (hasDuration()) {
                hash = (37 * hash) + DURATION_FIELD_NUMBER;
                hash = (53 * hash) + getDuration()
                        .hashCode();
            }
            if (hasSlide()) {
                hash = (37 * hash) + SLIDE_FIELD_NUMBER;
                hash = (53 * hash) + getSlide()
                        .hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static TimeWindow parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Byte-array, ByteString and ByteBuffer inputs all go through PARSER and are read in
            // full as one TimeWindow.
            return PARSER.parseFrom(data);
        }
        public static TimeWindow parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TimeWindow parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TimeWindow parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TimeWindow parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TimeWindow parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TimeWindow parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static TimeWindow parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TimeWindow parseDelimitedFrom(InputStream input)
                throws IOException {
            // The delimited form expects a varint length before the message bytes, so several
            // TimeWindows can follow each other in one stream.
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TimeWindow parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static TimeWindow parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static TimeWindow parseFrom(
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
            // New builders start from the shared default: no bits set and no field builders.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(TimeWindow prototype) {
            // Only present fields of prototype are copied, through mergeDuration and mergeSlide,
            // along with its unknown fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Struct used for time window, with optional start and end durations.
         *
         * Protobuf type {@code LogicalWindowDefinitionProto.TimeWindow}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:LogicalWindowDefinitionProto.TimeWindow)
                TimeWindowOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_TimeWindow_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_TimeWindow_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                TimeWindow.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the protobuf runtime forces field builders, they are created up front.
             * Otherwise they are created on the first getDurationBuilder() or getSlideBuilder() call.
             */
            private void maybeForceBuilderInitialization() {
                // alwaysUseFieldBuilders is a library-wide switch; while it is off, start and end
                // stay in plain fields until a field builder is asked for.
                if (GeneratedMessage
                        .alwaysUseFieldBuilders) {
                    getDurationFieldBuilder();
                    getSlideFieldBuilder();
                }
            }
            /**
             * Field builders are disposed and dropped here, so a later getDurationBuilder() starts
             * again from the default Duration.
             */
            @Override
            public Builder clear() {
                super.clear();
                bitField = 0;
                start = null;
                // dispose detaches the field builder from this builder, so edits still made
                // through it no longer notify this one.
                if (startBuilder != null) {
                    startBuilder.dispose();
                    startBuilder = null;
                }
                end = null;
                if (endBuilder != null) {
                    endBuilder.dispose();
                    endBuilder = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_TimeWindow_descriptor;
            }

            @Override
            public TimeWindow getDefaultInstanceForType() {
                return TimeWindow.getDefaultInstance();
            }

            @Override
            public TimeWindow build() {
                // Never throws here, since isInitialized is always true for this message.
                TimeWindow result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TimeWindow buildPartial() {
                TimeWindow result = new TimeWindow(this);
                // When no bit is set, buildPartial0 is skipped and the result reports start and
                // end as unset.
                if (bitField != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * For each marked field the value comes from the field builder when one exists,
             * because the plain field is nulled once a builder takes over. The presence bits are
             * copied too, so hasDuration() and writeTo on the result see them.
             */
            private void buildPartial0(TimeWindow result) {
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) != 0)) {
                    result.start = startBuilder == null
                            ? start : startBuilder.build();
                    to_bitField |= 0x00000001;
                }
                if (((from_bitField & 0x00000002) != 0)) {
                    result.end = endBuilder == null
                            ? end : endBuilder.build();
                    to_bitField |= 0x00000002;
                }
                result.bitField |= to_bitField;
            }

            @Override
            public Builder mergeFrom(
                    Message other) {
                // Non-TimeWindow messages go to the base class merge, which works field by field
                // through descriptors.
                if (other instanceof TimeWindow) {
                    return mergeFrom((TimeWindow)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TimeWindow other) {
                // Only present fields are merged, so a TimeWindow with just end set leaves this
                // builder's start untouched.
                if (other == TimeWindow.getDefaultInstance()) return this;
                if (other.hasDuration()) {
                    mergeDuration(other.getDuration());
                }
                if (other.hasSlide()) {
                    mergeSlide(other.getSlide());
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
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry fails before any input is consumed.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 10 is start (field 1, length-delimited) and tag 18 is end (field 2,
                        // length-delimited).
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Reads straight into the field builder, creating it on demand, so
                                // a second start on the wire merges into the first: {seconds 5}
                                // then {nanos 7} gives {seconds 5, nanos 7}.
                                input.readMessage(
                                        getDurationFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                input.readMessage(
                                        getSlideFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField |= 0x00000002;
                                break;
                            } // case 18
                            default: {
                                // Field numbers other than 1 and 2 are stored as unknown fields
                                // and written back by writeTo.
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
                    // The parent is notified also when parsing throws part way through.
                    onChanged();
                } // finally
                return this;
            }
            /**
             * Bit 0x1 tracks start and 0x2 tracks end in the builder; buildPartial0 carries them
             * over to the message.
             */
            private int bitField;

            /**
             * start and startBuilder are not used together: once getDurationFieldBuilder creates
             * startBuilder, start is set to null and the builder owns the value.
             */
            private Duration start;
            private SingleFieldBuilder<
                    Duration, Duration.Builder, DurationOrBuilder> startBuilder;
            /**
             * <code>.google.protobuf.Duration start = 1;</code>
             * @return Whether the start field is set.
             */
            @Override
            public boolean hasDuration() {
                return ((bitField & 0x00000001) != 0);
            }
            /**
             * <code>.google.protobuf.Duration start = 1;</code>
             * @return The start.
             */
            @Override
            public Duration getDuration() {
                // Prefers the field builder's current message when one exists, falling back to
                // start and then to the default Duration.
                if (startBuilder == null) {
                    return start == null ? Duration.getDefaultInstance() : start;
                } else {
                    return startBuilder.getMessage();
                }
            }
            /**
             * <code>.google.protobuf.Duration start = 1;</code>
             */
            public Builder setDuration(Duration value) {
                // Without a field builder the value is stored directly, so null is caught here;
                // with one, the value is passed to setMessage.
                if (startBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    start = value;
                } else {
                    startBuilder.setMessage(value);
                }
                bitField |= 0x00000001;
                onChanged();
                return this;
            }
            /**
             * <code>.google.protobuf.Duration start = 1;</code>
             */
            public Builder setDuration(
                    Duration.Builder builderForValue) {
                // builderForValue is built at call time, so later edits to that builder do not
                // reach this field.
                if (startBuilder == null) {
                    start = builderForValue.build();
                } else {
                    startBuilder.setMessage(builderForValue.build());
                }
                bitField |= 0x00000001;
                onChanged();
                return this;
            }
            /**
             * <code>.google.protobuf.Duration start = 1;</code>
             */
            public Builder mergeDuration(Duration value) {
                if (startBuilder == null) {
                    // Merges field by field only when start is present and not the default
                    // Duration; otherwise value replaces it. E.g. a present {seconds 5} merged
                    // with {nanos 3} gives {seconds 5, nanos 3}, while an absent start simply
                    // becomes {nanos 3}.
                    if (((bitField & 0x00000001) != 0) &&
                            start != null &&
                            start !=
                                    Duration.getDefaultInstance()) {
                        // getDurationBuilder moves the value into a field builder, so after the
                        // first field-wise merge later calls take the startBuilder branch.
                        getDurationBuilder()
                                .mergeFrom(value);
                    } else {
                        start = value;
                    }
                } else {
                    startBuilder.mergeFrom(value);
                }
                if (start != null) {
                    bitField |= 0x00000001;
                    onChanged();
                }
                return this;
            }
            /**
             * <code>.google.protobuf.Duration start = 1;</code>
             */
            public Builder clearDuration() {
                // Clearing drops both the plain value and any field builder, so the next
                // getDurationBuilder() starts from the default Duration.
                bitField = (bitField & ~0x00000001);
                start = null;
                if (startBuilder != null) {
                    startBuilder.dispose();
                    startBuilder = null;
                }
                onChanged();
                return this;
            }
            /**
             * <code>.google.protobuf.Duration start = 1;</code>
             */
            public Duration.Builder getDurationBuilder() {
                // Marks start present before returning the builder, so merely asking for it makes
                // writeTo emit a start field, even an empty one.
                bitField |= 0x00000001;
                onChanged();
                return getDurationFieldBuilder().getBuilder();
            }
            /**
             * <code>.google.protobuf.Duration start = 1;</code>
             */
            @Override
            public DurationOrBuilder getDurationOrBuilder() {
                // With a field builder this returns its live view, which reflects later edits made
                // through getDurationBuilder().
                if (startBuilder != null) {
                    return startBuilder.getMessageOrBuilder();
                } else {
                    return start == null ?
                            Duration.getDefaultInstance() : start;
                }
            }
            /**
             * <code>.google.protobuf.Duration start = 1;</code>
             */
            private SingleFieldBuilder<
                    Duration, Duration.Builder, DurationOrBuilder>
            getDurationFieldBuilder() {
                // Seeds the new field builder with the current value or the default Duration,
                // passes this builder as parent together with the clean flag, and drops start so
                // the value has one owner.
                if (startBuilder == null) {
                    startBuilder = new SingleFieldBuilder<>(
                            getDuration(),
                            getParentForChildren(),
                            isClean());
                    start = null;
                }
                return startBuilder;
            }

            /**
             * Same ownership rule as start: end is null whenever endBuilder exists.
             */
            private Duration end;
            private SingleFieldBuilder<
                    Duration, Duration.Builder, DurationOrBuilder> endBuilder;
            /**
             * <code>.google.protobuf.Duration end = 2;</code>
             * @return Whether the end field is set.
             */
            @Override
            public boolean hasSlide() {
                return ((bitField & 0x00000002) != 0);
            }
            /**
             * <code>.google.protobuf.Duration end = 2;</code>
             * @return The end.
             */
            @Override
            public Duration getSlide() {
                // Reads come from endBuilder when it exists, so edits made through
                // getSlideBuilder() show up here at once.
                if (endBuilder == null) {
                    return end == null ? Duration.getDefaultInstance() : end;
                } else {
                    return endBuilder.getMessage();
                }
            }
            /**
             * <code>.google.protobuf.Duration end = 2;</code>
             */
            public Builder setSlide(Duration value) {
                // Direct storage needs its own null check; once endBuilder exists the value is
                // handed to it instead.
                if (endBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    end = value;
                } else {
                    endBuilder.setMessage(value);
                }
                bitField |= 0x00000002;
                onChanged();
                return this;
            }
            /**
             * <code>.google.protobuf.Duration end = 2;</code>
             */
            public Builder setSlide(
                    Duration.Builder builderForValue) {
                // builderForValue is built immediately, so the stored end is a snapshot of it.
                if (endBuilder == null) {
                    end = builderForValue.build();
                } else {
                    endBuilder.setMessage(builderForValue.build());
                }
                bitField |= 0x00000002;
                onChanged();
                return this;
            }
            /**
             * <code>.google.protobuf.Duration end = 2;</code>
             */
            public Builder mergeSlide(Duration value) {
                // Same rule as mergeDuration: a field-wise merge only when end is present and not the
                // default Duration, otherwise a replacement.
                if (endBuilder == null) {
                    if (((bitField & 0x00000002) != 0) &&
                            end != null &&
                            end !=
                                    Duration.getDefaultInstance()) {
                        // The first field-wise merge switches end to builder form, so later merges
                        // go through endBuilder.
                        getSlideBuilder()
                                .mergeFrom(value);
                    } else {
                        end = value;
                    }
                } else {
                    endBuilder.mergeFrom(value);
                }
                if (end != null) {
                    bitField |= 0x00000002;
                    onChanged();
                }
                return this;
            }
            /**
             * <code>.google.protobuf.Duration end = 2;</code>
             */
            public Builder clearSlide() {
                // Presence, the stored value and any field builder are reset together, so the next
                // getSlide() returns the default Duration.
                bitField = (bitField & ~0x00000002);
                end = null;
                if (endBuilder != null) {
                    endBuilder.dispose();
                    endBuilder = null;
                }
                onChanged();
                return this;
            }
            /**
             * <code>.google.protobuf.Duration end = 2;</code>
             */
            public Duration.Builder getSlideBuilder() {
                // Setting bit 0x2 here means a builder fetched only for reading still makes end
                // present in the built message.
                bitField |= 0x00000002;
                onChanged();
                return getSlideFieldBuilder().getBuilder();
            }
            /**
             * <code>.google.protobuf.Duration end = 2;</code>
             */
            @Override
            public DurationOrBuilder getSlideOrBuilder() {
                if (endBuilder != null) {
                    return endBuilder.getMessageOrBuilder();
                } else {
                    return end == null ?
                            Duration.getDefaultInstance() : end;
                }
            }
            /**
             * <code>.google.protobuf.Duration end = 2;</code>
             */
            private SingleFieldBuilder<
                    Duration, Duration.Builder, DurationOrBuilder>
            getSlideFieldBuilder() {
                if (endBuilder == null) {
                    // Created lazily from the current end value; end is nulled right after, so
                    // only endBuilder holds the data.
                    endBuilder = new SingleFieldBuilder<>(
                            getSlide(),
                            getParentForChildren(),
                            isClean());
                    end = null;
                }
                return endBuilder;
            }
        }

        @Override
        public Parser<TimeWindow> getParserForType() {
            return PARSER;
        }

        @Override
        public TimeWindow getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final TimeWindow DEFAULT_INSTANCE;
        static {
            // Shared empty TimeWindow used for the identity fast paths in toBuilder and mergeFrom.
            DEFAULT_INSTANCE = new TimeWindow();
        }

        public static TimeWindow getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<TimeWindow>
                PARSER = new AbstractParser<TimeWindow>() {
            @Override
            public TimeWindow parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // On failure, the partial TimeWindow with whatever start or end was read so far is
                // attached to the thrown exception.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<TimeWindow> parser() {
            return PARSER;
        }

    }

    /**
     * Read view over start and end with presence checks, implemented by both TimeWindow and its
     * Builder.
     */
    public interface TimeWindowOrBuilder extends
            // @@protoc_insertion_point(interface_extends:LogicalWindowDefinitionProto.TimeWindow)
            MessageOrBuilder {

        /**
         * <code>.google.protobuf.Duration start = 1;</code>
         * @return Whether the start field is set.
         */
        boolean hasDuration();
        /**
         * <code>.google.protobuf.Duration start = 1;</code>
         * @return The start.
         */
        Duration getDuration();
        /**
         * <code>.google.protobuf.Duration start = 1;</code>
         */
        DurationOrBuilder getDurationOrBuilder();

        /**
         * <code>.google.protobuf.Duration end = 2;</code>
         * @return Whether the end field is set.
         */
        boolean hasSlide();
        /**
         * <code>.google.protobuf.Duration end = 2;</code>
         * @return The end.
         */
        Duration getSlide();
        /**
         * <code>.google.protobuf.Duration end = 2;</code>
         */
        DurationOrBuilder getSlideOrBuilder();
    }

    /**
     * Struct used for threshold window, driven by an expression.
     *
     * Protobuf type {@code LogicalWindowDefinitionProto.ThresholdWindow}
     */
    public static final class ThresholdWindow extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:LogicalWindowDefinitionProto.ThresholdWindow)
            ThresholdWindowOrBuilder {
        private static final long serialVersionUID = 0L;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 33,
                    /* patch= */ 5,
                    /* suffix= */ "",
                    "ThresholdWindow");
        }

        // Use ThresholdWindow.newBuilder() to construct.
        private ThresholdWindow(GeneratedMessage.Builder<?> builder) {
            // Takes unknown fields from the builder; expression and its presence bit are copied in
            // buildPartial0.
            super(builder);
        }

        /**
         * Only for DEFAULT_INSTANCE: no bit set and expression null.
         */
        private ThresholdWindow() {
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_ThresholdWindow_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_ThresholdWindow_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ThresholdWindow.class,
                            Builder.class);
        }

        /**
         * Bit 0x1 records whether expression is present. It, not a null check, drives
         * hasPredicate() and writeTo.
         */
        private int bitField;
        /**
         * Wire field 1 holds expression, read through hasPredicate and getPredicate.
         */
        public static final int PREDICATE_FIELD_NUMBER = 1;
        private ExpressionProto expression;

        /**
         * <code>.ExpressionProto expression = 1;</code>
         * @return Whether the expression field is set.
         */
        @Override
        public boolean hasPredicate() {
            return ((bitField & 0x00000001) != 0);
        }
        /**
         * <code>.ExpressionProto expression = 1;</code>
         * @return The expression.
         */
        @Override
        public ExpressionProto getPredicate() {
            // Never null. An unset expression reads as the default ExpressionProto, so check
            // hasPredicate() first.
            return expression == null ? ExpressionProto.getDefaultInstance() : expression;
        }
        /**
         * <code>.ExpressionProto expression = 1;</code>
         */
        @Override
        public ExpressionProtoOrBuilder getPredicateOrBuilder() {
            // Falls back to the shared default ExpressionProto rather than returning null.
            return expression == null ? ExpressionProto.getDefaultInstance() : expression;
        }

        /**
         * Cache for isInitialized; it settles on true without inspecting expression.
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
            // An expression marked present is written even when it equals the default
            // ExpressionProto, costing a tag and a zero length, two bytes.
            if (((bitField & 0x00000001) != 0)) {
                output.writeMessage(1, getPredicate());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Uses the same bit test as writeTo, so the cached size matches the bytes written.
            if (((bitField & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(1, getPredicate());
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
            if (!(obj instanceof ThresholdWindow)) {
                return super.equals(obj);
            }
            ThresholdWindow other = (ThresholdWindow) obj;

            // Presence is compared before contents, so an unset expression and an explicitly set
            // default one are unequal.
            if (hasPredicate() != other.hasPredicate()) return false;
            if (hasPredicate()) {
                if (!getPredicate()
                        .equals(other.getPredicate())) {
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
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Only a present expression contributes, in step with equals.
            if (hasPredicate()) {
                hash = (37 * hash) + PREDICATE_FIELD_NUMBER;
                hash = (53 * hash) + getPredicate()
                        .hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ThresholdWindow parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // All parseFrom overloads share PARSER; byte inputs throw
            // InvalidProtocolBufferException on malformed data.
            return PARSER.parseFrom(data);
        }
        public static ThresholdWindow parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ThresholdWindow parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ThresholdWindow parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ThresholdWindow parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ThresholdWindow parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ThresholdWindow parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static ThresholdWindow parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ThresholdWindow parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed reading lets several ThresholdWindows follow each other in one
            // stream.
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ThresholdWindow parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static ThresholdWindow parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static ThresholdWindow parseFrom(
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
            // Fresh builders come from the default instance's fast path in toBuilder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ThresholdWindow prototype) {
            // Copies prototype's expression, if present, through mergePredicate, plus its unknown
            // fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Struct used for threshold window, driven by an expression.
         *
         * Protobuf type {@code LogicalWindowDefinitionProto.ThresholdWindow}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:LogicalWindowDefinitionProto.ThresholdWindow)
                ThresholdWindowOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_ThresholdWindow_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_ThresholdWindow_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ThresholdWindow.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // With the library-wide alwaysUseFieldBuilders switch on, the expression field
                // builder is created at construction; otherwise it waits for first demand.
                if (GeneratedMessage
                        .alwaysUseFieldBuilders) {
                    getPredicateFieldBuilder();
                }
            }
            /**
             * The field builder is disposed and dropped, so a later getPredicateBuilder() starts
             * from the default ExpressionProto.
             */
            @Override
            public Builder clear() {
                super.clear();
                bitField = 0;
                expression = null;
                // dispose detaches the old field builder, so edits still made through it no longer
                // reach this builder.
                if (expressionBuilder != null) {
                    expressionBuilder.dispose();
                    expressionBuilder = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_ThresholdWindow_descriptor;
            }

            @Override
            public ThresholdWindow getDefaultInstanceForType() {
                return ThresholdWindow.getDefaultInstance();
            }

            @Override
            public ThresholdWindow build() {
                // isInitialized is fixed at true, so this never throws.
                ThresholdWindow result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ThresholdWindow buildPartial() {
                ThresholdWindow result = new ThresholdWindow(this);
                // An empty bitField skips the copy and leaves the result without an expression.
                if (bitField != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(ThresholdWindow result) {
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) != 0)) {
                    // The value comes from the field builder when one exists, because expression
                    // is null once the builder owns it; the presence bit is copied to the result
                    // too.
                    result.expression = expressionBuilder == null
                            ? expression : expressionBuilder.build();
                    to_bitField |= 0x00000001;
                }
                result.bitField |= to_bitField;
            }

            @Override
            public Builder mergeFrom(
                    Message other) {
                if (other instanceof ThresholdWindow) {
                    return mergeFrom((ThresholdWindow)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ThresholdWindow other) {
                // Default instance merges are no-ops; otherwise only a present expression is
                // merged, so an absent one leaves this builder's expression as it was.
                if (other == ThresholdWindow.getDefaultInstance()) return this;
                if (other.hasPredicate()) {
                    mergePredicate(other.getPredicate());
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
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is refused before reading.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 10 is field 1 with the length-delimited wire type; any other tag is
                        // kept as an unknown field.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Parses into the field builder, so repeated field 1 occurrences
                                // merge into one ExpressionProto rather than replacing it.
                                input.readMessage(
                                        getPredicateFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField |= 0x00000001;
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
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }
            /**
             * Bit 0x1 records that expression is present in the builder.
             */
            private int bitField;

            /**
             * expression holds the value until expressionBuilder is created; after that expression
             * is null and the builder owns the value.
             */
            private ExpressionProto expression;
            private SingleFieldBuilder<
                    ExpressionProto, ExpressionProto.Builder, ExpressionProtoOrBuilder>
                    expressionBuilder;
            /**
             * <code>.ExpressionProto expression = 1;</code>
             * @return Whether the expression field is set.
             */
            @Override
            public boolean hasPredicate() {
                return ((bitField & 0x00000001) != 0);
            }
            /**
             * <code>.ExpressionProto expression = 1;</code>
             * @return The expression.
             */
            @Override
            public ExpressionProto getPredicate() {
                if (expressionBuilder == null) {
                    return expression == null ? ExpressionProto.getDefaultInstance() : expression;
                } else {
                    return expressionBuilder.getMessage();
                }
            }
            /**
             * <code>.ExpressionProto expression = 1;</code>
             */
            public Builder setPredicate(ExpressionProto value) {
                // Only the direct-storage path checks for null; with a field builder the value
                // goes to setMessage.
                if (expressionBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    expression = value;
                } else {
                    expressionBuilder.setMessage(value);
                }
                bitField |= 0x00000001;
                onChanged();
                return this;
            }
            /**
             * <code>.ExpressionProto expression = 1;</code>
             */
            public Builder setPredicate(
                    ExpressionProto.Builder builderForValue) {
                // builderForValue is built now, so the stored expression does not follow later
                // changes to it.
                if (expressionBuilder == null) {
                    expression = builderForValue.build();
                } else {
                    expressionBuilder.setMessage(builderForValue.build());
                }
                bitField |= 0x00000001;
                onChanged();
                return this;
            }
            /**
             * <code>.ExpressionProto expression = 1;</code>
             */
            public Builder mergePredicate(ExpressionProto value) {
                if (expressionBuilder == null) {
                    // A field-wise merge happens only for a present, non-default expression; an
                    // absent one or the default is replaced outright by value.
                    if (((bitField & 0x00000001) != 0) &&
                            expression != null &&
                            expression !=
                                    ExpressionProto.getDefaultInstance()) {
                        // The first field-wise merge moves expression into expressionBuilder, so
                        // later merges take the other branch.
                        getPredicateBuilder()
                                .mergeFrom(value);
                    } else {
                        expression = value;
                    }
                } else {
                    expressionBuilder.mergeFrom(value);
                }
                if (expression != null) {
                    bitField |= 0x00000001;
                    onChanged();
                }
                return this;
            }
            /**
             * <code>.ExpressionProto expression = 1;</code>
             */
            public Builder clearPredicate() {
                // Drops presence, the stored value and any field builder, so getPredicate() again
                // returns the default ExpressionProto.
                bitField = (bitField & ~0x00000001);
                expression = null;
                if (expressionBuilder != null) {
                    expressionBuilder.dispose();
                    expressionBuilder = null;
                }
                onChanged();
                return this;
            }
            /**
             * <code>.ExpressionProto expression = 1;</code>
             */
            public ExpressionProto.Builder getPredicateBuilder() {
                // Asking for the builder marks expression present, so even an untouched builder
                // adds an expression field to the built message.
                bitField |= 0x00000001;
                onChanged();
                return getPredicateFieldBuilder().getBuilder();
            }
            /**
             * <code>.ExpressionProto expression = 1;</code>
             */
            @Override
            public ExpressionProtoOrBuilder getPredicateOrBuilder() {
                // Returns the field builder's live view when it exists, so reads see edits made
                // through getPredicateBuilder().
                if (expressionBuilder != null) {
                    return expressionBuilder.getMessageOrBuilder();
                } else {
                    return expression == null ?
                            ExpressionProto.getDefaultInstance() : expression;
                }
            }
            /**
             * <code>.ExpressionProto expression = 1;</code>
             */
            private SingleFieldBuilder<
                    ExpressionProto, ExpressionProto.Builder, ExpressionProtoOrBuilder>
            getPredicateFieldBuilder() {
                if (expressionBuilder == null) {
                    // Seeds the builder with the current or default expression, makes this builder
                    // its parent, then nulls expression so there is one owner.
                    expressionBuilder = new SingleFieldBuilder<>(
                            getPredicate(),
                            getParentForChildren(),
                            isClean());
                    expression = null;
                }
                return expressionBuilder;
            }
        }

        @Override
        public Parser<ThresholdWindow> getParserForType() {
            return PARSER;
        }

        @Override
        public ThresholdWindow getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final ThresholdWindow DEFAULT_INSTANCE;
        static {
            // Shared empty ThresholdWindow; identity checks against it give the fast paths in
            // toBuilder and mergeFrom.
            DEFAULT_INSTANCE = new ThresholdWindow();
        }

        public static ThresholdWindow getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<ThresholdWindow>
                PARSER = new AbstractParser<ThresholdWindow>() {
            @Override
            public ThresholdWindow parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Every failure type is reported as InvalidProtocolBufferException with the
                // partially read ThresholdWindow attached.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<ThresholdWindow> parser() {
            return PARSER;
        }

    }

    /**
     * Read view over the expression with presence, implemented by ThresholdWindow and its Builder.
     */
    public interface ThresholdWindowOrBuilder extends
            // @@protoc_insertion_point(interface_extends:LogicalWindowDefinitionProto.ThresholdWindow)
            MessageOrBuilder {

        /**
         * <code>.ExpressionProto expression = 1;</code>
         * @return Whether the expression field is set.
         */
        boolean hasPredicate();
        /**
         * <code>.ExpressionProto expression = 1;</code>
         * @return The expression.
         */
        ExpressionProto getPredicate();
        /**
         * <code>.ExpressionProto expression = 1;</code>
         */
        ExpressionProtoOrBuilder getPredicateOrBuilder();
    }

    /**
     * Field number of the oneof member held in kind, 0 when none; kind holds the matching
     * CountWindow, TimeWindow or ThresholdWindow, or null.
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
     * Wire field 1 of the oneof; the same number is kindCase's value when count is the member.
     */
    public static final int COUNT_FIELD_NUMBER = 1;

    /**
     * <code>.LogicalWindowDefinitionProto.CountWindow count = 1;</code>
     * @return Whether the count field is set.
     */
    @Override
    public boolean hasCount() {
        // Presence of a oneof member is just kindCase matching its number; no separate bit is
        // kept.
        return kindCase == 1;
    }
    /**
     * <code>.LogicalWindowDefinitionProto.CountWindow count = 1;</code>
     * @return The count.
     */
    @Override
    public CountWindow getCount() {
        // Any other case, including another member being set, returns the default CountWindow
        // rather than null.
        if (kindCase == 1) {
            return (CountWindow) kind;
        }
        return CountWindow.getDefaultInstance();
    }
    /**
     * <code>.LogicalWindowDefinitionProto.CountWindow count = 1;</code>
     */
    @Override
    public CountWindowOrBuilder getCountOrBuilder() {
        if (kindCase == 1) {
            return (CountWindow) kind;
        }
        return CountWindow.getDefaultInstance();
    }

    public static final int TIME_FIELD_NUMBER = 2;

    /**
     * <code>.LogicalWindowDefinitionProto.TimeWindow time = 2;</code>
     * @return Whether the time field is set.
     */
    @Override
    public boolean hasTime() {
        return kindCase == 2;
    }
    /**
     * <code>.LogicalWindowDefinitionProto.TimeWindow time = 2;</code>
     * @return The time.
     */
    @Override
    public TimeWindow getTime() {
        // Returns the default TimeWindow whenever another member, or none, is set.
        if (kindCase == 2) {
            return (TimeWindow) kind;
        }
        return TimeWindow.getDefaultInstance();
    }
    /**
     * <code>.LogicalWindowDefinitionProto.TimeWindow time = 2;</code>
     */
    @Override
    public TimeWindowOrBuilder getTimeOrBuilder() {
        if (kindCase == 2) {
            return (TimeWindow) kind;
        }
        return TimeWindow.getDefaultInstance();
    }

    /**
     * Wire field 3 of the oneof and kindCase's value when threshold is the member.
     */
    public static final int THRESHOLD_FIELD_NUMBER = 3;

    /**
     * <code>.LogicalWindowDefinitionProto.ThresholdWindow threshold = 3;</code>
     * @return Whether the threshold field is set.
     */
    @Override
    public boolean hasThreshold() {
        return kindCase == 3;
    }
    /**
     * <code>.LogicalWindowDefinitionProto.ThresholdWindow threshold = 3;</code>
     * @return The threshold.
     */
    @Override
    public ThresholdWindow getThreshold() {
        if (kindCase == 3) {
            return (ThresholdWindow) kind;
        }
        return ThresholdWindow.getDefaultInstance();
    }
    /**
     * <code>.LogicalWindowDefinitionProto.ThresholdWindow threshold = 3;</code>
     */
    @Override
    public ThresholdWindowOrBuilder getThresholdOrBuilder() {
        if (kindCase == 3) {
            return (ThresholdWindow) kind;
        }
        return ThresholdWindow.getDefaultInstance();
    }

    /**
     * Cache for isInitialized; it settles on true without looking into the chosen member.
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
        // At most one of these branches runs, since kindCase holds a single number; e.g. a
        // CountWindow {count 3} writes tag 10, length 2 and its two bytes, four bytes in all.
        if (kindCase == 1) {
            output.writeMessage(1, (CountWindow) kind);
        }
        if (kindCase == 2) {
            output.writeMessage(2, (TimeWindow) kind);
        }
        if (kindCase == 3) {
            output.writeMessage(3, (ThresholdWindow) kind);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Sizes the same single member writeTo writes, so the cached total matches the output.
        if (kindCase == 1) {
            size += CodedOutputStream
                    .computeMessageSize(1, (CountWindow) kind);
        }
        if (kindCase == 2) {
            size += CodedOutputStream
                    .computeMessageSize(2, (TimeWindow) kind);
        }
        if (kindCase == 3) {
            size += CodedOutputStream
                    .computeMessageSize(3, (ThresholdWindow) kind);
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
        if (!(obj instanceof LogicalWindowDefinitionProto)) {
            return super.equals(obj);
        }
        LogicalWindowDefinitionProto other = (LogicalWindowDefinitionProto) obj;

        // Which member is set is compared before the member itself; with nothing set, only unknown
        // fields decide.
        if (!getKindCase().equals(other.getKindCase())) return false;
        switch (kindCase) {
            case 1:
                if (!getCount()
                        .equals(other.getCount())) return false;
                break;
            case 2:
                if (!getTime()
                        .equals(other.getTime())) return false;
                break;
            case 3:
                if (!getThreshold()
                        .equals(other.getThreshold())) return false;
                break;
            case 0:
            default:
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Only the set member is mixed in, preceded by its field number, so the chosen case also
        // enters the hash.
        switch (kindCase) {
            case 1:
                hash = (37 * hash) + COUNT_FIELD_NUMBER;
                hash = (53 * hash) + getCount()
                        .hashCode();
                break;
            case 2:
                hash = (37 * hash) + TIME_FIELD_NUMBER;
                hash = (53 * hash) + getTime()
                        .hashCode();
                break;
            case 3:
                hash = (37 * hash) + THRESHOLD_FIELD_NUMBER;
                hash = (53 * hash) + getThreshold()
                        .hashCode();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static LogicalWindowDefinitionProto parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // All byte-based overloads delegate to PARSER and read the whole input as one message.
        return PARSER.parseFrom(data);
    }
    public static LogicalWindowDefinitionProto parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LogicalWindowDefinitionProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static LogicalWindowDefinitionProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LogicalWindowDefinitionProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static LogicalWindowDefinitionProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LogicalWindowDefinitionProto parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static LogicalWindowDefinitionProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static LogicalWindowDefinitionProto parseDelimitedFrom(InputStream input)
            throws IOException {
        // Delimited reading expects a varint length prefix, so several window definitions can be
        // read back to back.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static LogicalWindowDefinitionProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static LogicalWindowDefinitionProto parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static LogicalWindowDefinitionProto parseFrom(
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
        // toBuilder on the default returns an empty builder with kindCase 0.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LogicalWindowDefinitionProto prototype) {
        // Copies prototype's set member, if any, through the matching merge method, plus its
        // unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * message to define window.
     *
     * Protobuf type {@code LogicalWindowDefinitionProto}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:LogicalWindowDefinitionProto)
            LogicalWindowDefinitionProtoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            LogicalWindowDefinitionProto.class, Builder.class);
        }

        private Builder() {
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            // Field builders are cleared but kept, while kindCase returns to 0 and kind to null,
            // so no member is set afterwards.
            super.clear();
            bitField = 0;
            if (countBuilder != null) {
                countBuilder.clear();
            }
            if (timeBuilder != null) {
                timeBuilder.clear();
            }
            if (thresholdBuilder != null) {
                thresholdBuilder.clear();
            }
            kindCase = 0;
            kind = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_descriptor;
        }

        @Override
        public LogicalWindowDefinitionProto getDefaultInstanceForType() {
            return LogicalWindowDefinitionProto.getDefaultInstance();
        }

        @Override
        public LogicalWindowDefinitionProto build() {
            // Never throws here, as isInitialized is always true.
            LogicalWindowDefinitionProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public LogicalWindowDefinitionProto buildPartial() {
            // buildPartialOneofs runs unconditionally because the oneof is tracked by kindCase,
            // not by bitField.
            LogicalWindowDefinitionProto result = new LogicalWindowDefinitionProto(this);
            if (bitField != 0) {
                buildPartial0(result);
            }
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        private void buildPartial0(LogicalWindowDefinitionProto result) {
            int from_bitField = bitField;
        }

        private void buildPartialOneofs(LogicalWindowDefinitionProto result) {
            // kind is copied directly first; when the active member lives in a field builder, kind
            // is null and the matching branch below replaces it with that builder's built message.
            result.kindCase = kindCase;
            result.kind = kind;
            if (kindCase == 1 &&
                    countBuilder != null) {
                result.kind = countBuilder.build();
            }
            if (kindCase == 2 &&
                    timeBuilder != null) {
                result.kind = timeBuilder.build();
            }
            if (kindCase == 3 &&
                    thresholdBuilder != null) {
                result.kind = thresholdBuilder.build();
            }
        }

        @Override
        public Builder mergeFrom(
                Message other) {
            if (other instanceof LogicalWindowDefinitionProto) {
                return mergeFrom((LogicalWindowDefinitionProto)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(LogicalWindowDefinitionProto other) {
            // Default instance merges are no-ops. Otherwise other's member is merged into this
            // builder's member of the same kind, or replaces whatever member was set before.
            if (other == LogicalWindowDefinitionProto.getDefaultInstance()) return this;
            switch (other.getKindCase()) {
                case COUNT: {
                    mergeCount(other.getCount());
                    break;
                }
                case TIME: {
                    mergeTime(other.getTime());
                    break;
                }
                case THRESHOLD: {
                    mergeThreshold(other.getThreshold());
                    break;
                }
                case KIND_NOT_SET: {
                    break;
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

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is refused before reading.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire
                    // type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // getCountFieldBuilder switches kindCase to 1 before reading, so when
                            // several members appear on the wire the last one decides the case
                            // (count then time leaves kindCase 2), while repeats of one member
                            // merge.
                            input.readMessage(
                                    getCountFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            kindCase = 1;
                            break;
                        } // case 10
                        case 18: {
                            input.readMessage(
                                    getTimeFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            kindCase = 2;
                            break;
                        } // case 18
                        case 26: {
                            input.readMessage(
                                    getThresholdFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            kindCase = 3;
                            break;
                        } // case 26
                        default: {
                            // Other field numbers are kept as unknown fields; only an end-group
                            // tag stops the loop here.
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
                onChanged();
            } // finally
            return this;
        }
        /**
         * Builder-side copy of the oneof state; while a member's field builder exists, kind is
         * null and that builder holds the value.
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
         * Resets the case and value only; field builders keep their contents, but the getters
         * ignore them until their case is chosen again.
         */
        public Builder clearKind() {
            kindCase = 0;
            kind = null;
            onChanged();
            return this;
        }

        private int bitField;

        /**
         * Created lazily by getCountFieldBuilder; once it exists it, rather than kind, holds the
         * count member.
         */
        private SingleFieldBuilder<
                CountWindow, CountWindow.Builder, CountWindowOrBuilder> countBuilder;
        /**
         * <code>.LogicalWindowDefinitionProto.CountWindow count = 1;</code>
         * @return Whether the count field is set.
         */
        @Override
        public boolean hasCount() {
            return kindCase == 1;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.CountWindow count = 1;</code>
         * @return The count.
         */
        @Override
        public CountWindow getCount() {
            // Both branches return the default CountWindow unless kindCase is 1, so a field
            // builder that exists while another member is set is not read.
            if (countBuilder == null) {
                if (kindCase == 1) {
                    return (CountWindow) kind;
                }
                return CountWindow.getDefaultInstance();
            } else {
                if (kindCase == 1) {
                    return countBuilder.getMessage();
                }
                return CountWindow.getDefaultInstance();
            }
        }
        /**
         * <code>.LogicalWindowDefinitionProto.CountWindow count = 1;</code>
         */
        public Builder setCount(CountWindow value) {
            // Stores the member and switches kindCase to 1, which displaces any other member.
            if (countBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                kind = value;
                onChanged();
            } else {
                countBuilder.setMessage(value);
            }
            kindCase = 1;
            return this;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.CountWindow count = 1;</code>
         */
        public Builder setCount(
                CountWindow.Builder builderForValue) {
            // builderForValue is built now, so later edits to it do not change the stored count.
            if (countBuilder == null) {
                kind = builderForValue.build();
                onChanged();
            } else {
                countBuilder.setMessage(builderForValue.build());
            }
            kindCase = 1;
            return this;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.CountWindow count = 1;</code>
         */
        public Builder mergeCount(CountWindow value) {
            if (countBuilder == null) {
                // A field-wise merge applies only when count is already the member and not the
                // shared default; e.g. current {count 5} merged with {step 2} gives {count 5, step
                // 2}, while a merge during time simply replaces it with value.
                if (kindCase == 1 &&
                        kind != CountWindow.getDefaultInstance()) {
                    kind = CountWindow.newBuilder((CountWindow) kind)
                            .mergeFrom(value).buildPartial();
                } else {
                    kind = value;
                }
                onChanged();
            } else {
                // With a field builder, a merge while another case is active uses setMessage, so
                // the builder's earlier contents are replaced rather than merged.
                if (kindCase == 1) {
                    countBuilder.mergeFrom(value);
                } else {
                    countBuilder.setMessage(value);
                }
            }
            kindCase = 1;
            return this;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.CountWindow count = 1;</code>
         */
        public Builder clearCount() {
            // Without a field builder, clearing while another member is set changes nothing; with
            // one, the builder is reset either way.
            if (countBuilder == null) {
                if (kindCase == 1) {
                    kindCase = 0;
                    kind = null;
                    onChanged();
                }
            } else {
                if (kindCase == 1) {
                    kindCase = 0;
                    kind = null;
                }
                countBuilder.clear();
            }
            return this;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.CountWindow count = 1;</code>
         */
        public CountWindow.Builder getCountBuilder() {
            // Selects count as the member through getCountFieldBuilder, even if another member was
            // set, and returns its live builder.
            return getCountFieldBuilder().getBuilder();
        }
        /**
         * <code>.LogicalWindowDefinitionProto.CountWindow count = 1;</code>
         */
        @Override
        public CountWindowOrBuilder getCountOrBuilder() {
            // The live builder view is used only when count is the current member; otherwise the
            // plain value or the default is returned.
            if ((kindCase == 1) && (countBuilder != null)) {
                return countBuilder.getMessageOrBuilder();
            } else {
                if (kindCase == 1) {
                    return (CountWindow) kind;
                }
                return CountWindow.getDefaultInstance();
            }
        }
        /**
         * <code>.LogicalWindowDefinitionProto.CountWindow count = 1;</code>
         */
        private SingleFieldBuilder<
                CountWindow, CountWindow.Builder, CountWindowOrBuilder>
        getCountFieldBuilder() {
            if (countBuilder == null) {
                // If count is not the current member, the new builder starts from the default
                // CountWindow, which also makes the cast below hold.
                if (!(kindCase == 1)) {
                    kind = CountWindow.getDefaultInstance();
                }
                countBuilder = new SingleFieldBuilder<>(
                        (CountWindow) kind,
                        getParentForChildren(),
                        isClean());
                kind = null;
            }
            // Runs on every call, so fetching the field builder always makes count the member.
            kindCase = 1;
            onChanged();
            return countBuilder;
        }

        /**
         * Holds the time member once created; kind is null from then on.
         */
        private SingleFieldBuilder<
                TimeWindow, TimeWindow.Builder, TimeWindowOrBuilder> timeBuilder;
        /**
         * <code>.LogicalWindowDefinitionProto.TimeWindow time = 2;</code>
         * @return Whether the time field is set.
         */
        @Override
        public boolean hasTime() {
            return kindCase == 2;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.TimeWindow time = 2;</code>
         * @return The time.
         */
        @Override
        public TimeWindow getTime() {
            // Returns the default TimeWindow unless time is the current member, whatever
            // timeBuilder holds.
            if (timeBuilder == null) {
                if (kindCase == 2) {
                    return (TimeWindow) kind;
                }
                return TimeWindow.getDefaultInstance();
            } else {
                if (kindCase == 2) {
                    return timeBuilder.getMessage();
                }
                return TimeWindow.getDefaultInstance();
            }
        }
        /**
         * <code>.LogicalWindowDefinitionProto.TimeWindow time = 2;</code>
         */
        public Builder setTime(TimeWindow value) {
            // Replaces any member with value and sets kindCase to 2; without a field builder, null
            // is caught here.
            if (timeBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                kind = value;
                onChanged();
            } else {
                timeBuilder.setMessage(value);
            }
            kindCase = 2;
            return this;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.TimeWindow time = 2;</code>
         */
        public Builder setTime(
                TimeWindow.Builder builderForValue) {
            if (timeBuilder == null) {
                kind = builderForValue.build();
                onChanged();
            } else {
                timeBuilder.setMessage(builderForValue.build());
            }
            kindCase = 2;
            return this;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.TimeWindow time = 2;</code>
         */
        public Builder mergeTime(TimeWindow value) {
            if (timeBuilder == null) {
                // Merges field by field only when time is current and not the shared default; e.g.
                // current {start of 10 seconds} merged with {end of 60 seconds} keeps both, while
                // any other case is replaced by value.
                if (kindCase == 2 &&
                        kind != TimeWindow.getDefaultInstance()) {
                    kind = TimeWindow.newBuilder((TimeWindow) kind)
                            .mergeFrom(value).buildPartial();
                } else {
                    kind = value;
                }
                onChanged();
            } else {
                // A field builder kept from an earlier time member is overwritten with setMessage
                // when another case was active, not merged.
                if (kindCase == 2) {
                    timeBuilder.mergeFrom(value);
                } else {
                    timeBuilder.setMessage(value);
                }
            }
            kindCase = 2;
            return this;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.TimeWindow time = 2;</code>
         */
        public Builder clearTime() {
            // Only a current time member is removed from kind; timeBuilder, if any, is reset
            // regardless.
            if (timeBuilder == null) {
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
                timeBuilder.clear();
            }
            return this;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.TimeWindow time = 2;</code>
         */
        public TimeWindow.Builder getTimeBuilder() {
            // Forces time to be the member, seeding a new builder from the default TimeWindow when
            // time was not set.
            return getTimeFieldBuilder().getBuilder();
        }
        /**
         * <code>.LogicalWindowDefinitionProto.TimeWindow time = 2;</code>
         */
        @Override
        public TimeWindowOrBuilder getTimeOrBuilder() {
            if ((kindCase == 2) && (timeBuilder != null)) {
                return timeBuilder.getMessageOrBuilder();
            } else {
                if (kindCase == 2) {
                    return (TimeWindow) kind;
                }
                return TimeWindow.getDefaultInstance();
            }
        }
        /**
         * <code>.LogicalWindowDefinitionProto.TimeWindow time = 2;</code>
         */
        private SingleFieldBuilder<
                TimeWindow, TimeWindow.Builder, TimeWindowOrBuilder>
        getTimeFieldBuilder() {
            if (timeBuilder == null) {
                // A non-time kind is swapped for the default TimeWindow before the cast, so the
                // previous member's value is dropped.
                if (!(kindCase == 2)) {
                    kind = TimeWindow.getDefaultInstance();
                }
                timeBuilder = new SingleFieldBuilder<>(
                        (TimeWindow) kind,
                        getParentForChildren(),
                        isClean());
                kind = null;
            }
            // kindCase becomes 2 on every call, including reuse of an existing timeBuilder.
            kindCase = 2;
            onChanged();
            return timeBuilder;
        }

        /**
         * Holds the threshold member once created; kind is null after that.
         */
        private SingleFieldBuilder<
                ThresholdWindow, ThresholdWindow.Builder, ThresholdWindowOrBuilder> thresholdBuilder;
        /**
         * <code>.LogicalWindowDefinitionProto.ThresholdWindow threshold = 3;</code>
         * @return Whether the threshold field is set.
         */
        @Override
        public boolean hasThreshold() {
            return kindCase == 3;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.ThresholdWindow threshold = 3;</code>
         * @return The threshold.
         */
        @Override
        public ThresholdWindow getThreshold() {
            // Falls back to the default ThresholdWindow unless kindCase is 3.
            if (thresholdBuilder == null) {
                if (kindCase == 3) {
                    return (ThresholdWindow) kind;
                }
                return ThresholdWindow.getDefaultInstance();
            } else {
                if (kindCase == 3) {
                    return thresholdBuilder.getMessage();
                }
                return ThresholdWindow.getDefaultInstance();
            }
        }
        /**
         * <code>.LogicalWindowDefinitionProto.ThresholdWindow threshold = 3;</code>
         */
        public Builder setThreshold(ThresholdWindow value) {
            // Replaces any current member and sets kindCase to 3.
            if (thresholdBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                kind = value;
                onChanged();
            } else {
                thresholdBuilder.setMessage(value);
            }
            kindCase = 3;
            return this;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.ThresholdWindow threshold = 3;</code>
         */
        public Builder setThreshold(
                ThresholdWindow.Builder builderForValue) {
            // A builder argument is built immediately, so its later edits are not seen here.
            if (thresholdBuilder == null) {
                kind = builderForValue.build();
                onChanged();
            } else {
                thresholdBuilder.setMessage(builderForValue.build());
            }
            kindCase = 3;
            return this;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.ThresholdWindow threshold = 3;</code>
         */
        public Builder mergeThreshold(ThresholdWindow value) {
            if (thresholdBuilder == null) {
                // A current, non-default threshold is merged field by field, which merges the two
                // expressions; otherwise value replaces the member.
                if (kindCase == 3 &&
                        kind != ThresholdWindow.getDefaultInstance()) {
                    kind = ThresholdWindow.newBuilder((ThresholdWindow) kind)
                            .mergeFrom(value).buildPartial();
                } else {
                    kind = value;
                }
                onChanged();
            } else {
                // With a field builder, mergeFrom applies only when threshold is current;
                // otherwise setMessage overwrites the builder.
                if (kindCase == 3) {
                    thresholdBuilder.mergeFrom(value);
                } else {
                    thresholdBuilder.setMessage(value);
                }
            }
            kindCase = 3;
            return this;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.ThresholdWindow threshold = 3;</code>
         */
        public Builder clearThreshold() {
            // Without a field builder this is a no-op unless threshold is current; with one,
            // thresholdBuilder is reset in either case.
            if (thresholdBuilder == null) {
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
                thresholdBuilder.clear();
            }
            return this;
        }
        /**
         * <code>.LogicalWindowDefinitionProto.ThresholdWindow threshold = 3;</code>
         */
        public ThresholdWindow.Builder getThresholdBuilder() {
            // Makes threshold the member and hands out its live builder; edits show in
            // getThreshold() and in the next build.
            return getThresholdFieldBuilder().getBuilder();
        }
        /**
         * <code>.LogicalWindowDefinitionProto.ThresholdWindow threshold = 3;</code>
         */
        @Override
        public ThresholdWindowOrBuilder getThresholdOrBuilder() {
            // The live builder view is returned only while threshold is the current member.
            if ((kindCase == 3) && (thresholdBuilder != null)) {
                return thresholdBuilder.getMessageOrBuilder();
            } else {
                if (kindCase == 3) {
                    return (ThresholdWindow) kind;
                }
                return ThresholdWindow.getDefaultInstance();
            }
        }
        /**
         * <code>.LogicalWindowDefinitionProto.ThresholdWindow threshold = 3;</code>
         */
        private SingleFieldBuilder<
                ThresholdWindow, ThresholdWindow.Builder, ThresholdWindowOrBuilder>
        getThresholdFieldBuilder() {
            if (thresholdBuilder == null) {
                // Any other member in kind is replaced by the default ThresholdWindow, so the new
                // builder starts empty and the cast holds.
                if (!(kindCase == 3)) {
                    kind = ThresholdWindow.getDefaultInstance();
                }
                thresholdBuilder = new SingleFieldBuilder<>(
                        (ThresholdWindow) kind,
                        getParentForChildren(),
                        isClean());
                kind = null;
            }
            // Selecting threshold happens on every call, so fetching the builder is enough to
            // switch the case to 3.
            kindCase = 3;
            onChanged();
            return thresholdBuilder;
        }
    }

    @Override
    public Parser<LogicalWindowDefinitionProto> getParserForType() {
        return PARSER;
    }

    @Override
    public LogicalWindowDefinitionProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    private static final LogicalWindowDefinitionProto DEFAULT_INSTANCE;
    static {
        // Shared empty definition with kindCase 0; toBuilder and mergeFrom use identity checks
        // against it.
        DEFAULT_INSTANCE = new LogicalWindowDefinitionProto();
    }

    public static LogicalWindowDefinitionProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<LogicalWindowDefinitionProto>
            PARSER = new AbstractParser<LogicalWindowDefinitionProto>() {
        @Override
        public LogicalWindowDefinitionProto parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Failures become InvalidProtocolBufferException carrying the partly built definition,
            // whose kind reflects the last member read.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException()
                        .setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // No initialization check here; the library's public parseFrom paths add it on top.
            return builder.buildPartial();
        }
    };

    /**
     * Exposes the same PARSER used by the parseFrom methods and getParserForType.
     */
    public static Parser<LogicalWindowDefinitionProto> parser() {
        return PARSER;
    }

}
