package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.TimestampProto;

public final class MetricsReportProtos extends GeneratedFile {
    private MetricsReportProtos() {}
    static {
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 33,
            /* patch= */ 5,
            /* suffix= */ "",
            "MetricsReport");
    }
    public static void registerAllExtensions(
        com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
        com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
            (com.google.protobuf.ExtensionRegistryLite) registry);
    }
    static final Descriptors.Descriptor
        internal_static_hivemq_pulse_grpc_MetricsReportResponseOrErrorProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable
        internal_static_hivemq_pulse_grpc_MetricsReportResponseOrErrorProto_fieldAccessorTable;
    static final Descriptors.Descriptor
        internal_static_hivemq_pulse_grpc_MetricsReportProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable
        internal_static_hivemq_pulse_grpc_MetricsReportProto_fieldAccessorTable;
    static final Descriptors.Descriptor
        internal_static_hivemq_pulse_grpc_CounterProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable
        internal_static_hivemq_pulse_grpc_CounterProto_fieldAccessorTable;
    static final Descriptors.Descriptor
        internal_static_hivemq_pulse_grpc_GaugeProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable
        internal_static_hivemq_pulse_grpc_GaugeProto_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
        descriptor;
    static {
        String[] descriptorData = {
            "\n" +
                "\u001cmetrics/metrics_report.proto\u0012\u0011hivemq.pulse.grpc\u001a\n" +
                "uuid.proto\u001a\u0014error_response.proto\u001a\u001fgoogle/protobuf/timest" +
                "amp.proto\"\u00B4\u0001\n" +
                "!MetricsReportResponseOrErrorProto\u0012\u0012\n" +
                "\n" +
                "request_id\u0018\u0001 \u0001(\u0003\u00126\n" +
                "\u0005error\u0018\u0002 \u0001(\u000B2%.hivemq.pulse.grpc.ErrorResponseProtoH\u0000\u00129\n" +
                "\bresponse\u0018\u0003 \u0001(\u000B2%.hivemq.pulse.grpc.MetricsReportProtoH\u0000B\b" +
                "\n" +
                "\u0006result\"\u009F\u0002\n" +
                "\u0012MetricsReportProto\u0012.\n" +
                "\bagent_id\u0018\u0001 \u0001(\u000B2\u001C.hivemq.pulse.grpc.UuidProto\u00120\n" +
                "\n" +
                "project_id\u0018\u0002 \u0001(\u000B2\u001C.hivemq.pulse.grpc.UuidProto\u00123\n" +
                "\u000Fagent_timestamp\u0018\u0003 \u0001(\u000B2\u001A.google.protobuf.Timestamp\u00121\n" +
                "\bcounters\u0018\u0004 \u0003(\u000B2\u001F.hivemq.pulse.grpc.CounterProto\u0012-\n" +
                "\u0006gauges\u0018\u0005 \u0003(\u000B2\u001D.hivemq.pulse.grpc.GaugeProtoJ\u0004\b\u0006\u0010\u0007R\n" +
                "histograms\"+\n" +
                "\fCounterProto\u0012\f\n" +
                "\u0004name\u0018\u0001 \u0001(\t\u0012\r\n" +
                "\u0005value\u0018\u0002 \u0001(\u0003\")\n" +
                "\n" +
                "GaugeProto\u0012\f\n" +
                "\u0004name\u0018\u0001 \u0001(\t\u0012\r\n" +
                "\u0005value\u0018\u0002 \u0001(\u0001B=\n" +
                "9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
                    UuidOuterClass.getDescriptor(),
                    ErrorResponseOuterClass.getDescriptor(),
                    TimestampProto.getDescriptor(),
                });
        internal_static_hivemq_pulse_grpc_MetricsReportResponseOrErrorProto_descriptor =
            getDescriptor().getMessageType(0);
        internal_static_hivemq_pulse_grpc_MetricsReportResponseOrErrorProto_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
            internal_static_hivemq_pulse_grpc_MetricsReportResponseOrErrorProto_descriptor,
            new String[] { "RequestId", "Error", "Response", "Result", });
        internal_static_hivemq_pulse_grpc_MetricsReportProto_descriptor =
            getDescriptor().getMessageType(1);
        internal_static_hivemq_pulse_grpc_MetricsReportProto_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
            internal_static_hivemq_pulse_grpc_MetricsReportProto_descriptor,
            new String[] { "AgentId", "ProjectId", "AgentTimestamp", "Counters", "Gauges", });
        internal_static_hivemq_pulse_grpc_CounterProto_descriptor =
            getDescriptor().getMessageType(2);
        internal_static_hivemq_pulse_grpc_CounterProto_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
            internal_static_hivemq_pulse_grpc_CounterProto_descriptor,
            new String[] { "Name", "Value", });
        internal_static_hivemq_pulse_grpc_GaugeProto_descriptor =
            getDescriptor().getMessageType(3);
        internal_static_hivemq_pulse_grpc_GaugeProto_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
            internal_static_hivemq_pulse_grpc_GaugeProto_descriptor,
            new String[] { "Name", "Value", });
        descriptor.resolveAllFeaturesImmutable();
        UuidOuterClass.getDescriptor();
        ErrorResponseOuterClass.getDescriptor();
        TimestampProto.getDescriptor();
    }

}
