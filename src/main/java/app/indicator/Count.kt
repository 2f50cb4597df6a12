/*
 * Count aggregate whose output type is always BigIntType, whatever the input type; the
 * with-methods return modified copies.
 */
package app.indicator

import heu.schema.DataType
import heu.schema.SchemaField

data class Count(
    override val input: SchemaField,
    override val output: SchemaField,
) : AggregateFunction {
    override fun inferType(inputType: DataType): DataType = DataType.BigIntType

    override fun withInput(input: SchemaField): AggregateFunction = copy(input = input)

    override fun withOutput(output: SchemaField): AggregateFunction = copy(output = output)
}
