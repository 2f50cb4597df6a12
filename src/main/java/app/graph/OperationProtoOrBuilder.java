/*
 * Read-only view shared by the message and its Builder, exposing which operator family is set, its
 * raw wire number and its enum constant.
 */
package app.graph;

import com.google.protobuf.MessageOrBuilder;

public interface OperationProtoOrBuilder extends
        MessageOrBuilder {

    boolean hasArithmetic();

    int getArithmeticValue();

    OperationProto.Arithmetic getArithmetic();

    boolean hasComparison();

    int getComparisonValue();

    OperationProto.Comparison getComparison();

    boolean hasLogical();

    int getLogicalValue();

    OperationProto.Logical getLogical();

    OperationProto.OpCase getOpCase();
}
