package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by messages and builders. Each has-method reports which oneof member is set.
 */
public interface OperationProtoOrBuilder extends
        MessageOrBuilder {

    boolean hasArithmetic();

    int getArithmeticValue();

    OperationProto.ArithmeticOp getArithmetic();

    boolean hasComparison();

    int getComparisonValue();

    OperationProto.ComparisonOp getComparison();

    boolean hasLogical();

    int getLogicalValue();

    OperationProto.LogicalOp getLogical();

    OperationProto.OpCase getOpCase();
}
