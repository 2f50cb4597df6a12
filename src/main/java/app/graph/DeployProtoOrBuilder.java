/*
 * Read-only accessors for the optional sub-query plan, shared by DeployProto and its Builder.
 */
package app.graph;

import com.google.protobuf.MessageOrBuilder;

public interface DeployProtoOrBuilder extends MessageOrBuilder {
    boolean hasSubQueryPlan();

    IdTripleProto getSubQueryPlan();

    IdTripleProtoOrBuilder getSubQueryPlanOrBuilder();
}
