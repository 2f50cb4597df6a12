/*
 * Declares one bidirectional-streaming call, gives clients four stub types to reach it, and turns
 * a server implementation into a bindable service definition. The method descriptor and the
 * service descriptor are each built once on first use behind the class lock and then shared;
 * bindService and getServiceDescriptor both rely on the method descriptor existing first. On the
 * server side, calls flow from the ServerServiceDefinition through MethodHandlers, dispatched by a
 * numeric id, into the AsyncService implementation. The descriptor suppliers link these runtime
 * descriptors back to the protobuf schema in DeleteDeviationServiceOuterClass so that
 * reflection-based tools can find the service.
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

/**
 * Client stubs, server binding and descriptors for the service's one bidirectional-streaming
 * method. The client sends DeleteDeviationResponseOrErrorProto messages and receives
 * DeleteDeviationRequestProto messages.
 */
@GrpcGenerated
public final class DeleteDeviationServiceGrpc {
    /**
     * Combined with the method name by generateFullMethodName to form the full name in the
     * RpcMethod annotation, and passed to ServiceDescriptor.newBuilder. A server answers a
     * client's call only when both sides use the same string.
     */
    public static final String SERVICE_NAME = "hivemq.pulse.grpc.DeleteDeviationService";
    /**
     * Cached descriptor, null until the first getOpenBidirectionalDeleteDeviationStreamMethod
     * call. It is volatile so that a thread skipping the lock still sees a fully constructed
     * descriptor.
     */
    private static volatile MethodDescriptor<DeleteDeviationResponseOrErrorProto, DeleteDeviationRequestProto> openBidirectionalDeleteDeviationStreamMethod;
    /**
     * bindService passes this id to MethodHandlers, and the streaming invoke matches it in its
     * case 0. The two places must agree or the call ends in AssertionError.
     */
    private static final int METHODID_OPEN_BIDI_STREAM = 0;
    /**
     * Built lazily by getServiceDescriptor and then reused. Volatile for the same unlocked-read
     * reason as the method descriptor field.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Only static members are used, so no instance is ever created.
     */
    private DeleteDeviationServiceGrpc() {
    }

    @RpcMethod(fullMethodName = "hivemq.pulse.grpc.DeleteDeviationService/OpenBidirectionalDeleteDeviationStream", requestType = DeleteDeviationResponseOrErrorProto.class, responseType = DeleteDeviationRequestProto.class, methodType = MethodDescriptor.MethodType.BIDI_STREAMING)
    public static MethodDescriptor<DeleteDeviationResponseOrErrorProto, DeleteDeviationRequestProto> getOpenBidirectionalDeleteDeviationStreamMethod() {
        MethodDescriptor<DeleteDeviationResponseOrErrorProto, DeleteDeviationRequestProto> getOpenBidirectionalDeleteDeviationStreamMethod;
        // The volatile field is read once into a local, so the common already-built path costs a
        // single volatile read.
        MethodDescriptor<DeleteDeviationResponseOrErrorProto, DeleteDeviationRequestProto> cachedMethod = openBidirectionalDeleteDeviationStreamMethod;
        getOpenBidirectionalDeleteDeviationStreamMethod = cachedMethod;
        if (cachedMethod == null) {
            // Double-checked locking: the field is checked again under the class lock so that two
            // racing threads cannot both build a descriptor.
            synchronized (DeleteDeviationServiceGrpc.class) {
                MethodDescriptor<DeleteDeviationResponseOrErrorProto, DeleteDeviationRequestProto> lockedMethod = openBidirectionalDeleteDeviationStreamMethod;
                getOpenBidirectionalDeleteDeviationStreamMethod = lockedMethod;
                if (lockedMethod == null) {
                    // The marshallers take default instances so they can parse and serialize the
                    // two message types. The schema supplier lets reflection resolve this method
                    // by name in the proto file descriptor.
                    MethodDescriptor<DeleteDeviationResponseOrErrorProto, DeleteDeviationRequestProto> methodDescriptorBuild = MethodDescriptor.<DeleteDeviationResponseOrErrorProto, DeleteDeviationRequestProto>newBuilder().setType(MethodDescriptor.MethodType.BIDI_STREAMING).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "OpenBidirectionalDeleteDeviationStream")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoUtils.marshaller(DeleteDeviationResponseOrErrorProto.getDefaultInstance())).setResponseMarshaller(ProtoUtils.marshaller(DeleteDeviationRequestProto.getDefaultInstance())).setSchemaDescriptor(new DeleteDeviationServiceMethodDescriptorSupplier("OpenBidirectionalDeleteDeviationStream")).build();
                    getOpenBidirectionalDeleteDeviationStreamMethod = methodDescriptorBuild;
                    // Published only after build() returns, so no other thread can observe a
                    // half-built descriptor.
                    openBidirectionalDeleteDeviationStreamMethod = methodDescriptorBuild;
                }
            }
        }
        return getOpenBidirectionalDeleteDeviationStreamMethod;
    }

    /**
     * AbstractStub.newStub calls the factory with the given channel and default call options.
     * Later with* calls on the stub go through build instead.
     */
    public static DeleteDeviationServiceStub newAsyncStub(Channel channel) {
        // The anonymous factory is there because the stub constructors are private to the nested
        // classes and only this outer class can reach them.
        AbstractStub.StubFactory<DeleteDeviationServiceStub> factory = new AbstractStub.StubFactory<DeleteDeviationServiceStub>() {
            public DeleteDeviationServiceStub newStubInstance(Channel channel2, CallOptions callOptions) {
                return new DeleteDeviationServiceStub(channel2, callOptions);
            }

            @Override
            public DeleteDeviationServiceStub newStub(Channel channel2, CallOptions callOptions) {
                return newStubInstance(channel2, callOptions);
            }
        };
        return DeleteDeviationServiceStub.newStub(factory, channel);
    }

    /**
     * Same factory pattern as newAsyncStub, producing a stub that runs calls on the caller's
     * thread.
     */
    public static DeleteDeviationServiceBlockingStub newBlockingStub(Channel channel) {
        AbstractStub.StubFactory<DeleteDeviationServiceBlockingStub> factory = new AbstractStub.StubFactory<DeleteDeviationServiceBlockingStub>() {
            public DeleteDeviationServiceBlockingStub newStubInstance(Channel channel2, CallOptions callOptions) {
                return new DeleteDeviationServiceBlockingStub(channel2, callOptions);
            }

            @Override
            public DeleteDeviationServiceBlockingStub newStub(Channel channel2, CallOptions callOptions) {
                return newStubInstance(channel2, callOptions);
            }
        };
        return DeleteDeviationServiceBlockingStub.newStub(factory, channel);
    }

    /**
     * Same factory pattern, producing the second blocking stub type.
     */
    public static DeleteDeviationServiceBlockingV2Stub newBlockingV2Stub(Channel channel) {
        AbstractStub.StubFactory<DeleteDeviationServiceBlockingV2Stub> factory = new AbstractStub.StubFactory<DeleteDeviationServiceBlockingV2Stub>() {
            public DeleteDeviationServiceBlockingV2Stub newStubInstance(Channel channel2, CallOptions callOptions) {
                return new DeleteDeviationServiceBlockingV2Stub(channel2, callOptions);
            }

            @Override
            public DeleteDeviationServiceBlockingV2Stub newStub(Channel channel2, CallOptions callOptions) {
                return newStubInstance(channel2, callOptions);
            }
        };
        return DeleteDeviationServiceBlockingV2Stub.newStub(factory, channel);
    }

    /**
     * Same factory pattern, producing the future-style stub.
     */
    public static DeleteDeviationServiceFutureStub newFutureStub(Channel channel) {
        AbstractStub.StubFactory<DeleteDeviationServiceFutureStub> factory = new AbstractStub.StubFactory<DeleteDeviationServiceFutureStub>() {
            public DeleteDeviationServiceFutureStub newStubInstance(Channel channel2, CallOptions callOptions) {
                return new DeleteDeviationServiceFutureStub(channel2, callOptions);
            }

            @Override
            public DeleteDeviationServiceFutureStub newStub(Channel channel2, CallOptions callOptions) {
                return newStubInstance(channel2, callOptions);
            }
        };
        return DeleteDeviationServiceFutureStub.newStub(factory, channel);
    }

    /**
     * Server-side contract. Without an override, the default answers each call with an
     * UNIMPLEMENTED status instead of leaving the stream open.
     */
    public interface AsyncService {
        default StreamObserver<DeleteDeviationResponseOrErrorProto> openBidirectionalDeleteDeviationStream(StreamObserver<DeleteDeviationRequestProto> responseObserver) {
            return ServerCalls.asyncUnimplementedStreamingCall(DeleteDeviationServiceGrpc.getOpenBidirectionalDeleteDeviationStreamMethod(), responseObserver);
        }
    }

    /**
     * Subclasses override the AsyncService method. bindService is final so the
     * descriptor-to-handler wiring cannot be altered.
     */
    public static abstract class DeleteDeviationServiceImplBase implements AsyncService, BindableService {
        @Override
        public final ServerServiceDefinition bindService() {
            return DeleteDeviationServiceGrpc.bindService(this);
        }
    }

    public static final class DeleteDeviationServiceStub extends AbstractAsyncStub<DeleteDeviationServiceStub> {
        private DeleteDeviationServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected DeleteDeviationServiceStub newStubInstance(Channel channel, CallOptions callOptions) {
            return new DeleteDeviationServiceStub(channel, callOptions);
        }

        public StreamObserver<DeleteDeviationResponseOrErrorProto> openBidirectionalDeleteDeviationStream(StreamObserver<DeleteDeviationRequestProto> responseObserver) {
            // Returns the observer for outbound DeleteDeviationResponseOrErrorProto messages. Inbound
            // DeleteDeviationRequestProto messages arrive on responseObserver.
            return ClientCalls.asyncBidiStreamingCall(getChannel().newCall(DeleteDeviationServiceGrpc.getOpenBidirectionalDeleteDeviationStreamMethod(), getCallOptions()), responseObserver);
        }

        /**
         * Called by AbstractStub when a copy with changed call options is needed, for example
         * after withDeadline.
         */
        @Override
        protected DeleteDeviationServiceStub build(Channel channel, CallOptions callOptions) {
            return newStubInstance(channel, callOptions);
        }
    }

    public static final class DeleteDeviationServiceBlockingStub extends AbstractBlockingStub<DeleteDeviationServiceBlockingStub> {
        private DeleteDeviationServiceBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected DeleteDeviationServiceBlockingStub newStubInstance(Channel channel, CallOptions callOptions) {
            return new DeleteDeviationServiceBlockingStub(channel, callOptions);
        }

        /**
         * Returns a BlockingClientCall on which the caller writes outbound and reads inbound
         * messages from its own thread.
         */
        @ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
        public BlockingClientCall<DeleteDeviationResponseOrErrorProto, DeleteDeviationRequestProto> openBidirectionalDeleteDeviationStream() {
            return ClientCalls.blockingBidiStreamingCall(getChannel(), DeleteDeviationServiceGrpc.getOpenBidirectionalDeleteDeviationStreamMethod(), getCallOptions());
        }

        @Override
        protected DeleteDeviationServiceBlockingStub build(Channel channel, CallOptions callOptions) {
            return newStubInstance(channel, callOptions);
        }
    }

    public static final class DeleteDeviationServiceBlockingV2Stub extends AbstractBlockingStub<DeleteDeviationServiceBlockingV2Stub> {
        private DeleteDeviationServiceBlockingV2Stub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected DeleteDeviationServiceBlockingV2Stub newStubInstance(Channel channel, CallOptions callOptions) {
            return new DeleteDeviationServiceBlockingV2Stub(channel, callOptions);
        }

        @Override
        protected DeleteDeviationServiceBlockingV2Stub build(Channel channel, CallOptions callOptions) {
            return newStubInstance(channel, callOptions);
        }
    }

    /**
     * This service has no unary method, so the future stub carries no call method of its own.
     */
    public static final class DeleteDeviationServiceFutureStub extends AbstractFutureStub<DeleteDeviationServiceFutureStub> {
        private DeleteDeviationServiceFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected DeleteDeviationServiceFutureStub newStubInstance(Channel channel, CallOptions callOptions) {
            return new DeleteDeviationServiceFutureStub(channel, callOptions);
        }

        @Override
        protected DeleteDeviationServiceFutureStub build(Channel channel, CallOptions callOptions) {
            return newStubInstance(channel, callOptions);
        }
    }

    /**
     * One handler class implements all four ServerCalls shapes and dispatches on methodId. The
     * service has only the bidi method, so only the streaming invoke has a live case.
     */
    private static final class MethodHandlers<Req, Resp> implements ServerCalls.BidiStreamingMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>, ServerCalls.ServerStreamingMethod<Req, Resp>, ServerCalls.UnaryMethod<Req, Resp> {
        private final AsyncService serviceImpl;
        private final int methodId;

        MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Used for unary and server-streaming shapes. No method here has those shapes, so every id
         * falls to AssertionError.
         */
        @Override
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (this.methodId) {
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Used for client-streaming and bidi shapes. The observer returned here receives the
         * messages the client sends.
         */
        @Override
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            switch (this.methodId) {
                case 0:
                    // These unchecked casts hold because bindService pairs id 0 with this method's
                    // descriptor, whose types are DeleteDeviationResponseOrErrorProto in and
                    // DeleteDeviationRequestProto out.
                    return (StreamObserver<Req>) this.serviceImpl.openBidirectionalDeleteDeviationStream((StreamObserver<DeleteDeviationRequestProto>) responseObserver);
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Pairs the method descriptor with a MethodHandlers instance for id 0, wrapped as a bidi
     * handler. This requires getServiceDescriptor to list the same method.
     */
    public static final ServerServiceDefinition bindService(AsyncService service) {
        return ServerServiceDefinition.builder(getServiceDescriptor()).addMethod(getOpenBidirectionalDeleteDeviationStreamMethod(), ServerCalls.asyncBidiStreamingCall(new MethodHandlers<>(service, 0))).build();
    }

    /**
     * Lets reflection, such as server reflection, reach the proto file and service descriptors.
     * findServiceByName yields null when the name is absent from the file.
     */
    private static abstract class DeleteDeviationServiceBaseDescriptorSupplier implements ProtoFileDescriptorSupplier, ProtoServiceDescriptorSupplier {
        DeleteDeviationServiceBaseDescriptorSupplier() {
        }

        @Override
        public Descriptors.FileDescriptor getFileDescriptor() {
            return DeleteDeviationServiceOuterClass.getDescriptor();
        }

        @Override
        public Descriptors.ServiceDescriptor getServiceDescriptor() {
            return getFileDescriptor().findServiceByName("DeleteDeviationService");
        }
    }

    private static final class DeleteDeviationServiceFileDescriptorSupplier extends DeleteDeviationServiceBaseDescriptorSupplier {
        DeleteDeviationServiceFileDescriptorSupplier() {
        }
    }

    /**
     * Adds method-level lookup by name for the supplier attached in the method descriptor builder.
     */
    private static final class DeleteDeviationServiceMethodDescriptorSupplier extends DeleteDeviationServiceBaseDescriptorSupplier implements ProtoMethodDescriptorSupplier {
        private final String methodName;

        DeleteDeviationServiceMethodDescriptorSupplier(String methodName) {
            this.methodName = methodName;
        }

        @Override
        public Descriptors.MethodDescriptor getMethodDescriptor() {
            return getServiceDescriptor().findMethodByName(this.methodName);
        }
    }

    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor createdDescriptor;
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            // Inside this block getOpenBidirectionalDeleteDeviationStreamMethod may take the same
            // class lock again. Java monitors are reentrant, so the nested lock does not deadlock.
            synchronized (DeleteDeviationServiceGrpc.class) {
                ServiceDescriptor lockedResult = serviceDescriptor;
                result = lockedResult;
                if (lockedResult == null) {
                    // The service descriptor must list every method that bindService registers,
                    // here the single bidi method.
                    ServiceDescriptor.Builder builderAddMethod = ServiceDescriptor.newBuilder(SERVICE_NAME).setSchemaDescriptor(new DeleteDeviationServiceFileDescriptorSupplier()).addMethod(getOpenBidirectionalDeleteDeviationStreamMethod());
                    ServiceDescriptor serviceDescriptorBuild = builderAddMethod.build();
                    createdDescriptor = serviceDescriptorBuild;
                    serviceDescriptor = serviceDescriptorBuild;
                    result = createdDescriptor;
                }
            }
        }
        return result;
    }
}
