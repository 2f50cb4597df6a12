/*
 * Aggregate descriptor binding an input field to an output field; rebinding either field returns a
 * changed copy and leaves this instance as it was.
 */
package app.indicator

import heu.schema.DataType
import heu.schema.SchemaField

data class Max(override val input: SchemaField, override val output: SchemaField) : AggregateFunction {
    /**
     * The result type is the input type, unchanged.
     */
    override fun inferType(type: DataType): DataType = type

    override fun withInput(input: SchemaField): AggregateFunction =
        this.copy(input = input)

    override fun withOutput(output: SchemaField): AggregateFunction =
        this.copy(output = output)
}
