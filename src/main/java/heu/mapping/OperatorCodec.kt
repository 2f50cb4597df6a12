/*
 * Converts logical plan operators to and from OperatorProto messages in both directions. toProto
 * writes the shared header (id, output schema, an input schema for Operator3 instances, placement
 * properties) and then fills one body case chosen by the operator's runtime type. fromProto reads
 * the same header and rebuilds the concrete operator from the body case. Nested values such as
 * merge modes, window definitions, aggregate functions, selections and model references go through
 * private encode/decode pairs that must stay symmetric, so a change to one side needs the matching
 * change on the other. Unset or unknown enum and oneof cases throw IllegalStateException through
 * error() instead of falling back to a default.
 */
package heu.mapping

import com.google.protobuf.Duration
import app.graph.AggregateFunctionProto
import app.graph.LogicalBridgeSinkProto
import app.graph.LogicalBridgeSourceProto
import app.graph.LogicalFilterProto
import app.graph.LogicalMLInferenceProto
import app.graph.LogicalMapProto
import app.graph.LogicalMergeProto
import app.graph.LogicalProjectProto
import app.graph.LogicalSinkProto
import app.graph.LogicalSourceProto
import app.graph.LogicalUnionProto
import app.graph.LogicalWindowAggregateProto
import app.graph.LogicalWindowDefinitionProto
import app.graph.ModelReferenceProto
import app.graph.OperatorPropertyProto
import app.graph.OperatorProto
import app.graph.SelectionProto
import heu.codec.ProtoConverters.protoToUuid
import heu.codec.ProtoConverters.uuidToProto
import heu.schema.Description
import heu.schema.Schema
import heu.agent.AgentId
import heu.ids.AgentPlacement
import heu.ids.Operator3
import heu.ids.Operator
import heu.ids.OperatorId
import app.plan.logical.LogicalFilter
import app.plan.logical.LogicalMap
import app.plan.logical.LogicalMerge
import app.plan.logical.LogicalProject
import app.plan.logical.LogicalSink
import app.plan.logical.LogicalSource
import app.plan.logical.LogicalUnion
import app.plan.logical.Selection
import app.plan.logical.SyncMode
import app.plan.logical.WindowSpec
import app.indicator.AggregateFunction
import app.indicator.Count
import app.indicator.Ema
import app.indicator.First
import app.indicator.Last
import app.indicator.LogicalWindowAggregate
import app.indicator.Max
import app.indicator.Median
import app.indicator.Min
import app.indicator.Product
import app.indicator.Sma
import app.indicator.Stddev
import app.indicator.Sum
import app.indicator.Variance
import heu.bridge.LogicalBridgeSink
import heu.bridge.LogicalBridgeSource
import heu.model2.LogicalMLInference
import heu.model2.ModelReference

/*
 * 通用算子 ↔ OperatorProto 双向转换。
 */

/** 把 Operator 实例写入 Wire。*/
fun toProto(operator: Operator): OperatorProto {
    // The id is widened to Int for the wire; fromProto narrows it back through toOperatorId, which
    // rejects anything outside the Short range.
    val builder = OperatorProto.newBuilder()
        .setId(operator.id.value.toInt())
        .setOutputSchema(DataTypeMapper.toProtoTable(operator.outputSchema))

    // 只有带输入 schema 的算子才写入 input_schema
    if (operator is Operator3) {
        // On decode, the source, sink, filter, map, project, window-aggregate, bridge and
        // inference bodies all call requireInputSchema, so those operators need this field on the
        // wire; merge and union bodies are rebuilt without reading it.
        builder.setInputSchema(DataTypeMapper.toProtoTable(operator.inputSchema))
    }

    // 属性逐条写入
    operator.properties.forEach { (placement, value) ->
        builder.addProperties(propertyToProto(placement, value))
    }

    // The branches are runtime type checks tried top to bottom, so a type matching two branches
    // takes the earlier one. Any type not listed reaches else and throws, so a new operator type
    // needs a branch here and a BodyCase branch in fromProto.
    when (operator) {
        is LogicalSource -> builder.setSource(
            LogicalSourceProto.newBuilder()
                .setTopic(operator.topic)
                .setPayloadFormatId(operator.payloadFormatId.value)
                .build()
        )

        is LogicalSink -> builder.setSink(
            LogicalSinkProto.newBuilder()
                .setTopic(operator.topic)
                .setPayloadFormatId(operator.payloadFormatId.value)
                .build()
        )

        is LogicalFilter -> builder.setFilter(
            LogicalFilterProto.newBuilder()
                .setPredicate(operator.predicate.toProto())
                .build()
        )

        is LogicalMap -> {
            val mapBuilder = LogicalMapProto.newBuilder()
            // Each target key's expression is encoded by its own toProto; decoding rebuilds the
            // map through mapValues with the same keys.
            operator.mappings.forEach { (key, value) ->
                mapBuilder.putMappings(key, value.toProto())
            }
            builder.setMap(mapBuilder.build())
        }

        is LogicalProject -> {
            val projectBuilder = LogicalProjectProto.newBuilder()
            // Selections are appended in list order, and fromProto maps selectionsList back in
            // that same order, so the column order of the projection survives the round trip.
            operator.selections.forEach { sel ->
                projectBuilder.addSelections(sel.toProto())
            }
            builder.setProject(projectBuilder.build())
        }

        is LogicalMerge -> builder.setMerge(
            LogicalMergeProto.newBuilder()
                .setMergeType(operator.mergeType.toProto())
                .build()
        )

        is LogicalUnion -> builder.setUnion(LogicalUnionProto.newBuilder().build())

        is LogicalWindowAggregate -> {
            // The window definition is set first, then each aggregate function is appended in
            // order; decoding reads functionsList back in the same order.
            val aggBuilder = LogicalWindowAggregateProto.newBuilder()
                .setWindow(operator.window.toProto())
            operator.functions.forEach { fn ->
                aggBuilder.addFunctions(fn.toProto())
            }
            builder.setWindowAggregate(aggBuilder.build())
        }

        is LogicalBridgeSink -> builder.setBridgeSink(
            LogicalBridgeSinkProto.newBuilder().setTopic(operator.topic).build()
        )

        is LogicalBridgeSource -> builder.setBridgeSource(
            LogicalBridgeSourceProto.newBuilder().setTopic(operator.topic).build()
        )

        is LogicalMLInference -> builder.setMlInference(
            LogicalMLInferenceProto.newBuilder()
                .setModel(model(operator.model))
                .build()
        )

        else -> error("Unsupported Operator subtype ${operator::class.simpleName}")
    }

    // build() on the outer builder also freezes the nested body messages that were built above.
    return builder.build()
}

/** 设备端入口：从 Wire 还原一个完整的 Operator 实例。*/
fun fromProto(wire: OperatorProto): Operator {
    // The id is checked before anything else is parsed, so an out-of-range id fails with
    // IllegalArgumentException before any schema work.
    val nodeId = wire.id.toOperatorId("id")
    val schema = DataTypeMapper.fromProtoTable(wire.outputSchema)
    // associate keeps the last pair when a key repeats, so two PLACED entries carrying true and
    // then false give PLACED=false; an unknown key throws inside toPropertyPair.
    val propMap = wire.propertiesList.associate { it.toPropertyPair() }

    // bodyCase is a Java enum seen as a platform type, which is why null shares the error arm; the
    // when covers every BodyCase, so a new body case in the schema needs a branch here.
    return when (wire.bodyCase) {
        OperatorProto.BodyCase.SOURCE -> LogicalSource(
            id = nodeId,
            inputSchema = requireInputSchema(wire, nodeId, "LogicalSource"),
            outputSchema = schema,
            properties = propMap,
            topic = wire.source.topic,
            payloadFormatId = Description(wire.source.payloadFormatId)
        )

        OperatorProto.BodyCase.SINK -> LogicalSink(
            id = nodeId,
            inputSchema = requireInputSchema(wire, nodeId, "LogicalSink"),
            outputSchema = schema,
            properties = propMap,
            topic = wire.sink.topic,
            payloadFormatId = Description(wire.sink.payloadFormatId)
        )

        OperatorProto.BodyCase.FILTER -> LogicalFilter(
            id = nodeId,
            inputSchema = requireInputSchema(wire, nodeId, "LogicalFilter"),
            outputSchema = schema,
            properties = propMap,
            predicate = wire.filter.predicate.toExpression()
        )

        OperatorProto.BodyCase.MAP -> LogicalMap(
            id = nodeId,
            inputSchema = requireInputSchema(wire, nodeId, "LogicalMap"),
            outputSchema = schema,
            properties = propMap,
            mappings = wire.map.mappingsMap.mapValues { (_, expr) -> expr.toExpression() }
        )

        OperatorProto.BodyCase.PROJECT -> LogicalProject(
            id = nodeId,
            inputSchema = requireInputSchema(wire, nodeId, "LogicalProject"),
            outputSchema = schema,
            properties = propMap,
            selections = wire.project.selectionsList.map { it.fromProto() }
        )

        // Merge is built without an input schema, so any input_schema on the wire is ignored for
        // this body.
        OperatorProto.BodyCase.MERGE -> LogicalMerge(
            id = nodeId,
            outputSchema = schema,
            properties = propMap,
            mergeType = wire.merge.mergeType.fromProto()
        )

        // Union carries no body fields; only the shared header is restored.
        OperatorProto.BodyCase.UNION -> LogicalUnion(
            id = nodeId,
            outputSchema = schema,
            properties = propMap
        )

        OperatorProto.BodyCase.WINDOW_AGGREGATE -> LogicalWindowAggregate(
            id = nodeId,
            inputSchema = requireInputSchema(wire, nodeId, "LogicalWindowAggregate"),
            outputSchema = schema,
            properties = propMap,
            window = wire.windowAggregate.window.fromProto(),
            functions = wire.windowAggregate.functionsList.map { it.fromProto() }
        )

        OperatorProto.BodyCase.BRIDGE_SINK -> LogicalBridgeSink(
            id = nodeId, inputSchema = requireInputSchema(wire, nodeId, "LogicalBridgeSink"),
            outputSchema = schema, properties = propMap,
            topic = wire.bridgeSink.topic
        )

        OperatorProto.BodyCase.BRIDGE_SOURCE -> LogicalBridgeSource(
            id = nodeId, inputSchema = requireInputSchema(wire, nodeId, "LogicalBridgeSource"),
            outputSchema = schema, properties = propMap,
            topic = wire.bridgeSource.topic
        )

        OperatorProto.BodyCase.ML_INFERENCE -> LogicalMLInference(
            id = nodeId,
            inputSchema = requireInputSchema(wire, nodeId, "LogicalMLInference"),
            outputSchema = schema,
            properties = propMap,
            model = mlModel(wire.mlInference.model)
        )

        // A message whose oneof was never set, including a default instance, ends here.
        OperatorProto.BodyCase.BODY_NOT_SET, null -> error("OperatorProto.body is not set")
    }
}

/** 需要输入 schema 的算子在 Wire 上必须带 input_schema，缺失时立即报错。*/
private fun requireInputSchema(wire: OperatorProto, nodeId: OperatorId, operatorName: String): Schema {
    // hasInputSchema tests message presence only, so a present but empty table still passes and is
    // handed to fromProtoTable.
    if (wire.hasInputSchema()) {
        return DataTypeMapper.fromProtoTable(wire.inputSchema)
    }
    // error throws IllegalStateException; the message names both the node id and the operator type
    // to locate the bad node.
    error("Operator $nodeId ($operatorName) is missing input_schema on the wire")
}

/** AgentPlacement 枚举 <-> Wire OperatorPropertyProto.Key 双向转换。*/
private fun propertyToProto(placement: AgentPlacement, value: Any?): OperatorPropertyProto {
    val propBuilder = OperatorPropertyProto.newBuilder()
    // The when is exhaustive over AgentPlacement. The value must match its key: an AgentId, a List
    // of AgentId, or a Boolean. A null value throws NullPointerException at the !! and a
    // mismatched type throws ClassCastException.
    return when (placement) {
        AgentPlacement.PINNED_AGENT_ID -> propBuilder
            .setKey(OperatorPropertyProto.Key.PINNED_AGENT_ID)
            .setAgentId(uuidToProto((value!! as AgentId).uuid))
            .build()

        AgentPlacement.PINNED_AGENT_IDS -> {
            // Ids are added in list order; an empty list gives an empty AgentIdList, which decodes
            // back to an empty list.
            val list = OperatorPropertyProto.AgentIdList.newBuilder()
                .also { b -> (value!! as List<AgentId>).forEach { b.addAgentIds(uuidToProto(it.uuid)) } }
                .build()
            propBuilder
                .setKey(OperatorPropertyProto.Key.PINNED_AGENT_IDS)
                .setAgentIds(list)
                .build()
        }

        AgentPlacement.PLACED -> propBuilder
            .setKey(OperatorPropertyProto.Key.PLACED)
            .setBooleanValue(value!! as Boolean)
            .build()
    }
}

/**
 * Inverse of propertyToProto: each key restores the Kotlin type that propertyToProto expects, so a
 * decoded map can be encoded again unchanged.
 */
private fun OperatorPropertyProto.toPropertyPair(): Pair<AgentPlacement, Any> = when (key) {
    OperatorPropertyProto.Key.PINNED_AGENT_ID -> AgentPlacement.PINNED_AGENT_ID to AgentId(protoToUuid(agentId))

    OperatorPropertyProto.Key.PINNED_AGENT_IDS -> AgentPlacement.PINNED_AGENT_IDS to
        agentIds.agentIdsList.map { AgentId(protoToUuid(it)) }

    OperatorPropertyProto.Key.PLACED -> AgentPlacement.PLACED to booleanValue

    // key is a platform-typed Java enum, hence the null arm; values this build does not know
    // arrive as UNRECOGNIZED.
    OperatorPropertyProto.Key.KEY_UNSPECIFIED, OperatorPropertyProto.Key.UNRECOGNIZED, null ->
        error("OperatorPropertyProto.key is unspecified or unrecognised")
}

// ── 局部原语 ──

/** 把 wire 上的 int 还原为 [OperatorId]，并校验范围。*/
fun Int.toOperatorId(name: String): OperatorId {
    // Example: 40000 fails the check and throws IllegalArgumentException naming the field, while
    // -5 passes and becomes OperatorId(-5).
    require(this in Short.MIN_VALUE..Short.MAX_VALUE) {
        "Operator $name $this is outside the OperatorId range [${Short.MIN_VALUE}..${Short.MAX_VALUE}]"
    }
    // toShort cannot wrap here because the range was checked just above.
    return OperatorId(this.toShort())
}

/**
 * Only the three known modes map across; UNSPECIFIED and UNRECOGNIZED both throw instead of
 * picking a mode.
 */
private fun LogicalMergeProto.MergeType.fromProto(): SyncMode = when (this) {
    LogicalMergeProto.MergeType.ZIP -> SyncMode.ZIP
    LogicalMergeProto.MergeType.LATEST -> SyncMode.LATEST
    LogicalMergeProto.MergeType.BARRIER -> SyncMode.BARRIER
    LogicalMergeProto.MergeType.MERGE_TYPE_UNSPECIFIED, LogicalMergeProto.MergeType.UNRECOGNIZED ->
        error("LogicalMergeProto.mergeType is unspecified or unrecognised")
}

/**
 * Exhaustive over SyncMode, so a new mode fails to compile until it gets a wire value here and an
 * arm in fromProto above.
 */
private fun SyncMode.toProto(): LogicalMergeProto.MergeType = when (this) {
    SyncMode.ZIP -> LogicalMergeProto.MergeType.ZIP
    SyncMode.LATEST -> LogicalMergeProto.MergeType.LATEST
    SyncMode.BARRIER -> LogicalMergeProto.MergeType.BARRIER
}

/**
 * Count size and slide are copied as they are, with no range or ordering check.
 */
private fun LogicalWindowDefinitionProto.fromProto(): WindowSpec = when (kindCase) {
    LogicalWindowDefinitionProto.KindCase.COUNT -> WindowSpec.CountWindow(
        size = count.size,
        slide = count.slide
    )

    // The time window's duration and slide must stay in step with toProto below.
    LogicalWindowDefinitionProto.KindCase.TIME -> WindowSpec.TimeWindow(
        duration = time.duration.toDuration(),
        slide = time.slide.toDuration()
    )

    // The threshold predicate is decoded through the shared expression converter, the same one
    // used for filter and map expressions.
    LogicalWindowDefinitionProto.KindCase.THRESHOLD -> WindowSpec.ThresholdWindow(
        predicate = threshold.predicate.toExpression()
    )

    // kindCase is a platform-typed Java enum, so null is handled together with KIND_NOT_SET.
    LogicalWindowDefinitionProto.KindCase.KIND_NOT_SET, null ->
        error("LogicalWindowDefinitionProto.kind is not set")
}

/**
 * Each WindowSpec subtype fills its own branch of the kind oneof, the inverse of the kindCase
 * switch above.
 */
private fun WindowSpec.toProto(): LogicalWindowDefinitionProto = when (this) {
    is WindowSpec.CountWindow -> LogicalWindowDefinitionProto.newBuilder()
        .setCount(
            LogicalWindowDefinitionProto.CountWindow.newBuilder()
                .setSize(size)
                .setSlide(slide)
                .build()
        )
        .build()

    is WindowSpec.TimeWindow -> LogicalWindowDefinitionProto.newBuilder()
        .setTime(
            LogicalWindowDefinitionProto.TimeWindow.newBuilder()
                .setDuration(duration.toProtoDuration())
                .setSlide(slide.toProtoDuration())
                .build()
        )
        .build()

    is WindowSpec.ThresholdWindow -> LogicalWindowDefinitionProto.newBuilder()
        .setThreshold(
            LogicalWindowDefinitionProto.ThresholdWindow.newBuilder()
                .setPredicate(predicate.toProto())
                .build()
        )
        .build()
}

/**
 * Example: Duration.ofMillis(1500) has seconds 1 and nano 500000000, which are written as
 * seconds=1, nanos=500000000.
 */
private fun java.time.Duration.toProtoDuration(): Duration =
    Duration.newBuilder().setSeconds(seconds).setNanos(nano).build()

/**
 * ofSeconds adds nanos to seconds, so the message from the example above decodes to a Duration
 * equal to 1500 ms.
 */
private fun Duration.toDuration(): java.time.Duration =
    java.time.Duration.ofSeconds(seconds, nanos.toLong())

/**
 * The input field carries the input column and the output field carries the output column,
 * mirroring toProto.
 */
private fun AggregateFunctionProto.fromProto(): AggregateFunction {
    // Both columns are decoded before the kind is checked, so a bad column fails even when the
    // kind is also invalid.
    val input = DataTypeMapper.fromProtoColumn(this.input)
    val output = DataTypeMapper.fromProtoColumn(this.output)
    return when (kind) {
        AggregateFunctionProto.Kind.SUM -> Sum(input, output)
        AggregateFunctionProto.Kind.PRODUCT -> Product(input, output)
        AggregateFunctionProto.Kind.SMA -> Sma(input, output)
        AggregateFunctionProto.Kind.MAX -> Max(input, output)
        AggregateFunctionProto.Kind.MIN -> Min(input, output)
        AggregateFunctionProto.Kind.FIRST -> First(input, output)
        AggregateFunctionProto.Kind.LAST -> Last(input, output)
        AggregateFunctionProto.Kind.MEDIAN -> Median(input, output)
        AggregateFunctionProto.Kind.STDDEV -> Stddev(input, output)
        AggregateFunctionProto.Kind.VARIANCE -> Variance(input, output)
        AggregateFunctionProto.Kind.COUNT -> Count(input, output)
        // Only EMA reads period, which holds the period written by toProto. Other kinds ignore it.
        AggregateFunctionProto.Kind.EMA -> Ema(input, output, period)
        AggregateFunctionProto.Kind.KIND_UNSPECIFIED, AggregateFunctionProto.Kind.UNRECOGNIZED ->
            error("AggregateFunctionProto.kind is unspecified or unrecognised")
    }
}

/**
 * Input and output columns are set once on the shared builder before the kind is chosen, so every
 * kind carries both.
 */
private fun AggregateFunction.toProto(): AggregateFunctionProto {
    val builder = AggregateFunctionProto.newBuilder()
        .setInput(DataTypeMapper.toProtoColumn(input))
        .setOutput(DataTypeMapper.toProtoColumn(output))
    // Only Ema adds a field beyond the kind; the other kinds leave period at its default, and
    // fromProto ignores it for them.
    return when (this) {
        is Sum -> builder.setKind(AggregateFunctionProto.Kind.SUM).build()
        is Product -> builder.setKind(AggregateFunctionProto.Kind.PRODUCT).build()
        is Sma -> builder.setKind(AggregateFunctionProto.Kind.SMA).build()
        is Max -> builder.setKind(AggregateFunctionProto.Kind.MAX).build()
        is Min -> builder.setKind(AggregateFunctionProto.Kind.MIN).build()
        is First -> builder.setKind(AggregateFunctionProto.Kind.FIRST).build()
        is Last -> builder.setKind(AggregateFunctionProto.Kind.LAST).build()
        is Median -> builder.setKind(AggregateFunctionProto.Kind.MEDIAN).build()
        is Stddev -> builder.setKind(AggregateFunctionProto.Kind.STDDEV).build()
        is Variance -> builder.setKind(AggregateFunctionProto.Kind.VARIANCE).build()
        is Count -> builder.setKind(AggregateFunctionProto.Kind.COUNT).build()
        is Ema -> builder.setKind(AggregateFunctionProto.Kind.EMA).setPeriod(period).build()
    }
}

private fun Selection.toProto(): SelectionProto {
    val builder = SelectionProto.newBuilder()
    // The field selector path is written item by item in order, and the output name goes into
    // outputName.
    fieldSelector.forEach { builder.addFieldSelector(it) }
    // Assigning outputName calls the generated setter, which throws NullPointerException on a null
    // string.
    builder.outputName = outputName
    return builder.build()
}

/**
 * toList copies the repeated field into a Kotlin list, keeping the selector path order.
 */
private fun SelectionProto.fromProto(): Selection =
    Selection(fieldSelector = fieldSelectorList.toList(), outputName = outputName)

private fun model(model: ModelReference): ModelReferenceProto {
    // name is set unconditionally, so it is always written, unlike the optional version and uri.
    val m = ModelReferenceProto.newBuilder().setName(model.name)
    // A null version or uri leaves the field unset, so hasVersion and hasUri are false on the way
    // back and mlModel restores null.
    model.version?.let { m.setVersion(it) }
    // The uri follows the same presence rule as version, and mlModel reads it back through hasUri.
    model.uri?.let { m.setUri(it) }
    return m.build()
}

/**
 * The uri travels in the uri field. Presence, not content, decides between null and a value.
 */
private fun mlModel(wire: ModelReferenceProto): ModelReference = ModelReference(
    name = wire.name,
    version = if (wire.hasVersion()) wire.version else null,
    uri = if (wire.hasUri()) wire.uri else null
)
