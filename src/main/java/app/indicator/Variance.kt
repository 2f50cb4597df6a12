/*
 * Aggregate descriptor over an input field and an output field, where each with-method returns a
 * copy with one field replaced and the other kept.
 */
package app.indicator

import heu.schema.DataType
import heu.schema.SchemaField

data class Variance(override val input: SchemaField, override val output: SchemaField) : AggregateFunction {
    /**
     * The given type is not used: the result is always DecimalType.
     */
    override fun inferType(type: DataType): DataType = DataType.DecimalType

    override fun withInput(input: SchemaField): AggregateFunction =
        this.copy(input = input)

    override fun withOutput(output: SchemaField): AggregateFunction =
        this.copy(output = output)

}
