package app.graph;

import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;

/**
 * Read access shared by MetricsConfig2 and its builder, so code can read either without building.
 */
public interface MetricsConfigOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

    /**
     * @return The enabled.
     */
    boolean getEnabled();

    /**
     * @return Whether the timestamp field is set.
     */
    boolean hasTimestamp();
    /**
     * @return The timestamp.
     */
    Timestamp getTimestamp();
    /**
     * On a builder holding a nested timestamp builder, this returns a live view that reflects
     * later edits. Otherwise it returns the stored value or the default instance.
     */
    TimestampOrBuilder getTimestampOrBuilder();

    /**
     * @return The interval.
     */
    int getInterval();

    /**
     * @return A list containing the tags.
     */
    java.util.List<String>
    getTagsList();
    /**
     * @return The count of tags.
     */
    int getTagsCount();
    /**
     * @param index The index of the element to return.
     * @return The tags at the given index.
     */
    String getTags(int index);
    /**
     * @param index The index of the value to return.
     * @return The bytes of the tags at the given index.
     */
    com.google.protobuf.ByteString
    getTagsBytes(int index);
}
