package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class DeploymentAckOuterClass extends GeneratedFile {
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_DeploymentAckProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_DeploymentAckProto_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private DeploymentAckOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "DeploymentAck");
        String[] descriptorData = {"\n\u001fdeployment/deployment_ack.proto\u0012\u0011hivemq.pulse.grpc\u001a\nuuid.proto\"\u00db\u0002\n\u0012DeploymentAckProto\u00125\n\u000fparent_query_id\u0018\u0001 \u0001(\u000b2\u001c.hivemq.pulse.grpc.UuidProto\u00127\n\u0011sub_query_plan_id\u0018\u0002 \u0001(\u000b2\u001c.hivemq.pulse.grpc.UuidProto\u0012<\n\u0006status\u0018\u0003 \u0001(\u000e2,.hivemq.pulse.grpc.DeploymentAckProto.Status\u0012\u000f\n\u0007message\u0018\u0004 \u0001(\t\"\u0085\u0001\n\u0006Status\u0012\u0016\n\u0012STATUS_UNSPECIFIED\u0010\0\u0012\f\n\bRECEIVED\u0010\u0001\u0012\u0013\n\u000fALREADY_PRESENT\u0010\u0002\u0012\f\n\bSTARTING\u0010\u0003\u0012\u000b\n\u0007RUNNING\u0010\u0004\u0012\f\n\bSTOPPING\u0010\u0005\u0012\u000b\n\u0007STOPPED\u0010\u0006\u0012\n\n\u0006FAILED\u0010\u0007B=\n9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{UuidOuterClass.getDescriptor()});
        internal_static_hivemq_pulse_grpc_DeploymentAckProto_descriptor = getDescriptor().getMessageType(0);
        internal_static_hivemq_pulse_grpc_DeploymentAckProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_DeploymentAckProto_descriptor, new String[]{"ParentQueryId", "SubQueryPlanId", "Status", "Message"});
        descriptor.resolveAllFeaturesImmutable();
        UuidOuterClass.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
