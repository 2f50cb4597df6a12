// Stand-in for the host broker's asset listener: prints the assets it is told of and keeps the last list.
package com.hivemq.pulse.asset

import com.hivemq.configuration.service.AssetMappingExtractor
import com.hivemq.configuration.service.PulseExtractor

class PulseAgentAssetChangedListener(
    @Suppress("unused") private val assetMappingExtractor: AssetMappingExtractor,
    @Suppress("unused") private val pulseExtractor: PulseExtractor,
) : ExternalAssetProvider.AssetChangedListener {
    @Volatile
    var lastAssets: List<Asset> = emptyList()
        private set

    override fun onAssetsChanged(assets: List<Asset>) {
        lastAssets = assets.toList()
        assets.forEach { println("asset: ${it.id()} ${it.name()} ${it.topic()}") }
    }
}
