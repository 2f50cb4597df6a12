package app.plan.logical

import heu.schema.SchemaField

/**
 * Groups [SchemaField] objects by field name.
 *
 * Used by [LogicalMerge] to detect duplicate field names.
 */
class FieldKeyGrouping(private val elements: Iterable<SchemaField>) :
    Grouping<SchemaField, String> {

    override fun sourceIterator(): Iterator<SchemaField> = elements.iterator()

    /**
     * Only the name is the key, and the type is ignored when counting.
     */
    override fun keyOf(element: SchemaField): String = element.name
}
