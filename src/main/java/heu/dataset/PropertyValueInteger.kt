/*
 * Wraps an arbitrary-precision integer as one kind of PropertyValueInner.
 */
package heu.dataset

import java.math.BigInteger

data class PropertyValueInteger(val value: BigInteger) : PropertyValueInner
