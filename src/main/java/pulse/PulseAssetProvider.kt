/*
 * Presents the nodes of the Pulse agent's scheduler as assets and tells registered listeners when
 * that asset list changes. Construction hooks a model listener onto each agent's scheduler, so
 * model changes call refreshAssets, which snapshots the cache, rebuilds it through getAssets and
 * compares the two. Every method that reads or writes state synchronizes on the instance.
 */
package pulse

import com.hivemq.edge.modules.pulse.PulseAgentManager
import com.hivemq.pulse.asset.Asset
import com.hivemq.pulse.asset.ExternalAssetProvider
import pulse.api.Agent
import agent.index.InformationModel
import heu.model.Node
import agent.telemetry.SchemaGenerator

import java.util.Optional
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class PulseAssetProvider(private val pulseClient: PulseAgentManager) : ExternalAssetProvider {

    private val listeners: MutableList<ExternalAssetProvider.AssetChangedListener> = CopyOnWriteArrayList()
    /**
     * Holds the last list built by getAssets; only refreshAssets reads it, to detect changes.
     */
    private val cachedAssets: MutableList<Asset> = CopyOnWriteArrayList() // Keep last known assets for change detection
    /**
     * Forces the first refresh that yields assets to notify, even if the list matches the cache,
     * for example after an external getAssets call already filled it.
     */
    private val firstUpdate = AtomicBoolean(true)

    init {
        val listener = InformationModel.ModelListener { refreshAssets() }
        try {
            // Failures here are logged, not rethrown, so the provider is still built but may never
            // refresh.
            pulseClient.addAgentListener { agent -> registerListener(listener, agent) }
        } catch (e: Exception) {
            PulseLog.logger.error("Error while initializing pulse asset provider", e)
        }
    }

    override fun getAssets(): Optional<List<Asset>> = synchronized(this) {
        // Without an agent, the cache is left unchanged.
        val agent = pulseClient.getAgent() ?: return Optional.empty()
        val nodes = agent.getScheduler().nodes
        // Nodes without a resolvable tag and name are dropped.
        val assets = nodes.mapNotNull { toAsset(it) }
        cachedAssets.clear()
        cachedAssets.addAll(assets)
        return Optional.of(assets)
    }

    /**
     * This runs from getAssets while that lock is held; the monitor is reentrant, so the nested
     * lock does not block.
     */
    private fun toAsset(node: Node): Asset? = synchronized(this) {
        val agent = pulseClient.getAgent() ?: return null
        val model = agent.getScheduler()
        val tag = model.findNode(node.id.value)
        val tagName = model.getNodeName(node.id.value)
        if (tag != null && tagName != null) {
            val schema = SchemaGenerator.generate(tag)
            return Asset(
                node.id.toString(),
                tagName,
                node.name,
                node.description,
                schema.toString()
            )
        }
        return null
    }


    override fun getAsset(assetId: String): Optional<Asset> = synchronized(this) {
        val agent = pulseClient.getAgent() ?: return Optional.empty()
        // A malformed id makes UUID.fromString throw, which is rethrown wrapped in a
        // RuntimeException like any other lookup failure.
        try {
            val uuid = UUID.fromString(assetId)
            val model = agent.getScheduler()
            val tagNode = model.findTag(uuid)
            return if (tagNode != null) Optional.ofNullable(toAsset(tagNode)) else Optional.empty()
        } catch (e: Exception) {
            throw RuntimeException("Not able to fetch pulse asset", e)
        }
    }


    override fun addAssetChangedListener(listener: ExternalAssetProvider.AssetChangedListener) {
        synchronized(this) {
            listeners.add(listener)
        }
    }

    override fun removeAssetChangedListener(listener: ExternalAssetProvider.AssetChangedListener) {
        synchronized(this) {
            listeners.remove(listener)
        }
    }

    /**
     * Returns a copy, so callers can iterate while listeners are added or removed.
     */
    fun getListeners(): List<ExternalAssetProvider.AssetChangedListener> = synchronized(this) {
        return listeners.toList()
    }

    private fun refreshAssets(): CompletableFuture<Void?> = synchronized(this) {
        return try {
            // The snapshot is taken before getAssets, which replaces the cache contents.
            val oldAssets = cachedAssets.toList()
            val newAssetsOpt = getAssets()
            PulseLog.logger.takeIf { it.isTraceEnabled }?.trace("Pulse assets updated: {}", newAssetsOpt)
            if (newAssetsOpt.isPresent) {
                val newAssets = newAssetsOpt.get()
                if (firstUpdate.get() || newAssets != oldAssets) {
                    firstUpdate.set(false)
                    listeners.forEach { it.onAssetsChanged(newAssets) }
                }
            }
            // Errors are returned as a failed future instead of being thrown.
            CompletableFuture.completedFuture(null)
        } catch (e: Exception) {
            CompletableFuture.failedFuture(e)
        }
    }


    private fun registerListener(listener: InformationModel.ModelListener, agent: Agent?) {
        agent?.getScheduler()?.addListener(listener)
    }

}
