/*
 * Wraps a BigInteger, so integer metric values have no fixed width and cannot overflow.
 */
package heu.dataset

import java.math.BigInteger

data class MetricValueInteger(val value: BigInteger) : MetricValue
