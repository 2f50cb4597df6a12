/*
 * Decimal case; BigDecimal equality also compares scale, so 1.0 differs from 1.00.
 */
package heu.dataset

import java.math.BigDecimal

data class TemplateParameterValueDecimal(val value: BigDecimal): TemplateParameterValue
