package app.graph;

import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;

/**
 * Read access shared by MetricsConfigProto and its builder, so code can read either without building.
 */
public interface MetricsConfigProtoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

    /**
     * @return The enabled.
     */
    boolean getEnabled();

    /**
     * @return Whether the timestamp field is set.
     */
    boolean hasNextReportTime();
    /**
     * @return The timestamp.
     */
    Timestamp getNextReportTime();
    /**
     * On a builder holding a nested timestamp builder, this returns a live view that reflects
     * later edits. Otherwise it returns the stored value or the default instance.
     */
    TimestampOrBuilder getNextReportTimeOrBuilder();

    /**
     * @return The interval.
     */
    int getReportingIntervalSeconds();

    /**
     * @return A list containing the tags.
     */
    java.util.List<String>
    getRequestedMetricsList();
    /**
     * @return The count of tags.
     */
    int getRequestedMetricsCount();
    /**
     * @param index The index of the element to return.
     * @return The tags at the given index.
     */
    String getRequestedMetrics(int index);
    /**
     * @param index The index of the value to return.
     * @return The bytes of the tags at the given index.
     */
    com.google.protobuf.ByteString
    getRequestedMetricsBytes(int index);
}
