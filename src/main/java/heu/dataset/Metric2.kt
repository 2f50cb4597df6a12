/*
 * Holds one metric record in which every field is nullable and defaults to null, so callers can
 * name only the fields they have.
 */
package heu.dataset

import java.math.BigInteger

data class Metric2(
    val name: String? = null,
    val alias: BigInteger? = null,
    val timestamp: BigInteger? = null,
    val datatype: BigInteger? = null,
    val isHistorical: Boolean? = null,
    val isTransient: Boolean? = null,
    val isNull: Boolean? = null,
    val metadata: MetaData? = null,
    val properties: PropertySet? = null,
    val value: MetricValue? = null,
)
