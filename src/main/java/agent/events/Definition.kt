package agent.events

/**
 * Structured definition of a scalar, data set or template value, each carrying
 * its name and Quatenor data types.
 */
sealed interface Definition {
    val name: String

    data class Scalar(
        override val name: String,
        val quatenorDataType: Int,
    ) : Definition

    data class DataSet(
        override val name: String,
        val columns: List<Column>,
    ) : Definition {
        data class Column(val name: String, val quatenorDataType: Int)
    }

    /**
     * Members may themselves be any Definition, so templates can nest; templateRef may be null.
     */
    data class Template(
        override val name: String,
        val templateRef: String?,
        val members: List<Definition>,
    ) : Definition
}
