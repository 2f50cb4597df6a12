package app.quatenor

import app.datapoint.Datapoint

/**
 * Receives data and death messages (NDATA, DDATA, NDEATH, DDEATH).
 */
fun interface DataHandler {
    /**
     * Death messages reach only this handler; the async handler is skipped for them.
     */
    fun accept(datapoint: Datapoint)
}
