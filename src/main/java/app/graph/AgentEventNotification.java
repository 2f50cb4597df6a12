/*
 * Builds the protobuf file descriptor for one message type and caches it for generated message
 * code to reflect over. When the class loads, the first static block checks runtime compatibility
 * and parses the embedded serialized descriptor. The second block then looks up that message and
 * builds its field accessor table. After that, getDescriptor just returns the cached object.
 */
package app.graph;

public final class AgentEventNotification extends com.google.protobuf.GeneratedFile {
  /**
   * The private constructor blocks instantiation, because the class only holds static descriptor
   * state.
   */
  private AgentEventNotification() {}
  static {
    // Class initialization fails here if the linked protobuf runtime cannot support code generated
    // at the given major, minor and patch level, so no descriptor parsing happens against an
    // incompatible runtime.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "",
        "AgentEventNotification");
    java.lang.String[] descriptorData = {
      "\n%events/agent_event_notification.proto\022" +
      "\021hivemq.pulse.grpc\"\311\001\n\033AgentEventNotificat" +
      "ionProto\022\033\n\023sparkplug_discovery\030\001 \001(\003\022\037\n" +
      "\027emitted_at_epoch_millis\030\002 \001(\003\022\036\n\021default" +
      "_discovery\030\003 \001(\003H\000\210\001\001\022\037\n\022default_deviat" +
      "ions\030\004 \001(\003H\001\210\001\001B\024\n\022_default_discoveryB\025" +
      "\n\023_default_deviationsB=\n9com.hivemq.pulse" +
      ".agent.server.communication.message.protoP" +
      "\001b\006proto3"
    };
    // The dependency array is empty because this file imports no other proto files, and assigning
    // the field above its declaration is legal for a plain static assignment.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
  }
  /**
   * The file declares no extensions, so this overload leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_hivemq_pulse_grpc_AgentEventNotificationProto_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_hivemq_pulse_grpc_AgentEventNotificationProto_fieldAccessorTable;

  static {
    // This relies on the first static block having run, which holds because static initializers
    // execute in text order; index 0 is the file's only message.
    internal_static_hivemq_pulse_grpc_AgentEventNotificationProto_descriptor = getDescriptor().getMessageType(0);
    // The camel-case names are paired with the message's fields by position, so their order must
    // match the field order in the descriptor.
    internal_static_hivemq_pulse_grpc_AgentEventNotificationProto_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_hivemq_pulse_grpc_AgentEventNotificationProto_descriptor,
        new java.lang.String[] { "QuatenorDiscovery", "EmittedAtEpochMillis", "DefaultDiscovery", "DefaultDeviations", });
    // Resolves and freezes feature settings for every descriptor in the file once the accessor
    // table exists.
    descriptor.resolveAllFeaturesImmutable();
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
