/*
 * Holds one property's type code, null flag and inner value, each nullable and defaulting to null.
 */
package heu.dataset

import java.math.BigInteger

data class PropertyValue(
    val type: BigInteger? = null,
    val isNull: Boolean? = null,
    val value: PropertyValueInner? = null
)
