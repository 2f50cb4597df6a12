/*
 * Converts a payload tree in both directions between the model classes and the generated protobuf
 * messages, using one encoder and one decoder for each level of the tree. The encoder sets a
 * protobuf field only when the model value is non-null. The decoder reads an optional field only
 * when its has-check is true, so an absent field stays absent in both directions. Template-valued
 * metrics and nested property sets recurse, so the call depth follows the nesting in the data.
 * Integers are written as signed 32- or 64-bit fields and read back as unsigned BigIntegers.
 * Decimals that are NaN or infinite are rejected on decode.
 */
package heu.codec2

import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import heu.proto.sparkplug.ProtoPayload
import heu.proto.sparkplug.ProtoPayload.ProtoDataSet
import heu.proto.sparkplug.ProtoPayload.ProtoDataSet.ProtoDataSetRow
import heu.proto.sparkplug.ProtoPayload.ProtoDataSet.ProtoDataSetValue
import heu.proto.sparkplug.ProtoPayload.ProtoMetadata
import heu.proto.sparkplug.ProtoPayload.ProtoMetric
import heu.proto.sparkplug.ProtoPayload.ProtoPropertySet
import heu.proto.sparkplug.ProtoPayload.ProtoPropertySetList
import heu.proto.sparkplug.ProtoPayload.ProtoPropertyValue
import heu.proto.sparkplug.ProtoPayload.ProtoTemplate
import heu.proto.sparkplug.ProtoPayload.ProtoTemplate.ProtoTemplateParameter
import heu.dataset.DataSet
import heu.dataset.DataSetRow
import heu.dataset.DataSetValue
import heu.dataset.DataSetValueInner
import heu.dataset.DataSetValueInnerBoolean
import heu.dataset.DataSetValueInnerDecimal
import heu.dataset.DataSetValueInnerInteger
import heu.dataset.DataSetValueInnerString
import heu.dataset.MetaData
import heu.dataset.Metric2
import heu.dataset.MetricValue
import heu.dataset.MetricValueBoolean
import heu.dataset.MetricValueBytes
import heu.dataset.MetricValueDataSet
import heu.dataset.MetricValueDecimal
import heu.dataset.MetricValueInteger
import heu.dataset.MetricValueString
import heu.dataset.MetricValueTemplate
import heu.dataset.PropertySet
import heu.dataset.PropertySetList
import heu.dataset.PropertyValue
import heu.dataset.PropertyValueInner
import heu.dataset.PropertyValueInnerBoolean
import heu.dataset.PropertyValueInnerDecimal
import heu.dataset.PropertyValueInnerPropertySet
import heu.dataset.PropertyValueInnerPropertySetList
import heu.dataset.PropertyValueInnerString
import heu.dataset.PropertyValueInteger
import heu.dataset.QuatenorBv1_0Payload
import heu.dataset.Template
import heu.dataset.TemplateParameter
import heu.dataset.TemplateParameterValue
import heu.dataset.TemplateParameterValueBoolean
import heu.dataset.TemplateParameterValueDecimal
import heu.dataset.TemplateParameterValueInteger
import heu.dataset.TemplateParameterValueString
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.abs

/*
 * Converts between the model payload classes ([QuatenorBv1_0Payload] and
 * friends) and the generated protocol-buffers classes
 * (`ProtoPayload`, `ProtoMetric`, ...).
 */

fun encode(payload: QuatenorBv1_0Payload): ProtoPayload = toProtoRecord(payload)

/**
 * decode can throw InvalidProtocolBufferException from the float and double helpers when any
 * metric, property value, dataset cell or template parameter holds NaN or an infinity. It has no
 * other failure path of its own.
 */
fun decode(proto: ProtoPayload): QuatenorBv1_0Payload = fromProtoRecord(proto)

private fun toProtoRecord(payload: QuatenorBv1_0Payload): ProtoPayload {
    val builder = ProtoPayload.newBuilder()
    // BigInteger.toLong keeps only the low 64 bits, so any timestamp up to 2^64-1 survives a round
    // trip. For example, 18446744073709551615 is written as -1, and the unsigned read in
    // fromProtoRecord turns it back into 18446744073709551615.
    payload.timestamp?.let { builder.setTimestamp(it.toLong()) }
    // Metrics keep their list order. An empty list writes no entries and decodes back to an empty
    // list, not to null.
    payload.metrics.forEach { metric -> builder.addMetrics(toProtoMetric(metric)) }
    payload.seq?.let { builder.setSeq(it.toLong()) }
    payload.uuid?.let { builder.setUuid(it) }
    // ByteString.copyFrom copies the array, so changing the model's byte array afterwards does not
    // alter the built message.
    payload.body?.let { builder.setBody(ByteString.copyFrom(it)) }
    return builder.build()
}

private fun fromProtoRecord(proto: ProtoPayload): QuatenorBv1_0Payload {
    // hasTimestamp tells an unset field apart from an explicit zero, so timestamp 0 decodes to 0
    // and a missing timestamp decodes to null.
    val timestamp = if (proto.hasTimestamp()) proto.timestamp.toBigIntegerUnsigned() else null
    val metrics = proto.metricsList.map { m -> fromProtoMetric(m) }
    val seq = if (proto.hasSeq()) proto.seq.toBigIntegerUnsigned() else null
    val uuid = if (proto.hasUuid()) proto.uuid else null
    val body = if (proto.hasBody()) proto.body.toByteArray() else null
    return QuatenorBv1_0Payload(timestamp, metrics, seq, uuid, body)
}

private fun toProtoMetric(metric: Metric2): ProtoMetric {
    val builder = ProtoMetric.newBuilder()
    metric.name?.let { builder.setName(it) }
    // alias and timestamp use the same 64-bit conversion as the payload timestamp. datatype goes
    // through toInt, so only its low 32 bits are kept: 4294967295 is written as -1 and read back
    // through the Int helper as 4294967295.
    metric.alias?.let { builder.setAlias(it.toLong()) }
    metric.timestamp?.let { builder.setTimestamp(it.toLong()) }
    metric.datatype?.let { builder.setDatatype(it.toInt()) }
    metric.isHistorical?.let { builder.setIsHistorical(it) }
    metric.isTransient?.let { builder.setIsTransient(it) }
    metric.isNull?.let { builder.setIsNull(it) }
    metric.metadata?.let { builder.setMetadata(toProtoMetadata(it)) }
    // toProtoTemplate turns a PropertySet into a ProtoPropertySet. The same encoder also serves
    // the nested sets inside property values.
    metric.properties?.let { builder.setProperties(toProtoTemplate(it)) }

    // At most one oneof setter runs per metric. Integers are always written as long and decimals
    // as double, so a metric decoded from INT_VALUE 7 becomes MetricValueInteger(7) and is
    // re-encoded as longValue 7.
    when (val v = metric.value) {
        null -> { /* no oneof value set */ }
        is MetricValueInteger -> builder.setLongValue(v.value.toLong())
        is MetricValueDecimal -> builder.setDoubleValue(v.value.toDouble())
        is MetricValueBoolean -> builder.setBooleanValue(v.value)
        is MetricValueString -> builder.setStringValue(v.value)
        is MetricValueBytes -> builder.setBytesValue(ByteString.copyFrom(v.value))
        is MetricValueDataSet -> builder.setDatasetValue(toProtoDataset(v.value))
        is MetricValueTemplate -> builder.setTemplateValue(toProtoSeries(v.value))
    }

    return builder.build()
}

private fun fromProtoMetric(proto: ProtoMetric): Metric2 {
    val name = if (proto.hasName()) proto.name else null
    val alias = if (proto.hasAlias()) proto.alias.toBigIntegerUnsigned() else null
    val timestamp = if (proto.hasTimestamp()) proto.timestamp.toBigIntegerUnsigned() else null
    val datatype = if (proto.hasDatatype()) proto.datatype.toBigIntegerUnsigned() else null
    val isHistorical = if (proto.hasIsHistorical()) proto.isHistorical else null
    val isTransient = if (proto.hasIsTransient()) proto.isTransient else null
    val isNull = if (proto.hasIsNull()) proto.isNull else null
    val metadata = if (proto.hasMetadata()) fromProtoMetadata(proto.metadata) else null
    val properties = if (proto.hasProperties()) fromProtoTemplate(proto.properties) else null

    // The int and long cases both map to the integer type, and the float and double cases both map
    // to the decimal type. VALUE_NOT_SET and any unlisted case yield null, which matches the
    // encoder's null branch, so an empty oneof round-trips.
    val value: MetricValue? = when (proto.valueCase) {
        // intValue is an Int, so it goes through the 32-bit unsigned helper: a stored -1 decodes
        // to 4294967295.
        ProtoMetric.ValueCase.INT_VALUE -> MetricValueInteger(proto.intValue.toBigIntegerUnsigned())
        ProtoMetric.ValueCase.LONG_VALUE -> MetricValueInteger(proto.longValue.toBigIntegerUnsigned())
        ProtoMetric.ValueCase.FLOAT_VALUE -> MetricValueDecimal(proto.floatValue.toBigDecimal())
        ProtoMetric.ValueCase.DOUBLE_VALUE -> MetricValueDecimal(proto.doubleValue.toBigDecimal())
        ProtoMetric.ValueCase.BOOLEAN_VALUE -> MetricValueBoolean(proto.booleanValue)
        ProtoMetric.ValueCase.STRING_VALUE -> MetricValueString(proto.stringValue)
        ProtoMetric.ValueCase.BYTES_VALUE -> MetricValueBytes(proto.bytesValue.toByteArray())
        ProtoMetric.ValueCase.DATASET_VALUE -> MetricValueDataSet(fromProtoDataset(proto.datasetValue))
        ProtoMetric.ValueCase.TEMPLATE_VALUE -> MetricValueTemplate(fromProtoSeries(proto.templateValue))
        else -> null
    }

    // Named arguments bind each decoded value to its parameter, so reordering Metric2's parameters
    // cannot silently swap same-typed values such as the BigIntegers or the Booleans.
    return Metric2(
        name = name,
        alias = alias,
        timestamp = timestamp,
        datatype = datatype,
        isHistorical = isHistorical,
        isTransient = isTransient,
        isNull = isNull,
        metadata = metadata,
        properties = properties,
        value = value
    )
}

private fun toProtoMetadata(metadata: MetaData): ProtoMetadata {
    val builder = ProtoMetadata.newBuilder()
    metadata.isMultiPart?.let { builder.setIsMultiPart(it) }
    metadata.contentType?.let { builder.setContentType(it) }
    // size and seq are truncated to 64 bits and read back unsigned by fromProtoMetadata.
    metadata.size?.let { builder.setSize(it.toLong()) }
    metadata.seq?.let { builder.setSeq(it.toLong()) }
    metadata.fileName?.let { builder.setFileName(it) }
    metadata.fileType?.let { builder.setFileType(it) }
    metadata.md5?.let { builder.setMd5(it) }
    metadata.description?.let { builder.setDescription(it) }
    return builder.build()
}

private fun fromProtoMetadata(proto: ProtoMetadata): MetaData {
    // An all-null MetaData still encodes to a present but empty message, because the metric
    // encoder sets metadata whenever the model holds one. It therefore decodes to an all-null
    // MetaData, not to null.
    return MetaData(
        isMultiPart = if (proto.hasIsMultiPart()) proto.isMultiPart else null,
        contentType = if (proto.hasContentType()) proto.contentType else null,
        size = if (proto.hasSize()) proto.size.toBigIntegerUnsigned() else null,
        seq = if (proto.hasSeq()) proto.seq.toBigIntegerUnsigned() else null,
        fileName = if (proto.hasFileName()) proto.fileName else null,
        fileType = if (proto.hasFileType()) proto.fileType else null,
        md5 = if (proto.hasMd5()) proto.md5 else null,
        description = if (proto.hasDescription()) proto.description else null
    )
}

// -- property sets --

private fun toProtoTemplate(propertySet: PropertySet): ProtoPropertySet {
    val builder = ProtoPropertySet.newBuilder()
    // Keys and values travel as two separate repeated fields that are paired only by position.
    // Both lists are copied exactly as given, whatever their lengths.
    propertySet.keys.forEach { key -> builder.addKeys(key) }
    propertySet.values.forEach { value -> builder.addValues(toProtoParameter(value)) }
    return builder.build()
}

private fun fromProtoTemplate(proto: ProtoPropertySet): PropertySet {
    // toList gives a Kotlin list that no longer refers to the message's repeated field.
    val keys = proto.keysList.toList()
    val values = proto.valuesList.map { pv -> fromProtoParameter(pv) }
    return PropertySet(keys, values)
}

private fun toProtoParameter(propertyValue: PropertyValue): ProtoPropertyValue {
    val builder = ProtoPropertyValue.newBuilder()
    // type is truncated to 32 bits and read back through the Int helper, like the metric datatype.
    propertyValue.type?.let { builder.setType(it.toInt()) }
    propertyValue.isNull?.let { builder.setIsNull(it) }
    // Integers go out as long and decimals as double, as in the metric encoder. Nested sets and
    // lists of sets recurse through toProtoTemplate and toProtoTemplateList.
    when (val inner = propertyValue.value) {
        null -> { /* no oneof value set */ }
        is PropertyValueInteger -> builder.setLongValue(inner.value.toLong())
        is PropertyValueInnerDecimal -> builder.setDoubleValue(inner.value.toDouble())
        is PropertyValueInnerBoolean -> builder.setBooleanValue(inner.value)
        is PropertyValueInnerString -> builder.setStringValue(inner.value)
        is PropertyValueInnerPropertySet -> builder.setPropertysetValue(toProtoTemplate(inner.value))
        is PropertyValueInnerPropertySetList -> builder.setPropertysetsValue(toProtoTemplateList(inner.value))
    }
    return builder.build()
}

private fun fromProtoParameter(proto: ProtoPropertyValue): PropertyValue {
    val type = if (proto.hasType()) proto.type.toBigIntegerUnsigned() else null
    val isNull = if (proto.hasIsNull()) proto.isNull else null
    // The int and float cases collapse into the integer and decimal types, and an unset oneof
    // gives a PropertyValue whose value is null.
    val value: PropertyValueInner? = when (proto.valueCase) {
        ProtoPropertyValue.ValueCase.INT_VALUE -> PropertyValueInteger(proto.intValue.toBigIntegerUnsigned())
        ProtoPropertyValue.ValueCase.LONG_VALUE -> PropertyValueInteger(proto.longValue.toBigIntegerUnsigned())
        ProtoPropertyValue.ValueCase.FLOAT_VALUE -> PropertyValueInnerDecimal(proto.floatValue.toBigDecimal())
        ProtoPropertyValue.ValueCase.DOUBLE_VALUE -> PropertyValueInnerDecimal(proto.doubleValue.toBigDecimal())
        ProtoPropertyValue.ValueCase.BOOLEAN_VALUE -> PropertyValueInnerBoolean(proto.booleanValue)
        ProtoPropertyValue.ValueCase.STRING_VALUE -> PropertyValueInnerString(proto.stringValue)
        // Nested sets recurse through fromProtoTemplate and fromProtoTemplateList, so the decode
        // depth matches the nesting in the message.
        ProtoPropertyValue.ValueCase.PROPERTYSET_VALUE -> PropertyValueInnerPropertySet(fromProtoTemplate(proto.propertysetValue))
        ProtoPropertyValue.ValueCase.PROPERTYSETS_VALUE -> PropertyValueInnerPropertySetList(fromProtoTemplateList(proto.propertysetsValue))
        else -> null
    }
    return PropertyValue(type, isNull, value)
}

private fun toProtoTemplateList(propertySetList: PropertySetList): ProtoPropertySetList {
    val builder = ProtoPropertySetList.newBuilder()
    // Each set is encoded in list order by the shared property-set encoder.
    propertySetList.propertyset.forEach { propertySet -> builder.addPropertyset(toProtoTemplate(propertySet)) }
    return builder.build()
}

private fun fromProtoTemplateList(proto: ProtoPropertySetList): PropertySetList {
    val list = proto.propertysetList.map { pt -> fromProtoTemplate(pt) }
    return PropertySetList(list)
}

// -- dataset --

private fun toProtoDataset(dataSet: DataSet): ProtoDataSet {
    val builder = ProtoDataSet.newBuilder()
    // numOfColumns is optional and copied on its own. It is not derived from columns.size, so the
    // two values travel exactly as given.
    dataSet.numOfColumns?.let { builder.setNumOfColumns(it.toLong()) }
    dataSet.columns.forEach { column -> builder.addColumns(column) }
    // Column types keep only their low 32 bits and come back unsigned through the Int helper.
    dataSet.types.forEach { type -> builder.addTypes(type.toInt()) }
    dataSet.rows.forEach { row -> builder.addRows(toProtoRow(row)) }
    return builder.build()
}

private fun fromProtoDataset(proto: ProtoDataSet): DataSet {
    val numOfColumns = if (proto.hasNumOfColumns()) proto.numOfColumns.toBigIntegerUnsigned() else null
    val columns = proto.columnsList.toList()
    // typesList holds Ints, so each type passes through the 32-bit unsigned helper.
    val types = proto.typesList.map { i -> i.toBigIntegerUnsigned() }
    val rows = proto.rowsList.map { row -> fromProtoRow(row) }
    return DataSet(numOfColumns, columns, types, rows)
}

private fun toProtoRow(row: DataSetRow): ProtoDataSetRow {
    val builder = ProtoDataSetRow.newBuilder()
    // Cells keep their order. A row with zero cells encodes and decodes as an empty row.
    row.elements.forEach { cell -> builder.addElements(toProtoCell(cell)) }
    return builder.build()
}

private fun fromProtoRow(proto: ProtoDataSetRow): DataSetRow {
    val list = proto.elementsList.map { cell -> fromProtoCell(cell) }
    return DataSetRow(list)
}

private fun toProtoCell(cell: DataSetValue): ProtoDataSetValue {
    val builder = ProtoDataSetValue.newBuilder()
    // Dataset cells carry only integer, decimal, boolean or string values. A null inner value
    // leaves the oneof unset and decodes back to DataSetValue(null).
    when (val inner = cell.value) {
        null -> { /* no oneof value set */ }
        is DataSetValueInnerInteger -> builder.setLongValue(inner.value.toLong())
        is DataSetValueInnerDecimal -> builder.setDoubleValue(inner.value.toDouble())
        is DataSetValueInnerBoolean -> builder.setBooleanValue(inner.value)
        is DataSetValueInnerString -> builder.setStringValue(inner.value)
    }
    return builder.build()
}

private fun fromProtoCell(proto: ProtoDataSetValue): DataSetValue {
    // The int and long cases become integers, the float and double cases become decimals, and any
    // other case gives null.
    val inner: DataSetValueInner? = when (proto.valueCase) {
        ProtoDataSetValue.ValueCase.INT_VALUE -> DataSetValueInnerInteger(proto.intValue.toBigIntegerUnsigned())
        ProtoDataSetValue.ValueCase.LONG_VALUE -> DataSetValueInnerInteger(proto.longValue.toBigIntegerUnsigned())
        ProtoDataSetValue.ValueCase.FLOAT_VALUE -> DataSetValueInnerDecimal(proto.floatValue.toBigDecimal())
        ProtoDataSetValue.ValueCase.DOUBLE_VALUE -> DataSetValueInnerDecimal(proto.doubleValue.toBigDecimal())
        ProtoDataSetValue.ValueCase.BOOLEAN_VALUE -> DataSetValueInnerBoolean(proto.booleanValue)
        ProtoDataSetValue.ValueCase.STRING_VALUE -> DataSetValueInnerString(proto.stringValue)
        else -> null
    }
    return DataSetValue(inner)
}

// -- templates / template parameters --

private fun toProtoSeries(template: Template): ProtoTemplate {
    val builder = ProtoTemplate.newBuilder()
    // The model's isDefinition is written to the message's definition field, and fromProtoSeries
    // reads it back from there.
    template.version?.let { builder.setVersion(it) }
    // Member metrics go back through toProtoMetric, so templates can nest inside template-valued
    // metrics to whatever depth the data has.
    template.metrics.forEach { metric -> builder.addMetrics(toProtoMetric(metric)) }
    template.parameters.forEach { parameter -> builder.addParameters(toProtoSeriesPoint(parameter)) }
    template.templateRef?.let { builder.setTemplateRef(it) }
    template.isDefinition?.let { builder.setDefinition(it) }
    return builder.build()
}

private fun fromProtoSeries(proto: ProtoTemplate): Template {
    val version = if (proto.hasVersion()) proto.version else null
    // Decoding mirrors the encoder's recursion through fromProtoMetric.
    val metrics = proto.metricsList.map { m -> fromProtoMetric(m) }
    val parameters = proto.parametersList.map { p -> fromProtoSeriesPoint(p) }
    val templateRef = if (proto.hasTemplateRef()) proto.templateRef else null
    val definition = if (proto.hasDefinition()) proto.definition else null
    return Template(version, metrics, parameters, templateRef, definition)
}

private fun toProtoSeriesPoint(parameter: TemplateParameter): ProtoTemplateParameter {
    val builder = ProtoTemplateParameter.newBuilder()
    parameter.name?.let { builder.setName(it) }
    // The parameter type keeps only its low 32 bits and is read back through the Int helper.
    parameter.type?.let { builder.setType(it.toInt()) }
    when (val inner = parameter.value) {
        null -> { /* no oneof value set */ }
        is TemplateParameterValueInteger -> builder.setLongValue(inner.value.toLong())
        is TemplateParameterValueDecimal -> builder.setDoubleValue(inner.value.toDouble())
        is TemplateParameterValueBoolean -> builder.setBooleanValue(inner.value)
        is TemplateParameterValueString -> builder.setStringValue(inner.value)
    }
    return builder.build()
}

private fun fromProtoSeriesPoint(proto: ProtoTemplateParameter): TemplateParameter {
    val name = if (proto.hasName()) proto.name else null
    val type = if (proto.hasType()) proto.type.toBigIntegerUnsigned() else null
    // Template parameters carry only integer, decimal, boolean or string values. The int and float
    // cases collapse into integer and decimal, and an unset oneof gives null.
    val value: TemplateParameterValue? = when (proto.valueCase) {
        ProtoTemplateParameter.ValueCase.INT_VALUE -> TemplateParameterValueInteger(proto.intValue.toBigIntegerUnsigned())
        ProtoTemplateParameter.ValueCase.LONG_VALUE -> TemplateParameterValueInteger(proto.longValue.toBigIntegerUnsigned())
        ProtoTemplateParameter.ValueCase.FLOAT_VALUE -> TemplateParameterValueDecimal(proto.floatValue.toBigDecimal())
        ProtoTemplateParameter.ValueCase.DOUBLE_VALUE -> TemplateParameterValueDecimal(proto.doubleValue.toBigDecimal())
        ProtoTemplateParameter.ValueCase.BOOLEAN_VALUE -> TemplateParameterValueBoolean(proto.booleanValue)
        ProtoTemplateParameter.ValueCase.STRING_VALUE -> TemplateParameterValueString(proto.stringValue)
        else -> null
    }
    return TemplateParameter(name, type, value)
}

// -- numeric helpers --
//
// Integers read from the protobuf message are treated as unsigned.

private fun Int.toBigIntegerUnsigned(): BigInteger =
    BigInteger.valueOf(Integer.toUnsignedLong(this))

/**
 * Long.toUnsignedString reads all 64 bits as unsigned, so -1L becomes 18446744073709551615 and
 * Long.MIN_VALUE becomes 9223372036854775808. Non-negative longs are unchanged.
 */
private fun Long.toBigIntegerUnsigned(): BigInteger =
    BigInteger(java.lang.Long.toUnsignedString(this))

// Rejects infinities and NaN.
private fun Float.toBigDecimal(): BigDecimal {
    // NaN fails every comparison, so abs(NaN) <= MAX_VALUE is false. The negated test therefore
    // rejects NaN and both infinities in one check.
    if (!(abs(this) <= Float.MAX_VALUE)) throw nonFiniteValueError(this)
    // Float.toString gives the shortest decimal that identifies the float, so 0.1f becomes 0.1
    // rather than 0.100000001490116119384765625.
    return BigDecimal(this.toString())
}

private fun Double.toBigDecimal(): BigDecimal {
    // This is the same single check as for floats: it rejects NaN and both infinities.
    if (!(abs(this) <= Double.MAX_VALUE)) throw nonFiniteValueError(this)
    // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes 0.1, and 1.0 becomes 1.0
    // with scale 1.
    return BigDecimal.valueOf(this)
}

/**
 * This function returns the exception and leaves the throw to its callers. A bad decimal then
 * surfaces as InvalidProtocolBufferException, the same type that protobuf parsing raises.
 */
private fun nonFiniteValueError(number: Number) =
    InvalidProtocolBufferException(
        "Quatenor payload carries a non-finite decimal value ($number) that " +
                "cannot be represented as a BigDecimal"
    )
