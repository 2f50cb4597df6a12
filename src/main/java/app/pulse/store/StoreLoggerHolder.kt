/*
 * Holds one shared slf4j logger, registered under the InMemoryEntryStore class name, which that
 * store uses for its trace output.
 */
package app.pulse.store

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object StoreLoggerHolder {
    val logger: Logger = LoggerFactory.getLogger(InMemoryEntryStore::class.java)
}
