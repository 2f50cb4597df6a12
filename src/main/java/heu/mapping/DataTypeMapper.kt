/*
 * Converts schema types to and from protos recursively: a record's fields and an array's element
 * type go back through the same methods, so nesting of any depth maps level by level. Scalar types
 * map one to one between DataType objects and ScalarKind values. A column carries its name, its
 * converted type and the description's value as formatId. A whole schema is the ordered list of
 * its columns.
 */
package heu.mapping

import app.graph.DataTypeProto
import app.graph.DataTypeProto.ArrayType
import app.graph.DataTypeProto.ObjectType
import app.graph.DataTypeProto.ScalarKind
import app.graph.FieldProto
import app.graph.SchemaProto
import heu.schema.DataType
import heu.schema.Description
import heu.schema.Schema
import heu.schema.SchemaField

/**
 * Converts between the domain's [DataType] / [Schema] / [SchemaField]
 * and their proto equivalents: [DataTypeProto], [TableProto], and
 * [FieldProto].
 *
 * The [DataType.Unknown] branch throws [IllegalStateException] rather
 * than mapping to a proto representation: it must be resolved by the
 * type-inference phase before serialisation.
 */
object DataTypeMapper {

  fun toProtoDataType(dataType: DataType): DataTypeProto =
    DataTypeProto.newBuilder().apply {
      // Each branch sets one member of the proto's kind oneof, and fromProtoDataType dispatches on
      // kindCase to learn which one was set.
      when (dataType) {
        DataType.BoolType -> setScalar(ScalarKind.BOOLEAN)
        DataType.BigIntType -> setScalar(ScalarKind.BIG_INT)
        DataType.DecimalType -> setScalar(ScalarKind.BIG_DECIMAL)
        DataType.StringType -> setScalar(ScalarKind.STRING)
        DataType.DateTimeType -> setScalar(ScalarKind.DATE_TIME)
        DataType.BytesType -> setScalar(ScalarKind.BYTES)
        is DataType.RecordType -> {
          // Fields are appended in declaration order, and decoding maps fieldsList in order, so a
          // record with fields a then b comes back as a then b.
          val carrier = ObjectType.newBuilder()
          for (p in dataType.fields) {
            carrier.addFields(toProtoColumn(p))
          }
          setObject(carrier.build())
        }

        is DataType.ArrayType ->
          setArray(
            ArrayType.newBuilder()
              .setElementType(toProtoDataType(dataType.elementType))
              .build(),
          )

        DataType.UnknownType ->
          error("DataType.Unknown must be resolved by the type-inference phase before serialisation")
      }
    }.build()

  fun fromProtoDataType(proto: DataTypeProto): DataType =
    when (proto.kindCase) {
      DataTypeProto.KindCase.SCALAR ->
        when (proto.scalar) {
          ScalarKind.BIG_INT -> DataType.BigIntType
          ScalarKind.BIG_DECIMAL -> DataType.DecimalType
          ScalarKind.BOOLEAN -> DataType.BoolType
          ScalarKind.STRING -> DataType.StringType
          ScalarKind.DATE_TIME -> DataType.DateTimeType
          ScalarKind.BYTES -> DataType.BytesType
          // The zero value, enum numbers unknown to this code (UNRECOGNIZED) and null all fail
          // instead of falling back to some default scalar.
          ScalarKind.SCALAR_KIND_UNSPECIFIED, ScalarKind.UNRECOGNIZED, null ->
            error("DataTypeProto.scalar is unspecified or unrecognised")
        }

      DataTypeProto.KindCase.OBJECT -> DataType.RecordType(
        proto.`object`.fieldsList.map { fromProtoColumn(it) },
      )

      DataTypeProto.KindCase.ARRAY ->
        DataType.ArrayType(fromProtoDataType(proto.array.elementType))

      // An empty DataTypeProto fails here, including an array element type that was never set,
      // which the recursion through the ARRAY branch reaches.
      DataTypeProto.KindCase.KIND_NOT_SET, null ->
        error("DataTypeProto.kind is not set")
    }

  /**
   * The Description is flattened to its value in formatId, and fromProtoColumn wraps that string
   * back into a Description.
   */
  fun toProtoColumn(field: SchemaField): FieldProto =
    FieldProto.newBuilder()
      .setName(field.name)
      .setType(toProtoDataType(field.type))
      .setFormatId(field.description.value)
      .build()

  fun fromProtoColumn(field: FieldProto): SchemaField =
    SchemaField(field.name, fromProtoDataType(field.type), Description(field.formatId))

  fun toProtoTable(schema: Schema): SchemaProto =
    SchemaProto.newBuilder().apply {
      // Columns are added in schema order, so fromProtoTable rebuilds them in the same sequence.
      for (f in schema.fields) addFields(toProtoColumn(f))
    }.build()

  fun fromProtoTable(proto: SchemaProto): Schema =
    Schema(proto.fieldsList.map { fromProtoColumn(it) })
}
