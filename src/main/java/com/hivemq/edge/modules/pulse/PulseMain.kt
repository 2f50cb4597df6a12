/*
 * Fulfils the commercial PulseMain entry point by forwarding both bootstrap callbacks to a single
 * PulseModule, created with this object. This way persistence setup and the later module bootstrap
 * reach the same instance.
 */
package com.hivemq.edge.modules.pulse

import edgecore.module.ModuleBootstrapInput
import edgecore.module.PersistenceBootstrapInput

@Suppress("unused")
class PulseMain : com.hivemq.edge.commercial.modules.PulseMain {

    private val internalMain = PulseModule()

    override fun afterPersistenceBootstrap(context: ModuleBootstrapInput) =
        internalMain.bootstrapPulse(context)

    override fun bootstrapPulsePersistences(persistence: PersistenceBootstrapInput) =
        internalMain.initPersistence(persistence)
}
