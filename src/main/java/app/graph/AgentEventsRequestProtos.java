package app.graph;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class AgentEventsRequestProtos extends GeneratedFile {
  private AgentEventsRequestProtos() {}
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "AgentEventsRequest");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_hivemq_pulse_grpc_AgentEventsRequestProto_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_hivemq_pulse_grpc_AgentEventsRequestProto_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_hivemq_pulse_grpc_DeleteAgentEventsProto_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_hivemq_pulse_grpc_DeleteAgentEventsProto_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static {
    String[] descriptorData = {
      "\n" +
      "!events/agent_events_request.proto\u0012" +
      "\u0011hivemq.pulse.grpc\u001a\n" +
      "uuid.proto\"\u00be\u0001\n" +
      "\u0017AgentEventsRequestProto\u00120\n" +
      "\n" +
      "request_id\u0018\u0001 \u0001(\u000b2\u001c" +
      ".hivemq.pulse.grpc.UuidProto\u0012\u0015\n" +
      "\revent_type_id\u0018\u0002 \u0001(\t\u0012\u0011\n" +
      "\tevent_ids\u0018\u0003 \u0003(\t\u0012;\n" +
      "\u0006delete\u0018\u0004 \u0001(\u000b2).hivemq.pulse.grpc.DeleteAgentEventsProtoH\u0000B\n" +
      "\n" +
      "\bmutation\"\u0018\n" +
      "\u0016DeleteAgentEventsProtoB=\n" +
      "9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"
    };
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new com.google.protobuf.Descriptors.FileDescriptor[] {
        UuidOuterClass.getDescriptor(),
      });
    internal_static_hivemq_pulse_grpc_AgentEventsRequestProto_descriptor = getDescriptor().getMessageType(0);

    internal_static_hivemq_pulse_grpc_AgentEventsRequestProto_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_hivemq_pulse_grpc_AgentEventsRequestProto_descriptor,
        new String[] { "RequestId", "EventTypeId", "EventIds", "Delete", "Mutation", });
    internal_static_hivemq_pulse_grpc_DeleteAgentEventsProto_descriptor = getDescriptor().getMessageType(1);

    internal_static_hivemq_pulse_grpc_DeleteAgentEventsProto_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_hivemq_pulse_grpc_DeleteAgentEventsProto_descriptor,
        new String[] {});
    fileDescriptor.resolveAllFeaturesImmutable();
    UuidOuterClass.getDescriptor();
  }
}
