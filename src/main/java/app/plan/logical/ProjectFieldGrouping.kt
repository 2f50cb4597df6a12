package app.plan.logical

import heu.schema.SchemaField

/**
 * Groups [SchemaField] objects by field name.
 *
 * Used by [LogicalProject] to detect duplicate output names after applying selections.
 */
class ProjectFieldGrouping(private val elements: Iterable<SchemaField>) :
    Grouping<SchemaField, String> {

    override fun sourceIterator(): Iterator<SchemaField> = elements.iterator()

    /**
     * Only the name is the key, so equal output names collide whatever their types.
     */
    override fun keyOf(element: SchemaField): String = element.name
}
