/*
 * Builds the protobuf file descriptor for the deviations response messages and a reflection table
 * for each of its two message types. A static block parses the embedded descriptor bytes, linking
 * them to the deviation and error-response file descriptors. It then looks up each message type by
 * index and wraps it in a field accessor table keyed by property names. Callers reach all of this
 * through getDescriptor, and no extensions are registered.
 */
package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class GetDeviationsResponseOuterClass extends GeneratedFile {
   private GetDeviationsResponseOuterClass() {}
   static {
      // Runs at class load and rejects an incompatible protobuf runtime, so a mismatch fails
      // initialization here rather than at first message use.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "GetDeviationsResponse");
   }
   public static void registerAllExtensions(
       ExtensionRegistryLite registry) {
   }
   public static void registerAllExtensions(
       ExtensionRegistry registry) {
     // Delegates to the lite overload, which is empty, so both overloads do nothing.
     registerAllExtensions(
         (ExtensionRegistryLite) registry);
   }
   static final Descriptors.Descriptor
     internal_static_hivemq_pulse_grpc_GetDeviationsResponseOrErrorProto_descriptor;
   static final GeneratedMessage.FieldAccessorTable
     internal_static_hivemq_pulse_grpc_GetDeviationsResponseOrErrorProto_fieldAccessorTable;
   static final Descriptors.Descriptor
     internal_static_hivemq_pulse_grpc_GetDeviationsResponseProto_descriptor;
   static final GeneratedMessage.FieldAccessorTable
     internal_static_hivemq_pulse_grpc_GetDeviationsResponseProto_fieldAccessorTable;

   public static Descriptors.FileDescriptor
       getDescriptor() {
     return descriptor;
   }
   /**
    * Assigned only by the static block below, so it is set once class initialization finishes.
    */
   private static  Descriptors.FileDescriptor
       descriptor;
   static {
     String[] descriptorData = {
       "\n(deviations/get_deviations_response.pr" +
       "oto\022\021hivemq.pulse.grpc\032\032deviations/devia" +
       "tion.proto\032\024error_response.proto\"\274\001\n!GetD" +
       "eviationsResponseOrErrorProto\022\022\n\nrequest" +
       "_id\030\001 \001(\003\0226\n\005error\030\002 \001(\0132%.hivemq.pulse." +
       "grpc.ErrorResponseProtoH\000\022A\n\010response\030\003 " +
       "\001(\0132-.hivemq.pulse.grpc.GetDeviationsRes" +
       "ponseProtoH\000B\010\n\006result\"P\n\032GetDeviationsR" +
       "esponseProto\0222\n\007results\030\001 \003(\0132!.hivemq.p" +
       "ulse.grpc.DeviationProtoB=\n9com.hivemq." +
       "pulse.agent.server.communication.message" +
       ".protoP\001b\006proto3"
     };
     // Parsing resolves type references against the two dependency descriptors passed here, which
     // forces their classes to initialize first.
     descriptor = Descriptors.FileDescriptor
       .internalBuildGeneratedFileFrom(descriptorData,
         new Descriptors.FileDescriptor[] {
           DeviationOuterClass.getDescriptor(),
           ErrorResponseOuterClass.getDescriptor(),
         });
     internal_static_hivemq_pulse_grpc_GetDeviationsResponseOrErrorProto_descriptor =
       getDescriptor().getMessageType(0);
     // The property names must stay in the same order as this message's members in the descriptor,
     // because accessors are matched by position.
     internal_static_hivemq_pulse_grpc_GetDeviationsResponseOrErrorProto_fieldAccessorTable = new
       GeneratedMessage.FieldAccessorTable(
         internal_static_hivemq_pulse_grpc_GetDeviationsResponseOrErrorProto_descriptor,
         new String[] { "RequestId", "Error", "Response", "Result", });
     // Index 1 selects the second message type declared in the descriptor, and its table has a
     // single property name.
     internal_static_hivemq_pulse_grpc_GetDeviationsResponseProto_descriptor =
       getDescriptor().getMessageType(1);
     internal_static_hivemq_pulse_grpc_GetDeviationsResponseProto_fieldAccessorTable = new
       GeneratedMessage.FieldAccessorTable(
         internal_static_hivemq_pulse_grpc_GetDeviationsResponseProto_descriptor,
         new String[] { "Results", });
     // Finalizes feature resolution on the built descriptor before any caller can read it.
     descriptor.resolveAllFeaturesImmutable();
     DeviationOuterClass.getDescriptor();
     ErrorResponseOuterClass.getDescriptor();
   }
}
