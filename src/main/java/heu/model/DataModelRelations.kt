package heu.model

/**
 * Relation types used within information models.
 *
 * These relations describe how different data model nodes relate to each other.
 */
object DataModelRelations {

    /**
     * Relation type used to mark that an information model was derived from a data source.
     */
    const val MODELLED_FROM = "hivemq.data-model-relation.modelled-from"

    /**
     * Relation type marking a data source as materialised for a model.
     */
    const val MATERIALISED_DATA_SOURCE_FOR = "hivemq.data-model-relation.materialised-data-source-for"
}
