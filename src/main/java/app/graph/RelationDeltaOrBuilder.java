package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by RelationDelta and its Builder. Presence is known only through hasSource()
 * and hasRelation().
 */
public interface RelationDeltaOrBuilder extends
        MessageOrBuilder {

    /**
     * @return Whether the source field is set.
     */
    boolean hasSource();

    /**
     * @return The source.
     */
    UuidProto getSource();

    UuidProtoOrBuilder getSourceOrBuilder();

    /**
     * @return Whether the relation field is set.
     */
    boolean hasRelation();

    /**
     * @return The relation.
     */
    RelationProto getRelation();

    RelationOrBuilder getRelationOrBuilder();

}
