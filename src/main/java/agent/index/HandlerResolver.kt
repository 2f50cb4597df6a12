/*
 * Picks a handler by asking each one in list order; the first that accepts wins, and null means
 * none did.
 */
package agent.index

import app.datapoint.Datapoint

class HandlerResolver(
    handlers: List<GovernedMessageHandler>
) {

    private val handlers = handlers.toList()

    fun findHandler(datapoint: Datapoint): GovernedMessageHandler? {
        return handlers.firstOrNull { it.accepts(datapoint) }
    }
}
