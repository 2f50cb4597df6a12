/*
 * Holds a table of column names, per-column type codes and rows of cells.
 */
package heu.dataset

import java.math.BigInteger

data class DataSet(
    val numOfColumns: BigInteger? = null,
    val columns: List<String>,
    val types: List<BigInteger>,
    val rows: List<DataSetRow>,
)
