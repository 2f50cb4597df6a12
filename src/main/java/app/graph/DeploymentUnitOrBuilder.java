package app.graph;

/**
 * Read-only view shared by DeploymentUnit and its Builder, so code can inspect either one without
 * building first.
 */
public interface DeploymentUnitOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

    /**
     * <code>.app.graph.UuidProto id = 1;</code>
     *
     * @return Whether the id field is set.
     */
    boolean hasAgentId();

    /**
     * <code>.app.graph.UuidProto id = 1;</code>
     *
     * @return The id.
     */
    UuidProto getAgentId();

    /**
     * <code>.app.graph.UuidProto id = 1;</code>
     */
    UuidProtoOrBuilder getAgentIdOrBuilder();

    /**
     * <code>.app.graph.DeployProto deploy = 2;</code>
     *
     * @return Whether the deploy field is set.
     */
    boolean hasDeploy();

    /**
     * <code>.app.graph.DeployProto deploy = 2;</code>
     *
     * @return The deploy.
     */
    DeployProto getDeploy();

    /**
     * <code>.app.graph.DeployProto deploy = 2;</code>
     */
    DeployProtoOrBuilder getDeployOrBuilder();

    /**
     * <code>.app.graph.StopCommandProto undeploy = 3;</code>
     *
     * @return Whether the undeploy field is set.
     */
    boolean hasUndeploy();

    /**
     * <code>.app.graph.StopCommandProto undeploy = 3;</code>
     *
     * @return The undeploy.
     */
    StopCommandProto getUndeploy();

    /**
     * <code>.app.graph.StopCommandProto undeploy = 3;</code>
     */
    StopCommandProtoOrBuilder getUndeployOrBuilder();

    /**
     * Shows which of deploy or undeploy is set, or UNIT_NOT_SET. At most one member is ever
     * selected.
     */
    public DeploymentUnit.UnitCase
    getUnitCase();
}
