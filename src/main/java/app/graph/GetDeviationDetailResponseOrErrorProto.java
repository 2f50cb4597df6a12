/*
 * Defines an immutable protobuf message that carries a request id plus a one-of result holding
 * either an error message or a deviation-detail response, together with its builder and its
 * parser. Parsing flows from the static parseFrom overloads into PARSER, which fills a fresh
 * Builder through mergeFrom(CodedInputStream) and returns buildPartial(). In both the message and
 * the builder, resultCase_ and result_ act as a pair: the case number says which type result_
 * holds, and 0 means neither. Serialized size and hash code are cached on the message after their
 * first computation, which is sound because a built message is not changed afterwards.
 */
package app.graph;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
 * Read-only value object; every change goes through Builder and produces a new instance, and
 * DEFAULT_INSTANCE stands for the all-empty message.
 */
public final class GetDeviationDetailResponseOrErrorProto extends GeneratedMessage implements GetDeviationDetailResponseOrErrorProtoOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Field number of the active one-of member: 2 for error, 3 for response, 0 when neither is set;
    * every accessor below checks it before casting result_.
    */
   private int resultCase_ = 0;
   /**
    * Holds an ErrorResponseProto when resultCase_ is 2 and a GetDeviationDetailResponseProto when
    * it is 3, so the cast each getter makes depends on that case check.
    */
   private Object result_;
   public static final int REQUEST_ID_FIELD_NUMBER = 1;
   /**
    * Stores wire field 1 and is returned by getRequestId; a value of 0 is never written out, so
    * after a round trip an unset id and an id of 0 cannot be told apart.
    */
   private long deviationId_ = 0L;
   public static final int ERROR_FIELD_NUMBER = 2;
   public static final int RESPONSE_FIELD_NUMBER = 3;
   /**
    * Tri-state cache for isInitialized: -1 not yet checked, 1 true, 0 false; this class only ever
    * stores 1 here.
    */
   private byte memoizedIsInitialized = -1;
   private static final GetDeviationDetailResponseOrErrorProto DEFAULT_INSTANCE = new GetDeviationDetailResponseOrErrorProto();
   /**
    * Shared parser behind every static parseFrom; it merges the input into a new builder and
    * returns buildPartial, so no initialization check runs while parsing.
    */
   private static final Parser<GetDeviationDetailResponseOrErrorProto> PARSER = new AbstractParser<GetDeviationDetailResponseOrErrorProto>() {
      public GetDeviationDetailResponseOrErrorProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         Builder builder = GetDeviationDetailResponseOrErrorProto.newBuilder();

         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Each failure path attaches whatever was parsed so far, letting callers inspect the
            // partial message through the exception instead of losing it.
            throw e.setUnfinishedMessage(builder.buildPartial());
         } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
         }

         return builder.buildPartial();
      }
   };

   /**
    * Used only by Builder.buildPartial; the superclass takes over the builder's unknown fields,
    * and the remaining fields are copied afterwards by the builder.
    */
   private GetDeviationDetailResponseOrErrorProto(GeneratedMessage.Builder<?> builder) {
      super(builder);
   }

   /**
    * Creates the empty instance, which keeps resultCase_ 0, result_ null and the request id 0.
    */
   private GetDeviationDetailResponseOrErrorProto() {
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return GetDeviationDetailResponseOuterClass.internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseOrErrorProto_descriptor;
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return GetDeviationDetailResponseOuterClass.internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseOrErrorProto_fieldAccessorTable.ensureFieldAccessorsInitialized(GetDeviationDetailResponseOrErrorProto.class, Builder.class);
   }

   /**
    * Maps resultCase_ through ResultCase.forNumber, so 2 becomes ERROR, 3 becomes RESPONSE and 0
    * becomes RESULT_NOT_SET.
    */
   public ResultCase getResultCase() {
      return ResultCase.forNumber(this.resultCase_);
   }

   public long getRequestId() {
      return this.deviationId_;
   }

   public boolean hasError() {
      return this.resultCase_ == 2;
   }

   /**
    * When the one-of holds the other member or nothing, this returns the shared empty
    * ErrorResponseProto rather than null, so callers must use hasError to tell "absent" from
    * "empty".
    */
   public ErrorResponseProto getError() {
      return this.resultCase_ == 2 ? (ErrorResponseProto)this.result_ : ErrorResponseProto.getDefaultInstance();
   }

   public ErrorResponseProtoOrBuilder getErrorOrBuilder() {
      return this.resultCase_ == 2 ? (ErrorResponseProto)this.result_ : ErrorResponseProto.getDefaultInstance();
   }

   public boolean hasResponse() {
      return this.resultCase_ == 3;
   }

   public GetDeviationDetailResponseProto getResponse() {
      return this.resultCase_ == 3 ? (GetDeviationDetailResponseProto)this.result_ : GetDeviationDetailResponseProto.getDefaultInstance();
   }

   public GetDeviationDetailResponseProtoOrBuilder getResponseOrBuilder() {
      return this.resultCase_ == 3 ? (GetDeviationDetailResponseProto)this.result_ : GetDeviationDetailResponseProto.getDefaultInstance();
   }

   /**
    * No required fields are checked, so the first call stores 1 and every later call returns true
    * straight from the cache.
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

   public void writeTo(CodedOutputStream output) throws IOException {
      // Under proto3 rules a zero int64 is left off the wire; for example, a request id of 0 adds
      // no bytes, while 5 adds a one-byte tag and a one-byte varint.
      if (this.deviationId_ != 0L) {
         output.writeInt64(1, this.deviationId_);
      }

      if (this.resultCase_ == 2) {
         output.writeMessage(2, (ErrorResponseProto)this.result_);
      }

      if (this.resultCase_ == 3) {
         output.writeMessage(3, (GetDeviationDetailResponseProto)this.result_);
      }

      // Fields this schema does not know, kept from parsing, are written back after the known ones
      // so they survive a round trip.
      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      // memoizedSize is -1 until it is first computed; after that the cached sum is returned, and
      // it stays correct because the message does not change.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.deviationId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, this.deviationId_);
         }

         if (this.resultCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (ErrorResponseProto)this.result_);
         }

         if (this.resultCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (GetDeviationDetailResponseProto)this.result_);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof GetDeviationDetailResponseOrErrorProto)) {
         // Objects of another type are handed to the superclass comparison instead of being
         // rejected outright.
         return super.equals(obj);
      } else {
         GetDeviationDetailResponseOrErrorProto other = (GetDeviationDetailResponseOrErrorProto)obj;
         // The cheap scalar comparison runs first; the member messages are compared only after
         // both sides are known to hold the same one-of case.
         if (this.getRequestId() != other.getRequestId()) {
            return false;
         } else if (!this.getResultCase().equals(other.getResultCase())) {
            return false;
         } else {
            // Only the active member is compared; when no member is set, the comparison goes
            // straight on to the unknown fields.
            switch(this.resultCase_) {
            case 2:
               if (!this.getError().equals(other.getError())) {
                  return false;
               }
               break;
            case 3:
               if (!this.getResponse().equals(other.getResponse())) {
                  return false;
               }
            case 1:
            }

            if (!this.getUnknownFields().equals(other.getUnknownFields())) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Mixes the descriptor, each present field's number (multiplied by 37) and its value
         // (multiplied by 53), then the unknown fields (multiplied by 29), so messages that are
         // equal under equals produce the same hash.
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + Internal.hashLong(this.getRequestId());
         switch(this.resultCase_) {
         case 2:
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getError().hashCode();
            break;
         case 3:
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getResponse().hashCode();
         case 1:
         }

         hash = 29 * hash + this.getUnknownFields().hashCode();
         // A value of 0 in memoizedHashCode means "not computed", so if the mix happens to come
         // out as 0 it is simply recomputed on every call.
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static GetDeviationDetailResponseOrErrorProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (GetDeviationDetailResponseOrErrorProto)PARSER.parseFrom(data);
   }

   public static GetDeviationDetailResponseOrErrorProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (GetDeviationDetailResponseOrErrorProto)PARSER.parseFrom(data, extensionRegistry);
   }

   public static GetDeviationDetailResponseOrErrorProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (GetDeviationDetailResponseOrErrorProto)PARSER.parseFrom(data);
   }

   public static GetDeviationDetailResponseOrErrorProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (GetDeviationDetailResponseOrErrorProto)PARSER.parseFrom(data, extensionRegistry);
   }

   public static GetDeviationDetailResponseOrErrorProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (GetDeviationDetailResponseOrErrorProto)PARSER.parseFrom(data);
   }

   public static GetDeviationDetailResponseOrErrorProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (GetDeviationDetailResponseOrErrorProto)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream variants go through parseWithIOException, so a plain I/O failure reaches the caller as
    * an IOException instead of a protocol-buffer exception.
    */
   public static GetDeviationDetailResponseOrErrorProto parseFrom(InputStream input) throws IOException {
      return (GetDeviationDetailResponseOrErrorProto)GeneratedMessage.parseWithIOException(PARSER, input);
   }

   public static GetDeviationDetailResponseOrErrorProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (GetDeviationDetailResponseOrErrorProto)GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * follow one another on a single stream.
    */
   public static GetDeviationDetailResponseOrErrorProto parseDelimitedFrom(InputStream input) throws IOException {
      return (GetDeviationDetailResponseOrErrorProto)GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
   }

   public static GetDeviationDetailResponseOrErrorProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (GetDeviationDetailResponseOrErrorProto)GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static GetDeviationDetailResponseOrErrorProto parseFrom(CodedInputStream input) throws IOException {
      return (GetDeviationDetailResponseOrErrorProto)GeneratedMessage.parseWithIOException(PARSER, input);
   }

   public static GetDeviationDetailResponseOrErrorProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (GetDeviationDetailResponseOrErrorProto)GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   public static Builder newBuilder() {
      // Starting from DEFAULT_INSTANCE.toBuilder() gives an empty builder without a merge step.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(GetDeviationDetailResponseOrErrorProto prototype) {
      // Copies the prototype by merging it into an empty builder, so a zero request id and an
      // unset one-of in the prototype remain unset.
      return DEFAULT_INSTANCE.toBuilder().mergeFromDeviationDetailResponse(prototype);
   }

   public Builder toBuilder() {
      // The default instance has nothing to copy, so the merge is skipped for it.
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFromDeviationDetailResponse(this);
   }

   protected Builder newBuilderWithParent(AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public static GetDeviationDetailResponseOrErrorProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<GetDeviationDetailResponseOrErrorProto> parser() {
      return PARSER;
   }

   public Parser<GetDeviationDetailResponseOrErrorProto> getParserForType() {
      return PARSER;
   }

   public GetDeviationDetailResponseOrErrorProto getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   protected Message.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      return newBuilderWithParent(parent);
   }

   static {
      // At class load this checks that the generated code is compatible with the protobuf runtime
      // on the classpath, and loading fails if it is not.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "GetDeviationDetailResponseOrErrorProto");
   }

   /**
    * Mutable counterpart of the message; it also implements the read-only interface, so its
    * getters can be used while the message is still being assembled.
    */
   public static final class Builder extends GeneratedMessage.Builder<Builder> implements GetDeviationDetailResponseOrErrorProtoOrBuilder {
      private int resultCase_ = 0;
      private Object result_;
      /**
       * Bit 0 records that the request id was set explicitly; buildPartial copies the id only when
       * this bit is on.
       */
      private int bitField0_;
      private long deviationId_;
      /**
       * Created lazily by getErrorFieldBuilder; once it exists it owns the error value and result_
       * is null, so every error accessor branches on whether it is present.
       */
      private SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> errorBuilder_;
      private SingleFieldBuilder<GetDeviationDetailResponseProto, GetDeviationDetailResponseProto.Builder, GetDeviationDetailResponseProtoOrBuilder> responseBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return GetDeviationDetailResponseOuterClass.internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseOrErrorProto_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return GetDeviationDetailResponseOuterClass.internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseOrErrorProto_fieldAccessorTable.ensureFieldAccessorsInitialized(GetDeviationDetailResponseOrErrorProto.class, Builder.class);
      }

      private Builder() {
      }

      private Builder(AbstractMessage.BuilderParent parent) {
         super(parent);
      }

      /**
       * Existing nested field builders are cleared and kept rather than discarded, so builders
       * already handed out through getErrorBuilder or getResponseBuilder stay attached.
       */
      public Builder clear() {
         super.clear();
         this.bitField0_ = 0;
         this.deviationId_ = 0L;
         if (this.errorBuilder_ != null) {
            this.errorBuilder_.clear();
         }

         if (this.responseBuilder_ != null) {
            this.responseBuilder_.clear();
         }

         this.resultCase_ = 0;
         this.result_ = null;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return GetDeviationDetailResponseOuterClass.internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseOrErrorProto_descriptor;
      }

      public GetDeviationDetailResponseOrErrorProto getDefaultInstanceForType() {
         return GetDeviationDetailResponseOrErrorProto.getDefaultInstance();
      }

      /**
       * Adds the initialization check to buildPartial; because isInitialized returns true for this
       * type, it never throws here.
       */
      public GetDeviationDetailResponseOrErrorProto build() {
         GetDeviationDetailResponseOrErrorProto result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * The request id is copied only when a bit is set, while the one-of is always copied, and
       * onBuilt tells the builder that a message has been produced from it.
       */
      public GetDeviationDetailResponseOrErrorProto buildPartial() {
         GetDeviationDetailResponseOrErrorProto result = new GetDeviationDetailResponseOrErrorProto(this);
         if (this.bitField0_ != 0) {
            this.buildPartialDeviationId(result);
         }

         this.buildPartialOneofs(result);
         this.onBuilt();
         return result;
      }

      private void buildPartialDeviationId(GetDeviationDetailResponseOrErrorProto result) {
         if ((this.bitField0_ & 1) != 0) {
            result.deviationId_ = this.deviationId_;
         }

      }

      /**
       * The raw result_ is copied first; if a nested builder is active for the current case, its
       * built message replaces it, since result_ is null while such a builder holds the value.
       */
      private void buildPartialOneofs(GetDeviationDetailResponseOrErrorProto result) {
         result.resultCase_ = this.resultCase_;
         result.result_ = this.result_;
         if (this.resultCase_ == 2 && this.errorBuilder_ != null) {
            result.result_ = this.errorBuilder_.build();
         }

         if (this.resultCase_ == 3 && this.responseBuilder_ != null) {
            result.result_ = this.responseBuilder_.build();
         }

      }

      /**
       * Same-type input takes the typed field-by-field merge; any other message falls back to the
       * generic reflective merge in the superclass.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof GetDeviationDetailResponseOrErrorProto) {
            return this.mergeFromDeviationDetailResponse((GetDeviationDetailResponseOrErrorProto)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public Builder mergeFromDeviationDetailResponse(GetDeviationDetailResponseOrErrorProto other) {
         // The reference check against the default instance skips the work when there is nothing
         // to merge.
         if (other == GetDeviationDetailResponseOrErrorProto.getDefaultInstance()) {
            return this;
         } else {
            // A zero id in the source never overwrites this builder's id; for example, merging id
            // 0 into a builder holding 7 leaves 7.
            if (other.getRequestId() != 0L) {
               this.setRequestId(other.getRequestId());
            }

            // A set member in the source is merged into this builder, switching its case if
            // needed; when the source has no member set, this builder's current result is left
            // alone.
            switch(other.getResultCase()) {
            case ERROR:
               this.mergeError(other.getError());
               break;
            case RESPONSE:
               this.mergeResponse(other.getResponse());
               break;
            case RESULT_NOT_SET:
            }

            // Unknown fields are merged as well, and onChanged notifies any parent builder that
            // this one changed.
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Reads tag after tag until the end of the input, so fields that appear more than once are
       * merged; for a scalar field the last value wins.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         // A registry is required even though this message declares no extensions, because nested
         // messages are parsed with it.
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  // A tag of 0 marks the end of the input or of the enclosing length-delimited
                  // message.
                  case 0:
                     done = true;
                     break;
                  // Tag 8 is field 1 shifted left by three with wire type 0 (varint): (1 << 3) |
                  // 0.
                  case 8:
                     this.deviationId_ = input.readInt64();
                     this.bitField0_ |= 1;
                     break;
                  // Tag 18 is (2 << 3) | 2, a length-delimited field 2; the bytes are merged into
                  // the error field builder, which also switches resultCase_ to 2, so a later
                  // field-3 tag overrides the case.
                  case 18:
                     input.readMessage(this.getErrorFieldBuilder().getBuilder(), extensionRegistry);
                     this.resultCase_ = 2;
                     break;
                  case 26:
                     input.readMessage(this.getResponseFieldBuilder().getBuilder(), extensionRegistry);
                     this.resultCase_ = 3;
                     break;
                  // Unrecognized tags are kept as unknown fields; parseUnknownField returns false
                  // on an end-group tag, which ends this loop.
                  default:
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Wrapped I/O failures are unwrapped so that callers see the original IOException.
               throw e.unwrapIOException();
            } finally {
               // Runs even when parsing fails, so a parent builder is told about the fields that
               // were already merged.
               this.onChanged();
            }

            return this;
         }
      }

      public ResultCase getResultCase() {
         return ResultCase.forNumber(this.resultCase_);
      }

      /**
       * Only the case and the stored value are reset; nested field builders that already exist are
       * left as they are.
       */
      public Builder clearResult() {
         this.resultCase_ = 0;
         this.result_ = null;
         this.onChanged();
         return this;
      }

      public long getRequestId() {
         return this.deviationId_;
      }

      public Builder setRequestId(long value) {
         this.deviationId_ = value;
         this.bitField0_ |= 1;
         this.onChanged();
         return this;
      }

      public Builder clearRequestId() {
         // ANDing with -2 (binary ...11110) clears bit 0 only, marking the id as unset so
         // buildPartial leaves the message's id at 0.
         this.bitField0_ &= -2;
         this.deviationId_ = 0L;
         this.onChanged();
         return this;
      }

      public boolean hasError() {
         return this.resultCase_ == 2;
      }

      /**
       * While a nested builder exists, the current value is read from it, because result_ is null
       * in that state.
       */
      public ErrorResponseProto getError() {
         if (this.errorBuilder_ == null) {
            return this.resultCase_ == 2 ? (ErrorResponseProto)this.result_ : ErrorResponseProto.getDefaultInstance();
         } else {
            return this.resultCase_ == 2 ? (ErrorResponseProto)this.errorBuilder_.getMessage() : ErrorResponseProto.getDefaultInstance();
         }
      }

      /**
       * Replaces whatever the one-of held before; setting an error discards a response, for
       * example, because both share result_ and resultCase_.
       */
      public Builder setError(ErrorResponseProto value) {
         if (this.errorBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.result_ = value;
            this.onChanged();
         } else {
            this.errorBuilder_.setMessage(value);
         }

         this.resultCase_ = 2;
         return this;
      }

      /**
       * The given builder is built at once, so changes made to it later are not seen by this
       * message.
       */
      public Builder setError(ErrorResponseProto.Builder builderForValue) {
         if (this.errorBuilder_ == null) {
            this.result_ = builderForValue.build();
            this.onChanged();
         } else {
            this.errorBuilder_.setMessage(builderForValue.build());
         }

         this.resultCase_ = 2;
         return this;
      }

      /**
       * Without a nested builder, an existing non-empty error is merged field by field; otherwise
       * the given value simply becomes the error, as merging into an empty message would give the
       * same result.
       */
      public Builder mergeError(ErrorResponseProto value) {
         if (this.errorBuilder_ == null) {
            if (this.resultCase_ == 2 && this.result_ != ErrorResponseProto.getDefaultInstance()) {
               this.result_ = ErrorResponseProto.newBuilder((ErrorResponseProto)this.result_).mergeFrom(value).buildPartial();
            } else {
               this.result_ = value;
            }

            this.onChanged();
         } else if (this.resultCase_ == 2) {
            this.errorBuilder_.mergeFrom(value);
         } else {
            this.errorBuilder_.setMessage(value);
         }

         this.resultCase_ = 2;
         return this;
      }

      /**
       * Clears the error only when it is the active member; a response stays untouched, although
       * an existing nested error builder is always reset.
       */
      public Builder clearError() {
         if (this.errorBuilder_ == null) {
            if (this.resultCase_ == 2) {
               this.resultCase_ = 0;
               this.result_ = null;
               this.onChanged();
            }
         } else {
            if (this.resultCase_ == 2) {
               this.resultCase_ = 0;
               this.result_ = null;
            }

            this.errorBuilder_.clear();
         }

         return this;
      }

      public ErrorResponseProto.Builder getErrorBuilder() {
         return (ErrorResponseProto.Builder)this.getErrorFieldBuilder().getBuilder();
      }

      public ErrorResponseProtoOrBuilder getErrorOrBuilder() {
         if (this.resultCase_ == 2 && this.errorBuilder_ != null) {
            return (ErrorResponseProtoOrBuilder)this.errorBuilder_.getMessageOrBuilder();
         } else {
            return this.resultCase_ == 2 ? (ErrorResponseProto)this.result_ : ErrorResponseProto.getDefaultInstance();
         }
      }

      /**
       * Moves ownership of the error value into a SingleFieldBuilder on first use, seeded with the
       * current error or the empty one, and then nulls result_.
       */
      private SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> getErrorFieldBuilder() {
         if (this.errorBuilder_ == null) {
            if (this.resultCase_ != 2) {
               this.result_ = ErrorResponseProto.getDefaultInstance();
            }

            this.errorBuilder_ = new SingleFieldBuilder<>((ErrorResponseProto)this.result_, this.getParentForChildren(), this.isClean());
            this.result_ = null;
         }

         // Even a read-only call such as getErrorBuilder makes error the active member; a response
         // set before this point is no longer reported.
         this.resultCase_ = 2;
         this.onChanged();
         return this.errorBuilder_;
      }

      public boolean hasResponse() {
         return this.resultCase_ == 3;
      }

      /**
       * Mirrors getError for field 3, reading from responseBuilder_ once that builder exists.
       */
      public GetDeviationDetailResponseProto getResponse() {
         if (this.responseBuilder_ == null) {
            return this.resultCase_ == 3 ? (GetDeviationDetailResponseProto)this.result_ : GetDeviationDetailResponseProto.getDefaultInstance();
         } else {
            return this.resultCase_ == 3 ? (GetDeviationDetailResponseProto)this.responseBuilder_.getMessage() : GetDeviationDetailResponseProto.getDefaultInstance();
         }
      }

      public Builder setResponse(GetDeviationDetailResponseProto value) {
         if (this.responseBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.result_ = value;
            this.onChanged();
         } else {
            this.responseBuilder_.setMessage(value);
         }

         this.resultCase_ = 3;
         return this;
      }

      public Builder setResponse(GetDeviationDetailResponseProto.Builder builderForValue) {
         if (this.responseBuilder_ == null) {
            this.result_ = builderForValue.build();
            this.onChanged();
         } else {
            this.responseBuilder_.setMessage(builderForValue.build());
         }

         this.resultCase_ = 3;
         return this;
      }

      /**
       * Follows the same merge rules as mergeError, using case 3; merging a response while an
       * error is active discards the error.
       */
      public Builder mergeResponse(GetDeviationDetailResponseProto value) {
         if (this.responseBuilder_ == null) {
            if (this.resultCase_ == 3 && this.result_ != GetDeviationDetailResponseProto.getDefaultInstance()) {
               this.result_ = GetDeviationDetailResponseProto.newBuilder((GetDeviationDetailResponseProto)this.result_).mergeFrom(value).buildPartial();
            } else {
               this.result_ = value;
            }

            this.onChanged();
         } else if (this.resultCase_ == 3) {
            this.responseBuilder_.mergeFrom(value);
         } else {
            this.responseBuilder_.setMessage(value);
         }

         this.resultCase_ = 3;
         return this;
      }

      /**
       * Mirrors clearError for the response member.
       */
      public Builder clearResponse() {
         if (this.responseBuilder_ == null) {
            if (this.resultCase_ == 3) {
               this.resultCase_ = 0;
               this.result_ = null;
               this.onChanged();
            }
         } else {
            if (this.resultCase_ == 3) {
               this.resultCase_ = 0;
               this.result_ = null;
            }

            this.responseBuilder_.clear();
         }

         return this;
      }

      public GetDeviationDetailResponseProto.Builder getResponseBuilder() {
         return (GetDeviationDetailResponseProto.Builder)this.getResponseFieldBuilder().getBuilder();
      }

      public GetDeviationDetailResponseProtoOrBuilder getResponseOrBuilder() {
         if (this.resultCase_ == 3 && this.responseBuilder_ != null) {
            return (GetDeviationDetailResponseProtoOrBuilder)this.responseBuilder_.getMessageOrBuilder();
         } else {
            return this.resultCase_ == 3 ? (GetDeviationDetailResponseProto)this.result_ : GetDeviationDetailResponseProto.getDefaultInstance();
         }
      }

      /**
       * Mirrors getErrorFieldBuilder for field 3, including the side effect of making response the
       * active member.
       */
      private SingleFieldBuilder<GetDeviationDetailResponseProto, GetDeviationDetailResponseProto.Builder, GetDeviationDetailResponseProtoOrBuilder> getResponseFieldBuilder() {
         if (this.responseBuilder_ == null) {
            if (this.resultCase_ != 3) {
               this.result_ = GetDeviationDetailResponseProto.getDefaultInstance();
            }

            this.responseBuilder_ = new SingleFieldBuilder<>((GetDeviationDetailResponseProto)this.result_, this.getParentForChildren(), this.isClean());
            this.result_ = null;
         }

         this.resultCase_ = 3;
         this.onChanged();
         return this.responseBuilder_;
      }
   }

   /**
    * Names the one-of states by field number, matching the values stored in resultCase_.
    */
   public static enum ResultCase implements AbstractMessageLite.InternalOneOfEnum, Internal.EnumLite {
      ERROR(2),
      RESPONSE(3),
      RESULT_NOT_SET(0);

      private final int value;

      private ResultCase(int value) {
         this.value = value;
      }

      @Deprecated
      public static ResultCase valueOf(int value) {
         return forNumber(value);
      }

      /**
       * Field number 1 is the request id, not a member of the one-of, so it and any other unknown
       * number map to null.
       */
      public static ResultCase forNumber(int value) {
         switch (value) {
            case 0:
               return RESULT_NOT_SET;
            case 1:
            default:
               return null;
            case 2:
               return ERROR;
            case 3:
               return RESPONSE;
         }
      }

      public int getNumber() {
         return this.value;
      }
   }
}
