package app.quatenor

import app.datapoint.Datapoint

/**
 * Receives birth messages (NBIRTH, DBIRTH).
 */
fun interface BirthHandler {
    /**
     * QuatenorRouter calls this before the async handler for the same message.
     */
    fun accept(datapoint: Datapoint)
}
