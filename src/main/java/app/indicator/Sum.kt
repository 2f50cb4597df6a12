/*
 * Aggregate descriptor pairing an input and an output field; changing either one goes through the
 * data class copy, so a new object is returned.
 */
package app.indicator

import heu.schema.DataType
import heu.schema.SchemaField

data class Sum(override val input: SchemaField, override val output: SchemaField) : AggregateFunction {
    /**
     * The result type is the same as the input type.
     */
    override fun inferType(type: DataType): DataType = type
    override fun withInput(input: SchemaField): AggregateFunction =
        this.copy(input = input)

    override fun withOutput(output: SchemaField): AggregateFunction =
        this.copy(output = output)

}
