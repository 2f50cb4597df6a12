package heu.exec

/**
 * One row of a running plan: field name to value, in schema order, and the creation time of the
 * datapoint it came from.
 */
class Row(val values: Map<String, Any?>, val createdAt: Long)
