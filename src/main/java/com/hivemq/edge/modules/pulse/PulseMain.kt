package com.hivemq.edge.modules.pulse

import hep.modules.BootstrapContext
import hep.modules.PersistenceRegistry

@Suppress("unused")
class PulseMain : com.hivemq.edge.commercial.modules.PulseMain {

    /**
     * Both lifecycle hooks delegate to one PulseModule instance, created along with this entry
     * point.
     */
    private val internalMain = PulseModule()

    override fun afterPersistenceBootstrap(context: BootstrapContext) =
        internalMain.bootstrapPulse(context)

    override fun bootstrapPulsePersistences(persistence: PersistenceRegistry) =
        internalMain.initPersistence(persistence)
}
