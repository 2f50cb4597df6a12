package app.graph;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view of a relation, returned by RelationDeltaProto for its RelationProto field. Presence of
 * created, target and origin is reported by hasIdentifier(), hasSourceNodeIdentifier() and hasMetadata().
 */
public interface RelationProtoOrBuilder extends
        MessageOrBuilder {

    /**
     * @return Whether the created field is set.
     */
    boolean hasIdentifier();

    /**
     * @return The created.
     */
    UuidProto getIdentifier();

    UuidProtoOrBuilder getIdentifierOrBuilder();

    String getTypeIdentifier();

    ByteString getTypeIdentifierBytes();

    boolean hasDestinationNodeIdentifier();

    /**
     * @return The target.
     */
    UuidProto getDestinationNodeIdentifier();

    UuidProtoOrBuilder getDestinationNodeIdentifierOrBuilder();

    /**
     * @return Whether the target field is set.
     */
    boolean hasSourceNodeIdentifier();

    /**
     * @return The origin.
     */
    UuidProto getSourceNodeIdentifier();

    UuidProtoOrBuilder getSourceNodeIdentifierOrBuilder();

    /**
     * @return Whether the origin field is set.
     */
    boolean hasMetadata();

    RelationProto.Metadata getMetadata();

    RelationProto.MetadataOrBuilder getMetadataOrBuilder();

    /**
     * @return The label.
     */
    String getProperties();

    /**
     * @return The bytes for label.
     */
    ByteString getPropertiesBytes();

    boolean getComputed();

}
