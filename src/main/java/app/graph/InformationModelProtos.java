/*
 * Builds the file descriptor for the information model message and its five nested types
 * (Metadata, CompleteGraph, CompleteGraphDelta, SubGraph and SubGraphDelta). The static
 * initializer parses the serialized descriptor against nine dependency descriptors, from Timestamp
 * through Uuid. It then takes the top-level message by index 0 and each nested type by index 0 to
 * 4, pairing every one with a reflective accessor table. The message classes read these
 * package-private statics, so the initializer must finish before any reflection on them runs.
 */
package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class InformationModelProtos extends GeneratedFile {
  private InformationModelProtos() {}
  static {
    // Fails class initialization if the protobuf runtime rejects this version triple.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "InformationModel");
  }
  /**
   * Each descriptor and accessor table pair below serves one message class and its Builder. Every
   * field is assigned exactly once in the static block.
   */
  static final Descriptors.Descriptor
    internal_static_hivemq_pulse_grpc_InformationModelProto_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_hivemq_pulse_grpc_InformationModelProto_fieldAccessorTable;
  /**
   * Nested type 0 of the top-level descriptor.
   */
  static final Descriptors.Descriptor
    internal_static_hivemq_pulse_grpc_InformationModelProto_Metadata_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_hivemq_pulse_grpc_InformationModelProto_Metadata_fieldAccessorTable;
  /**
   * Nested type 1.
   */
  static final Descriptors.Descriptor
    internal_static_hivemq_pulse_grpc_InformationModelProto_CompleteGraph_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_hivemq_pulse_grpc_InformationModelProto_CompleteGraph_fieldAccessorTable;
  /**
   * Nested type 2.
   */
  static final Descriptors.Descriptor
    internal_static_hivemq_pulse_grpc_InformationModelProto_CompleteGraphDelta_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_hivemq_pulse_grpc_InformationModelProto_CompleteGraphDelta_fieldAccessorTable;
  /**
   * Nested type 3.
   */
  static final Descriptors.Descriptor
    internal_static_hivemq_pulse_grpc_InformationModelProto_SubGraph_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_hivemq_pulse_grpc_InformationModelProto_SubGraph_fieldAccessorTable;
  /**
   * Nested type 4.
   */
  static final Descriptors.Descriptor
    internal_static_hivemq_pulse_grpc_InformationModelProto_SubGraphDelta_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_hivemq_pulse_grpc_InformationModelProto_SubGraphDelta_fieldAccessorTable;

  /**
   * Nothing is declared to register, so the registry is left as it was.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full registry widens to the lite form, so both overloads behave the same.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor bytes that are parsed as-is, so they must stay byte-exact.
    java.lang.String[] descriptorData = {
      "\n(informationmodel/information_model.pr" +
      "oto\022\021hivemq.pulse.grpc\032\037google/protobuf/" +
      "timestamp.proto\032\033informationmodel/node.p" +
      "roto\032!informationmodel/node_delta.proto\032" +
      "\037informationmodel/relation.proto\032%inform" +
      "ationmodel/relation_delta.proto\032(informa" +
      "tionmodel/ignored_deviation.proto\032.infor" +
      "mationmodel/ignored_deviation_delta.prot" +
      "o\032,informationmodel/node_activation_delt" +
      "a.proto\032\nuuid.proto\"\265\014\n\025InformationModel" +
      "Proto\0220\n\nidentifier\030\001 \001(\0132\034.hivemq.pulse" +
      ".grpc.UuidProto\022\014\n\004name\030\002 \001(\t\022\030\n\013descrip" +
      "tion\030\003 \001(\tH\001\210\001\001\022H\n\010metadata\030\004 \001(\01321.hive" +
      "mq.pulse.grpc.InformationModelProto.Meta" +
      "dataH\002\210\001\001\022\017\n\007version\030\005 \001(\004\022P\n\016complete_g" +
      "raph\030\006 \001(\01326.hivemq.pulse.grpc.Informati" +
      "onModelProto.CompleteGraphH\000\022[\n\024complete" +
      "_graph_delta\030\007 \001(\0132;.hivemq.pulse.grpc.I" +
      "nformationModelProto.CompleteGraphDeltaH" +
      "\000\022F\n\tsub_graph\030\010 \001(\01321.hivemq.pulse.grpc." +
      "InformationModelProto.SubGraphH\000\022Q\n\017sub_" +
      "graph_delta\030\t \001(\01326.hivemq.pulse.grpc.In" +
      "formationModelProto.SubGraphDeltaH\000\032\230\001\n\010" +
      "Metadata\022\036\n\026implementation_version\030\001 \001(\004" +
      "\0225\n\021created_timestamp\030\002 \001(\0132\032.google.pro" +
      "tobuf.Timestamp\0225\n\021updated_timestamp\030\003 \001" +
      "(\0132\032.google.protobuf.Timestamp\032\267\001\n\rCompl" +
      "eteGraph\022+\n\005nodes\030\001 \003(\0132\034.hivemq.pulse.g" +
      "rpc.NodeProto\0223\n\trelations\030\002 \003(\0132 .hivem" +
      "q.pulse.grpc.RelationProto\022D\n\022ignored_de" +
      "viations\030\003 \003(\0132(.hivemq.pulse.grpc.Ignor" +
      "edDeviationProto\032\244\002\n\022CompleteGraphDelta\022" +
      "5\n\nnodeDeltas\030\001 \003(\0132!.hivemq.pulse.grpc.N" +
      "odeDeltaProto\022=\n\016relationDeltas\030\002 \003(\0132%." +
      "hivemq.pulse.grpc.RelationDeltaProto\022M\n\026" +
      "ignoredDeviationDeltas\030\003 \003(\0132-.hivemq.pu" +
      "lse.grpc.IgnoredDeviationDeltaProto\022I\n\024n" +
      "odeActivationDeltas\030\004 \003(\0132+.hivemq.pulse" +
      ".grpc.NodeActivationDeltaProto\032\257\001\n\010SubGr" +
      "aph\022A\n\033originating_node_identifier\030\001 \001(\013" +
      "2\034.hivemq.pulse.grpc.UuidProto\022+\n\005nodes\030" +
      "\002 \003(\0132\034.hivemq.pulse.grpc.NodeProto\0223\n\tr" +
      "elations\030\003 \003(\0132 .hivemq.pulse.grpc.Relat" +
      "ionProto\032\310\001\n\rSubGraphDelta\022A\n\033originatin" +
      "g_node_identifier\030\001 \001(\0132\034.hivemq.pulse.g" +
      "rpc.UuidProto\0225\n\nnodeDeltas\030\002 \003(\0132!.hive" +
      "mq.pulse.grpc.NodeDeltaProto\022=\n\016relation" +
      "Deltas\030\003 \003(\0132%.hivemq.pulse.grpc.Relatio" +
      "nDeltaProtoB\007\n\005graphB\016\n\014_descriptionB\013\n\t" +
      "_metadataB=\n9com.hivemq.pulse.agent.serv" +
      "er.communication.message.protoP\001b\006proto3"
    };
    // Every descriptor the parsed bytes refer to must be supplied here. Without one, a reference
    // such as a node or timestamp field type could not resolve and building would fail.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.TimestampProto.getDescriptor(),
          app.graph.NodeOuterClass.getDescriptor(),
          app.graph.NodeDeltaOuterClass.getDescriptor(),
          app.graph.RelationOuterClass.getDescriptor(),
          app.graph.RelationDeltaOuterClass.getDescriptor(),
          app.graph.IgnoredDeviationProtos.getDescriptor(),
          app.graph.IgnoredDeviationDeltaProtos.getDescriptor(),
          app.graph.NodeActivationDeltaOuterClass.getDescriptor(),
          app.graph.UuidOuterClass.getDescriptor(),
        });
    // Index 0 selects the top-level information model message.
    internal_static_hivemq_pulse_grpc_InformationModelProto_descriptor =
      getDescriptor().getMessageType(0);
    // The nine field names pair with the fields in order. The trailing Graph name is matched to
    // the oneof reported by getGraphCase, since names past the field count map to oneofs.
    internal_static_hivemq_pulse_grpc_InformationModelProto_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_hivemq_pulse_grpc_InformationModelProto_descriptor,
        new java.lang.String[] { "Identifier", "Name", "Description", "Metadata", "Version", "CompleteGraph", "CompleteGraphDelta", "SubGraph", "SubGraphDelta", "Graph", });
    // Nested indices follow declaration order in the parsed bytes. Index 0 is Metadata, whose
    // table binds ImplementationVersion, CreatedTimestamp and UpdatedTimestamp.
    internal_static_hivemq_pulse_grpc_InformationModelProto_Metadata_descriptor =
      internal_static_hivemq_pulse_grpc_InformationModelProto_descriptor.getNestedType(0);
    internal_static_hivemq_pulse_grpc_InformationModelProto_Metadata_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_hivemq_pulse_grpc_InformationModelProto_Metadata_descriptor,
        new java.lang.String[] { "ImplementationVersion", "CreatedTimestamp", "UpdatedTimestamp", });
    // Index 1 is CompleteGraph, holding three repeated lists: nodes, relations and ignored
    // deviations.
    internal_static_hivemq_pulse_grpc_InformationModelProto_CompleteGraph_descriptor =
      internal_static_hivemq_pulse_grpc_InformationModelProto_descriptor.getNestedType(1);
    internal_static_hivemq_pulse_grpc_InformationModelProto_CompleteGraph_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_hivemq_pulse_grpc_InformationModelProto_CompleteGraph_descriptor,
        new java.lang.String[] { "Nodes", "Relations", "IgnoredDeviations", });
    // Index 2 is CompleteGraphDelta, which adds NodeActivationDeltas to the three delta lists,
    // giving four names.
    internal_static_hivemq_pulse_grpc_InformationModelProto_CompleteGraphDelta_descriptor =
      internal_static_hivemq_pulse_grpc_InformationModelProto_descriptor.getNestedType(2);
    internal_static_hivemq_pulse_grpc_InformationModelProto_CompleteGraphDelta_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_hivemq_pulse_grpc_InformationModelProto_CompleteGraphDelta_descriptor,
        new java.lang.String[] { "NodeDeltas", "RelationDeltas", "IgnoredDeviationDeltas", "NodeActivationDeltas", });
    // Index 3 is SubGraph. Its first property names the originating node, ahead of the node and
    // relation lists.
    internal_static_hivemq_pulse_grpc_InformationModelProto_SubGraph_descriptor =
      internal_static_hivemq_pulse_grpc_InformationModelProto_descriptor.getNestedType(3);
    internal_static_hivemq_pulse_grpc_InformationModelProto_SubGraph_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_hivemq_pulse_grpc_InformationModelProto_SubGraph_descriptor,
        new java.lang.String[] { "OriginatingNodeIdentifier", "Nodes", "Relations", });
    // Index 4 is SubGraphDelta, which pairs the originating node with node and relation delta
    // lists.
    internal_static_hivemq_pulse_grpc_InformationModelProto_SubGraphDelta_descriptor =
      internal_static_hivemq_pulse_grpc_InformationModelProto_descriptor.getNestedType(4);
    internal_static_hivemq_pulse_grpc_InformationModelProto_SubGraphDelta_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_hivemq_pulse_grpc_InformationModelProto_SubGraphDelta_descriptor,
        new java.lang.String[] { "OriginatingNodeIdentifier", "NodeDeltas", "RelationDeltas", });
    // Freezes resolved feature settings for the file and all six message types before the
    // descriptors are handed out.
    descriptor.resolveAllFeaturesImmutable();
    // Touching each dependency again keeps it initialized alongside this class.
    com.google.protobuf.TimestampProto.getDescriptor();
    app.graph.NodeOuterClass.getDescriptor();
    app.graph.NodeDeltaOuterClass.getDescriptor();
    app.graph.RelationOuterClass.getDescriptor();
    app.graph.RelationDeltaOuterClass.getDescriptor();
    app.graph.IgnoredDeviationProtos.getDescriptor();
    app.graph.IgnoredDeviationDeltaProtos.getDescriptor();
    app.graph.NodeActivationDeltaOuterClass.getDescriptor();
    app.graph.UuidOuterClass.getDescriptor();
  }

}
