/*
 * Client stubs and server binding for a gRPC service with one bidirectional streaming method,
 * where the caller streams GetUngovernedTopicsResponseOrErrorProto messages and receives
 * GetUngovernedTopicsRequestProto messages. The method and service descriptors are built lazily on
 * first use and cached in volatile fields under the class lock, so every stub and the server
 * definition share one instance. The four stub factories wrap a Channel in async, blocking,
 * blocking-v2 or future stubs. On the server side, createServiceDefinition wraps an AsyncService
 * in MethodHandlers, which route calls with method id 0 to
 * openBidirectionalGetUngovernedTopicsStream.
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
public final class UngovernedTopicsGrpc {
    /**
     * Fully qualified service name, used both as the service descriptor's name and as the prefix
     * of the method's full path.
     */
    public static final String SERVICE_NAME = "hivemq.pulse.grpc.UngovernedTopicsService";
    /**
     * Cached descriptor for the only RPC, null until its getter first runs; volatile makes the
     * fully built descriptor visible to threads that read it outside the lock.
     */
    private static volatile MethodDescriptor<GetUngovernedTopicsResponseOrErrorProto, GetUngovernedTopicsRequestProto> getOpenBidirectionalGetUngovernedTopicsStreamMethod;
    /**
     * Method id that MethodHandlers switches on; createServiceDefinition passes the literal 0, so
     * the two must stay equal.
     */
    private static final int METHODID_OPEN_BIDI_STREAM = 0;
    /**
     * Lazily built service descriptor, cached the same way as the method descriptor.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    private UngovernedTopicsGrpc() {
    }

    /**
     * Returns the shared descriptor using double-checked locking: the unsynchronized read keeps
     * the common path lock-free, and the second read inside the lock stops two racing threads from
     * both building one. Marshallers come from the default instances of the two message types, and
     * the schema supplier lets reflection tools find the method by name.
     */
    @RpcMethod(fullMethodName = "hivemq.pulse.grpc.UngovernedTopicsService/OpenBidirectionalGetUngovernedTopicsStream", requestType = GetUngovernedTopicsResponseOrErrorProto.class, responseType = GetUngovernedTopicsRequestProto.class, methodType = MethodDescriptor.MethodType.BIDI_STREAMING)
    public static MethodDescriptor<GetUngovernedTopicsResponseOrErrorProto, GetUngovernedTopicsRequestProto> getOpenBidirectionalGetUngovernedTopicsStreamMethod() {
        MethodDescriptor<GetUngovernedTopicsResponseOrErrorProto, GetUngovernedTopicsRequestProto> methodDescriptor = getOpenBidirectionalGetUngovernedTopicsStreamMethod;
        if (methodDescriptor == null) {
            synchronized (UngovernedTopicsGrpc.class) {
                methodDescriptor = getOpenBidirectionalGetUngovernedTopicsStreamMethod;
                if (methodDescriptor == null) {
                    // BIDI_STREAMING must agree with the asyncBidiStreamingCall used in
                    // createServiceDefinition and with the client call helpers;
                    // setSampledToLocalTracing(true) marks these calls for local tracing sampling.
                    getOpenBidirectionalGetUngovernedTopicsStreamMethod = MethodDescriptor.<GetUngovernedTopicsResponseOrErrorProto, GetUngovernedTopicsRequestProto>newBuilder().setType(MethodDescriptor.MethodType.BIDI_STREAMING).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "OpenBidirectionalGetUngovernedTopicsStream")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoUtils.marshaller(GetUngovernedTopicsResponseOrErrorProto.getDefaultInstance())).setResponseMarshaller(ProtoUtils.marshaller(GetUngovernedTopicsRequestProto.getDefaultInstance())).setSchemaDescriptor(new UngovernedTopicsMethodDescriptorSupplier("OpenBidirectionalGetUngovernedTopicsStream")).build();
                    methodDescriptor = getOpenBidirectionalGetUngovernedTopicsStreamMethod;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Each factory passes an anonymous StubFactory to AbstractStub.newStub, which calls it with
     * the channel and default CallOptions; create and newStub both end in the private constructor.
     */
    public static UngovernedTopicsStub newAsyncStub(Channel channel) {
        return UngovernedTopicsStub.newStub(new AbstractStub.StubFactory<UngovernedTopicsStub>() {
            public UngovernedTopicsStub create(Channel channel2, CallOptions callOptions) {
                return new UngovernedTopicsStub(channel2, callOptions);
            }

            @Override
            public UngovernedTopicsStub newStub(Channel channel2, CallOptions callOptions) {
                return create(channel2, callOptions);
            }
        }, channel);
    }

    /**
     * Blocking stub whose streaming call returns a BlockingClientCall for step-by-step reads and
     * writes instead of observers.
     */
    public static UngovernedTopicsBlockingStub newBlockingStub(Channel channel) {
        return UngovernedTopicsBlockingStub.newStub(new AbstractStub.StubFactory<UngovernedTopicsBlockingStub>() {
            public UngovernedTopicsBlockingStub create(Channel channel2, CallOptions callOptions) {
                return new UngovernedTopicsBlockingStub(channel2, callOptions);
            }

            @Override
            public UngovernedTopicsBlockingStub newStub(Channel channel2, CallOptions callOptions) {
                return create(channel2, callOptions);
            }
        }, channel);
    }

    /**
     * Blocking-v2 stub; it carries channel and options but exposes no RPC method of its own.
     */
    public static UngovernedTopicsBlockingV2Stub newBlockingV2Stub(Channel channel) {
        return UngovernedTopicsBlockingV2Stub.newStub(new AbstractStub.StubFactory<UngovernedTopicsBlockingV2Stub>() {
            public UngovernedTopicsBlockingV2Stub create(Channel channel2, CallOptions callOptions) {
                return new UngovernedTopicsBlockingV2Stub(channel2, callOptions);
            }

            @Override
            public UngovernedTopicsBlockingV2Stub newStub(Channel channel2, CallOptions callOptions) {
                return create(channel2, callOptions);
            }
        }, channel);
    }

    /**
     * Future stub; like the blocking-v2 stub, it exposes no RPC method here.
     */
    public static UngovernedTopicsFutureStub newFutureStub(Channel channel) {
        return UngovernedTopicsFutureStub.newStub(new AbstractStub.StubFactory<UngovernedTopicsFutureStub>() {
            public UngovernedTopicsFutureStub create(Channel channel2, CallOptions callOptions) {
                return new UngovernedTopicsFutureStub(channel2, callOptions);
            }

            @Override
            public UngovernedTopicsFutureStub newStub(Channel channel2, CallOptions callOptions) {
                return create(channel2, callOptions);
            }
        }, channel);
    }

    /**
     * Server-side contract; the default body answers with UNIMPLEMENTED status, so a service that
     * does not override it still binds but rejects calls.
     */
    public interface AsyncService {
        default StreamObserver<GetUngovernedTopicsResponseOrErrorProto> openBidirectionalGetUngovernedTopicsStream(StreamObserver<GetUngovernedTopicsRequestProto> responseObserver) {
            return ServerCalls.asyncUnimplementedStreamingCall(UngovernedTopicsGrpc.getOpenBidirectionalGetUngovernedTopicsStreamMethod(), responseObserver);
        }
    }

    /**
     * Base class for servers: extend it, override the stream method and register it; bindService
     * is final, so binding always goes through createServiceDefinition.
     */
    public static abstract class UngovernedTopicsImplBase implements AsyncService, BindableService {
        @Override // io.grpc.BindableService
        public final ServerServiceDefinition bindService() {
            return UngovernedTopicsGrpc.createServiceDefinition(this);
        }
    }

    /**
     * Async stub; AbstractStub option methods such as withDeadline return fresh copies via build,
     * leaving this instance unchanged.
     */
    public static final class UngovernedTopicsStub extends AbstractAsyncStub<UngovernedTopicsStub> {
        private UngovernedTopicsStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected UngovernedTopicsStub create(Channel channel, CallOptions callOptions) {
            return new UngovernedTopicsStub(channel, callOptions);
        }

        /**
         * Opens the call on the stub's channel and options; the returned observer sends messages
         * to the server, while server messages, errors and completion arrive on responseObserver.
         * The caller ends its half of the stream with onCompleted or onError on the returned
         * observer.
         */
        public StreamObserver<GetUngovernedTopicsResponseOrErrorProto> openBidirectionalGetUngovernedTopicsStream(StreamObserver<GetUngovernedTopicsRequestProto> responseObserver) {
            return ClientCalls.asyncBidiStreamingCall(getChannel().newCall(UngovernedTopicsGrpc.getOpenBidirectionalGetUngovernedTopicsStreamMethod(), getCallOptions()), responseObserver);
        }

        /**
         * Called by AbstractStub when options change; delegates to create so both paths build
         * stubs the same way.
         */
        @Override // io.grpc.stub.AbstractStub
        protected UngovernedTopicsStub build(Channel channel, CallOptions callOptions) {
            return create(channel, callOptions);
        }
    }

    public static final class UngovernedTopicsBlockingStub extends AbstractBlockingStub<UngovernedTopicsBlockingStub> {
        private UngovernedTopicsBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected UngovernedTopicsBlockingStub create(Channel channel, CallOptions callOptions) {
            return new UngovernedTopicsBlockingStub(channel, callOptions);
        }

        /**
         * The returned BlockingClientCall is opened at once on the stub's channel and offers
         * blocking read and write on the stream.
         */
        @ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
        public BlockingClientCall<GetUngovernedTopicsResponseOrErrorProto, GetUngovernedTopicsRequestProto> openBidirectionalGetUngovernedTopicsStream() {
            return ClientCalls.blockingBidiStreamingCall(getChannel(), UngovernedTopicsGrpc.getOpenBidirectionalGetUngovernedTopicsStreamMethod(), getCallOptions());
        }

        @Override // io.grpc.stub.AbstractStub
        protected UngovernedTopicsBlockingStub build(Channel channel, CallOptions callOptions) {
            return create(channel, callOptions);
        }
    }

    public static final class UngovernedTopicsBlockingV2Stub extends AbstractBlockingStub<UngovernedTopicsBlockingV2Stub> {
        private UngovernedTopicsBlockingV2Stub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected UngovernedTopicsBlockingV2Stub create(Channel channel, CallOptions callOptions) {
            return new UngovernedTopicsBlockingV2Stub(channel, callOptions);
        }

        @Override // io.grpc.stub.AbstractStub
        protected UngovernedTopicsBlockingV2Stub build(Channel channel, CallOptions callOptions) {
            return create(channel, callOptions);
        }
    }

    public static final class UngovernedTopicsFutureStub extends AbstractFutureStub<UngovernedTopicsFutureStub> {
        private UngovernedTopicsFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected UngovernedTopicsFutureStub create(Channel channel, CallOptions callOptions) {
            return new UngovernedTopicsFutureStub(channel, callOptions);
        }

        @Override // io.grpc.stub.AbstractStub
        protected UngovernedTopicsFutureStub build(Channel channel, CallOptions callOptions) {
            return create(channel, callOptions);
        }
    }

    /**
     * Adapts an AsyncService to gRPC's server call interfaces, choosing the service method by
     * methodId; implementing all four handler shapes lets one class serve any method kind.
     */
    private static final class MethodHandlers<Req, Resp> implements ServerCalls.BidiStreamingMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>, ServerCalls.ServerStreamingMethod<Req, Resp>, ServerCalls.UnaryMethod<Req, Resp> {
        private final int methodId;
        private final AsyncService serviceImpl;

        MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * No unary method exists, so every id reaches default and throws; createServiceDefinition
         * never registers this handler as unary.
         */
        @Override // io.grpc.stub.ServerCalls.UnaryMethod
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (this.methodId) {
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Reached for the bidi call: gRPC hands in the observer for outgoing messages and takes
         * back the observer that receives incoming ones. The unchecked casts hold because id 0 is
         * only paired with the bidi descriptor whose message types match.
         */
        @Override // io.grpc.stub.ServerCalls.ClientStreamingMethod
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            switch (this.methodId) {
                case 0:
                    return (StreamObserver<Req>) this.serviceImpl.openBidirectionalGetUngovernedTopicsStream((StreamObserver<GetUngovernedTopicsRequestProto>) responseObserver);
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Uses the shared service descriptor and attaches one bidi handler; the added method must be
     * one listed in getServiceDescriptor, or build rejects the definition.
     */
    public static final ServerServiceDefinition createServiceDefinition(AsyncService service) {
        return ServerServiceDefinition.builder(getServiceDescriptor()).addMethod(getOpenBidirectionalGetUngovernedTopicsStreamMethod(), ServerCalls.asyncBidiStreamingCall(new MethodHandlers<>(service, 0))).build();
    }

    /**
     * Points reflection at the file descriptor from GetUngovernedTopicsServiceOuterClass, then
     * finds the service in it by short name; a name absent from that file yields null.
     */
    private static abstract class UngovernedTopicsBaseDescriptorSupplier implements ProtoFileDescriptorSupplier, ProtoServiceDescriptorSupplier {
        UngovernedTopicsBaseDescriptorSupplier() {
        }

        @Override // io.grpc.protobuf.ProtoFileDescriptorSupplier
        public Descriptors.FileDescriptor getFileDescriptor() {
            return GetUngovernedTopicsServiceOuterClass.getDescriptor();
        }

        @Override // io.grpc.protobuf.ProtoServiceDescriptorSupplier
        public Descriptors.ServiceDescriptor getServiceDescriptor() {
            return getFileDescriptor().findServiceByName("UngovernedTopicsService");
        }
    }

    /**
     * Supplier attached to the service descriptor; it adds nothing beyond the file and service
     * lookup it inherits.
     */
    private static final class UngovernedTopicsFileDescriptorSupplier extends UngovernedTopicsBaseDescriptorSupplier {
        UngovernedTopicsFileDescriptorSupplier() {
        }
    }

    /**
     * Supplier attached to the method descriptor; it resolves the method by the name stored at
     * construction, so that name must match a method in the service.
     */
    private static final class UngovernedTopicsMethodDescriptorSupplier extends UngovernedTopicsBaseDescriptorSupplier implements ProtoMethodDescriptorSupplier {
        private final String methodName;

        UngovernedTopicsMethodDescriptorSupplier(String methodName) {
            this.methodName = methodName;
        }

        @Override // io.grpc.protobuf.ProtoMethodDescriptorSupplier
        public Descriptors.MethodDescriptor getMethodDescriptor() {
            return getServiceDescriptor().findMethodByName(this.methodName);
        }
    }

    /**
     * Builds the service descriptor once with the same double-checked locking; calling the method
     * getter while holding the class lock works because that getter locks the same monitor and
     * Java locks are reentrant.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (UngovernedTopicsGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    ServiceDescriptor build = ServiceDescriptor.newBuilder(SERVICE_NAME).setSchemaDescriptor(new UngovernedTopicsFileDescriptorSupplier()).addMethod(getOpenBidirectionalGetUngovernedTopicsStreamMethod()).build();
                    result = build;
                    serviceDescriptor = build;
                }
            }
        }
        return result;
    }
}
