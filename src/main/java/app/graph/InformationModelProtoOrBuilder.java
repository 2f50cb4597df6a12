/*
 * Read-only view shared by InformationModelProto and its Builder, so code can read either one
 * without building. The has methods report presence for the identifier, description, metadata and
 * each graph alternative. String fields are also offered as raw ByteString.
 */
package app.graph;

public interface InformationModelProtoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasIdentifier();

  UuidProto getIdentifier();

  UuidProtoOrBuilder getIdentifierOrBuilder();

  String getName();

  com.google.protobuf.ByteString getNameBytes();

  boolean hasDescription();

  String getDescription();

  com.google.protobuf.ByteString getDescriptionBytes();

  boolean hasMetadata();

  InformationModelProto.Metadata getMetadata();

  InformationModelProto.MetadataOrBuilder getMetadataOrBuilder();

  long getVersion();

  boolean hasCompleteGraph();

  InformationModelProto.CompleteGraph getCompleteGraph();

  InformationModelProto.CompleteGraphOrBuilder getCompleteGraphOrBuilder();

  boolean hasCompleteGraphDelta();

  InformationModelProto.CompleteGraphDelta getCompleteGraphDelta();

  InformationModelProto.CompleteGraphDeltaOrBuilder getCompleteGraphDeltaOrBuilder();

  boolean hasSubGraph();

  InformationModelProto.SubGraph getSubGraph();

  InformationModelProto.SubGraphOrBuilder getSubGraphOrBuilder();

  boolean hasSubGraphDelta();

  InformationModelProto.SubGraphDelta getSubGraphDelta();

  InformationModelProto.SubGraphDeltaOrBuilder getSubGraphDeltaOrBuilder();

  /**
   * Reports which of the four graph alternatives above is set, if any. Check it before choosing a
   * graph getter.
   */
  InformationModelProto.GraphCase getGraphCase();
}
