package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the expression message and its builder. field_ref, literal, call,
 * function_call and case_expression are alternatives of a single body, so at most one of the has*
 * methods returns true at a time.
 */
public interface ExpressionProtoOrBuilder extends
        MessageOrBuilder {

    /**
     * <code>ExpressionProto.FieldRefProto field_ref = 1;</code>
     *
     * @return Whether the fieldRef field is set.
     */
    boolean hasFieldRef();

    /**
     * <code>ExpressionProto.FieldRefProto field_ref = 1;</code>
     *
     * @return The fieldRef.
     */
    ExpressionProto.FieldRefProto getFieldRef();

    /**
     * <code>ExpressionProto.FieldRefProto field_ref = 1;</code>
     */
    ExpressionProto.FieldRefProtoOrBuilder getFieldRefOrBuilder();

    /**
     * <code>ExpressionProto.LiteralProto literal = 2;</code>
     *
     * @return Whether the literal field is set.
     */
    boolean hasLiteral();

    /**
     * <code>ExpressionProto.LiteralProto literal = 2;</code>
     *
     * @return The literal.
     */
    ExpressionProto.LiteralProto getLiteral();

    /**
     * <code>ExpressionProto.LiteralProto literal = 2;</code>
     */
    ExpressionProto.LiteralProtoOrBuilder getLiteralOrBuilder();

    /**
     * <code>ExpressionProto.CallProto call = 3;</code>
     *
     * @return Whether the call field is set.
     */
    boolean hasCall();

    /**
     * <code>ExpressionProto.CallProto call = 3;</code>
     *
     * @return The call.
     */
    ExpressionProto.CallProto getCall();

    /**
     * <code>ExpressionProto.CallProto call = 3;</code>
     */
    ExpressionProto.CallProtoOrBuilder getCallOrBuilder();

    /**
     * <code>ExpressionProto.FunctionCallProto function_call = 4;</code>
     *
     * @return Whether the functionCall field is set.
     */
    boolean hasFunctionCall();

    /**
     * <code>ExpressionProto.FunctionCallProto function_call = 4;</code>
     *
     * @return The functionCall.
     */
    ExpressionProto.FunctionCallProto getFunctionCall();

    /**
     * <code>ExpressionProto.FunctionCallProto function_call = 4;</code>
     */
    ExpressionProto.FunctionCallProtoOrBuilder getFunctionCallOrBuilder();

    /**
     * <code>ExpressionProto.CaseProto case_expression = 5;</code>
     *
     * @return Whether the caseExpression field is set.
     */
    boolean hasCaseExpression();

    /**
     * <code>ExpressionProto.CaseProto case_expression = 5;</code>
     *
     * @return The caseExpression.
     */
    ExpressionProto.CaseProto getCaseExpression();

    /**
     * <code>ExpressionProto.CaseProto case_expression = 5;</code>
     */
    ExpressionProto.CaseProtoOrBuilder getCaseExpressionOrBuilder();

    /**
     * Tells which body alternative is set, so a caller can switch on it instead of testing each
     * has* method in turn.
     */
    ExpressionProto.BodyCase getBodyCase();
}
