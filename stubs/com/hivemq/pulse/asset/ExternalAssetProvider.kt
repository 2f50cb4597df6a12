// Stand-in for the host broker's asset provider contract.
package com.hivemq.pulse.asset

import java.util.Optional

interface ExternalAssetProvider {
    fun getAssets(): Optional<List<Asset>>

    fun getAsset(assetId: String): Optional<Asset>

    fun addAssetChangedListener(listener: AssetChangedListener)

    fun removeAssetChangedListener(listener: AssetChangedListener)

    fun interface AssetChangedListener {
        fun onAssetsChanged(assets: List<Asset>)
    }
}
