/*
 * Client stubs and server wiring for a gRPC service with two calls. One is a unary notification
 * that takes an AgentEventNotificationProto and returns Empty. The other is a bidirectional stream
 * that sends AgentEventsChunk messages and receives AgentEventsRequestProto messages. Method and
 * service descriptors are built lazily and cached in volatile fields under double-checked locking
 * on the class monitor. Clients get async, blocking, blocking-V2 or future stubs from a Channel.
 * Servers implement AsyncService, usually through AgentEventsServiceImplBase, and bindService
 * routes each incoming call to it through MethodHandlers by numeric method id.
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

@GrpcGenerated
public final class AgentEventsServiceGrpc {
    /**
     * bindService tags each handler with one of these ids and MethodHandlers dispatches on it, so
     * the two values must stay distinct.
     */
    private static final int METHODID_OPEN_BIDI_AGENT_EVENTS_STREAM = 1;
    private static final int METHODID_SEND_AGENT_EVENT_NOTIFICATION = 0;
    /**
     * Fully qualified proto service name; each full method name is this name, a slash and the
     * method name.
     */
    public static final String SERVICE_NAME = "hivemq.pulse.grpc.AgentEventsService";
    /**
     * The caches are volatile, so a thread that reads a non-null value sees a fully built
     * descriptor.
     */
    private static volatile MethodDescriptor<AgentEventNotificationProto, Empty> sendAgentEventNotificationMethod;
    private static volatile ServiceDescriptor serviceDescriptor;

    @RpcMethod(fullMethodName = "hivemq.pulse.grpc.AgentEventsService/SendAgentEventNotification", requestType = AgentEventNotificationProto.class, responseType = Empty.class, methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<AgentEventNotificationProto, Empty> getSendAgentEventNotificationMethod() {
        // The lock is taken only while the cache is null, and the recheck inside it ensures that
        // one descriptor is built even when threads race.
        MethodDescriptor<AgentEventNotificationProto, Empty> md = sendAgentEventNotificationMethod;
        if (md == null) {
            synchronized (AgentEventsServiceGrpc.class) {
                md = sendAgentEventNotificationMethod;
                if (md == null) {
                    // The marshallers serialize and parse messages against the protobuf default
                    // instances. The schema supplier lets code that inspects the descriptor find
                    // this method in the proto file descriptor.
                    sendAgentEventNotificationMethod = md = MethodDescriptor.<AgentEventNotificationProto, Empty>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SendAgentEventNotification")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoUtils.marshaller(AgentEventNotificationProto.getDefaultInstance())).setResponseMarshaller(ProtoUtils.marshaller(Empty.getDefaultInstance())).setSchemaDescriptor(new AgentEventsServiceMethodDescriptorSupplier("SendAgentEventNotification")).build();
                }
            }
        }
        return md;
    }

    /**
     * Cache for the streaming method's descriptor, filled in the same way.
     */
    private static volatile MethodDescriptor<AgentEventsChunk, AgentEventsRequestProto> openBidirectionalAgentEventsStreamMethod;

    @RpcMethod(fullMethodName = "hivemq.pulse.grpc.AgentEventsService/OpenBidirectionalAgentEventsStream", requestType = AgentEventsChunk.class, responseType = AgentEventsRequestProto.class, methodType = MethodDescriptor.MethodType.BIDI_STREAMING)
    public static MethodDescriptor<AgentEventsChunk, AgentEventsRequestProto> getOpenBidirectionalAgentEventsStreamMethod() {
        MethodDescriptor<AgentEventsChunk, AgentEventsRequestProto> md = openBidirectionalAgentEventsStreamMethod;
        if (md == null) {
            synchronized (AgentEventsServiceGrpc.class) {
                md = openBidirectionalAgentEventsStreamMethod;
                if (md == null) {
                    // Built the same way as the unary method, but typed BIDI_STREAMING, so each
                    // side may send any number of messages.
                    openBidirectionalAgentEventsStreamMethod = md = MethodDescriptor.<AgentEventsChunk, AgentEventsRequestProto>newBuilder().setType(MethodDescriptor.MethodType.BIDI_STREAMING).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "OpenBidirectionalAgentEventsStream")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoUtils.marshaller(AgentEventsChunk.getDefaultInstance())).setResponseMarshaller(ProtoUtils.marshaller(AgentEventsRequestProto.getDefaultInstance())).setSchemaDescriptor(new AgentEventsServiceMethodDescriptorSupplier("OpenBidirectionalAgentEventsStream")).build();
                }
            }
        }
        return md;
    }

    /**
     * Not instantiable; everything is reached through static members.
     */
    private AgentEventsServiceGrpc() {
    }

    public static AgentEventsServiceStub newStub(Channel channel) {
        // The factory lets AbstractStub.newStub create the stub with default call options. Each
        // stub's build method serves the with... methods, which return copies carrying changed
        // CallOptions.
        AbstractStub.StubFactory<AgentEventsServiceStub> factory = new AbstractStub.StubFactory<AgentEventsServiceStub>() {
            @Override // io.grpc.stub.AbstractStub.StubFactory
            public AgentEventsServiceStub newStub(Channel channel2, CallOptions callOptions) {
                return new AgentEventsServiceStub(channel2, callOptions);
            }
        };
        return AgentEventsServiceStub.newStub(factory, channel);
    }

    /**
     * In the V2 blocking stub, the unary call throws the checked StatusException on failure, and
     * the stream is exposed as a blocking call object.
     */
    public static AgentEventsServiceBlockingV2Stub newBlockingV2Stub(Channel channel) {
        AbstractStub.StubFactory<AgentEventsServiceBlockingV2Stub> factory = new AbstractStub.StubFactory<AgentEventsServiceBlockingV2Stub>() {
            @Override // io.grpc.stub.AbstractStub.StubFactory
            public AgentEventsServiceBlockingV2Stub newStub(Channel channel2, CallOptions callOptions) {
                return new AgentEventsServiceBlockingV2Stub(channel2, callOptions);
            }
        };
        return AgentEventsServiceBlockingV2Stub.newStub(factory, channel);
    }

    /**
     * The classic blocking stub offers only the unary call.
     */
    public static AgentEventsServiceBlockingStub newBlockingStub(Channel channel) {
        AbstractStub.StubFactory<AgentEventsServiceBlockingStub> factory = new AbstractStub.StubFactory<AgentEventsServiceBlockingStub>() {
            @Override // io.grpc.stub.AbstractStub.StubFactory
            public AgentEventsServiceBlockingStub newStub(Channel channel2, CallOptions callOptions) {
                return new AgentEventsServiceBlockingStub(channel2, callOptions);
            }
        };
        return AgentEventsServiceBlockingStub.newStub(factory, channel);
    }

    /**
     * The future stub offers only the unary call, returning a ListenableFuture.
     */
    public static AgentEventsServiceFutureStub newFutureStub(Channel channel) {
        AbstractStub.StubFactory<AgentEventsServiceFutureStub> factory = new AbstractStub.StubFactory<AgentEventsServiceFutureStub>() {
            @Override // io.grpc.stub.AbstractStub.StubFactory
            public AgentEventsServiceFutureStub newStub(Channel channel2, CallOptions callOptions) {
                return new AgentEventsServiceFutureStub(channel2, callOptions);
            }
        };
        return AgentEventsServiceFutureStub.newStub(factory, channel);
    }

    /**
     * Server-side contract. Each default answers the call with UNIMPLEMENTED, so an implementation
     * overrides only the calls it serves.
     */
    public interface AsyncService {
        default void sendAgentEventNotification(AgentEventNotificationProto request, StreamObserver<Empty> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(AgentEventsServiceGrpc.getSendAgentEventNotificationMethod(), responseObserver);
        }

        /**
         * The returned observer receives the client's chunks, while responseObserver sends request
         * messages back to the client.
         */
        default StreamObserver<AgentEventsChunk> openBidirectionalAgentEventsStream(StreamObserver<AgentEventsRequestProto> responseObserver) {
            return ServerCalls.asyncUnimplementedStreamingCall(AgentEventsServiceGrpc.getOpenBidirectionalAgentEventsStreamMethod(), responseObserver);
        }
    }

    /**
     * bindService is final, so subclasses override only the service methods.
     */
    public static abstract class AgentEventsServiceImplBase implements AsyncService, BindableService {
        @Override // io.grpc.BindableService
        public final ServerServiceDefinition bindService() {
            return AgentEventsServiceGrpc.bindService(this);
        }
    }

    public static final class AgentEventsServiceStub extends AbstractAsyncStub<AgentEventsServiceStub> {
        private AgentEventsServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override // io.grpc.stub.AbstractStub
        protected AgentEventsServiceStub build(Channel channel, CallOptions callOptions) {
            return new AgentEventsServiceStub(channel, callOptions);
        }

        public void sendAgentEventNotification(AgentEventNotificationProto request, StreamObserver<Empty> responseObserver) {
            // Each invocation opens a new call with this stub's options; the Empty reply or the
            // error arrives on responseObserver.
            ClientCalls.asyncUnaryCall(getChannel().newCall(AgentEventsServiceGrpc.getSendAgentEventNotificationMethod(), getCallOptions()), request, responseObserver);
        }

        public StreamObserver<AgentEventsChunk> openBidirectionalAgentEventsStream(StreamObserver<AgentEventsRequestProto> responseObserver) {
            // Returns the observer the caller writes chunks to; server messages and completion
            // arrive on responseObserver.
            return ClientCalls.asyncBidiStreamingCall(getChannel().newCall(AgentEventsServiceGrpc.getOpenBidirectionalAgentEventsStreamMethod(), getCallOptions()), responseObserver);
        }
    }

    public static final class AgentEventsServiceBlockingV2Stub extends AbstractBlockingStub<AgentEventsServiceBlockingV2Stub> {
        private AgentEventsServiceBlockingV2Stub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override // io.grpc.stub.AbstractStub
        protected AgentEventsServiceBlockingV2Stub build(Channel channel, CallOptions callOptions) {
            return new AgentEventsServiceBlockingV2Stub(channel, callOptions);
        }

        public Empty sendAgentEventNotification(AgentEventNotificationProto request) throws StatusException {
            return ClientCalls.blockingV2UnaryCall(getChannel(), AgentEventsServiceGrpc.getSendAgentEventNotificationMethod(), getCallOptions(), request);
        }

        @ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
        public BlockingClientCall<AgentEventsChunk, AgentEventsRequestProto> openBidirectionalAgentEventsStream() {
            return ClientCalls.blockingBidiStreamingCall(getChannel(), AgentEventsServiceGrpc.getOpenBidirectionalAgentEventsStreamMethod(), getCallOptions());
        }
    }

    public static final class AgentEventsServiceBlockingStub extends AbstractBlockingStub<AgentEventsServiceBlockingStub> {
        private AgentEventsServiceBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override // io.grpc.stub.AbstractStub
        protected AgentEventsServiceBlockingStub build(Channel channel, CallOptions callOptions) {
            return new AgentEventsServiceBlockingStub(channel, callOptions);
        }

        public Empty sendAgentEventNotification(AgentEventNotificationProto request) {
            // Blocks until the reply arrives; failures surface as a runtime
            // StatusRuntimeException.
            return ClientCalls.blockingUnaryCall(getChannel(), AgentEventsServiceGrpc.getSendAgentEventNotificationMethod(), getCallOptions(), request);
        }
    }

    public static final class AgentEventsServiceFutureStub extends AbstractFutureStub<AgentEventsServiceFutureStub> {
        private AgentEventsServiceFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override // io.grpc.stub.AbstractStub
        protected AgentEventsServiceFutureStub build(Channel channel, CallOptions callOptions) {
            return new AgentEventsServiceFutureStub(channel, callOptions);
        }

        public ListenableFuture<Empty> sendAgentEventNotification(AgentEventNotificationProto request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(AgentEventsServiceGrpc.getSendAgentEventNotificationMethod(), getCallOptions()), request);
        }
    }

    /**
     * One class covers every call style that ServerCalls accepts, but only the unary and
     * bidirectional invoke methods are implemented. Each instance holds the id of the service
     * method it stands for.
     */
    private static final class MethodHandlers<Req, Resp> implements ServerCalls.BidiStreamingMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>, ServerCalls.ServerStreamingMethod<Req, Resp>, ServerCalls.UnaryMethod<Req, Resp> {
        private final int methodId;
        private final AsyncService serviceImpl;

        MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override // io.grpc.stub.ServerCalls.UnaryMethod
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            int i = this.methodId;
            if (i == METHODID_SEND_AGENT_EVENT_NOTIFICATION) {
                this.serviceImpl.sendAgentEventNotification((AgentEventNotificationProto) request, (StreamObserver<Empty>) responseObserver);
                return;
            }
            // A unary handler built with any other id fails fast.
            throw new AssertionError();
        }

        @Override // io.grpc.stub.ServerCalls.BidiStreamingMethod
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            int i = this.methodId;
            if (i == METHODID_OPEN_BIDI_AGENT_EVENTS_STREAM) {
                // The cast lets the service's typed observer serve as the generic request
                // observer.
                return (StreamObserver<Req>) this.serviceImpl.openBidirectionalAgentEventsStream((StreamObserver<AgentEventsRequestProto>) responseObserver);
            }
            throw new AssertionError();
        }
    }

    public static final ServerServiceDefinition bindService(AsyncService service) {
        // Registers both methods with handlers built for their ids. It uses the same cached
        // descriptors as the client stubs, so client and server agree on names and marshallers.
        return ServerServiceDefinition.builder(getServiceDescriptor()).addMethod(getSendAgentEventNotificationMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_SEND_AGENT_EVENT_NOTIFICATION))).addMethod(getOpenBidirectionalAgentEventsStreamMethod(), ServerCalls.asyncBidiStreamingCall(new MethodHandlers<>(service, METHODID_OPEN_BIDI_AGENT_EVENTS_STREAM))).build();
    }

    /**
     * Supplies the proto file descriptor, and the service descriptor found in it by its short
     * name.
     */
    private static abstract class AgentEventsServiceBaseDescriptorSupplier implements ProtoFileDescriptorSupplier, ProtoServiceDescriptorSupplier {
        AgentEventsServiceBaseDescriptorSupplier() {
        }

        @Override // io.grpc.protobuf.ProtoFileDescriptorSupplier
        public Descriptors.FileDescriptor getFileDescriptor() {
            return AgentEventsServiceOuterClass.getDescriptor();
        }

        @Override // io.grpc.protobuf.ProtoServiceDescriptorSupplier
        public Descriptors.ServiceDescriptor getServiceDescriptor() {
            return getFileDescriptor().findServiceByName("AgentEventsService");
        }
    }

    /**
     * Attached to the ServiceDescriptor as its schema; it adds nothing to the base supplier.
     */
    private static final class AgentEventsServiceFileDescriptorSupplier extends AgentEventsServiceBaseDescriptorSupplier {
        AgentEventsServiceFileDescriptorSupplier() {
        }
    }

    /**
     * Attached to each MethodDescriptor; every call looks up its method by name in the service
     * descriptor.
     */
    private static final class AgentEventsServiceMethodDescriptorSupplier extends AgentEventsServiceBaseDescriptorSupplier implements ProtoMethodDescriptorSupplier {
        private final String methodName;

        AgentEventsServiceMethodDescriptorSupplier(String methodName) {
            this.methodName = methodName;
        }

        @Override // io.grpc.protobuf.ProtoMethodDescriptorSupplier
        public Descriptors.MethodDescriptor getMethodDescriptor() {
            return getServiceDescriptor().findMethodByName(this.methodName);
        }
    }

    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (AgentEventsServiceGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // Calls the method descriptor getters while holding the class lock; they lock
                    // the same monitor, which works because Java monitors are reentrant.
                    serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME).setSchemaDescriptor(new AgentEventsServiceFileDescriptorSupplier()).addMethod(getSendAgentEventNotificationMethod()).addMethod(getOpenBidirectionalAgentEventsStreamMethod()).build();
                }
            }
        }
        return result;
    }
}
