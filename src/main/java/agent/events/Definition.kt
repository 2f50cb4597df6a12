package agent.events

/**
 * Structured definition of a scalar, data set or template value, each carrying
 * its name and Quatenor data types.
 */
sealed interface Definition {
    val name: String

    data class ScalarDef(
        override val name: String,
        val quatenorDataType: Int,
    ) : Definition

    data class DataSetDef(
        override val name: String,
        val columns: List<ColumnDef>,
    ) : Definition {
        data class ColumnDef(val name: String, val quatenorDataType: Int)
    }

    /**
     * Members may themselves be any Definition, so templates can nest; templateRef may be null.
     */
    data class TemplateDef(
        override val name: String,
        val templateRef: String?,
        val members: List<Definition>,
    ) : Definition
}
