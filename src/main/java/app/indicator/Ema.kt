/*
 * EMA aggregate with a period that must be positive at construction; its output type is always
 * DecimalType, and the with-methods return modified copies.
 */
package app.indicator

import heu.schema.DataType
import heu.schema.SchemaField

data class Ema(
    override val input: SchemaField,
    override val output: SchemaField,
    val period: Int,
) : AggregateFunction {
    init {
        // A period of 0 or any negative value throws IllegalArgumentException.
        require(period > 0) { "EMA period must be positive, got $period" }
    }

    override fun inferType(inputType: DataType): DataType = DataType.DecimalType

    override fun withInput(input: SchemaField): AggregateFunction = copy(input = input)

    override fun withOutput(output: SchemaField): AggregateFunction = copy(output = output)
}
