/*
 * Wires up one bidirectional streaming gRPC method of the SampledDataBatchService service for both
 * clients and servers. On this stream the caller sends GetSampledDataBatchResponseOrError messages
 * and receives GetSampledDataBatchRequestProto messages. The method descriptor and the service
 * descriptor are each built lazily on first use and cached in volatile static fields under the
 * class lock, and the service descriptor contains the method descriptor. Clients obtain one of
 * four stub kinds from a Channel. Servers implement AsyncService or extend
 * SampledDataBatchServiceImplBase and register the definition from bindService, which routes each
 * incoming stream through MethodHandlers to the implementation.
 */
package app.graph;

import com.google.protobuf.Descriptors;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ExperimentalApi;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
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

@GrpcGenerated
public final class SampledDataBatchServiceGrpc {

    /**
     * Private so the class is reached only through its static members and nested types.
     */
    private SampledDataBatchServiceGrpc() {}

    /**
     * Full method names are built as this value plus
     * "/OpenBidirectionalGetSampledDataBatchStream", so client and server must use the same string
     * for calls to match.
     */
    public static final String SERVICE_NAME = "hivemq.pulse.grpc.SampledDataBatchService";

    // Static method descriptors that strictly reflect the proto.
    private static volatile MethodDescriptor<GetSampledDataBatchResponseOrError,
            GetSampledDataBatchRequestProto> getOpenBidirectionalGetSampledDataBatchStreamMethod;

    /**
     * Double-checked locking: the volatile field lets the unlocked read see only a fully built
     * descriptor, and the second check inside the lock stops two racing threads from each building
     * one. Both marshallers parse with the default instance of their message type, and the schema
     * supplier lets protobuf reflection find this method by name.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "OpenBidirectionalGetSampledDataBatchStream",
            requestType = GetSampledDataBatchResponseOrError.class,
            responseType = GetSampledDataBatchRequestProto.class,
            methodType = MethodDescriptor.MethodType.BIDI_STREAMING)
    public static MethodDescriptor<GetSampledDataBatchResponseOrError,
            GetSampledDataBatchRequestProto> getOpenBidirectionalGetSampledDataBatchStreamMethod() {
        // Copying the volatile field into a local means the common path does one volatile read and
        // returns the same object it tested.
        MethodDescriptor<GetSampledDataBatchResponseOrError, GetSampledDataBatchRequestProto> getOpenBidirectionalGetSampledDataBatchStreamMethod;
        if ((getOpenBidirectionalGetSampledDataBatchStreamMethod = SampledDataBatchServiceGrpc.getOpenBidirectionalGetSampledDataBatchStreamMethod) == null) {
            synchronized (SampledDataBatchServiceGrpc.class) {
                if ((getOpenBidirectionalGetSampledDataBatchStreamMethod = SampledDataBatchServiceGrpc.getOpenBidirectionalGetSampledDataBatchStreamMethod) == null) {
                    // The chained assignment stores the new descriptor in both the field and the
                    // local, so the return below yields it without rereading the field.
                    SampledDataBatchServiceGrpc.getOpenBidirectionalGetSampledDataBatchStreamMethod =
                            getOpenBidirectionalGetSampledDataBatchStreamMethod =
                                    MethodDescriptor.<GetSampledDataBatchResponseOrError, GetSampledDataBatchRequestProto>newBuilder()
                                            .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "OpenBidirectionalGetSampledDataBatchStream"))
                                            .setSampledToLocalTracing(true)
                                            .setRequestMarshaller(ProtoUtils.marshaller(GetSampledDataBatchResponseOrError.getDefaultInstance()))
                                            .setResponseMarshaller(ProtoUtils.marshaller(GetSampledDataBatchRequestProto.getDefaultInstance()))
                                            .setSchemaDescriptor(new SampledDataBatchServiceMethodDescriptorSupplier("OpenBidirectionalGetSampledDataBatchStream"))
                                            .build();
                }
            }
        }
        return getOpenBidirectionalGetSampledDataBatchStreamMethod;
    }

    /**
     * Creates a new async stub for the service
     */
    public static SampledDataBatchServiceStub newStub(Channel channel) {
        // AbstractStub.newStub calls this factory with the channel and default CallOptions; later
        // copies with changed options go through the stub's build method instead.
        AbstractStub.StubFactory<SampledDataBatchServiceStub> factory =
                new AbstractStub.StubFactory<SampledDataBatchServiceStub>() {
                    @Override
                    public SampledDataBatchServiceStub newStub(Channel channel, CallOptions callOptions) {
                        return new SampledDataBatchServiceStub(channel, callOptions);
                    }
                };
        return SampledDataBatchServiceStub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub for the service
     */
    public static SampledDataBatchServiceBlockingV2Stub newBlockingV2Stub(
            Channel channel) {
        // Same factory pattern as newStub; the resulting stub exposes the stream as a synchronous
        // BlockingClientCall.
        AbstractStub.StubFactory<SampledDataBatchServiceBlockingV2Stub> factory =
                new AbstractStub.StubFactory<SampledDataBatchServiceBlockingV2Stub>() {
                    @Override
                    public SampledDataBatchServiceBlockingV2Stub newStub(Channel channel,
                            CallOptions callOptions) {
                        return new SampledDataBatchServiceBlockingV2Stub(channel, callOptions);
                    }
                };
        return SampledDataBatchServiceBlockingV2Stub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub for the service
     */
    public static SampledDataBatchServiceBlockingStub newBlockingStub(
            Channel channel) {
        // This stub type has no call method for the streaming RPC, so the stub it returns carries
        // only the channel and options.
        AbstractStub.StubFactory<SampledDataBatchServiceBlockingStub> factory =
                new AbstractStub.StubFactory<SampledDataBatchServiceBlockingStub>() {
                    @Override
                    public SampledDataBatchServiceBlockingStub newStub(Channel channel,
                            CallOptions callOptions) {
                        return new SampledDataBatchServiceBlockingStub(channel, callOptions);
                    }
                };
        return SampledDataBatchServiceBlockingStub.newStub(factory, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub for the service
     */
    public static SampledDataBatchServiceFutureStub newFutureStub(
            Channel channel) {
        // As with the limited blocking stub, the future stub returned here has no method for the
        // streaming RPC.
        AbstractStub.StubFactory<SampledDataBatchServiceFutureStub> factory =
                new AbstractStub.StubFactory<SampledDataBatchServiceFutureStub>() {
                    @Override
                    public SampledDataBatchServiceFutureStub newStub(Channel channel,
                            CallOptions callOptions) {
                        return new SampledDataBatchServiceFutureStub(channel, callOptions);
                    }
                };
        return SampledDataBatchServiceFutureStub.newStub(factory, channel);
    }

    /**
     * Server-side contract. The default reports UNIMPLEMENTED for each stream, so an
     * implementation that does not override it still binds but rejects every call.
     */
    public interface AsyncService {

        /**
         * The returned observer receives the client's messages, and responseObserver is used to
         * send messages back on the same stream.
         */
        default StreamObserver<GetSampledDataBatchResponseOrError> openBidirectionalGetSampledDataBatchStream(
                StreamObserver<GetSampledDataBatchRequestProto> responseObserver) {
            return ServerCalls.asyncUnimplementedStreamingCall(getOpenBidirectionalGetSampledDataBatchStreamMethod(), responseObserver);
        }
    }

    /**
     * Base class for the server implementation of the service SampledDataBatchService.
     */
    public static abstract class SampledDataBatchServiceImplBase
            implements AsyncService, BindableService {

        /**
         * Final so that every subclass binds through the shared static bindService with itself as
         * the implementation.
         */
        @Override
        public final ServerServiceDefinition bindService() {
            return SampledDataBatchServiceGrpc.bindService(this);
        }
    }

    /**
     * A stub to allow clients to do asynchronous rpc calls to service SampledDataBatchService.
     */
    public static final class SampledDataBatchServiceStub
            extends AbstractAsyncStub<SampledDataBatchServiceStub> {
        /**
         * Private: instances come only from the factory in newStub or from build.
         */
        private SampledDataBatchServiceStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Used by AbstractStub when creating copies, such as one with a deadline, so each copy
         * keeps this concrete stub type.
         */
        @Override
        protected SampledDataBatchServiceStub build(
                Channel channel, CallOptions callOptions) {
            return new SampledDataBatchServiceStub(channel, callOptions);
        }

        /**
         * Starts the call at once on this stub's channel with its call options. Messages passed to
         * the returned observer go to the server, and responseObserver receives the server's
         * replies until the stream completes or fails.
         */
        public StreamObserver<GetSampledDataBatchResponseOrError> openBidirectionalGetSampledDataBatchStream(
                StreamObserver<GetSampledDataBatchRequestProto> responseObserver) {
            return ClientCalls.asyncBidiStreamingCall(
                    getChannel().newCall(getOpenBidirectionalGetSampledDataBatchStreamMethod(), getCallOptions()), responseObserver);
        }
    }

    /**
     * A stub to allow clients to do synchronous rpc calls to service SampledDataBatchService.
     */
    public static final class SampledDataBatchServiceBlockingV2Stub
            extends AbstractBlockingStub<SampledDataBatchServiceBlockingV2Stub> {
        private SampledDataBatchServiceBlockingV2Stub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected SampledDataBatchServiceBlockingV2Stub build(
                Channel channel, CallOptions callOptions) {
            return new SampledDataBatchServiceBlockingV2Stub(channel, callOptions);
        }

        /**
         * The caller writes and reads messages synchronously through the returned
         * BlockingClientCall. The method is marked experimental in gRPC.
         */
        @ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
        public BlockingClientCall<GetSampledDataBatchResponseOrError, GetSampledDataBatchRequestProto>
        openBidirectionalGetSampledDataBatchStream() {
            return ClientCalls.blockingBidiStreamingCall(
                    getChannel(), getOpenBidirectionalGetSampledDataBatchStreamMethod(), getCallOptions());
        }
    }

    /**
     * A stub to allow clients to do limited synchronous rpc calls to service SampledDataBatchService.
     */
    public static final class SampledDataBatchServiceBlockingStub
            extends AbstractBlockingStub<SampledDataBatchServiceBlockingStub> {
        /**
         * Constructed only through newBlockingStub or build; no RPC is callable in this limited
         * blocking style because the service's only method is bidirectional streaming.
         */
        private SampledDataBatchServiceBlockingStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected SampledDataBatchServiceBlockingStub build(
                Channel channel, CallOptions callOptions) {
            return new SampledDataBatchServiceBlockingStub(channel, callOptions);
        }
    }

    /**
     * A stub to allow clients to do ListenableFuture-style rpc calls to service SampledDataBatchService.
     */
    public static final class SampledDataBatchServiceFutureStub
            extends AbstractFutureStub<SampledDataBatchServiceFutureStub> {
        /**
         * Constructed only through newFutureStub or build.
         */
        private SampledDataBatchServiceFutureStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected SampledDataBatchServiceFutureStub build(
                Channel channel, CallOptions callOptions) {
            return new SampledDataBatchServiceFutureStub(channel, callOptions);
        }
    }

    /**
     * Dispatch key passed to MethodHandlers by bindService; the service's single method uses 0.
     */
    private static final int METHODID_OPEN_BIDIRECTIONAL_GET_SAMPLED_DATA_BATCH_STREAM = 0;

    /**
     * Implements all four handler shapes so one class can serve any method kind. ServerCalls uses
     * only the interface matching the wrapper chosen in bindService, here the bidirectional one.
     */
    private static final class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final AsyncService serviceImpl;
        private final int methodId;

        MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // No unary or server-streaming method exists, so reaching this path with any id fails
            // with an AssertionError.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            // The unchecked casts hold because bindService pairs this id only with the descriptor
            // whose request and response types match the implementation method.
            switch (methodId) {
                case METHODID_OPEN_BIDIRECTIONAL_GET_SAMPLED_DATA_BATCH_STREAM:
                    return (StreamObserver<Req>) serviceImpl.openBidirectionalGetSampledDataBatchStream(
                            (StreamObserver<GetSampledDataBatchRequestProto>) responseObserver);
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Builds against getServiceDescriptor, so the methods added here must match those listed in
     * that descriptor; the builder checks this when build is called.
     */
    public static final ServerServiceDefinition bindService(AsyncService service) {
        return ServerServiceDefinition.builder(getServiceDescriptor())
                .addMethod(
                        getOpenBidirectionalGetSampledDataBatchStreamMethod(),
                        ServerCalls.asyncBidiStreamingCall(
                                new MethodHandlers<
                                        GetSampledDataBatchResponseOrError,
                                        GetSampledDataBatchRequestProto>(
                                        service, METHODID_OPEN_BIDIRECTIONAL_GET_SAMPLED_DATA_BATCH_STREAM)))
                .build();
    }

    /**
     * Shared protobuf reflection lookups. findServiceByName returns null if the proto file has no
     * service with this exact name.
     */
    private static abstract class SampledDataBatchServiceBaseDescriptorSupplier
            implements ProtoFileDescriptorSupplier, ProtoServiceDescriptorSupplier {
        SampledDataBatchServiceBaseDescriptorSupplier() {}

        @Override
        public Descriptors.FileDescriptor getFileDescriptor() {
            return GetSampledDataBatchServiceProto.getDescriptor();
        }

        @Override
        public Descriptors.ServiceDescriptor getServiceDescriptor() {
            return getFileDescriptor().findServiceByName("SampledDataBatchService");
        }
    }

    /**
     * Attached to the service descriptor and adds nothing to the base lookups.
     */
    private static final class SampledDataBatchServiceFileDescriptorSupplier
            extends SampledDataBatchServiceBaseDescriptorSupplier {
        SampledDataBatchServiceFileDescriptorSupplier() {
        }
    }

    /**
     * Attached to each method descriptor; methodName must equal the method's name in the proto
     * file for the lookup to succeed.
     */
    private static final class SampledDataBatchServiceMethodDescriptorSupplier
            extends SampledDataBatchServiceBaseDescriptorSupplier
            implements ProtoMethodDescriptorSupplier {
        private final String methodName;

        SampledDataBatchServiceMethodDescriptorSupplier(String methodName) {
            this.methodName = methodName;
        }

        @Override
        public Descriptors.MethodDescriptor getMethodDescriptor() {
            // Looks the method up again on every call instead of caching the result.
            return getServiceDescriptor().findMethodByName(methodName);
        }
    }

    /**
     * Cached service descriptor shared by getServiceDescriptor and bindService; volatile for the
     * double-checked lock below.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Same lazy pattern as the method getter. Calling that getter while holding the class lock is
     * allowed because Java monitors are reentrant for the same thread.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (SampledDataBatchServiceGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // The descriptor lists the one streaming method and a file supplier for
                    // reflection, and it is published to the field only after it is fully built.
                    serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .setSchemaDescriptor(new SampledDataBatchServiceFileDescriptorSupplier())
                            .addMethod(getOpenBidirectionalGetSampledDataBatchStreamMethod())
                            .build();
                }
            }
        }
        return result;
    }
}
