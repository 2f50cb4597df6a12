/*
 * Builds the protobuf file descriptor for an agent-to-server handshake request and its capability
 * messages once, when the class loads, and caches a message descriptor and a reflective field
 * accessor table for each message in static fields. The static initializer runs in a fixed order.
 * It checks the runtime version, parses the serialized descriptor data against the descriptor from
 * UuidOuterClass, looks up every message by position and then resolves features. getDescriptor
 * hands out the built descriptor, and the lookups inside the initializer depend on it having been
 * assigned first.
 */
package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * Holds only static state, so all access goes through the class itself and its single static
 * initializer.
 */
public final class AgentProtoDescriptors extends GeneratedFile {
  /**
   * The private constructor blocks instances.
   */
  private AgentProtoDescriptors() {}

  /**
   * There are eleven descriptor and accessor-table pairs: ten for top-level messages and one for
   * the nested features message. Each is final and is assigned exactly once in the static block
   * below.
   */
  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_InitialAgentToServerHandshakeRequestProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_InitialAgentToServerHandshakeRequestProto_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_AgentCapabilitiesProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_AgentCapabilitiesProto_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_AgentCapabilitiesProto_FeaturesProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_AgentCapabilitiesProto_FeaturesProto_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_StoredTopicsCapabilityProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_StoredTopicsCapabilityProto_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_QuatenorCapabilityProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_QuatenorCapabilityProto_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_QuatenorFanoutCapabilityProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_QuatenorFanoutCapabilityProto_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_DiscoveryEventsCapabilityProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_DiscoveryEventsCapabilityProto_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_DeviationEventsCapabilityProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_DeviationEventsCapabilityProto_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_EmaComputationCapabilityProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_EmaComputationCapabilityProto_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_TrafficDiscoveryCapabilityProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_TrafficDiscoveryCapabilityProto_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_TrafficGovernanceCapabilityProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_TrafficGovernanceCapabilityProto_fieldAccessorTable;

  /**
   * The body is empty, so this overload leaves the given registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * ExtensionRegistry is a subtype of ExtensionRegistryLite, so this cast always succeeds. The
   * cast selects the lite overload instead of calling this method again.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * This field is not final and is null until the static block assigns it. getDescriptor simply
   * returns whatever value it holds at the moment of the call.
   */
  private static  Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // Runs before anything is parsed. It throws if the protobuf runtime on the classpath is not
    // compatible with the version these descriptors require, and the last argument names this file
    // in any error.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        33,
        5,
        "",
        "InitialAgentToServerHandshakeRequest");
    // The serialized descriptor is split into adjacent literals that are joined into one string,
    // so the break points carry no meaning. Renaming, reordering or adding messages or fields here
    // without matching the index lookups and name arrays below breaks the reflective accessors.
    java.lang.String[] descriptorData = {
      "\n9handshake/initial_agent_to_server_hands" +
      "hake_request.proto\022\021hivemq.pulse.grpc\032" +
      "\nuuid.proto\"\232\002\n)InitialAgentToServerHand" +
      "shakeRequestProto\022\025\n\ragent_version\030\001 \001(" +
      "\t\022\033\n\023application_version\030\002 \001(\t\0220\n\nagen" +
      "t_uuid\030\003 \001(\0132\034.hivemq.pulse.grpc.UuidPr" +
      "oto\0222\n\014project_uuid\030\004 \001(\0132\034.hivemq.puls" +
      "e.grpc.UuidProto\022\022\n\ncluster_id\030\005 \001(\t\022?\n" +
      "\014capabilities\030\006 \001(\0132).hivemq.pulse.grpc." +
      "AgentCapabilitiesProto\"\312\005\n\026AgentCapabili" +
      "tiesProto\022I\n\010features\030\001 \001(\01327.hivemq.pul" +
      "se.grpc.AgentCapabilitiesProto.FeaturesP" +
      "roto\032\344\004\n\rFeaturesProto\022E\n\rstored_topics\030" +
      "\001 \001(\0132..hivemq.pulse.grpc.StoredTopicsCa" +
      "pabilityProto\022<\n\010quatenor\030\002 \001(\0132*.hive" +
      "mq.pulse.grpc.QuatenorCapabilityProto\022K" +
      "\n\020discovery_events\030\003 \001(\01321.hivemq.pulse." +
      "grpc.DiscoveryEventsCapabilityProto\022K\n\020d" +
      "eviation_events\030\004 \001(\01321.hivemq.pulse.grp" +
      "c.DeviationEventsCapabilityProto\022I\n\017ema_" +
      "computation\030\005 \001(\01320.hivemq.pulse.grpc.Em" +
      "aComputationCapabilityProto\022M\n\021traffic_d" +
      "iscovery\030\006 \001(\01322.hivemq.pulse.grpc.Traff" +
      "icDiscoveryCapabilityProto\022O\n\022traffic_go" +
      "vernance\030\007 \001(\01323.hivemq.pulse.grpc.Traff" +
      "icGovernanceCapabilityProto\022I\n\017quatenor" +
      "_fanout\030\010 \001(\01320.hivemq.pulse.grpc.Quate" +
      "norFanoutCapabilityProto\"0\n\033StoredTopics" +
      "CapabilityProto\022\021\n\tsupported\030\001 \001(\010\",\n\027Q" +
      "uatenorCapabilityProto\022\021\n\tsupported\030\001 \001" +
      "(\010\"2\n\035QuatenorFanoutCapabilityProto\022\021\n\t" +
      "supported\030\001 \001(\010\"3\n\036DiscoveryEventsCapabi" +
      "lityProto\022\021\n\tsupported\030\001 \001(\010\"3\n\036Deviatio" +
      "nEventsCapabilityProto\022\021\n\tsupported\030\001 \001(" +
      "\010\"2\n\035EmaComputationCapabilityProto\022\021\n\ts" +
      "upported\030\001 \001(\010\"4\n\037TrafficDiscoveryCapabi" +
      "lityProto\022\021\n\tsupported\030\001 \001(\010\"5\n TrafficG" +
      "overnanceCapabilityProto\022\021\n\tsupported\030\001 " +
      "\001(\010B=\n9com.hivemq.pulse.agent.server.com" +
      "munication.message.protoP\001b\006proto3"
    };
    // Parses the data and links it to the dependency array. Calling UuidOuterClass.getDescriptor()
    // here makes that class finish its own initialization first, so its descriptor exists before
    // this file refers to it.
    fileDescriptor = Descriptors.FileDescriptor

      .internalBuildGeneratedFileFrom(descriptorData,

        new Descriptors.FileDescriptor[] {
          UuidOuterClass.getDescriptor(),
        });
    // getMessageTypes lists only top-level messages, in declaration order, so index 0 is the
    // handshake request. If fewer messages are declared than an index assumes, get throws and
    // class initialization fails.
    internal_static_hivemq_pulse_grpc_InitialAgentToServerHandshakeRequestProto_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Supplies one camel-case name per field, in field-number order from 1 to 6; the reflective
    // accessors use each name to find its getter and setter methods.
    internal_static_hivemq_pulse_grpc_InitialAgentToServerHandshakeRequestProto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_InitialAgentToServerHandshakeRequestProto_descriptor,
        new java.lang.String[] { "AgentVersion", "ApplicationVersion", "AgentUuid", "ProjectUuid", "ClusterId", "Capabilities", });
    // Top-level index 1 is the capabilities wrapper.
    internal_static_hivemq_pulse_grpc_AgentCapabilitiesProto_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The wrapper has a single field, which holds the nested features message.
    internal_static_hivemq_pulse_grpc_AgentCapabilitiesProto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_AgentCapabilitiesProto_descriptor,
        new java.lang.String[] { "Features", });
    // The features message is nested, so it comes from the parent's getNestedTypes list rather
    // than the top-level list. Because of this, the next top-level message takes index 2, not 3.
    internal_static_hivemq_pulse_grpc_AgentCapabilitiesProto_FeaturesProto_descriptor =
      internal_static_hivemq_pulse_grpc_AgentCapabilitiesProto_descriptor.getNestedTypes().get(0);
    // Lists eight names, one per capability field, in field-number order from 1 to 8.
    internal_static_hivemq_pulse_grpc_AgentCapabilitiesProto_FeaturesProto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_AgentCapabilitiesProto_FeaturesProto_descriptor,
        new java.lang.String[] { "StoredTopics", "Quatenor", "DiscoveryEvents", "DeviationEvents", "EmaComputation", "TrafficDiscovery", "TrafficGovernance", "QuatenorFanout", });
    // Indices 2 to 9 belong to the eight single-field capability messages, which makes ten
    // top-level entries counting indices 0 and 1. Each of the eight has a table with the one name
    // "Supported".
    internal_static_hivemq_pulse_grpc_StoredTopicsCapabilityProto_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_hivemq_pulse_grpc_StoredTopicsCapabilityProto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_StoredTopicsCapabilityProto_descriptor,
        new java.lang.String[] { "Supported", });
    // Index 3 is the message that follows the stored-topics one in declaration order.
    internal_static_hivemq_pulse_grpc_QuatenorCapabilityProto_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_hivemq_pulse_grpc_QuatenorCapabilityProto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_QuatenorCapabilityProto_descriptor,
        new java.lang.String[] { "Supported", });
    // This is top-level index 4, while QuatenorFanout is last in the Features name list. The two
    // orders are independent.
    internal_static_hivemq_pulse_grpc_QuatenorFanoutCapabilityProto_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_hivemq_pulse_grpc_QuatenorFanoutCapabilityProto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_QuatenorFanoutCapabilityProto_descriptor,
        new java.lang.String[] { "Supported", });
    // Index 5 comes right after index 4, which the comment above describes.
    internal_static_hivemq_pulse_grpc_DiscoveryEventsCapabilityProto_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_hivemq_pulse_grpc_DiscoveryEventsCapabilityProto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_DiscoveryEventsCapabilityProto_descriptor,
        new java.lang.String[] { "Supported", });
    // Index 6 comes in declaration order after the discovery-events message.
    internal_static_hivemq_pulse_grpc_DeviationEventsCapabilityProto_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_hivemq_pulse_grpc_DeviationEventsCapabilityProto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_DeviationEventsCapabilityProto_descriptor,
        new java.lang.String[] { "Supported", });
    // Index 7 comes in declaration order after the deviation-events message.
    internal_static_hivemq_pulse_grpc_EmaComputationCapabilityProto_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_hivemq_pulse_grpc_EmaComputationCapabilityProto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_EmaComputationCapabilityProto_descriptor,
        new java.lang.String[] { "Supported", });
    // Index 8 comes in declaration order after the message at index 7.
    internal_static_hivemq_pulse_grpc_TrafficDiscoveryCapabilityProto_descriptor =
      getDescriptor().getMessageTypes().get(8);
    internal_static_hivemq_pulse_grpc_TrafficDiscoveryCapabilityProto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_TrafficDiscoveryCapabilityProto_descriptor,
        new java.lang.String[] { "Supported", });
    // Index 9 is the last top-level message. Any message added after it would take index 10 and
    // would need its own descriptor and table pair.
    internal_static_hivemq_pulse_grpc_TrafficGovernanceCapabilityProto_descriptor =
      getDescriptor().getMessageTypes().get(9);
    internal_static_hivemq_pulse_grpc_TrafficGovernanceCapabilityProto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_TrafficGovernanceCapabilityProto_descriptor,
        new java.lang.String[] { "Supported", });
    // Resolves features for every descriptor in the file. It runs only after all the lookups
    // above, so each cached descriptor is resolved too.
    fileDescriptor.resolveAllFeaturesImmutable();
    // The result is discarded; the call only makes sure UuidOuterClass has finished its own static
    // initialization.
    UuidOuterClass.getDescriptor();
  }

  /**
   * The first call from outside loads the class and runs the static block, so callers get the
   * fully built descriptor. Within the static block, the calls made after fileDescriptor is
   * assigned see the new value, which is why that assignment has to come before the index lookups.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
}
