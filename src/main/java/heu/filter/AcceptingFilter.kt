/*
 * A filter whose accepts check passes every datapoint.
 */
package heu.filter

import app.datapoint.Datapoint

class AcceptingFilter {
    fun accepts(datapoint: Datapoint): Boolean = true
}
