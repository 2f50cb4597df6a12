package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class AgentEventsBatchOuterClass extends GeneratedFile {
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_AgentEventsBatchProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_AgentEventsBatchProto_fieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    private AgentEventsBatchOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "AgentEventsBatch");
        String[] descriptorData = {"\n\u001fevents/agent_events_batch.proto\u0012\u0011hivemq.pulse.grpc\u001a\u0018events/agent_event.proto\"J\n\u0015AgentEventsBatchProto\u00121\n\u0005items\u0018\u0001 \u0003(\u000b2\".hivemq.pulse.grpc.AgentEventProtoB=\n9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"};
        Descriptors.FileDescriptor[] dependencies = {AgentEventFile.getDescriptor()};
        Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        fileDescriptor = internalBuildGeneratedFileFrom;
        internal_static_hivemq_pulse_grpc_AgentEventsBatchProto_descriptor = internalBuildGeneratedFileFrom.getMessageType(0);
        internal_static_hivemq_pulse_grpc_AgentEventsBatchProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_AgentEventsBatchProto_descriptor, new String[]{"Items"});
        fileDescriptor.resolveAllFeaturesImmutable();
        AgentEventFile.getDescriptor();
    }
}
