/*
 * Client stubs and server binding for a gRPC service with four calls: a server-streamed fetch of a
 * model in chunks, a server-streamed update-notification feed opened with an empty request, and
 * unary calls to acknowledge a version and to fetch a delta. Each call's MethodDescriptor is built
 * lazily, cached in a volatile static field under the class monitor, and shared by every stub and
 * by the server binding. Four stub flavours (async, blocking, blocking V2, future) send calls
 * through ClientCalls on a Channel. On the server side, bindService pairs each descriptor with a
 * MethodHandlers instance keyed by an integer id, which forwards to an AsyncService. The
 * descriptor suppliers link each call to its protobuf schema taken from
 * InformationModelServiceOuterClass.
 */
package app.graph;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Empty;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ExperimentalApi;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.StatusException;
import io.grpc.protobuf.ProtoFileDescriptorSupplier;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.BlockingClientCall;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import java.util.Iterator;

/**
 * Only static members and nested types are reachable from outside, because the constructor is
 * private.
 */
@GrpcGenerated
public final class InformationModelServiceGrpc {
   /**
    * The fully qualified protobuf service name. Every descriptor builder below repeats it as a
    * literal, so a rename must change all of those copies, and the service lookup in
    * BaseDescriptorSupplier, in step.
    */
   public static final String SERVICE_NAME = "hivemq.pulse.grpc.InformationModelService";
   /**
    * Cached descriptors, one per call, null until their getter first runs. volatile lets a thread
    * that sees a non-null value also see the fully built descriptor without taking the lock.
    */
   private static volatile MethodDescriptor<InformationModelRequestProto, InformationModelChunkProto> getInformationModelChunkedMethod;
   private static volatile MethodDescriptor<Empty, InformationModelUpdatedNotificationProto> openUnidirectionalInformationModelUpdatedNotificationStreamMethod;
   private static volatile MethodDescriptor<InformationModelAckRequestProto, InformationModelAckResponseProto> acknowledgeInformationModelVersionMethod;
   private static volatile MethodDescriptor<InformationModelRequestProto, InformationModelProto> getInformationModelDeltaMethod;
   /**
    * Dispatch keys for MethodHandlers. bindService passes each one with the matching descriptor,
    * and the switch in invoke maps it back to the service method, so the two must stay in
    * agreement. For example, id 3 must mean GetInformationModelDelta in both places.
    */
   private static final int GET_INFORMATION_MODEL_CHUNKED_METHOD_ID = 0;
   private static final int OPEN_UNIDIRECTIONAL_NOTIFICATION_STREAM_METHOD_ID = 1;
   private static final int ACKNOWLEDGE_INFORMATION_MODEL_VERSION_METHOD_ID = 2;
   private static final int GET_INFORMATION_MODEL_DELTA_METHOD_ID = 3;
   /**
    * Cached service descriptor that getServiceDescriptor fills on its first call, guarded the same
    * way as the method descriptors.
    */
   private static volatile ServiceDescriptor serviceDescriptor;

   /**
    * Private constructor, so the class is never instantiated.
    */
   private InformationModelServiceGrpc() {
   }

   /**
    * The annotation repeats the name, types and kind that the builder below sets. It holds
    * metadata only, and the descriptor actually used is the one built in the method body.
    */
   @RpcMethod(
      fullMethodName = "hivemq.pulse.grpc.InformationModelService/GetInformationModelChunked",
      requestType = InformationModelRequestProto.class,
      responseType = InformationModelChunkProto.class,
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING
   )
   public static MethodDescriptor<InformationModelRequestProto, InformationModelChunkProto> getGetInformationModelChunkedMethod() {
      // A local copy is kept so the volatile field is read once on the fast path and once more
      // inside the lock, rather than on every use.
      MethodDescriptor<InformationModelRequestProto, InformationModelChunkProto> getInformationModelChunkedMethod;
      // Double-checked locking. The first null test skips the lock once the descriptor exists.
      if ((getInformationModelChunkedMethod = InformationModelServiceGrpc.getInformationModelChunkedMethod) == null) {
         // Locking on the class object serialises first-time construction across all five lazy
         // getters, so only one thread builds each descriptor.
         synchronized(InformationModelServiceGrpc.class) {
            // Re-read inside the lock, because another thread may have built the descriptor while
            // this one waited. Without this check a second descriptor object could replace the
            // first.
            if ((getInformationModelChunkedMethod = InformationModelServiceGrpc.getInformationModelChunkedMethod) == null) {
               // Assigns the static field and the local in one expression. generateFullMethodName
               // joins the two strings with a slash, giving the same full name as the annotation.
               // Each marshaller parses bytes into the type of the default instance it was given.
               InformationModelServiceGrpc.getInformationModelChunkedMethod = getInformationModelChunkedMethod = MethodDescriptor.<InformationModelRequestProto, InformationModelChunkProto>newBuilder()
                  .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName("hivemq.pulse.grpc.InformationModelService", "GetInformationModelChunked"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(ProtoUtils.marshaller(InformationModelRequestProto.getDefaultInstance()))
                  .setResponseMarshaller(ProtoUtils.marshaller(InformationModelChunkProto.getDefaultInstance()))
                  .setSchemaDescriptor(new InformationModelServiceGrpc.MethodDescriptorSupplier("GetInformationModelChunked"))
                  .build();
            }
         }
      }

      // Returns the cached instance, so every later call and every stub share one descriptor
      // object.
      return getInformationModelChunkedMethod;
   }

   /**
    * Server-streaming call whose request is the empty protobuf message, so a client opens the
    * notification feed without sending any parameters.
    */
   @RpcMethod(
      fullMethodName = "hivemq.pulse.grpc.InformationModelService/OpenUnidirectionalInformationModelUpdatedNotificationStream",
      requestType = Empty.class,
      responseType = InformationModelUpdatedNotificationProto.class,
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING
   )
   public static MethodDescriptor<Empty, InformationModelUpdatedNotificationProto> getOpenUnidirectionalInformationModelUpdatedNotificationStreamMethod() {
      // The same lazy pattern as above, applied to the notification-stream descriptor and its
      // field.
      MethodDescriptor<Empty, InformationModelUpdatedNotificationProto> getOpenUnidirectionalInformationModelUpdatedNotificationStreamMethod;
      if ((getOpenUnidirectionalInformationModelUpdatedNotificationStreamMethod = InformationModelServiceGrpc.openUnidirectionalInformationModelUpdatedNotificationStreamMethod) == null) {
         synchronized(InformationModelServiceGrpc.class) {
            if ((getOpenUnidirectionalInformationModelUpdatedNotificationStreamMethod = InformationModelServiceGrpc.openUnidirectionalInformationModelUpdatedNotificationStreamMethod) == null) {
               // The field name differs from the getter name, unlike the chunked and delta
               // getters, so any edit to this block must use the field named here.
               InformationModelServiceGrpc.openUnidirectionalInformationModelUpdatedNotificationStreamMethod = getOpenUnidirectionalInformationModelUpdatedNotificationStreamMethod = MethodDescriptor.<Empty, InformationModelUpdatedNotificationProto>newBuilder()
                  .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                  .setFullMethodName(
                     MethodDescriptor.generateFullMethodName(
                        "hivemq.pulse.grpc.InformationModelService", "OpenUnidirectionalInformationModelUpdatedNotificationStream"
                     )
                  )
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(ProtoUtils.marshaller(Empty.getDefaultInstance()))
                  .setResponseMarshaller(ProtoUtils.marshaller(InformationModelUpdatedNotificationProto.getDefaultInstance()))
                  .setSchemaDescriptor(
                     new InformationModelServiceGrpc.MethodDescriptorSupplier("OpenUnidirectionalInformationModelUpdatedNotificationStream")
                  )
                  .build();
            }
         }
      }

      return getOpenUnidirectionalInformationModelUpdatedNotificationStreamMethod;
   }

   /**
    * The only call that takes the ack request type. It is unary, so exactly one response or an
    * error comes back.
    */
   @RpcMethod(
      fullMethodName = "hivemq.pulse.grpc.InformationModelService/AcknowledgeInformationModelVersion",
      requestType = InformationModelAckRequestProto.class,
      responseType = InformationModelAckResponseProto.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<InformationModelAckRequestProto, InformationModelAckResponseProto> getAcknowledgeInformationModelVersionMethod() {
      // The same double-checked pattern, cached in acknowledgeInformationModelVersionMethod.
      MethodDescriptor<InformationModelAckRequestProto, InformationModelAckResponseProto> getAcknowledgeInformationModelVersionMethod;
      if ((getAcknowledgeInformationModelVersionMethod = InformationModelServiceGrpc.acknowledgeInformationModelVersionMethod) == null) {
         synchronized(InformationModelServiceGrpc.class) {
            if ((getAcknowledgeInformationModelVersionMethod = InformationModelServiceGrpc.acknowledgeInformationModelVersionMethod) == null) {
               // Built as UNARY. The stubs below therefore call it through the unary ClientCalls
               // helpers, and bindService wraps it with asyncUnaryCall.
               InformationModelServiceGrpc.acknowledgeInformationModelVersionMethod = getAcknowledgeInformationModelVersionMethod = MethodDescriptor.<InformationModelAckRequestProto, InformationModelAckResponseProto>newBuilder(
                     
                  )
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(
                     MethodDescriptor.generateFullMethodName("hivemq.pulse.grpc.InformationModelService", "AcknowledgeInformationModelVersion")
                  )
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(ProtoUtils.marshaller(InformationModelAckRequestProto.getDefaultInstance()))
                  .setResponseMarshaller(ProtoUtils.marshaller(InformationModelAckResponseProto.getDefaultInstance()))
                  .setSchemaDescriptor(new InformationModelServiceGrpc.MethodDescriptorSupplier("AcknowledgeInformationModelVersion"))
                  .build();
            }
         }
      }

      return getAcknowledgeInformationModelVersionMethod;
   }

   /**
    * Unary call that shares its request type with the chunked call but returns a single whole
    * response message.
    */
   @RpcMethod(
      fullMethodName = "hivemq.pulse.grpc.InformationModelService/GetInformationModelDelta",
      requestType = InformationModelRequestProto.class,
      responseType = InformationModelProto.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<InformationModelRequestProto, InformationModelProto> getGetInformationModelDeltaMethod() {
      // Same double-checked lazy initialization as the other getters. The response type here is
      // InformationModelProto, while the chunked variant streams InformationModelChunkProto for the same
      // request type.
      MethodDescriptor<InformationModelRequestProto, InformationModelProto> getInformationModelDeltaMethod;
      // First unsynchronised read of the cached delta descriptor.
      if ((getInformationModelDeltaMethod = InformationModelServiceGrpc.getInformationModelDeltaMethod) == null) {
         synchronized(InformationModelServiceGrpc.class) {
            if ((getInformationModelDeltaMethod = InformationModelServiceGrpc.getInformationModelDeltaMethod) == null) {
               // Built and published inside the lock, then read back by later callers without
               // locking.
               InformationModelServiceGrpc.getInformationModelDeltaMethod = getInformationModelDeltaMethod = MethodDescriptor.<InformationModelRequestProto, InformationModelProto>newBuilder(
                     
                  )
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName("hivemq.pulse.grpc.InformationModelService", "GetInformationModelDelta"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(ProtoUtils.marshaller(InformationModelRequestProto.getDefaultInstance()))
                  .setResponseMarshaller(ProtoUtils.marshaller(InformationModelProto.getDefaultInstance()))
                  .setSchemaDescriptor(new InformationModelServiceGrpc.MethodDescriptorSupplier("GetInformationModelDelta"))
                  .build();
            }
         }
      }

      return getInformationModelDeltaMethod;
   }

   /**
    * The factory lets the AbstractStub machinery create the first stub with default call options.
    * Stubs made later by withDeadline and similar methods are produced by the stub's own build
    * method.
    */
   public static InformationModelServiceGrpc.InformationModelServiceStub newStub(Channel channel) {
      // Anonymous factory whose only job is to call the private constructor, which outside code
      // cannot reach.
      AbstractStub.StubFactory<InformationModelServiceGrpc.InformationModelServiceStub> factory = new AbstractStub.StubFactory<InformationModelServiceGrpc.InformationModelServiceStub>() {
         @Override
         public InformationModelServiceGrpc.InformationModelServiceStub newStub(Channel channel, CallOptions callOptions) {
            return new InformationModelServiceGrpc.InformationModelServiceStub(channel, callOptions);
         }
      };
      // The static newStub inherited from AbstractStub pairs the factory with the channel and
      // default CallOptions.
      return InformationModelServiceGrpc.InformationModelServiceStub.newStub(factory, channel);
   }

   /**
    * Factory for the blocking V2 stub. Its streaming calls return a BlockingClientCall, and its
    * unary calls throw a checked StatusException on failure.
    */
   public static InformationModelServiceGrpc.InformationModelServiceBlockingV2Stub newBlockingV2Stub(Channel channel) {
      AbstractStub.StubFactory<InformationModelServiceGrpc.InformationModelServiceBlockingV2Stub> factory = new AbstractStub.StubFactory<InformationModelServiceGrpc.InformationModelServiceBlockingV2Stub>() {
         @Override
         public InformationModelServiceGrpc.InformationModelServiceBlockingV2Stub newStub(Channel channel, CallOptions callOptions) {
            return new InformationModelServiceGrpc.InformationModelServiceBlockingV2Stub(channel, callOptions);
         }
      };
      return InformationModelServiceGrpc.InformationModelServiceBlockingV2Stub.newStub(factory, channel);
   }

   /**
    * Factory for the classic blocking stub. Streaming calls return an Iterator, and unary calls
    * raise StatusRuntimeException on failure.
    */
   public static InformationModelServiceGrpc.InformationModelServiceBlockingStub newBlockingStub(Channel channel) {
      AbstractStub.StubFactory<InformationModelServiceGrpc.InformationModelServiceBlockingStub> factory = new AbstractStub.StubFactory<InformationModelServiceGrpc.InformationModelServiceBlockingStub>() {
         @Override
         public InformationModelServiceGrpc.InformationModelServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
            return new InformationModelServiceGrpc.InformationModelServiceBlockingStub(channel, callOptions);
         }
      };
      return InformationModelServiceGrpc.InformationModelServiceBlockingStub.newStub(factory, channel);
   }

   /**
    * Factory for the future stub, which exposes only the two unary calls.
    */
   public static InformationModelServiceGrpc.InformationModelServiceFutureStub newFutureStub(Channel channel) {
      AbstractStub.StubFactory<InformationModelServiceGrpc.InformationModelServiceFutureStub> factory = new AbstractStub.StubFactory<InformationModelServiceGrpc.InformationModelServiceFutureStub>() {
         @Override
         public InformationModelServiceGrpc.InformationModelServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
            return new InformationModelServiceGrpc.InformationModelServiceFutureStub(channel, callOptions);
         }
      };
      return InformationModelServiceGrpc.InformationModelServiceFutureStub.newStub(factory, channel);
   }

   /**
    * Server-side contract. A service implements only the calls it supports, and any call it leaves
    * as default is answered with an UNIMPLEMENTED status.
    */
   public interface AsyncService {
      /**
       * asyncUnimplementedUnaryCall closes the response observer with UNIMPLEMENTED. It is used
       * here even though this call streams, since the error ends the stream before any message is
       * sent.
       */
      default void getInformationModelChunked(InformationModelRequestProto request, StreamObserver<InformationModelChunkProto> responseObserver) {
         ServerCalls.asyncUnimplementedUnaryCall(InformationModelServiceGrpc.getGetInformationModelChunkedMethod(), responseObserver);
      }

      /**
       * Default for the notification stream. An implementation that overrides it decides when to
       * push updates through responseObserver and when to complete it.
       */
      default void openUnidirectionalInformationModelUpdatedNotificationStream(
         Empty request, StreamObserver<InformationModelUpdatedNotificationProto> responseObserver
      ) {
         ServerCalls.asyncUnimplementedUnaryCall(
            InformationModelServiceGrpc.getOpenUnidirectionalInformationModelUpdatedNotificationStreamMethod(), responseObserver
         );
      }

      /**
       * Default for the ack call. An override must send one response and then complete, or report
       * an error.
       */
      default void acknowledgeInformationModelVersion(
         InformationModelAckRequestProto request, StreamObserver<InformationModelAckResponseProto> responseObserver
      ) {
         ServerCalls.asyncUnimplementedUnaryCall(
            InformationModelServiceGrpc.getAcknowledgeInformationModelVersionMethod(), responseObserver
         );
      }

      /**
       * Default for the delta call, which answers with UNIMPLEMENTED the same way as the other
       * defaults.
       */
      default void getInformationModelDelta(InformationModelRequestProto request, StreamObserver<InformationModelProto> responseObserver) {
         ServerCalls.asyncUnimplementedUnaryCall(InformationModelServiceGrpc.getGetInformationModelDeltaMethod(), responseObserver);
      }
   }

   /**
    * Base class for servers. Extending it makes an AsyncService registrable with a gRPC server
    * through BindableService.
    */
   public abstract static class InformationModelServiceImplBase implements InformationModelServiceGrpc.AsyncService, BindableService {
      @Override
      public final ServerServiceDefinition bindService() {
         // final, so every subclass is bound through the same static table and cannot change the
         // method-to-handler wiring.
         return InformationModelServiceGrpc.bindService(this);
      }
   }

   /**
    * Asynchronous stub. Each call returns at once, and results arrive on the StreamObserver passed
    * in.
    */
   public static final class InformationModelServiceStub extends AbstractAsyncStub<InformationModelServiceGrpc.InformationModelServiceStub> {
      private InformationModelServiceStub(Channel channel, CallOptions callOptions) {
         super(channel, callOptions);
      }

      /**
       * Used by AbstractStub to copy this stub with changed CallOptions such as a deadline,
       * keeping the same channel.
       */
      @Override
      protected InformationModelServiceGrpc.InformationModelServiceStub build(Channel channel, CallOptions callOptions) {
         return new InformationModelServiceGrpc.InformationModelServiceStub(channel, callOptions);
      }

      /**
       * Sends one request on a fresh ClientCall and delivers every chunk to responseObserver's
       * onNext, followed by onCompleted or onError.
       */
      public void getInformationModelChunked(InformationModelRequestProto request, StreamObserver<InformationModelChunkProto> responseObserver) {
         ClientCalls.asyncServerStreamingCall(
            this.getChannel().newCall(InformationModelServiceGrpc.getGetInformationModelChunkedMethod(), this.getCallOptions()),
            request,
            responseObserver
         );
      }

      /**
       * Opens the notification feed. The empty request is sent once, and notifications reach
       * responseObserver for as long as the server keeps the stream open.
       */
      public void openUnidirectionalInformationModelUpdatedNotificationStream(
         Empty request, StreamObserver<InformationModelUpdatedNotificationProto> responseObserver
      ) {
         ClientCalls.asyncServerStreamingCall(
            this.getChannel()
               .newCall(
                  InformationModelServiceGrpc.getOpenUnidirectionalInformationModelUpdatedNotificationStreamMethod(),
                  this.getCallOptions()
               ),
            request,
            responseObserver
         );
      }

      /**
       * One response or an error is delivered to the observer, and the observer is then completed.
       */
      public void acknowledgeInformationModelVersion(
         InformationModelAckRequestProto request, StreamObserver<InformationModelAckResponseProto> responseObserver
      ) {
         ClientCalls.asyncUnaryCall(
            this.getChannel().newCall(InformationModelServiceGrpc.getAcknowledgeInformationModelVersionMethod(), this.getCallOptions()),
            request,
            responseObserver
         );
      }

      /**
       * Asynchronous form of the delta fetch, with the same observer rules as the ack call.
       */
      public void getInformationModelDelta(InformationModelRequestProto request, StreamObserver<InformationModelProto> responseObserver) {
         ClientCalls.asyncUnaryCall(
            this.getChannel().newCall(InformationModelServiceGrpc.getGetInformationModelDeltaMethod(), this.getCallOptions()),
            request,
            responseObserver
         );
      }
   }

   /**
    * Blocking stub built on the newer blocking helpers. The streaming calls are marked
    * experimental in the library.
    */
   public static final class InformationModelServiceBlockingV2Stub
      extends AbstractBlockingStub<InformationModelServiceGrpc.InformationModelServiceBlockingV2Stub> {
      private InformationModelServiceBlockingV2Stub(Channel channel, CallOptions callOptions) {
         super(channel, callOptions);
      }

      @Override
      protected InformationModelServiceGrpc.InformationModelServiceBlockingV2Stub build(Channel channel, CallOptions callOptions) {
         return new InformationModelServiceGrpc.InformationModelServiceBlockingV2Stub(channel, callOptions);
      }

      /**
       * Returns a BlockingClientCall that the caller reads chunks from until the stream ends.
       */
      @ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
      public BlockingClientCall<?, InformationModelChunkProto> getInformationModelChunked(InformationModelRequestProto request) {
         return ClientCalls.blockingV2ServerStreamingCall(
            this.getChannel(), InformationModelServiceGrpc.getGetInformationModelChunkedMethod(), this.getCallOptions(), request
         );
      }

      @ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
      public BlockingClientCall<?, InformationModelUpdatedNotificationProto> openUnidirectionalInformationModelUpdatedNotificationStream(Empty request) {
         return ClientCalls.blockingV2ServerStreamingCall(
            this.getChannel(),
            InformationModelServiceGrpc.getOpenUnidirectionalInformationModelUpdatedNotificationStreamMethod(),
            this.getCallOptions(),
            request
         );
      }

      /**
       * Blocks until the single response arrives. A failed RPC is reported as a checked
       * StatusException.
       */
      public InformationModelAckResponseProto acknowledgeInformationModelVersion(InformationModelAckRequestProto request) throws StatusException {
         return ClientCalls.blockingV2UnaryCall(
            this.getChannel(), InformationModelServiceGrpc.getAcknowledgeInformationModelVersionMethod(), this.getCallOptions(), request
         );
      }

      public InformationModelProto getInformationModelDelta(InformationModelRequestProto request) throws StatusException {
         return ClientCalls.blockingV2UnaryCall(
            this.getChannel(), InformationModelServiceGrpc.getGetInformationModelDeltaMethod(), this.getCallOptions(), request
         );
      }
   }

   /**
    * Blocking stub on the classic helpers. Each unary call blocks the calling thread until the
    * response or an error arrives.
    */
   public static final class InformationModelServiceBlockingStub extends AbstractBlockingStub<InformationModelServiceGrpc.InformationModelServiceBlockingStub> {
      private InformationModelServiceBlockingStub(Channel channel, CallOptions callOptions) {
         super(channel, callOptions);
      }

      @Override
      protected InformationModelServiceGrpc.InformationModelServiceBlockingStub build(Channel channel, CallOptions callOptions) {
         return new InformationModelServiceGrpc.InformationModelServiceBlockingStub(channel, callOptions);
      }

      /**
       * The returned Iterator blocks in hasNext or next until the next chunk arrives, and an RPC
       * failure surfaces as StatusRuntimeException while iterating.
       */
      public Iterator<InformationModelChunkProto> getInformationModelChunked(InformationModelRequestProto request) {
         return ClientCalls.blockingServerStreamingCall(
            this.getChannel(), InformationModelServiceGrpc.getGetInformationModelChunkedMethod(), this.getCallOptions(), request
         );
      }

      public Iterator<InformationModelUpdatedNotificationProto> openUnidirectionalInformationModelUpdatedNotificationStream(Empty request) {
         return ClientCalls.blockingServerStreamingCall(
            this.getChannel(),
            InformationModelServiceGrpc.getOpenUnidirectionalInformationModelUpdatedNotificationStreamMethod(),
            this.getCallOptions(),
            request
         );
      }

      /**
       * Blocks for the single ack response and throws StatusRuntimeException if the call fails.
       */
      public InformationModelAckResponseProto acknowledgeInformationModelVersion(InformationModelAckRequestProto request) {
         return ClientCalls.blockingUnaryCall(
            this.getChannel(), InformationModelServiceGrpc.getAcknowledgeInformationModelVersionMethod(), this.getCallOptions(), request
         );
      }

      public InformationModelProto getInformationModelDelta(InformationModelRequestProto request) {
         return ClientCalls.blockingUnaryCall(
            this.getChannel(), InformationModelServiceGrpc.getGetInformationModelDeltaMethod(), this.getCallOptions(), request
         );
      }
   }

   /**
    * Future stub. Neither streaming call appears here, so streamed data can only be received
    * through the other stubs.
    */
   public static final class InformationModelServiceFutureStub extends AbstractFutureStub<InformationModelServiceGrpc.InformationModelServiceFutureStub> {
      private InformationModelServiceFutureStub(Channel channel, CallOptions callOptions) {
         super(channel, callOptions);
      }

      @Override
      protected InformationModelServiceGrpc.InformationModelServiceFutureStub build(Channel channel, CallOptions callOptions) {
         return new InformationModelServiceGrpc.InformationModelServiceFutureStub(channel, callOptions);
      }

      /**
       * Returns a ListenableFuture that completes with the ack response or fails with the call's
       * status.
       */
      public ListenableFuture<InformationModelAckResponseProto> acknowledgeInformationModelVersion(InformationModelAckRequestProto request) {
         return ClientCalls.futureUnaryCall(
            this.getChannel().newCall(InformationModelServiceGrpc.getAcknowledgeInformationModelVersionMethod(), this.getCallOptions()), request
         );
      }

      public ListenableFuture<InformationModelProto> getInformationModelDelta(InformationModelRequestProto request) {
         return ClientCalls.futureUnaryCall(
            this.getChannel().newCall(InformationModelServiceGrpc.getGetInformationModelDeltaMethod(), this.getCallOptions()), request
         );
      }
   }

   // Routes incoming server calls to the service implementation by method id.
   private static final class MethodHandlers<Req, Resp>
      implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
      private final InformationModelServiceGrpc.AsyncService serviceImpl;
      private final int methodId;

      /**
       * One handler per registered call, holding the implementation and the id that chooses which
       * of its methods invoke calls.
       */
      MethodHandlers(InformationModelServiceGrpc.AsyncService serviceImpl, int methodId) {
         this.serviceImpl = serviceImpl;
         this.methodId = methodId;
      }

      /**
       * The entry point used by both asyncUnaryCall and asyncServerStreamingCall, which covers all
       * four calls bound in bindService.
       */
      @Override
      public void invoke(Req request, StreamObserver<Resp> responseObserver) {
         // The ids here must equal the constants paired with each descriptor in bindService. A
         // mismatch would cast a request to the wrong type and throw ClassCastException at call
         // time.
         switch (this.methodId) {
            case 0:
               // The casts are unchecked. They are sound only because bindService builds this
               // handler with the generic types of the id-0 descriptor.
               this.serviceImpl.getInformationModelChunked((InformationModelRequestProto)request, (StreamObserver<InformationModelChunkProto>)responseObserver);
               break;
            case 1:
               this.serviceImpl
                  .openUnidirectionalInformationModelUpdatedNotificationStream(
                     (Empty)request, (StreamObserver<InformationModelUpdatedNotificationProto>)responseObserver
                  );
               break;
            case 2:
               this.serviceImpl
                  .acknowledgeInformationModelVersion(
                     (InformationModelAckRequestProto)request, (StreamObserver<InformationModelAckResponseProto>)responseObserver
                  );
               break;
            case 3:
               this.serviceImpl.getInformationModelDelta((InformationModelRequestProto)request, (StreamObserver<InformationModelProto>)responseObserver);
               break;
            default:
               // Reached only for an id outside 0 to 3, which bindService never passes.
               throw new AssertionError();
         }
      }

      /**
       * Stream-input entry point, used only for client-streaming and bidirectional calls. This
       * service registers none, so gRPC never calls it.
       */
      @Override
      public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
         // With no case labels, every id lands on the default and throws.
         switch (this.methodId) {
            default:
               throw new AssertionError();
         }
      }
   }

   /**
    * Builds the server definition that a gRPC server registers. Each call is added with the helper
    * matching its kind: server-streaming for ids 0 and 1, unary for ids 2 and 3.
    */
   public static final ServerServiceDefinition bindService(InformationModelServiceGrpc.AsyncService service) {
      // Starts from the shared service descriptor, so the methods added below must be the same
      // descriptor objects it lists, which the cached getters guarantee.
      return ServerServiceDefinition.builder(getServiceDescriptor())
         .addMethod(
            getGetInformationModelChunkedMethod(),
            ServerCalls.asyncServerStreamingCall(
               new InformationModelServiceGrpc.MethodHandlers<InformationModelRequestProto, InformationModelChunkProto>(
                  service, GET_INFORMATION_MODEL_CHUNKED_METHOD_ID
               )
            )
         )
         .addMethod(
            getOpenUnidirectionalInformationModelUpdatedNotificationStreamMethod(),
            ServerCalls.asyncServerStreamingCall(
               new InformationModelServiceGrpc.MethodHandlers<Empty, InformationModelUpdatedNotificationProto>(
                  service, OPEN_UNIDIRECTIONAL_NOTIFICATION_STREAM_METHOD_ID
               )
            )
         )
         .addMethod(
            getAcknowledgeInformationModelVersionMethod(),
            ServerCalls.asyncUnaryCall(
               new InformationModelServiceGrpc.MethodHandlers<InformationModelAckRequestProto, InformationModelAckResponseProto>(
                  service, ACKNOWLEDGE_INFORMATION_MODEL_VERSION_METHOD_ID
               )
            )
         )
         .addMethod(
            getGetInformationModelDeltaMethod(),
            ServerCalls.asyncUnaryCall(
               new InformationModelServiceGrpc.MethodHandlers<InformationModelRequestProto, InformationModelProto>(
                  service, GET_INFORMATION_MODEL_DELTA_METHOD_ID
               )
            )
         )
         .build();
   }

   /**
    * Common schema lookup shared by the service and method suppliers, both of which read the
    * protobuf file descriptor.
    */
   private abstract static class BaseDescriptorSupplier implements ProtoFileDescriptorSupplier, ProtoServiceDescriptorSupplier {
      BaseDescriptorSupplier() {
      }

      @Override
      public Descriptors.FileDescriptor getFileDescriptor() {
         // Returns the file descriptor that InformationModelServiceOuterClass builds in its static
         // initialiser.
         return InformationModelServiceOuterClass.getDescriptor();
      }

      @Override
      public Descriptors.ServiceDescriptor getServiceDescriptor() {
         // Looks up the service by its short name, which must match the service name declared in
         // that file descriptor for schema reflection to work.
         return this.getFileDescriptor().findServiceByName("InformationModelService");
      }
   }

   /**
    * Attached to the ServiceDescriptor in getServiceDescriptor. It adds nothing beyond the base
    * lookups.
    */
   private static final class ServiceDescriptorSupplier extends InformationModelServiceGrpc.BaseDescriptorSupplier {
      ServiceDescriptorSupplier() {
      }
   }

   /**
    * Attached to each MethodDescriptor, and resolves that call's protobuf method descriptor when
    * asked.
    */
   private static final class MethodDescriptorSupplier extends InformationModelServiceGrpc.BaseDescriptorSupplier implements ProtoMethodDescriptorSupplier {
      private final String methodName;

      MethodDescriptorSupplier(String methodName) {
         this.methodName = methodName;
      }

      @Override
      public Descriptors.MethodDescriptor getMethodDescriptor() {
         // The name passed in each descriptor builder must match a method in the protobuf service,
         // for example "GetInformationModelDelta".
         return this.getServiceDescriptor().findMethodByName(this.methodName);
      }
   }

   /**
    * Lazily builds the service descriptor that bindService and the server use, caching it like the
    * method descriptors.
    */
   public static ServiceDescriptor getServiceDescriptor() {
      // A single volatile read on the fast path.
      ServiceDescriptor result = serviceDescriptor;
      if (result == null) {
         // Held while calling the four method getters. Java monitors are reentrant, so their own
         // synchronized blocks on the same class do not deadlock.
         synchronized(InformationModelServiceGrpc.class) {
            result = serviceDescriptor;
            if (result == null) {
               // Lists all four cached method descriptors, so each of them is built, if it was not
               // already, before the service descriptor is published.
               serviceDescriptor = result = ServiceDescriptor.newBuilder("hivemq.pulse.grpc.InformationModelService")
                  .setSchemaDescriptor(new InformationModelServiceGrpc.ServiceDescriptorSupplier())
                  .addMethod(getGetInformationModelChunkedMethod())
                  .addMethod(getOpenUnidirectionalInformationModelUpdatedNotificationStreamMethod())
                  .addMethod(getAcknowledgeInformationModelVersionMethod())
                  .addMethod(getGetInformationModelDeltaMethod())
                  .build();
            }
         }
      }

      // After the first build, every caller gets the same cached instance.
      return result;
   }
}
