package app.graph;

/**
 * Read view shared by a message and its builder: one optional window definition plus an indexed
 * list of aggregate functions.
 */
public interface DeviceReportOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasDiscovery();

  app.graph.LogicalWindowDefinition getDiscovery();

  app.graph.DiscoveryOrBuilder getDiscoveryOrBuilder();

  java.util.List<app.graph.AggregateFunctionProto>
      getDeviationsList();

  app.graph.AggregateFunctionProto getDeviations(int index);

  int getDeviationsCount();

  java.util.List<? extends app.graph.AggregateFunctionProtoOrBuilder>
      getDeviationsOrBuilderList();

  app.graph.AggregateFunctionProtoOrBuilder getDeviationsOrBuilder(
      int index);
}
