/*
 * Carries a BigInteger value, which has no fixed size and never overflows.
 */
package heu.dataset

import java.math.BigInteger

data class DataSetValueInnerInteger(
    val value: BigInteger,
): DataSetValueInner
