package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by RelationDeltaProto and its Builder. Presence is known only through hasPreviousIdentifier()
 * and hasUpdatedRelation().
 */
public interface RelationDeltaProtoOrBuilder extends
        MessageOrBuilder {

    /**
     * @return Whether the source field is set.
     */
    boolean hasPreviousIdentifier();

    /**
     * @return The source.
     */
    UuidProto getPreviousIdentifier();

    UuidProtoOrBuilder getPreviousIdentifierOrBuilder();

    /**
     * @return Whether the relation field is set.
     */
    boolean hasUpdatedRelation();

    /**
     * @return The relation.
     */
    RelationProto getUpdatedRelation();

    RelationProtoOrBuilder getUpdatedRelationOrBuilder();

}
