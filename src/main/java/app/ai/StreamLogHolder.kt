/*
 * Shared logger for stream sending, logged under the ResponseStream class name.
 */
package app.ai

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object StreamLogHolder {
    val logger: Logger = LoggerFactory.getLogger(ResponseStream::class.java)
}
