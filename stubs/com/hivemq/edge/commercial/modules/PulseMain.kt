// Stand-in for the host broker's module entry contract: the host calls the two hooks in this order.
package com.hivemq.edge.commercial.modules

import edgecore.module.ModuleBootstrapInput
import edgecore.module.PersistenceBootstrapInput

interface PulseMain {
    fun bootstrapPulsePersistences(input: PersistenceBootstrapInput)

    fun afterPersistenceBootstrap(input: ModuleBootstrapInput)
}
