/*
 * Supplies schema fields to a Grouping keyed by each field's name, so fields with equal names
 * share one key.
 */
package app.indicator

import heu.schema.SchemaField

class SchemaGrouping(private val source: Iterable<SchemaField>) : Grouping<SchemaField, String> {
    override fun sourceIterator(): Iterator<SchemaField> = source.iterator()

    override fun keyOf(element: SchemaField): String = element.name

}
