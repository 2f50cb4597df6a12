package app.graph;

/**
 * Read-only view of UnitInfo. Only primary and label track presence; the other fields report their
 * default when unset.
 */
public interface DefaultDeviationEventProtoOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

    /**
     * @return Whether the primary field is set.
     */
    boolean hasNodeId();

    /**
     * @return The primary.
     */
    UuidProto getNodeId();

    /**
     * The name and label accessors also come in ByteString forms holding the UTF-8 encoding of the
     * string.
     */
    UuidProtoOrBuilder getNodeIdOrBuilder();

    /**
     * @return The count.
     */
    int getCount();

    /**
     * @return The kind.
     */
    DefaultDeviationEventProto.FailureType getDeviationType();

    /**
     * @return The name.
     */
    String getFieldSelector();

    /**
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
    getFieldSelectorBytes();

    /**
     * @return Whether the label field is set.
     */
    boolean hasDataType();

    /**
     * @return The label.
     */
    String getDataType();

    /**
     * @return The bytes for label.
     */
    com.google.protobuf.ByteString
    getDataTypeBytes();

    /**
     * @return The revision.
     */
    int getDeviationTypeValue();

    /**
     * @return The timestamp.
     */
    long getLastOccurrenceEpochMillis();
}
