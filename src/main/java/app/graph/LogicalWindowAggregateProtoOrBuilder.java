/*
 * Read view over an optional window definition and a list of AggregateFunctionProto entries, each
 * offered as messages or as OrBuilder views, by index or as a whole list.
 */
package app.graph;

public interface LogicalWindowAggregateProtoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasWindow();

  app.graph.LogicalWindowDefinitionProto getWindow();

  app.graph.LogicalWindowDefinitionProtoOrBuilder getWindowOrBuilder();

  java.util.List<app.graph.AggregateFunctionProto>
      getFunctionsList();

  app.graph.AggregateFunctionProto getFunctions(int index);

  int getFunctionsCount();

  java.util.List<? extends app.graph.AggregateFunctionProtoOrBuilder>
      getFunctionsOrBuilderList();

  app.graph.AggregateFunctionProtoOrBuilder getFunctionsOrBuilder(
      int index);
}
