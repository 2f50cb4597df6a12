/*
 * First aggregate whose inferType passes the input column's type through unchanged, so an
 * UnknownType input yields UnknownType; the with-methods return copies.
 */
package app.indicator

import heu.schema.DataType
import heu.schema.SchemaField

data class First(
    override val input: SchemaField,
    override val output: SchemaField,
) : AggregateFunction {
    override fun inferType(inputType: DataType): DataType = inputType

    override fun withInput(input: SchemaField): AggregateFunction = copy(input = input)

    override fun withOutput(output: SchemaField): AggregateFunction = copy(output = output)
}
