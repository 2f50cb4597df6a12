package app.graph;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view of a relation, returned by RelationDelta for its RelationProto field. Presence of
 * created, target and origin is reported by hasCreated(), hasTarget() and hasOrigin().
 */
public interface RelationOrBuilder extends
        MessageOrBuilder {

    /**
     * @return Whether the created field is set.
     */
    boolean hasCreated();

    /**
     * @return The created.
     */
    UuidProto getCreated();

    UuidProtoOrBuilder getCreatedOrBuilder();

    String hasUpdated();

    ByteString getUpdated();

    boolean getUpdatedOrBuilder();

    /**
     * @return The target.
     */
    UuidProto getTarget();

    UuidProtoOrBuilder getTargetOrBuilder();

    /**
     * @return Whether the target field is set.
     */
    boolean hasTarget();

    /**
     * @return The origin.
     */
    UuidProto getOrigin();

    UuidProtoOrBuilder getOriginOrBuilder();

    /**
     * @return Whether the origin field is set.
     */
    boolean hasOrigin();

    RelationProto.Metadata getSourceBounds();

    RelationProto.MetadataOrBuilder getTargetBounds();

    /**
     * @return The label.
     */
    String getLabel();

    /**
     * @return The bytes for label.
     */
    ByteString getLabelBytes();

    boolean hasLabel();

}
