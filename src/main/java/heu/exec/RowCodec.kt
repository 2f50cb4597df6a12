/*
 * Converts between rows and datapoint payloads. An empty format or the JSON object format maps a
 * row to one UTF-8 JSON object. Any other format needs exactly one field, coded with the
 * serializer DataTypes gives for that field's type and the format. check tests the one-field rule
 * up front; decode and encode rely on it through single() without testing it again.
 */
package heu.exec

import app.datatype.DataTypes
import app.datatype.Serializer
import app.datatype.TypeNames
import heu.schema.DataType
import heu.schema.Schema
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.time.Instant
import org.json.JSONArray
import org.json.JSONObject

/**
 * Rows to payloads and back. Format "" or JSON object: one JSON object, a member per field.
 * Any other format: a single-field schema, its value coded by the data type's serializer.
 */
object RowCodec {

    /** Throws when [format] cannot carry rows of [schema]. */
    fun check(format: String, schema: Schema) {
        // JSON formats carry any number of fields, so there is nothing to check.
        if (isJson(format)) return
        require(schema.fields.size == 1) { "format '$format' carries one field, the schema has ${schema.fields.size}" }
        // The returned serializer is discarded: the call is there so a field type with no
        // serializer throws UnsupportedOperationException at check time instead of on the first
        // row.
        serializer(format, schema.fields.single().type)
    }

    fun decode(format: String, schema: Schema, payload: ByteArray, createdAt: Long): Row {
        if (isJson(format)) {
            val json = JSONObject(String(payload, Charsets.UTF_8))
            // Keys follow schema order, JSON members outside the schema are ignored, and a schema
            // field absent from the JSON becomes null through opt.
            return Row(schema.fields.associate { it.name to fromJson(json.opt(it.name), it.type) }, createdAt)
        }
        val field = schema.fields.single()
        // single() throws when the schema does not have exactly one field.
        return Row(mapOf(field.name to serializer(format, field.type).decode(payload)), createdAt)
    }

    fun encode(format: String, schema: Schema, row: Row): ByteArray {
        // Every entry of the row is written, not only the schema fields; toJson turns Instants
        // into ISO strings and nested maps and lists into nested JSON.
        if (isJson(format)) return JSONObject(row.values.mapValues { toJson(it.value) }).toString().encodeToByteArray()
        val field = schema.fields.single()
        // A missing or null value is rejected here, while the JSON branch above accepts nulls.
        val value = row.values[field.name] ?: throw IllegalArgumentException("field '${field.name}' has no value")
        return DataTypes.serialize(serializer(format, field.type), value)
    }

    private fun isJson(format: String) = format.isEmpty() || format == TypeNames.SER_JSON_OBJECT

    private fun serializer(format: String, type: DataType): Serializer<*> {
        // Maps the field type to the type name DataTypes registers serializers under; record,
        // array and unknown types fall to the else branch.
        val id = when (type) {
            DataType.BigIntType -> TypeNames.DATA_TYPE_INTEGER
            DataType.DecimalType -> TypeNames.DATA_TYPE_DECIMAL
            DataType.BoolType -> TypeNames.DATA_TYPE_BOOLEAN
            DataType.StringType -> TypeNames.DATA_TYPE_STRING
            DataType.DateTimeType -> TypeNames.DATA_TYPE_DATETIME
            DataType.BytesType -> TypeNames.DATA_TYPE_BYTES
            else -> throw UnsupportedOperationException("type $type has no serializer")
        }
        return DataTypes.getSerializer(id, format)
    }

    /**
     * Numbers are parsed from their text, so JSON 12 becomes BigInteger 12, and 12.5 for an
     * integer field throws NumberFormatException. A numeric datetime is read as epoch
     * milliseconds, so 1000 is one second past the epoch; anything else is parsed as ISO text.
     */
    private fun fromJson(value: Any?, type: DataType): Any? = when {
        value == null || value == JSONObject.NULL -> null
        type == DataType.BigIntType -> BigInteger(value.toString())
        type == DataType.DecimalType -> BigDecimal(value.toString())
        type == DataType.BoolType -> value as Boolean
        type == DataType.StringType -> value.toString()
        type == DataType.DateTimeType ->
            if (value is Number) Instant.fromEpochMilliseconds(value.toLong()) else Instant.parse(value.toString())
        // Records and arrays recurse with their member or element types, so nested values are
        // converted level by level.
        type is DataType.RecordType -> type.fields.associate { it.name to fromJson((value as JSONObject).opt(it.name), it.type) }
        type is DataType.ArrayType -> (value as JSONArray).map { fromJson(it, type.elementType) }
        // Bytes come as a JSON array of ints, each cut to a byte, so 255 becomes -1; any other
        // JSON shape for bytes falls through unchanged.
        type == DataType.BytesType && value is JSONArray -> ByteArray(value.length()) { value.getInt(it).toByte() }
        else -> value
    }

    private fun toJson(value: Any?): Any? = when (value) {
        is Instant -> value.toString()
        is Map<*, *> -> JSONObject(value.mapValues { toJson(it.value) })
        is List<*> -> JSONArray(value.map(::toJson))
        else -> value
    }
}
