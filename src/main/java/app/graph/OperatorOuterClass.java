/*
 * Builds the protobuf file descriptor for the operator graph messages when the class is first
 * initialized, starting from an embedded serialized definition and the descriptors of the
 * duration, UUID, expression and schema files it depends on. It then takes each message descriptor
 * out of that file, using a top-level index or, for inner messages, a nested index under its
 * parent. Each descriptor is paired with a reflection accessor table that is keyed by camel-case
 * field names. All state is static and is set once inside the static initializer, so getDescriptor
 * and the package-private fields are populated before any caller can read them.
 */
package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DurationProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * Holder for descriptors only, with no instance state; GeneratedFile is the protobuf base type for
 * such file-level holders.
 */
public final class OperatorOuterClass extends GeneratedFile {
    /**
     * The private constructor blocks instantiation, so everything here is reached through static
     * members.
     */
    private OperatorOuterClass() {}

    /**
     * Empty body: nothing in this descriptor adds extensions to a registry, so callers can pass
     * any registry and it is returned unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The full registry is a subtype of the lite registry, so this overload just widens the type
     * and delegates, keeping both entry points in step with each other.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Returns the descriptor built in the static initializer; the JVM runs that block before this
     * method can execute, so the result is not null unless the build itself threw.
     */
    public static  Descriptors.FileDescriptor
            getDescriptor() {
        return fileDescriptor;
    }
    /**
     * Not final because it is assigned inside the static block and then read back through
     * getDescriptor() while the same block is still running; it is written only once.
     */
    private static  Descriptors.FileDescriptor
            fileDescriptor;
    /**
     * Descriptor at top-level index 0, the root operator message that the other top-level messages
     * hang off as field types.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_OperatorProto_descriptor;
    /**
     * Accessor table for the operator message; it lists 15 field names followed by one oneof name,
     * 16 entries in all.
     */
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_OperatorProto_fieldAccessorTable;
    /**
     * Descriptor at top-level index 1, parent of the nested AgentIdList type.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_OperatorPropertyProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_OperatorPropertyProto_fieldAccessorTable;
    /**
     * Nested type 0 under the operator property descriptor, not a top-level message, so it is
     * found with getNestedType rather than getMessageType.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_OperatorPropertyProto_AgentIdList_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_OperatorPropertyProto_AgentIdList_fieldAccessorTable;
    /**
     * Top-level index 2; the source and sink tables that follow list the same two field names,
     * Topic and PayloadFormatId.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalSourceProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalSourceProto_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalSinkProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalSinkProto_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalFilterProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalFilterProto_fieldAccessorTable;
    /**
     * Top-level index 5; its Mappings field is a protobuf map, so its entries are carried by the
     * nested MappingsEntry type below.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalMapProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalMapProto_fieldAccessorTable;
    /**
     * Map entry message, nested index 0 of the map descriptor; per protobuf map encoding each
     * entry holds exactly a Key and a Value field.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalMapProto_MappingsEntry_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalMapProto_MappingsEntry_fieldAccessorTable;
    /**
     * Top-level index 6; its Selections entries are of the Selection message at index 7.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalProjectProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalProjectProto_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_SelectionProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_SelectionProto_fieldAccessorTable;
    /**
     * Top-level index 8, a message holding a single MergeType field.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalMergeProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalMergeProto_fieldAccessorTable;
    /**
     * Top-level index 9; its accessor table receives an empty name array because the message
     * declares no fields.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalUnionProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalUnionProto_fieldAccessorTable;
    /**
     * Top-level index 10, pairing a Window definition with repeated Functions.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalWindowAggregateProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalWindowAggregateProto_fieldAccessorTable;
    /**
     * Top-level index 11, parent of three nested window kinds, which are looked up by nested index
     * 0, 1 and 2.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_fieldAccessorTable;
    /**
     * Nested index 0 under the window definition, with Size and Slide fields.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_CountWindow_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_CountWindow_fieldAccessorTable;
    /**
     * Nested index 1 under the window definition, with Duration and Slide fields; this is why
     * DurationProto is a dependency.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_TimeWindow_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_TimeWindow_fieldAccessorTable;
    /**
     * Nested index 2 under the window definition, with a single Predicate field.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_ThresholdWindow_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_ThresholdWindow_fieldAccessorTable;
    /**
     * Top-level index 12, with the fields Kind, Input, Output and Period.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_AggregateFunctionProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_AggregateFunctionProto_fieldAccessorTable;
    /**
     * Top-level indices 13 and 14 for the bridge sink and source messages, each with only a Topic
     * field.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalBridgeSinkProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalBridgeSinkProto_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalBridgeSourceProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalBridgeSourceProto_fieldAccessorTable;
    /**
     * Top-level index 15, which wraps a Model field of the model reference type at index 16.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_LogicalMLInferenceProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_LogicalMLInferenceProto_fieldAccessorTable;
    /**
     * Last top-level message, index 16, with Name, Version and Uri fields.
     */
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_ModelReferenceProto_descriptor;
    static final
            GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_ModelReferenceProto_fieldAccessorTable;
    static {
        // Checks that the protobuf runtime on the classpath can serve code built against the
        // 4.33.5 gencode in the public domain. If it cannot, an exception here aborts class
        // initialization, and every later use of this class fails as well.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                33,
                5,
                "",
                "Operator");
        // Serialized descriptor of the whole proto file, split into string chunks and joined at
        // compile time. Octal escapes carry the bytes, so any change to a single character alters
        // the wire definition of every message and field below.
        String[] descriptorData = {
                "\n\031deployment/operator.proto\022\021hivemq.pulse" +
                        ".grpc\032\036google/protobuf/duration.proto\032\nuuid" +
                        ".proto\032\033deployment/expression.proto\032\027deplo" +
                        "yment/schema.proto\"\377\006\n\rOperatorProto\022\n\n\002" +
                        "id\030\001 \001(\005\0225\n\routput_schema\030\002 \001(\0132\036.hivemq" +
                        ".pulse.grpc.SchemaProto\0229\n\014input_schema\030" +
                        "\003 \001(\0132\036.hivemq.pulse.grpc.SchemaProtoH\001\210\001" +
                        "\001\022<\n\nproperties\030\004 \003(\0132(.hivemq.pulse.grp" +
                        "c.OperatorPropertyProto\0227\n\006source\030\005 \001(\0132" +
                        "%.hivemq.pulse.grpc.LogicalSourceProtoH\000" +
                        "\0223\n\004sink\030\006 \001(\0132#.hivemq.pulse.grpc.Logic" +
                        "alSinkProtoH\000\0227\n\006filter\030\007 \001(\0132%.hivemq.p" +
                        "ulse.grpc.LogicalFilterProtoH\000\0221\n\003map\030\010 " +
                        "\001(\0132\".hivemq.pulse.grpc.LogicalMapProtoH" +
                        "\000\0229\n\007project\030\t \001(\0132&.hivemq.pulse.grpc.L" +
                        "ogicalProjectProtoH\000\0225\n\005merge\030\n \001(\0132$.h" +
                        "ivemq.pulse.grpc.LogicalMergeProtoH\000\0225\n\005" +
                        "union\030\013 \001(\0132$.hivemq.pulse.grpc.LogicalU" +
                        "nionProtoH\000\022J\n\020window_aggregate\030\014 \001(\0132.." +
                        "hivemq.pulse.grpc.LogicalWindowAggregateP" +
                        "rotoH\000\022@\n\013bridge_sink\030\r \001(\0132).hivemq.pul" +
                        "se.grpc.LogicalBridgeSinkProtoH\000\022D\n\rbrid" +
                        "ge_source\030\016 \001(\0132+.hivemq.pulse.grpc.Logi" +
                        "calBridgeSourceProtoH\000\022B\n\014ml_inference\030\017 " +
                        "\001(\0132*.hivemq.pulse.grpc.LogicalMLInferenc" +
                        "eProtoH\000B\006\n\004bodyB\017\n\r_input_schema\"\204\003\n\025Ope" +
                        "ratorPropertyProto\0229\n\003key\030\001 \001(\0162,.hivemq" +
                        ".pulse.grpc.OperatorPropertyProto.Key\0220\n" +
                        "\010agent_id\030\002 \001(\0132\034.hivemq.pulse.grpc.Uuid" +
                        "ProtoH\000\022\027\n\rboolean_value\030\003 \001(\010H\000\022I\n\tagen" +
                        "t_ids\030\004 \001(\01324.hivemq.pulse.grpc.OperatorP" +
                        "ropertyProto.AgentIdListH\000\032>\n\013AgentIdList" +
                        "\022/\n\tagent_ids\030\001 \003(\0132\034.hivemq.pulse.grpc." +
                        "UuidProto\"Q\n\003Key\022\023\n\017KEY_UNSPECIFIED\020\000\022\023\n" +
                        "\017PINNED_AGENT_ID\020\001\022\n\n\006PLACED\020\002\022\024\n\020PINNED" +
                        "_AGENT_IDS\020\003B\007\n\005value\">\n\022LogicalSourcePr" +
                        "oto\022\r\n\005topic\030\001 \001(\t\022\031\n\021payload_format_id\030" +
                        "\002 \001(\t\"<\n\020LogicalSinkProto\022\r\n\005topic\030\001 \001(\t" +
                        "\022\031\n\021payload_format_id\030\002 \001(\t\"K\n\022LogicalFil" +
                        "terProto\0225\n\tpredicate\030\001 \001(\0132\".hivemq.pul" +
                        "se.grpc.ExpressionProto\"\252\001\n\017LogicalMapPr" +
                        "oto\022B\n\010mappings\030\001 \003(\01320.hivemq.pulse.grpc" +
                        ".LogicalMapProto.MappingsEntry\032S\n\rMappin" +
                        "gsEntry\022\013\n\003key\030\001 \001(\t\0221\n\005value\030\002 \001(\0132\".hi" +
                        "vemq.pulse.grpc.ExpressionProto:\0028\001\"L\n\023L" +
                        "ogicalProjectProto\0225\n\nselections\030\001 \003(\0132!" +
                        ".hivemq.pulse.grpc.SelectionProto\"=\n\016Sel" +
                        "ectionProto\022\026\n\016field_selector\030\001 \003(\t\022\023\n\013o" +
                        "utput_name\030\002 \001(\t\"\242\001\n\021LogicalMergeProto\022B" +
                        "\n\nmerge_type\030\001 \001(\0162..hivemq.pulse.grpc.Lo" +
                        "gicalMergeProto.MergeType\"I\n\tMergeType\022\032" +
                        "\n\026MERGE_TYPE_UNSPECIFIED\020\000\022\007\n\003ZIP\020\001\022\n\n\006LA" +
                        "TEST\020\002\022\013\n\007BARRIER\020\003\"\023\n\021LogicalUnionProto\"" +
                        "\234\001\n\033LogicalWindowAggregateProto\022?\n\006window\030" +
                        "\001 \001(\0132/.hivemq.pulse.grpc.LogicalWindowDe" +
                        "finitionProto\022<\n\tfunctions\030\002 \003(\0132).hivemq" +
                        ".pulse.grpc.AggregateFunctionProto\"\361\003\n\034Lo" +
                        "gicalWindowDefinitionProto\022L\n\005count\030\001 \001(\013" +
                        "2;.hivemq.pulse.grpc.LogicalWindowDefini" +
                        "tionProto.CountWindowH\000\022J\n\004time\030\002 \001(\0132:." +
                        "hivemq.pulse.grpc.LogicalWindowDefinitio" +
                        "nProto.TimeWindowH\000\022T\n\tthreshold\030\003 \001(\0132?." +
                        "hivemq.pulse.grpc.LogicalWindowDefinitio" +
                        "nProto.ThresholdWindowH\000\032*\n\013CountWindow\022" +
                        "\014\n\004size\030\001 \001(\005\022\r\n\005slide\030\002 \001(\005\032c\n\nTimeWind" +
                        "ow\022+\n\010duration\030\001 \001(\0132\031.google.protobuf.D" +
                        "uration\022(\n\005slide\030\002 \001(\0132\031.google.protobuf" +
                        ".Duration\032H\n\017ThresholdWindow\0225\n\tpredicate" +
                        "\030\001 \001(\0132\".hivemq.pulse.grpc.ExpressionProt" +
                        "oB\006\n\004kind\"\362\002\n\026AggregateFunctionProto\022<\n\004k" +
                        "ind\030\001 \001(\0162..hivemq.pulse.grpc.AggregateFu" +
                        "nctionProto.Kind\022,\n\005input\030\002 \001(\0132\035.hivemq." +
                        "pulse.grpc.FieldProto\022-\n\006output\030\003 \001(\0132\035.h" +
                        "ivemq.pulse.grpc.FieldProto\022\023\n\006period\030\004 \001" +
                        "(\005H\000\210\001\001\"\234\001\n\004Kind\022\024\n\020KIND_UNSPECIFIED\020\000\022" +
                        "\007\n\003SUM\020\001\022\013\n\007PRODUCT\020\002\022\007\n\003SMA\020\003\022\007\n\003MAX\020\004\022\007" +
                        "\n\003MIN\020\005\022\t\n\005FIRST\020\006\022\010\n\004LAST\020\007\022\n\n\006MEDIAN\020\010\022" +
                        "\n\n\006STDDEV\020\t\022\014\n\010VARIANCE\020\n\022\t\n\005COUNT\020\013\022\007\n\003E" +
                        "MA\020\014B\t\n\007_period\"\'\n\026LogicalBridgeSinkProt" +
                        "o\022\r\n\005topic\030\001 \001(\t\")\n\030LogicalBridgeSourceP" +
                        "roto\022\r\n\005topic\030\001 \001(\t\"P\n\027LogicalMLInferenc" +
                        "eProto\0225\n\005model\030\001 \001(\0132&.hivemq.pulse.grp" +
                        "c.ModelReferenceProto\"_\n\023ModelReferencePr" +
                        "oto\022\014\n\004name\030\001 \001(\t\022\024\n\007version\030\002 \001(\tH\000\210\001\001\022\020" +
                        "\n\003uri\030\003 \001(\tH\001\210\001\001B\n\n\b_versionB\006\n\004_uriB=\n9c" +
                        "om.hivemq.pulse.agent.server.communicatio" +
                        "n.message.protoP\001b\006proto3"
        };
        // Parses the serialized bytes and links type references to the four dependency
        // descriptors. That array has to cover every file the serialized data imports, or the
        // build throws and leaves the class unusable. The dependency classes are initialized here
        // as well, because their getDescriptor calls run first.
        fileDescriptor =
                Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                DurationProto.getDescriptor(),
                                UuidOuterClass.getDescriptor(),
                                ExpressionOuterClass.getDescriptor(),
                                SchemaOuterClass.getDescriptor(),
                        });
        // Message type indices follow the order in which messages appear in the serialized
        // definition. If that order changes without the indices being updated, a descriptor is
        // bound to the wrong message and reflection breaks silently.
        internal_static_hivemq_pulse_grpc_OperatorProto_descriptor =
                getDescriptor().getMessageType(0);
        // Names are camel-case field names in declaration order, followed by oneof names. Here the
        // 15 fields from Id to MlInference are followed by Body. The library resolves each name to
        // accessor methods on the message and builder classes by reflection, so renaming either
        // side breaks the lookup.
        internal_static_hivemq_pulse_grpc_OperatorProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_OperatorProto_descriptor,
                new String[] { "Id", "OutputSchema", "InputSchema", "Properties", "Source", "Sink", "Filter", "Map", "Project", "Merge", "Union", "WindowAggregate", "BridgeSink", "BridgeSource", "MlInference", "Body", });
        // Index 1 in the same ordering; its table follows the same name-then-oneof rule.
        internal_static_hivemq_pulse_grpc_OperatorPropertyProto_descriptor =
                getDescriptor().getMessageType(1);
        // Four field names and then Value, the oneof that groups the three alternative value
        // fields. Key sits outside that group.
        internal_static_hivemq_pulse_grpc_OperatorPropertyProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_OperatorPropertyProto_descriptor,
                new String[] { "Key", "AgentId", "BooleanValue", "AgentIds", "Value", });
        // Nested lookups have to come after the parent descriptor is assigned; if this moved above
        // the preceding assignment, it would dereference a null parent.
        internal_static_hivemq_pulse_grpc_OperatorPropertyProto_AgentIdList_descriptor =
                internal_static_hivemq_pulse_grpc_OperatorPropertyProto_descriptor.getNestedType(0);
        // A single repeated field lives inside the wrapper message. A wrapper is needed because a
        // repeated field cannot be a direct member of a oneof.
        internal_static_hivemq_pulse_grpc_OperatorPropertyProto_AgentIdList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_OperatorPropertyProto_AgentIdList_descriptor,
                new String[] { "AgentIds", });
        // The source and sink tables both list two field names, both without oneof entries.
        internal_static_hivemq_pulse_grpc_LogicalSourceProto_descriptor =
                getDescriptor().getMessageType(2);
        internal_static_hivemq_pulse_grpc_LogicalSourceProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalSourceProto_descriptor,
                new String[] { "Topic", "PayloadFormatId", });
        // Index 3 in the same ordering.
        internal_static_hivemq_pulse_grpc_LogicalSinkProto_descriptor =
                getDescriptor().getMessageType(3);
        internal_static_hivemq_pulse_grpc_LogicalSinkProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalSinkProto_descriptor,
                new String[] { "Topic", "PayloadFormatId", });
        // Index 4, a message with one Predicate field.
        internal_static_hivemq_pulse_grpc_LogicalFilterProto_descriptor =
                getDescriptor().getMessageType(4);
        internal_static_hivemq_pulse_grpc_LogicalFilterProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalFilterProto_descriptor,
                new String[] { "Predicate", });
        // Index 5 in the same ordering.
        internal_static_hivemq_pulse_grpc_LogicalMapProto_descriptor =
                getDescriptor().getMessageType(5);
        internal_static_hivemq_pulse_grpc_LogicalMapProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalMapProto_descriptor,
                new String[] { "Mappings", });
        // The map's key/value entry type is nested under the map message, so it can only be
        // resolved once index 5 is known.
        internal_static_hivemq_pulse_grpc_LogicalMapProto_MappingsEntry_descriptor =
                internal_static_hivemq_pulse_grpc_LogicalMapProto_descriptor.getNestedType(0);
        // Key comes before Value, following the standard map entry layout.
        internal_static_hivemq_pulse_grpc_LogicalMapProto_MappingsEntry_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalMapProto_MappingsEntry_descriptor,
                new String[] { "Key", "Value", });
        // Index 6, a message with one Selections field.
        internal_static_hivemq_pulse_grpc_LogicalProjectProto_descriptor =
                getDescriptor().getMessageType(6);
        internal_static_hivemq_pulse_grpc_LogicalProjectProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalProjectProto_descriptor,
                new String[] { "Selections", });
        // Index 7, with FieldSelector followed by OutputName.
        internal_static_hivemq_pulse_grpc_SelectionProto_descriptor =
                getDescriptor().getMessageType(7);
        internal_static_hivemq_pulse_grpc_SelectionProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_SelectionProto_descriptor,
                new String[] { "FieldSelector", "OutputName", });
        // Index 8, a message with one MergeType field.
        internal_static_hivemq_pulse_grpc_LogicalMergeProto_descriptor =
                getDescriptor().getMessageType(8);
        internal_static_hivemq_pulse_grpc_LogicalMergeProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalMergeProto_descriptor,
                new String[] { "MergeType", });
        // Index 9, a message with no fields.
        internal_static_hivemq_pulse_grpc_LogicalUnionProto_descriptor =
                getDescriptor().getMessageType(9);
        // An empty array gives a table with no field or oneof accessors, which is valid for a
        // message with nothing to access.
        internal_static_hivemq_pulse_grpc_LogicalUnionProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalUnionProto_descriptor,
                new String[] {});
        // Index 10 in the same ordering.
        internal_static_hivemq_pulse_grpc_LogicalWindowAggregateProto_descriptor =
                getDescriptor().getMessageType(10);
        internal_static_hivemq_pulse_grpc_LogicalWindowAggregateProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalWindowAggregateProto_descriptor,
                new String[] { "Window", "Functions", });
        // Index 11 in the same ordering.
        internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_descriptor =
                getDescriptor().getMessageType(11);
        // The three window variants are followed by Kind, the oneof that makes at most one of
        // Count, Time or Threshold set at a time.
        internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_descriptor,
                new String[] { "Count", "Time", "Threshold", "Kind", });
        // Nested indices 0, 1 and 2 are read from the parent assigned just above, in the order the
        // nested types are declared.
        internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_CountWindow_descriptor =
                internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_descriptor.getNestedType(0);
        internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_CountWindow_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_CountWindow_descriptor,
                new String[] { "Size", "Slide", });
        // The nested index 1 slot follows the count window at 0.
        internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_TimeWindow_descriptor =
                internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_descriptor.getNestedType(1);
        internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_TimeWindow_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_TimeWindow_descriptor,
                new String[] { "Duration", "Slide", });
        // The nested index 2 slot is the last nested type of the window definition.
        internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_ThresholdWindow_descriptor =
                internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_descriptor.getNestedType(2);
        internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_ThresholdWindow_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalWindowDefinitionProto_ThresholdWindow_descriptor,
                new String[] { "Predicate", });
        // Index 12 in the same ordering.
        internal_static_hivemq_pulse_grpc_AggregateFunctionProto_descriptor =
                getDescriptor().getMessageType(12);
        // Period is listed as a plain field with no oneof name after it. An optional field's
        // synthetic oneof gets no entry of its own in this array.
        internal_static_hivemq_pulse_grpc_AggregateFunctionProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_AggregateFunctionProto_descriptor,
                new String[] { "Kind", "Input", "Output", "Period", });
        // Index 13, with only a Topic field.
        internal_static_hivemq_pulse_grpc_LogicalBridgeSinkProto_descriptor =
                getDescriptor().getMessageType(13);
        internal_static_hivemq_pulse_grpc_LogicalBridgeSinkProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalBridgeSinkProto_descriptor,
                new String[] { "Topic", });
        // Index 14, again with only a Topic field.
        internal_static_hivemq_pulse_grpc_LogicalBridgeSourceProto_descriptor =
                getDescriptor().getMessageType(14);
        internal_static_hivemq_pulse_grpc_LogicalBridgeSourceProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalBridgeSourceProto_descriptor,
                new String[] { "Topic", });
        // Index 15, with one Model field.
        internal_static_hivemq_pulse_grpc_LogicalMLInferenceProto_descriptor =
                getDescriptor().getMessageType(15);
        internal_static_hivemq_pulse_grpc_LogicalMLInferenceProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_LogicalMLInferenceProto_descriptor,
                new String[] { "Model", });
        // Index 16, the highest index used, so the file holds 17 top-level messages.
        internal_static_hivemq_pulse_grpc_ModelReferenceProto_descriptor =
                getDescriptor().getMessageType(16);
        // Three names and no oneof entry, matching the pattern used for the aggregate function
        // table.
        internal_static_hivemq_pulse_grpc_ModelReferenceProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_ModelReferenceProto_descriptor,
                new String[] { "Name", "Version", "Uri", });
        // Resolves feature settings across the whole descriptor tree and freezes them. It runs
        // after all the descriptor lookups above, so every descriptor is complete by the time any
        // table is used.
        fileDescriptor.resolveAllFeaturesImmutable();
        // Touches each dependency holder once more. This keeps their static initialization tied to
        // this class, so their descriptors are loaded whenever this one is.
        com.google.protobuf.DurationProto.getDescriptor();
        UuidOuterClass.getDescriptor();
        app.graph.ExpressionOuterClass.getDescriptor();
        app.graph.SchemaOuterClass.getDescriptor();
    }
}
