package agent.setup

import app.quatenor.MessageType
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** Quatenor data message types that get no direct fan-out while alias resolution is on. */
internal val dataMessageTypes: Set<MessageType> = setOf(MessageType.NDATA, MessageType.DDATA)

/** Logger shared by the Quatenor agent. */
internal val log: Logger = LoggerFactory.getLogger(QuatenorAgent::class.java)
