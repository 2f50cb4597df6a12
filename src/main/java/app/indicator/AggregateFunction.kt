package app.indicator

import heu.schema.DataType
import heu.schema.SchemaField

/**
 * Sealed, so all implementations share this module and package, and when-expressions can be
 * exhaustive.
 */
sealed interface AggregateFunction {
    val input: SchemaField
    val output: SchemaField

    /**
     * Infer the output data type given the input column's type.
     * Called during schema resolution.
     */
    fun inferType(inputType: DataType): DataType

    fun withInput(input: SchemaField): AggregateFunction

    fun withOutput(output: SchemaField): AggregateFunction
}
