package app.graph;

/**
 * Read-only view of UnitInfo. Only primary and label track presence; the other fields report their
 * default when unset.
 */
public interface UnitInfoOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

    /**
     * @return Whether the primary field is set.
     */
    boolean hasPrimary();

    /**
     * @return The primary.
     */
    Target getPrimary();

    /**
     * The name and label accessors also come in ByteString forms holding the UTF-8 encoding of the
     * string.
     */
    TargetOrBuilder getPrimaryOrBuilder();

    /**
     * @return The count.
     */
    int getCount();

    /**
     * @return The kind.
     */
    DefaultDeviationEvent.FailureType getKind();

    /**
     * @return The name.
     */
    String getName();

    /**
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
    getNameBytes();

    /**
     * @return Whether the label field is set.
     */
    boolean hasLabel();

    /**
     * @return The label.
     */
    String getLabel();

    /**
     * @return The bytes for label.
     */
    com.google.protobuf.ByteString
    getLabelBytes();

    /**
     * @return The revision.
     */
    int getRevision();

    /**
     * @return The timestamp.
     */
    long getTimestamp();
}
