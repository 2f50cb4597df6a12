/*
 * Defines the client and server plumbing for one unary gRPC call, Handshake, which sends an
 * InitialAgentToServerHandshakeRequestProto and gets back an
 * InitialServerToAgentHandshakeResponseProto. The method descriptor and the service descriptor are
 * each built lazily, once, under the class lock and cached in volatile fields. Every client stub
 * and the server binding fetch them through getHandshakeMethod and getServiceDescriptor instead of
 * building their own. The four client stub kinds (callback, blocking, blocking with a checked
 * StatusException, and future) all send over a Channel using the stub's CallOptions. On the server
 * side, bindService wraps an AsyncService in MethodHandlers, which dispatches to handshake by
 * method id.
 */
package app.graph;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Descriptors;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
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
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

@GrpcGenerated
public final class HandshakeServiceGrpc {
    /**
     * Fully qualified service name under which getServiceDescriptor registers the service;
     * getHandshakeMethod repeats this string as a literal, so renaming the service means changing
     * both places.
     */
    public static final String SERVICE_NAME = "hivemq.pulse.grpc.HandshakeService";
    /**
     * Null until the first getHandshakeMethod call. It is volatile so that a thread reading it
     * non-null outside the lock also sees the fully built descriptor.
     */
    private static volatile MethodDescriptor<InitialAgentToServerHandshakeRequestProto, InitialServerToAgentHandshakeResponseProto> handshakeMethod;
    /**
     * Dispatch id for Handshake in MethodHandlers. bindService and the switch in MethodHandlers
     * use the literal 0, so all three must agree by value.
     */
    private static final int METHODID_HANDSHAKE = 0;
    /**
     * Lazily built cache for getServiceDescriptor, volatile for the same reason as
     * handshakeMethod.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Holds only static members and nested types, so it is never instantiated.
     */
    private HandshakeServiceGrpc() {
    }

    @RpcMethod(fullMethodName = "hivemq.pulse.grpc.HandshakeService/Handshake", requestType = InitialAgentToServerHandshakeRequestProto.class, responseType = InitialServerToAgentHandshakeResponseProto.class, methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<InitialAgentToServerHandshakeRequestProto, InitialServerToAgentHandshakeResponseProto> getHandshakeMethod() {
        MethodDescriptor<InitialAgentToServerHandshakeRequestProto, InitialServerToAgentHandshakeResponseProto> methodDescriptor;
        // Lock-free fast path; after the first build every call returns here without
        // synchronizing.
        if ((methodDescriptor = handshakeMethod) == null) {
            synchronized (HandshakeServiceGrpc.class) {
                // Second check inside the lock, so that two threads that both saw null do not each
                // build a descriptor.
                if ((methodDescriptor = handshakeMethod) == null) {
                    handshakeMethod = methodDescriptor = MethodDescriptor.<InitialAgentToServerHandshakeRequestProto, InitialServerToAgentHandshakeResponseProto>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("hivemq.pulse.grpc.HandshakeService", "Handshake")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoUtils.marshaller(InitialAgentToServerHandshakeRequestProto.getDefaultInstance())).setResponseMarshaller(ProtoUtils.marshaller(InitialServerToAgentHandshakeResponseProto.getDefaultInstance())).setSchemaDescriptor(new HandshakeServiceMethodDescriptorSupplier("Handshake")).build();
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Creates the callback-style stub. AbstractStub.newStub calls the anonymous factory with the
     * channel and default call options.
     */
    public static HandshakeServiceStub newStub(Channel channel) {
        AbstractStub.StubFactory<HandshakeServiceStub> stubFactory = new AbstractStub.StubFactory<HandshakeServiceStub>() {
            public HandshakeServiceStub newInstance(Channel channel, CallOptions cc) {
                return new HandshakeServiceStub(channel, cc);
            }

            @Override
            public HandshakeServiceStub newStub(Channel channel, CallOptions callOptions) {
                return newInstance(channel, callOptions);
            }
        };
        return HandshakeServiceStub.newStub(stubFactory, channel);
    }

    /**
     * Creates the blocking stub whose call declares the checked StatusException.
     */
    public static HandshakeServiceBlockingV2Stub newBlockingV2Stub(Channel channel) {
        AbstractStub.StubFactory<HandshakeServiceBlockingV2Stub> stubFactory = new AbstractStub.StubFactory<HandshakeServiceBlockingV2Stub>() {
            public HandshakeServiceBlockingV2Stub newInstance(Channel channel, CallOptions cc) {
                return new HandshakeServiceBlockingV2Stub(channel, cc);
            }

            @Override
            public HandshakeServiceBlockingV2Stub newStub(Channel channel, CallOptions callOptions) {
                return newInstance(channel, callOptions);
            }
        };
        return HandshakeServiceBlockingV2Stub.newStub(stubFactory, channel);
    }

    /**
     * Creates the plain blocking stub, whose call blocks the calling thread until the response or
     * an error arrives.
     */
    public static HandshakeServiceBlockingStub newBlockingStub(Channel channel) {
        AbstractStub.StubFactory<HandshakeServiceBlockingStub> stubFactory = new AbstractStub.StubFactory<HandshakeServiceBlockingStub>() {
            public HandshakeServiceBlockingStub newInstance(Channel channel, CallOptions cc) {
                return new HandshakeServiceBlockingStub(channel, cc);
            }

            @Override
            public HandshakeServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
                return newInstance(channel, callOptions);
            }
        };
        return HandshakeServiceBlockingStub.newStub(stubFactory, channel);
    }

    /**
     * Creates the stub that returns a ListenableFuture instead of blocking.
     */
    public static HandshakeServiceFutureStub newFutureStub(Channel channel) {
        AbstractStub.StubFactory<HandshakeServiceFutureStub> stubFactory = new AbstractStub.StubFactory<HandshakeServiceFutureStub>() {
            public HandshakeServiceFutureStub newInstance(Channel channel, CallOptions cc) {
                return new HandshakeServiceFutureStub(channel, cc);
            }

            @Override
            public HandshakeServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
                return newInstance(channel, callOptions);
            }
        };
        return HandshakeServiceFutureStub.newStub(stubFactory, channel);
    }

    /**
     * Server-side contract. Any implementation that does not override handshake answers the caller
     * with an UNIMPLEMENTED status.
     */
    public interface AsyncService {
        default void handshake(InitialAgentToServerHandshakeRequestProto request, StreamObserver<InitialServerToAgentHandshakeResponseProto> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(HandshakeServiceGrpc.getHandshakeMethod(), responseObserver);
        }
    }

    /**
     * Base for server implementations: subclasses override handshake, and bindService is final so
     * the registration always goes through HandshakeServiceGrpc.bindService.
     */
    public static abstract class HandshakeServiceImplBase implements AsyncService, BindableService {
        @Override
        public final ServerServiceDefinition bindService() {
            return HandshakeServiceGrpc.bindService(this);
        }
    }

    /**
     * Callback stub. Its withXxx copies are made through build, which keeps the channel and
     * applies the changed CallOptions.
     */
    public static final class HandshakeServiceStub extends AbstractAsyncStub<HandshakeServiceStub> {
        private HandshakeServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected HandshakeServiceStub newInstance(Channel channel, CallOptions cc) {
            return new HandshakeServiceStub(channel, cc);
        }

        /**
         * Each call opens a new ClientCall on the channel with this stub's current options; the
         * response or the error is delivered to responseObserver.
         */
        public void handshake(InitialAgentToServerHandshakeRequestProto request, StreamObserver<InitialServerToAgentHandshakeResponseProto> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(HandshakeServiceGrpc.getHandshakeMethod(), getCallOptions()), request, responseObserver);
        }

        @Override
        protected HandshakeServiceStub build(Channel channel, CallOptions callOptions) {
            return newInstance(channel, callOptions);
        }
    }

    /**
     * Blocking stub that reports failures as the checked StatusException, so callers must handle
     * them at compile time.
     */
    public static final class HandshakeServiceBlockingV2Stub extends AbstractBlockingStub<HandshakeServiceBlockingV2Stub> {
        private HandshakeServiceBlockingV2Stub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected HandshakeServiceBlockingV2Stub newInstance(Channel channel, CallOptions cc) {
            return new HandshakeServiceBlockingV2Stub(channel, cc);
        }

        /**
         * Blocks until the single response arrives or the call fails.
         */
        public InitialServerToAgentHandshakeResponseProto handshake(InitialAgentToServerHandshakeRequestProto request) throws StatusException {
            return ClientCalls.blockingV2UnaryCall(getChannel(), HandshakeServiceGrpc.getHandshakeMethod(), getCallOptions(), request);
        }

        @Override
        protected HandshakeServiceBlockingV2Stub build(Channel channel, CallOptions callOptions) {
            return newInstance(channel, callOptions);
        }
    }

    public static final class HandshakeServiceBlockingStub extends AbstractBlockingStub<HandshakeServiceBlockingStub> {
        private HandshakeServiceBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected HandshakeServiceBlockingStub newInstance(Channel channel, CallOptions cc) {
            return new HandshakeServiceBlockingStub(channel, cc);
        }

        /**
         * Blocks until the single response arrives; a failed call surfaces as an unchecked
         * StatusRuntimeException.
         */
        public InitialServerToAgentHandshakeResponseProto handshake(InitialAgentToServerHandshakeRequestProto request) {
            return ClientCalls.blockingUnaryCall(getChannel(), HandshakeServiceGrpc.getHandshakeMethod(), getCallOptions(), request);
        }

        @Override
        protected HandshakeServiceBlockingStub build(Channel channel, CallOptions callOptions) {
            return newInstance(channel, callOptions);
        }
    }

    public static final class HandshakeServiceFutureStub extends AbstractFutureStub<HandshakeServiceFutureStub> {
        private HandshakeServiceFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected HandshakeServiceFutureStub newInstance(Channel channel, CallOptions cc) {
            return new HandshakeServiceFutureStub(channel, cc);
        }

        /**
         * Returns at once. The future completes with the response or fails with the call's status.
         */
        public ListenableFuture<InitialServerToAgentHandshakeResponseProto> handshake(InitialAgentToServerHandshakeRequestProto request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(HandshakeServiceGrpc.getHandshakeMethod(), getCallOptions()), request);
        }

        @Override
        protected HandshakeServiceFutureStub build(Channel channel, CallOptions callOptions) {
            return newInstance(channel, callOptions);
        }
    }

    /**
     * One adapter implements all four ServerCalls handler shapes, so the same class could serve
     * any kind of method; here bindService registers it only as a unary handler with id 0.
     */
    private static final class MethodHandlers<Req, Resp> implements ServerCalls.UnaryMethod<Req, Resp>, ServerCalls.ServerStreamingMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>, ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final int methodId;
        private final AsyncService serviceImpl;

        MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // Id 0 routes to handshake. Any other id throws AssertionError, since bindService
            // never creates a handler with a different id.
            switch (this.methodId) {
                case 0:
                    this.serviceImpl.handshake((InitialAgentToServerHandshakeRequestProto) request, (StreamObserver<InitialServerToAgentHandshakeResponseProto>) responseObserver);
                    return;
                default:
                    throw new AssertionError();
            }
        }

        /**
         * The service has no streaming methods, so this entry point throws for every id.
         */
        @Override
        public StreamObserver<Req> invoke(StreamObserver<Resp> streamObserver) {
            switch (this.methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Builds the server definition: the cached service descriptor plus one unary handler for
     * Handshake that forwards to service through MethodHandlers with id 0.
     */
    public static final ServerServiceDefinition bindService(AsyncService service) {
        return ServerServiceDefinition.builder(HandshakeServiceGrpc.getServiceDescriptor()).addMethod(HandshakeServiceGrpc.getHandshakeMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers<InitialAgentToServerHandshakeRequestProto, InitialServerToAgentHandshakeResponseProto>(service, 0))).build();
    }

    /**
     * Gives reflection the proto schema: the file descriptor from HandshakeServiceOuterClass, and
     * the service found in it by the name HandshakeService.
     */
    private static abstract class HandshakeServiceBaseDescriptorSupplier implements ProtoFileDescriptorSupplier, ProtoServiceDescriptorSupplier {
        @Override
        public Descriptors.ServiceDescriptor getServiceDescriptor() {
            return getFileDescriptor().findServiceByName("HandshakeService");
        }

        HandshakeServiceBaseDescriptorSupplier() {
        }

        @Override
        public Descriptors.FileDescriptor getFileDescriptor() {
            return HandshakeServiceOuterClass.getDescriptor();
        }
    }

    private static final class HandshakeServiceFileDescriptorSupplier extends HandshakeServiceBaseDescriptorSupplier {
        HandshakeServiceFileDescriptorSupplier() {
        }
    }

    /**
     * Adds a lookup of one method by name within that service; getHandshakeMethod passes
     * Handshake.
     */
    private static final class HandshakeServiceMethodDescriptorSupplier extends HandshakeServiceBaseDescriptorSupplier implements ProtoMethodDescriptorSupplier {
        private final String methodName;

        HandshakeServiceMethodDescriptorSupplier(String methodName) {
            this.methodName = methodName;
        }

        @Override
        public Descriptors.MethodDescriptor getMethodDescriptor() {
            return getServiceDescriptor().findMethodByName(this.methodName);
        }
    }

    /**
     * Same double-checked pattern as getHandshakeMethod. The nested getHandshakeMethod call takes
     * the same class lock again, which is safe because Java monitors are reentrant.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor serviceDescriptor = HandshakeServiceGrpc.serviceDescriptor;
        if (serviceDescriptor == null) {
            synchronized (HandshakeServiceGrpc.class) {
                serviceDescriptor = HandshakeServiceGrpc.serviceDescriptor;
                if (serviceDescriptor == null) {
                    HandshakeServiceGrpc.serviceDescriptor = serviceDescriptor = ServiceDescriptor.newBuilder(SERVICE_NAME).setSchemaDescriptor(new HandshakeServiceFileDescriptorSupplier()).addMethod(HandshakeServiceGrpc.getHandshakeMethod()).build();
                }
            }
        }
        return serviceDescriptor;
    }
}
