/*
 * One template parameter, with an optional name, numeric type code and value.
 */
package heu.dataset

import java.math.BigInteger

data class TemplateParameter(
    val name: String? = null,
    val type: BigInteger? = null,
    val value: TemplateParameterValue? = null
)
