/*
 * Holds an immutable message of three 64-bit numbers, a request id, a limit and an offset, as
 * protobuf wire fields 1 to 3, and converts it to and from the protobuf binary format. Values are
 * set on the nested Builder, whose bit mask records which fields were assigned, and build or
 * buildPartial copies the flagged values into a new message. Parsing goes through the shared
 * PARSER, which feeds a fresh Builder from a CodedInputStream and returns its buildPartial result.
 * A field equal to zero is neither written nor counted in the size, so it reads back as zero and
 * cannot be told apart from an unset field.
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
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetDeviationsRequestProto extends GeneratedMessage implements GetDeviationsRequestProtoOrBuilder {
   private static final long serialVersionUID = 0L;
   static {
      // Runs once at class load and fails class initialization if the protobuf runtime on the
      // classpath does not accept the version numbers passed here, so a mismatched library fails
      // early rather than at first use.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "GetDeviationsRequestProto");
   }
   private GetDeviationsRequestProto(GeneratedMessage.Builder<?> builder) {
      super(builder);
   }
   /**
    * Called only to create DEFAULT_INSTANCE; all three values are zero, which is also what parsing
    * an empty input yields.
    */
   private GetDeviationsRequestProto() {
      this.startTime_ = 0L;
      this.endTime_ = 0L;
      this.limit_ = 0L;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return GetDeviationsRequestFile.internal_static_hivemq_pulse_grpc_GetDeviationsRequestProto_descriptor;
   }

   @Override
   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return GetDeviationsRequestFile.internal_static_hivemq_pulse_grpc_GetDeviationsRequestProto_fieldAccessorTable.ensureFieldAccessorsInitialized(GetDeviationsRequestProto.class, GetDeviationsRequestProto.Builder.class);
   }

   public static final int REQUEST_ID_FIELD_NUMBER = 1;
   /**
    * Holds wire field 1, the value getRequestId returns.
    */
   private long startTime_ = 0L;
   @Override
   public long getRequestId() {
      return this.startTime_;
   }

   public static final int LIMIT_FIELD_NUMBER = 2;
   /**
    * Holds wire field 2, the value getLimit returns.
    */
   private long endTime_ = 0L;
   @Override
   public long getLimit() {
      return this.endTime_;
   }

   public static final int OFFSET_FIELD_NUMBER = 3;
   /**
    * Holds wire field 3, the value getOffset returns.
    */
   private long limit_ = 0L;
   @Override
   public long getOffset() {
      return this.limit_;
   }

   /**
    * -1 means not yet computed and 1 means initialized; with no required fields the first call
    * stores 1 and later calls return at the first check.
    */
   private byte memoizedIsInitialized = -1;
   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
   
      this.memoizedIsInitialized = 1;
      return true;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // A zero value is skipped, so the default message writes no field bytes at all; unknown
      // fields kept from parsing are written after the known ones.
      if (this.startTime_ != 0L) {
         // Each value goes out as a tag then a varint: a request id of 5 becomes byte 0x08 (field
         // 1 shifted left by 3, wire type 0) followed by 0x05, while a negative value takes 10
         // varint bytes.
         output.writeInt64(1, this.startTime_);
      }
      if (this.endTime_ != 0L) {
         output.writeInt64(2, this.endTime_);
      }
      if (this.limit_ != 0L) {
         output.writeInt64(3, this.limit_);
      }
      getUnknownFields().writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      // memoizedSize is -1 until the first call; the message cannot change afterwards, so the
      // cached size stays valid.
      int size = this.memoizedSize;
      if (size != -1) return size;
   
      size = 0;
      // Mirrors the zero checks in writeTo so the size equals the bytes written; with request id 5
      // and the other two zero, computeInt64Size gives 1 tag byte plus 1 value byte, so the total
      // is 2 plus any unknown fields.
      if (this.startTime_ != 0L) {
         size += CodedOutputStream.computeInt64Size(1, this.startTime_);
      }
      if (this.endTime_ != 0L) {
         size += CodedOutputStream.computeInt64Size(2, this.endTime_);
      }
      if (this.limit_ != 0L) {
         size += CodedOutputStream.computeInt64Size(3, this.limit_);
      }
      size += getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
   }

   @Override
   public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // A non-instance is passed to the superclass comparison rather than rejected outright.
      if (!(obj instanceof GetDeviationsRequestProto)) {
         return super.equals(obj);
      }
      GetDeviationsRequestProto other = (GetDeviationsRequestProto) obj;
   
      // Values are compared as plain longs, so a field set to zero equals one never set.
      if (getRequestId()
          != other.getRequestId()) return false;
      if (getLimit()
          != other.getLimit()) return false;
      if (getOffset()
          != other.getOffset()) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // 0 means not yet computed; once stored, the cached hash is returned because the message
      // cannot change.
      if (this.memoizedHashCode != 0) {
       return this.memoizedHashCode;
      }
      int hash = 41;
      // Mixes in the descriptor, then each field number with its value and finally the unknown
      // fields, so messages that are equal under equals hash alike.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + REQUEST_ID_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getRequestId());
      hash = (37 * hash) + LIMIT_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getLimit());
      hash = (37 * hash) + OFFSET_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getOffset());
      hash = (29 * hash) + getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
   }

   /**
    * Each parseFrom overload delegates to PARSER, which fails with InvalidProtocolBufferException
    * on malformed bytes; the stream forms go through parseWithIOException so a plain read error
    * surfaces as IOException.
    */
   public static GetDeviationsRequestProto parseFrom(
           ByteBuffer data)
           throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }
   public static GetDeviationsRequestProto parseFrom(
           ByteBuffer data,
           ExtensionRegistryLite extensionRegistry)
           throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }
   public static GetDeviationsRequestProto parseFrom(
           ByteString data)
           throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }
   public static GetDeviationsRequestProto parseFrom(
           ByteString data,
           ExtensionRegistryLite extensionRegistry)
           throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }
   public static GetDeviationsRequestProto parseFrom(byte[] data)
           throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }
   public static GetDeviationsRequestProto parseFrom(
           byte[] data,
           ExtensionRegistryLite extensionRegistry)
           throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }
   public static GetDeviationsRequestProto parseFrom(InputStream input)
           throws IOException {
      return GeneratedMessage
              .parseWithIOException(PARSER, input);
   }
   public static GetDeviationsRequestProto parseFrom(
           InputStream input,
           ExtensionRegistryLite extensionRegistry)
           throws IOException {
      return GeneratedMessage
              .parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then parses exactly that many bytes, so several
    * messages can be read one after another from one stream.
    */
   public static GetDeviationsRequestProto parseDelimitedFrom(InputStream input)
           throws IOException {
      return GeneratedMessage
              .parseDelimitedWithIOException(PARSER, input);
   }

   public static GetDeviationsRequestProto parseDelimitedFrom(
           InputStream input,
           ExtensionRegistryLite extensionRegistry)
           throws IOException {
      return GeneratedMessage
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }
   public static GetDeviationsRequestProto parseFrom(
           CodedInputStream input)
           throws IOException {
      return GeneratedMessage
              .parseWithIOException(PARSER, input);
   }
   public static GetDeviationsRequestProto parseFrom(
           CodedInputStream input,
           ExtensionRegistryLite extensionRegistry)
           throws IOException {
      return GeneratedMessage
              .parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public Builder newBuilderForType() { return newBuilder(); }
   /**
    * Starts from the all-zero default instance, which toBuilder turns into an empty Builder.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }
   /**
    * Only the nonzero fields of prototype are copied, following the typed mergeFrom.
    */
   public static Builder newBuilder(GetDeviationsRequestProto prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }
   @Override
   public Builder toBuilder() {
      // The default instance skips the merge since every field is already zero; any other message
      // copies its nonzero values into the new Builder.
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
   }

   /**
    * Gives the Builder a parent, so its onChanged calls notify that parent when this message is
    * edited as a nested field.
    */
   protected Builder newBuilder(
      AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
   }

   public static final class Builder extends
           GeneratedMessage.Builder<Builder> implements
           GetDeviationsRequestProtoOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
         return GetDeviationsRequestFile.internal_static_hivemq_pulse_grpc_GetDeviationsRequestProto_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
         return GetDeviationsRequestFile.internal_static_hivemq_pulse_grpc_GetDeviationsRequestProto_fieldAccessorTable.ensureFieldAccessorsInitialized(GetDeviationsRequestProto.class, GetDeviationsRequestProto.Builder.class);
      }

      // Construct using app.graph.GetDeviationsRequestProto.newBuilder()
      private Builder() {
      }

      private Builder(
              AbstractMessage.BuilderParent parent) {
         super(parent);
      }

      @Override
      public Builder clear() {
         super.clear();
         // Resetting the mask too means a following build copies nothing and yields all zeros.
         this.bitField0_ = 0;
         this.startTime_ = 0L;
         this.endTime_ = 0L;
         this.limit_ = 0L;
         return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
         return GetDeviationsRequestFile.internal_static_hivemq_pulse_grpc_GetDeviationsRequestProto_descriptor;
      }

      @Override
      public GetDeviationsRequestProto getDefaultInstanceForType() {
         return GetDeviationsRequestProto.getDefaultInstance();
      }

      @Override
      public GetDeviationsRequestProto build() {
         // For this message isInitialized always returns true, so this check passes and build
         // gives the same result as buildPartial.
         GetDeviationsRequestProto result = buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         }
         return result;
      }

      @Override
      public GetDeviationsRequestProto buildPartial() {
         // The new message starts with every field at zero; buildPartial0 then copies only values
         // whose bit is set and is skipped entirely when the mask is 0.
         GetDeviationsRequestProto result = new GetDeviationsRequestProto(this);
         if (this.bitField0_ != 0) { buildPartial0(result); }
         onBuilt();
         return result;
      }

      private void buildPartial0(GetDeviationsRequestProto result) {
         int from_bitField0_ = this.bitField0_;
         // Bit 0x1 marks the request id, 0x2 the limit and 0x4 the offset; after setLimit(10)
         // alone the mask is 0x2 and only the value 10 is copied.
         if (((from_bitField0_ & 0x00000001) != 0)) {
            result.startTime_ = this.startTime_;
         }
         if (((from_bitField0_ & 0x00000002) != 0)) {
            result.endTime_ = this.endTime_;
         }
         if (((from_bitField0_ & 0x00000004) != 0)) {
            result.limit_ = this.limit_;
         }
      }

      @Override
      public Builder mergeFrom(Message other) {
         // Another instance of this type takes the typed merge below; any other Message goes to
         // the superclass merge, which works through field descriptors.
         if (other instanceof GetDeviationsRequestProto) {
            return mergeFrom((GetDeviationsRequestProto)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public Builder mergeFrom(GetDeviationsRequestProto other) {
         // Identity check against the shared default: merging it changes nothing, so the Builder
         // is returned untouched without calling onChanged.
         if (other == GetDeviationsRequestProto.getDefaultInstance()) return this;
         // Only nonzero values overwrite, so a Builder holding limit 10 merged with a message of
         // request id 3 and limit 0 ends with request id 3 and limit 10.
         if (other.getRequestId() != 0L) {
            this.setRequestId(other.getRequestId());
         }
         if (other.getLimit() != 0L) {
            this.setLimit(other.getLimit());
         }
         if (other.getOffset() != 0L) {
            this.setOffset(other.getOffset());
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
         // A null registry is rejected before any bytes are read.
         if (extensionRegistry == null) {
           throw new NullPointerException();
         }
         try {
           boolean done = false;
           // Loops until readTag returns 0, which marks the end of input, or until an end-group
           // tag stops it.
           while (!done) {
             int tag = input.readTag();
             switch (tag) {
               case 0:
                 done = true;
                 break;
               // A tag is the field number shifted left by 3 plus wire type 0 for varints, so 8 is
               // field 1, 16 field 2 and 24 field 3; a repeated tag overwrites the earlier value,
               // so the last one wins.
               case 8: {
                 this.startTime_ = input.readInt64();
                 this.bitField0_ |= 0x00000001;
                 break;
               } // case 8
               case 16: {
                 this.endTime_ = input.readInt64();
                 this.bitField0_ |= 0x00000002;
                 break;
               } // case 16
               case 24: {
                 this.limit_ = input.readInt64();
                 this.bitField0_ |= 0x00000004;
                 break;
               } // case 24
               default: {
                 // Any other tag, including a known field number sent with another wire type, is
                 // kept as an unknown field and written back out by writeTo.
                 if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                   done = true; // was an endgroup tag
                 }
                 break;
               } // default:
             } // switch (tag)
           } // while (!done)
         } catch (InvalidProtocolBufferException e) {
           // Rethrows the underlying IOException when the parse error wraps one, otherwise the
           // parse error itself.
           throw e.unwrapIOException();
         } finally {
           // Runs on success and on failure, so a parent is notified even when only some fields
           // were read before an error.
           onChanged();
         } // finally
         return this;
      }
      /**
       * One bit per field, raised by the setters and by parsing and lowered by the clear methods;
       * only flagged fields reach the built message.
       */
      private int bitField0_;

      private long startTime_ ;
      /**
       * @return The startTime.
       */
      @Override
      public long getRequestId() {
         return this.startTime_;
      }
      /**
       * @param value The startTime to set.
       * @return This builder for chaining.
       */
      public Builder setRequestId(long value) {

         // Setting zero still raises the bit, though the built message holds 0 either way.
         this.startTime_ = value;
         this.bitField0_ |= 0x00000001;
         onChanged();
         return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearRequestId() {
         // Lowers only bit 0x1 and leaves the flags of the other two fields alone.
         this.bitField0_ = (this.bitField0_ & ~0x00000001);
         this.startTime_ = 0L;
         onChanged();
         return this;
      }

      private long endTime_ ;
      /**
       * @return The endTime.
       */
      @Override
      public long getLimit() {
         return this.endTime_;
      }
      /**
       * @param value The endTime to set.
       * @return This builder for chaining.
       */
      public Builder setLimit(long value) {

         this.endTime_ = value;
         this.bitField0_ |= 0x00000002;
         onChanged();
         return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearLimit() {
         // Lowers only bit 0x2, so the built message gets the limit of 0 it was constructed with.
         this.bitField0_ = (this.bitField0_ & ~0x00000002);
         this.endTime_ = 0L;
         onChanged();
         return this;
      }

      private long limit_ ;
      /**
       * @return The limit.
       */
      @Override
      public long getOffset() {
         return this.limit_;
      }
      /**
       * @param value The limit to set.
       * @return This builder for chaining.
       */
      public Builder setOffset(long value) {

         this.limit_ = value;
         this.bitField0_ |= 0x00000004;
         onChanged();
         return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearOffset() {
         // Lowers only bit 0x4, so the built message gets the offset of 0 it was constructed with.
         this.bitField0_ = (this.bitField0_ & ~0x00000004);
         this.limit_ = 0L;
         onChanged();
         return this;
      }

   }

   /**
    * Shared all-zero message, returned by getDefaultInstance and matched by identity in mergeFrom
    * to skip a no-op merge.
    */
   private static final GetDeviationsRequestProto DEFAULT_INSTANCE;
   static {
      DEFAULT_INSTANCE = new GetDeviationsRequestProto();
   }

   public static GetDeviationsRequestProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private static final Parser<GetDeviationsRequestProto>
      PARSER = new AbstractParser<GetDeviationsRequestProto>() {
      @Override
      public GetDeviationsRequestProto parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
         // A new Builder per call keeps separate parses apart, since PARSER itself holds no
         // fields.
         Builder builder = newBuilder();
         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Each failure path turns the error into an InvalidProtocolBufferException carrying
            // whatever was read so far from buildPartial, so a caller can inspect the partial
            // message from the exception.
            throw e.setUnfinishedMessage(builder.buildPartial());
         } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
         } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
         }
         // Uses buildPartial rather than build, leaving the initialization check to the calling
         // parse method.
         return builder.buildPartial();
      }
   };

   public static Parser<GetDeviationsRequestProto> parser() {
      return PARSER;
   }

   @Override
   public Parser<GetDeviationsRequestProto> getParserForType() {
      return PARSER;
   }

   @Override
   public GetDeviationsRequestProto getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   protected Message.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      return newBuilder(parent);
   }

}
