/*
 * Integer case of TemplateParameterValue, held as an arbitrary-size BigInteger.
 */
package heu.dataset

import java.math.BigInteger

data class TemplateParameterValueInteger(val value: BigInteger): TemplateParameterValue
