package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.TimestampProto;

public final class ExpressionOuterClass extends GeneratedFile {

    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_ExpressionProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_ExpressionProto_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_ExpressionProto_FieldRefProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_ExpressionProto_FieldRefProto_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_ExpressionProto_LiteralProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_ExpressionProto_LiteralProto_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_ExpressionProto_CallProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_ExpressionProto_CallProto_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_ExpressionProto_FunctionCallProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_ExpressionProto_FunctionCallProto_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_ExpressionProto_CaseProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_ExpressionProto_CaseProto_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_ExpressionProto_CaseProto_BranchProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_ExpressionProto_CaseProto_BranchProto_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_OperationProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_OperationProto_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "Expression");
        String[] descriptorData = {"\n\u001bdeployment/expression.proto\u0012\u0011h"
                + "ivemq.pulse.grpc\u001a\u001fgoogle/protobuf/times"
                + "tamp.proto\u001a\u0017deployment/schema.prot"
                + "o\"\u00f2\b\n\u000fExpressionProto\u0012E\n\tfield"
                + "_ref\u0018\u0001 \u0001(\u000b20.hivemq.pulse.grpc.Exp"
                + "ressionProto.FieldRefProtoH\u0000\u0012B\n\u0007"
                + "literal\u0018\u0002 \u0001(\u000b2/.hivemq.pulse.grp"
                + "c.ExpressionProto.LiteralProtoH\u0000\u0012<\n"
                + "\u0004call\u0018\u0003 \u0001(\u000b2,.hivemq.pulse.grpc"
                + ".ExpressionProto.CallProtoH\u0000\u0012M\n\rfu"
                + "nction_call\u0018\u0004 \u0001(\u000b24.hivemq.pulse"
                + ".grpc.ExpressionProto.FunctionCallProtoH"
                + "\u0000\u0012G\n\u000fcase_expression\u0018\u0005 \u0001(\u000b"
                + "2,.hivemq.pulse.grpc.ExpressionProto.Cas"
                + "eProtoH\u0000\u001a\u001d\n\rFieldRefProto\u0012\f\n\u0004nam"
                + "e\u0018\u0001 \u0001(\t\u001a\u00d8\u0001\n\014LiteralProto\u0012.\n\u0004"
                + "type\u0018\u0001 \u0001(\u000b2 .hivemq.pulse.grpc.Data"
                + "TypeProto\u0012\u0017\n\rboolean_value\u0018\u0002 \u0001("
                + "\bH\u0000\u0012\u001b\n\u0011big_integer_value\u0018\u0004 \u0001("
                + "\tH\u0000\u0012\u001b\n\u0011big_decimal_value\u0018\u0005 \u0001("
                + "\tH\u0000B\u0007\n\u0005valueJ\u0004\b\u0003\u0010\u0004J\u0004\b\u0006\u0010\u0007J\u0004"
                + "\b\u0007\u0010\bR\fstring_valueR\u000fdate_time_valueR\u000bby"
                + "tes_value\u001ap\n\tCallProto\u0012-\n\u0002op\u0018\u0001 "
                + "\u0001(\u000b2!.hivemq.pulse.grpc.OperationProt"
                + "o\u00124\n\boperands\u0018\u0002 \u0003(\u000b2\".hivemq.pu"
                + "lse.grpc.ExpressionProto\u001a\u007f\n\021Functi"
                + "onCallProto\u00128\n\bfunction\u0018\u0001 \u0001(\u000e2"
                + "&.hivemq.pulse.grpc.ScalarFunctionProt"
                + "o\u00120\n\u0004args\u0018\u0002 \u0003(\u000b2\".hivemq.puls"
                + "e.grpc.ExpressionProto\u001a\u0088\u0002\n\tCas"
                + "eProto\u0012J\n\bbranches\u0018\u0001 \u0003(\u000b28.hiv"
                + "emq.pulse.grpc.ExpressionProto.CaseProt"
                + "o.BranchProto\u00125\n\totherwise\u0018\u0002 \u0001("
                + "\u000b2\".hivemq.pulse.grpc.ExpressionPro"
                + "to\u001ax\n\013BranchProto\u00125\n\tcondition\u0018\u0001 \u0001("
                + "\u000b2\".hivemq.pulse.grpc.ExpressionPro"
                + "to\u00122\n\006result\u0018\u0002 \u0001(\u000b2\".hivemq.pu"
                + "lse.grpc.ExpressionProtoB\006\n\004body\"\u00ea\003\n\016"
                + "OperationProto\u0012B\n\narithmetic\u0018\u0001 \u0001"
                + "(\u000e2,.hivemq.pulse.grpc.OperationProto"
                + ".ArithmeticH\u0000\u0012B\n\ncomparison\u0018\u0002 \u0001("
                + "\u000e2,.hivemq.pulse.grpc.OperationProto"
                + ".ComparisonH\u0000\u0012<\n\u0007logical\u0018\u0003 \u0001(\u000e2"
                + ").hivemq.pulse.grpc.OperationProto.Log"
                + "icalH\u0000\"q\n\nArithmetic\u0012\u001a\n\u0016ARITHM"
                + "ETIC_UNSPECIFIED\u0010\u0000\u0012\u0007\n\u0003ADD\u0010\u0001\u0012\f\n\b"
                + "SUBTRACT\u0010\u0002\u0012\f\n\bMULTIPLY\u0010\u0003\u0012\n\n\u0006DIVIDE\u0010\u0004"
                + "\u0012\n\n\u0006MODULO\u0010\u0005\u0012\n\n\u0006NEGATE\u0010\u0006\"[\n\nComparison\u0012"
                + "\u001a\n\026COMPARISON_UNSPECIFIED\u0010\u0000\u0012\u0006\n\u0002"
                + "EQ\u0010\u0001\u0012\u0007\n\u0003NEQ\u0010\u0002\u0012\u0006\n\u0002GT\u0010\u0003\u0012\u0007\n\u0003GTE"
                + "\u0010\u0004\u0012\u0006\n\u0002LT\u0010\u0005\u0012\u0007\n\u0003LTE\u0010\u0006\"<\n\u0007Logical\u0012"
                + "\u0017\n\023LOGICAL_UNSPECIFIED\u0010\u0000\u0012\u0007\n\u0003AND\u0010"
                + "\u0001\u0012\u0006\n\u0002OR\u0010\u0002\u0012\u0007\n\u0003NOT\u0010\u0003B\u0004\n\u0002op*\u0080"
                + "\u0001\n\023ScalarFunctionProto\u0012\u001f\n\033SCALAR_"
                + "FUNCTION_UNSPECIFIED\u0010\u0000\u0012\u0007\n\u0003ABS\u0010\u0001"
                + "\u0012\t\n\u0005ROUND\u0010\u0002\u0012\u000e\n\nEVENT_TIME\u0010\u0003\u0012\u0012\n\u000eINGEST"
                + "ION_TIME\u0010\u0004\u0012\u0007\n\u0003MAX\u0010\u0005\u0012\u0007\n\u0003MIN\u0010\u0006B="
                + "\n9com.hivemq.pulse.agent.server.communi"
                + "cation.message.protoP\u0001b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
                                                                                       TimestampProto.getDescriptor(),
                                                                                       SchemaOuterClass.getDescriptor(),
                                                                               });
        internal_static_hivemq_pulse_grpc_ExpressionProto_descriptor = getDescriptor().getMessageType(0);
        internal_static_hivemq_pulse_grpc_ExpressionProto_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_ExpressionProto_descriptor,
                                                        new String[] {"FieldRef", "Literal", "Call", "FunctionCall", "CaseExpression", "Body"});
        internal_static_hivemq_pulse_grpc_ExpressionProto_FieldRefProto_descriptor = internal_static_hivemq_pulse_grpc_ExpressionProto_descriptor.getNestedType(0);
        internal_static_hivemq_pulse_grpc_ExpressionProto_FieldRefProto_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_ExpressionProto_FieldRefProto_descriptor,
                                                        new String[] {"Name"});
        internal_static_hivemq_pulse_grpc_ExpressionProto_LiteralProto_descriptor = internal_static_hivemq_pulse_grpc_ExpressionProto_descriptor.getNestedType(1);
        internal_static_hivemq_pulse_grpc_ExpressionProto_LiteralProto_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_ExpressionProto_LiteralProto_descriptor,
                                                        new String[] {"Type", "BooleanValue", "BigIntegerValue", "BigDecimalValue", "Value"});
        internal_static_hivemq_pulse_grpc_ExpressionProto_CallProto_descriptor = internal_static_hivemq_pulse_grpc_ExpressionProto_descriptor.getNestedType(2);
        internal_static_hivemq_pulse_grpc_ExpressionProto_CallProto_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_ExpressionProto_CallProto_descriptor,
                                                        new String[] {"Op", "Operands"});
        internal_static_hivemq_pulse_grpc_ExpressionProto_FunctionCallProto_descriptor = internal_static_hivemq_pulse_grpc_ExpressionProto_descriptor.getNestedType(3);
        internal_static_hivemq_pulse_grpc_ExpressionProto_FunctionCallProto_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_ExpressionProto_FunctionCallProto_descriptor,
                                                        new String[] {"Function", "Args"});
        internal_static_hivemq_pulse_grpc_ExpressionProto_CaseProto_descriptor = internal_static_hivemq_pulse_grpc_ExpressionProto_descriptor.getNestedType(4);
        internal_static_hivemq_pulse_grpc_ExpressionProto_CaseProto_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_ExpressionProto_CaseProto_descriptor,
                                                        new String[] {"Branches", "Otherwise"});
        internal_static_hivemq_pulse_grpc_ExpressionProto_CaseProto_BranchProto_descriptor = internal_static_hivemq_pulse_grpc_ExpressionProto_CaseProto_descriptor.getNestedType(0);
        internal_static_hivemq_pulse_grpc_ExpressionProto_CaseProto_BranchProto_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_ExpressionProto_CaseProto_BranchProto_descriptor,
                                                        new String[] {"Condition", "Result"});
        internal_static_hivemq_pulse_grpc_OperationProto_descriptor = getDescriptor().getMessageType(1);
        internal_static_hivemq_pulse_grpc_OperationProto_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_OperationProto_descriptor,
                                                        new String[] {"Arithmetic", "Comparison", "Logical", "Op"});
        descriptor.resolveAllFeaturesImmutable();
        TimestampProto.getDescriptor();
        SchemaOuterClass.getDescriptor();
    }

    private ExpressionOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

}
