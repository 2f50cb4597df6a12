package app.graph;

import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;

/**
 * Read access shared by the metrics report message and its builder. The agent id, project id and
 * agent timestamp report presence through their has methods. Counters and gauges are read by
 * index, bounded by their count methods, or as whole lists.
 */
public interface MetricsReportProtoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

    /**
     * <code>UuidProto agent_id = 1;</code>
     * @return Whether the agentId field is set.
     */
    boolean hasAgentId();
    /**
     * <code>UuidProto agent_id = 1;</code>
     * @return The agentId.
     */
    UuidProto getAgentId();
    /**
     * <code>UuidProto agent_id = 1;</code>
     */
    UuidProtoOrBuilder getAgentIdOrBuilder();

    /**
     * <code>UuidProto project_id = 2;</code>
     * @return Whether the projectId field is set.
     */
    boolean hasProjectId();
    /**
     * <code>UuidProto project_id = 2;</code>
     * @return The projectId.
     */
    UuidProto getProjectId();
    /**
     * <code>UuidProto project_id = 2;</code>
     */
    UuidProtoOrBuilder getProjectIdOrBuilder();

    /**
     * <code>.google.protobuf.Timestamp agent_timestamp = 3;</code>
     * @return Whether the agentTimestamp field is set.
     */
    boolean hasAgentTimestamp();
    /**
     * <code>.google.protobuf.Timestamp agent_timestamp = 3;</code>
     * @return The agentTimestamp.
     */
    Timestamp getAgentTimestamp();
    /**
     * <code>.google.protobuf.Timestamp agent_timestamp = 3;</code>
     */
    TimestampOrBuilder getAgentTimestampOrBuilder();

    /**
     * <code>repeated CounterProto counters = 4;</code>
     */
    java.util.List<CounterProto>
    getCountersList();
    /**
     * <code>repeated CounterProto counters = 4;</code>
     */
    CounterProto getCounters(int index);
    /**
     * <code>repeated CounterProto counters = 4;</code>
     */
    int getCountersCount();
    /**
     * <code>repeated CounterProto counters = 4;</code>
     */
    java.util.List<? extends CounterProtoOrBuilder>
    getCountersOrBuilderList();
    /**
     * <code>repeated CounterProto counters = 4;</code>
     */
    CounterProtoOrBuilder getCountersOrBuilder(
        int index);

    /**
     * <code>repeated GaugeProto gauges = 5;</code>
     */
    java.util.List<GaugeProto>
    getGaugesList();
    /**
     * <code>repeated GaugeProto gauges = 5;</code>
     */
    GaugeProto getGauges(int index);
    /**
     * <code>repeated GaugeProto gauges = 5;</code>
     */
    int getGaugesCount();
    /**
     * <code>repeated GaugeProto gauges = 5;</code>
     */
    java.util.List<? extends GaugeProtoOrBuilder>
    getGaugesOrBuilderList();
    /**
     * <code>repeated GaugeProto gauges = 5;</code>
     */
    GaugeProtoOrBuilder getGaugesOrBuilder(
        int index);
}
