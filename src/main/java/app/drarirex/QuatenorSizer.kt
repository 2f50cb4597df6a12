/*
 * Walks a decoded birth's node key and metric tree top-down, adding fixed per-object constants,
 * one reference slot per list element, and string payloads. sizeOfBirth is the only non-private
 * function here: it adds a base charge, the key and the metric list, and each metric then fans out
 * to its metadata, property set and value. Template values re-enter sizeOfMetrics, and property
 * sets nest through property values and lists back into sizeOfTemplate, so recursion depth follows
 * the input. Nothing is cached; each call recomputes from the objects it is given.
 */
package app.drarirex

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
import heu.dataset.Template
import heu.dataset.TemplateParameter
import heu.dataset.TemplateParameterValue
import heu.dataset.TemplateParameterValueBoolean
import heu.dataset.TemplateParameterValueDecimal
import heu.dataset.TemplateParameterValueInteger
import heu.dataset.TemplateParameterValueString

/**
 * Estimates the JVM heap size, in bytes, of a decoded Quatenor birth (its node key plus full
 * metric tree).
 *
 * The estimate is an approximation: it walks the decoded object shape, counting object headers,
 * object references, and `String` payloads (UTF-16, so about two bytes per character) at 64-bit
 * sizes. It is intentionally not byte-exact, and it grows as the content grows.
 */
private const val OBJECT_HEADER_BYTES: Long  = 16L
private const val REFERENCE_BYTES: Long     = 8L
private const val ARRAY_HEADER_BYTES: Long  = 16L
private const val STRING_OBJECT_BYTES: Long = 32L  // String object + its backing char[] header
/**
 * Charged once per list, with REFERENCE_BYTES added per element on top; an empty list still costs
 * these 40 bytes.
 */
private const val COLLECTION_HEADER_BYTES: Long  = 40L
/**
 * Charged as a flat amount for each present alias, timestamp, datatype, size, seq, numOfColumns
 * and type field, and for every integer value, whatever its magnitude.
 */
private const val MAP_ENTRY_BYTES: Long     = 56L
/**
 * Used as each metric's base charge and as the price of every decimal value.
 */
private const val LARGE_OBJECT_BYTES: Long  = 96L
private const val BOXED_VALUE_BYTES: Long   = 16L
private const val LONG_BYTES: Long          = 8L
private const val INT_BYTES: Long           = 4L

/**
 * Added once per birth on top of the key and metric list, so a birth with no metrics totals 84 +
 * key size + 40.
 */
private const val BIRTH_BASE_BYTES: Long    = 84L

/** Estimated heap bytes of [key] together with [metrics]' full metric tree. */
fun sizeOfBirth(key: QuatenorKey, metrics: List<Metric2>): Long =
    BIRTH_BASE_BYTES + sizeOfNode(key) + sizeOfMetrics(metrics)

private fun sizeOfNode(key: QuatenorKey): Long {
    // An edge-node key pays for two ids; for example, "g1" and "e1" give 16 + 36 + 36 = 88.
    var bytes = OBJECT_HEADER_BYTES + sizeOfString(key.groupId) + sizeOfString(key.edgeNodeId)
    // Only a device key carries a third id, so a device with id "d7" totals 88 + 36 = 124.
    if (key is QuatenorKey.Device) {
        bytes += sizeOfString(key.deviceId)
    }
    return bytes
}

/**
 * A null string costs nothing, not even the object charge; "abc" costs 32 + 2 * 3 = 38, and an
 * empty string still costs 32.
 */
private fun sizeOfString(value: String?): Long =
    if (value == null) 0L else STRING_OBJECT_BYTES + 2L * value.length

private fun sizeOfMetrics(metrics: List<Metric2>): Long {
    // An empty list costs just the 40-byte header.
    return COLLECTION_HEADER_BYTES + REFERENCE_BYTES * metrics.size + metrics.sumOf { sizeOfMetric(it) }
}

private fun sizeOfMetric(metric: Metric2): Long {
    // For example, a metric named "t" with only a datatype and an integer value sums to 96 + 34 +
    // 56 + 80 = 266.
    var bytes = LARGE_OBJECT_BYTES /* the inline field slots + object overhead */ +
        sizeOfString(metric.name)

    // Each optional field is charged only when present; a null one costs nothing beyond the
    // 96-byte base.
    if (metric.alias         != null) bytes += MAP_ENTRY_BYTES
    if (metric.timestamp     != null) bytes += MAP_ENTRY_BYTES
    if (metric.datatype      != null) bytes += MAP_ENTRY_BYTES
    if (metric.isHistorical  != null) bytes += BOXED_VALUE_BYTES
    if (metric.isTransient   != null) bytes += BOXED_VALUE_BYTES
    if (metric.isNull        != null) bytes += BOXED_VALUE_BYTES

    // Nested parts recurse: metadata through sizeOfMetricProperties, the property set through
    // sizeOfTemplate, and the value through sizeOfValue.
    metric.metadata?.let   { bytes += sizeOfMetricProperties(it) }
    metric.properties?.let { bytes += sizeOfTemplate(it) }
    metric.value?.let      { bytes += sizeOfValue(it) }
    return bytes
}

private fun sizeOfMetricProperties(metadata: MetaData): Long {
    // Fixed 80-byte base for the metadata object; each present optional field is added after it.
    var bytes = 80L /* the inline field slots + object overhead */
    if (metadata.isMultiPart != null) bytes += BOXED_VALUE_BYTES
    bytes += sizeOfString(metadata.contentType)
    if (metadata.size != null) bytes += MAP_ENTRY_BYTES
    if (metadata.seq  != null) bytes += MAP_ENTRY_BYTES
    bytes += sizeOfString(metadata.fileName) +
             sizeOfString(metadata.fileType) +
             sizeOfString(metadata.md5)      +
             sizeOfString(metadata.description)
    return bytes
}

private fun sizeOfTemplate(properties: PropertySet): Long {
    // Object header plus two reference slots, then a key list header with one slot per key; the
    // value list is charged the same way below, so keys and values count as two separate lists.
    var bytes = OBJECT_HEADER_BYTES + REFERENCE_BYTES + REFERENCE_BYTES +
                COLLECTION_HEADER_BYTES + REFERENCE_BYTES * properties.keys.size
    properties.keys.forEach { bytes += sizeOfString(it) }
    bytes += COLLECTION_HEADER_BYTES + REFERENCE_BYTES * properties.values.size
    properties.values.forEach { bytes += sizeOfParameter(it) }
    return bytes
}

private fun sizeOfParameter(value: PropertyValue): Long {
    // Header plus three reference slots; type, null flag and value are added only when present.
    var bytes = OBJECT_HEADER_BYTES + REFERENCE_BYTES /* type */ + REFERENCE_BYTES /* value */ + REFERENCE_BYTES
    if (value.type   != null) bytes += MAP_ENTRY_BYTES
    if (value.isNull != null) bytes += BOXED_VALUE_BYTES
    value.value?.let          { bytes += sizeOfDatum(it) }
    return bytes
}

private fun sizeOfDatum(datum: PropertyValueInner): Long {
    // With no else branch, adding a PropertyValueInner subtype requires a branch here before this
    // compiles.
    val inner = when (datum) {
        is PropertyValueInteger              -> MAP_ENTRY_BYTES
        is PropertyValueInnerDecimal         -> LARGE_OBJECT_BYTES
        is PropertyValueInnerBoolean         -> BOXED_VALUE_BYTES
        is PropertyValueInnerString          -> sizeOfString(datum.value)
        is PropertyValueInnerPropertySet     -> sizeOfTemplate(datum.value)
        is PropertyValueInnerPropertySetList -> sizeOfTemplateList(datum.value)
    }
    // Every datum pays its own wrapper on top of the inner size; for example, a string "ab" gives
    // 16 + 8 + 36 = 60.
    return OBJECT_HEADER_BYTES + REFERENCE_BYTES /* value field */ + inner
}

private fun sizeOfTemplateList(list: PropertySetList): Long {
    // Wrapper header and slot, plus a list header with one slot per property set, before each
    // set's own size.
    var bytes = OBJECT_HEADER_BYTES + REFERENCE_BYTES +
                COLLECTION_HEADER_BYTES + REFERENCE_BYTES * list.propertyset.size
    list.propertyset.forEach { bytes += sizeOfTemplate(it) }
    return bytes
}

private fun sizeOfValue(value: MetricValue): Long {
    // Bytes are charged one byte per element over a 16-byte array header, so 100 bytes cost 116
    // before the wrapper.
    val inner = when (value) {
        is MetricValueInteger  -> MAP_ENTRY_BYTES
        is MetricValueDecimal  -> LARGE_OBJECT_BYTES
        is MetricValueBoolean  -> BOXED_VALUE_BYTES
        is MetricValueString   -> sizeOfString(value.value)
        is MetricValueBytes    -> ARRAY_HEADER_BYTES + value.value.size
        is MetricValueDataSet  -> sizeOfDataset(value.value)
        is MetricValueTemplate -> sizeOfTemplateInstance(value.value)
    }
    // An integer value totals 16 + 8 + 56 = 80.
    return OBJECT_HEADER_BYTES + REFERENCE_BYTES /* value field */ + inner
}

private fun sizeOfDataset(dataset: DataSet): Long {
    // For example, numOfColumns set, columns "a" and "b", two types and one row of two integer
    // cells give 444 + 288 = 732.
    var bytes = OBJECT_HEADER_BYTES + REFERENCE_BYTES /* numOfColumns */ +
                REFERENCE_BYTES /* columns */ + REFERENCE_BYTES /* types */ + REFERENCE_BYTES /* rows */
    if (dataset.numOfColumns != null) bytes += MAP_ENTRY_BYTES
    bytes += COLLECTION_HEADER_BYTES + REFERENCE_BYTES * dataset.columns.size
    dataset.columns.forEach { bytes += sizeOfString(it) }
    // Each type pays a reference slot plus a flat MAP_ENTRY_BYTES; no per-type payload is walked.
    bytes += COLLECTION_HEADER_BYTES + REFERENCE_BYTES * dataset.types.size + MAP_ENTRY_BYTES * dataset.types.size
    bytes += COLLECTION_HEADER_BYTES + REFERENCE_BYTES * dataset.rows.size
    // Each row's elements recurse through sizeOfCell and sizeOfCellValue, so rows usually dominate
    // a large dataset's total.
    dataset.rows.forEach { bytes += sizeOfRow(it) }
    return bytes
}

private fun sizeOfRow(row: DataSetRow): Long {
    // Two cells give 16 + 8 + 40 + 16 = 80 here, plus 104 per integer cell, for 288.
    var bytes = OBJECT_HEADER_BYTES + REFERENCE_BYTES +
                COLLECTION_HEADER_BYTES + REFERENCE_BYTES * row.elements.size
    row.elements.forEach { bytes += sizeOfCell(it) }
    return bytes
}

private fun sizeOfCell(cell: DataSetValue): Long {
    var bytes = OBJECT_HEADER_BYTES + REFERENCE_BYTES
    // A cell with a null value costs only its 24-byte header and slot.
    cell.value?.let { bytes += sizeOfCellValue(it) }
    return bytes
}

private fun sizeOfCellValue(value: DataSetValueInner): Long {
    val inner = when (value) {
        is DataSetValueInnerInteger -> MAP_ENTRY_BYTES
        is DataSetValueInnerDecimal -> LARGE_OBJECT_BYTES
        is DataSetValueInnerBoolean -> BOXED_VALUE_BYTES
        is DataSetValueInnerString  -> sizeOfString(value.value)
    }
    // An integer cell value totals 16 + 8 + 56 = 80, and the enclosing cell brings it to 104.
    return OBJECT_HEADER_BYTES + REFERENCE_BYTES + inner
}

private fun sizeOfTemplateInstance(template: Template): Long {
    // Six reference slots plus a parameter list header with one slot per parameter; the metric
    // list header is added by sizeOfMetrics below.
    var bytes = OBJECT_HEADER_BYTES + REFERENCE_BYTES /* version */ + REFERENCE_BYTES /* metrics */ +
                REFERENCE_BYTES +
                COLLECTION_HEADER_BYTES + REFERENCE_BYTES * template.parameters.size +
                REFERENCE_BYTES /* templateRef */ + REFERENCE_BYTES /* definition */
    bytes += sizeOfString(template.version)
    // Member metrics re-enter sizeOfMetrics, so nested templates are sized recursively through
    // sizeOfMetric and sizeOfValue.
    bytes += sizeOfMetrics(template.metrics)
    template.parameters.forEach { bytes += sizeOfProperty(it) }
    bytes += sizeOfString(template.templateRef)
    if (template.isDefinition != null) bytes += BOXED_VALUE_BYTES
    return bytes
}

private fun sizeOfProperty(property: TemplateParameter): Long {
    // Header plus three reference slots; the name, a present type and the value are added after.
    var bytes = OBJECT_HEADER_BYTES + REFERENCE_BYTES /* name */ + REFERENCE_BYTES /* value */ + REFERENCE_BYTES
    bytes += sizeOfString(property.name)
    if (property.type != null) bytes += MAP_ENTRY_BYTES
    property.value?.let        { bytes += sizeOfPropertyValue(it) }
    return bytes
}

private fun sizeOfPropertyValue(value: TemplateParameterValue): Long {
    // Priced exactly like dataset cell values, with the same four shapes, then wrapped in a header
    // and value field below.
    val inner = when (value) {
        is TemplateParameterValueInteger  -> MAP_ENTRY_BYTES
        is TemplateParameterValueDecimal  -> LARGE_OBJECT_BYTES
        is TemplateParameterValueBoolean  -> BOXED_VALUE_BYTES
        is TemplateParameterValueString   -> sizeOfString(value.value)
    }
    return OBJECT_HEADER_BYTES + REFERENCE_BYTES /* value field */ + inner
}
