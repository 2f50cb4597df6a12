/*
 * Builds and caches the protobuf file descriptor for a single metrics settings message whose
 * fields are reflected through four accessor names. The file depends on the well-known Timestamp
 * descriptor, which is passed in when this descriptor is built. Class loading checks runtime
 * compatibility, parses the embedded descriptor, and then derives the message descriptor and its
 * accessor table. getDescriptor only returns the cached result.
 */
package app.graph;

public final class MetricsConfig extends com.google.protobuf.GeneratedFile {
  private MetricsConfig() {}
  static {
    // Class initialization stops here if the protobuf runtime is too old for this generated code.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "",
        "MetricsConfig");
    java.lang.String[] descriptorData = {
      "\n\034metrics/metrics_config.proto\022\021hivemq.p" +
      "ulse.grpc\032\037google/protobuf/timestamp.pro" +
      "to\"\232\001\n\022MetricsConfigProto\022\017\n\007enabled\030\001 \001" +
      "(\010\0224\n\020next_report_time\030\002 \001(\0132\032.google.pr" +
      "otobuf.Timestamp\022\"\n\032reporting_interval_s" +
      "econds\030\003 \001(\005\022\031\n\021requested_metrics\030\004 \003(\tB" +
      "=\n9com.hivemq.pulse.agent.server.communic" +
      "ation.message.protoP\001b\006proto3"
    };
    // The Timestamp file is the sole dependency, and it must be supplied so that the message's
    // Timestamp-typed field can be linked during parsing.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.TimestampProto.getDescriptor(),
        });
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Casting to the lite type routes the call to the empty overload, so nothing is registered.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_hivemq_pulse_grpc_MetricsConfigProto_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_hivemq_pulse_grpc_MetricsConfigProto_fieldAccessorTable;

  static {
    // Index 0 is the only message declared in this file.
    internal_static_hivemq_pulse_grpc_MetricsConfigProto_descriptor = getDescriptor().getMessageType(0);
    // The accessor names must stay in field order, because the table pairs them with fields by
    // position.
    internal_static_hivemq_pulse_grpc_MetricsConfigProto_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_hivemq_pulse_grpc_MetricsConfigProto_descriptor,
        new java.lang.String[] { "Enabled", "NextReportTime", "ReportingIntervalSeconds", "RequestedMetrics", });
    descriptor.resolveAllFeaturesImmutable();
    // Calls the Timestamp descriptor again so that its class is initialized together with this one
    // before generated messages use it.
    com.google.protobuf.TimestampProto.getDescriptor();
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
