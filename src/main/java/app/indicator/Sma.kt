/*
 * Aggregate descriptor tying an input field to an output field; withInput and withOutput each
 * yield a copy with only that field changed.
 */
package app.indicator

import heu.schema.DataType
import heu.schema.SchemaField

data class Sma(override val input: SchemaField, override val output: SchemaField) : AggregateFunction {
    /**
     * The output type matches the given input type.
     */
    override fun inferType(type: DataType): DataType = type

    override fun withInput(input: SchemaField): AggregateFunction =
        this.copy(input = input)

    override fun withOutput(output: SchemaField): AggregateFunction =
        this.copy(output = output)

}
