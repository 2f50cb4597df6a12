/*
 * Aggregate descriptor over one input and one output field, where withInput and withOutput each
 * return a copy with just that field replaced.
 */
package app.indicator

import heu.schema.DataType
import heu.schema.SchemaField

data class Median(override val input: SchemaField, override val output: SchemaField) : AggregateFunction {
    /**
     * The input type is ignored: every input type gives DecimalType.
     */
    override fun inferType(type: DataType): DataType = DataType.DecimalType

    override fun withInput(input: SchemaField): AggregateFunction =
        this.copy(input = input)

    override fun withOutput(output: SchemaField): AggregateFunction =
        this.copy(output = output)

}
