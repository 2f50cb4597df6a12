/*
 * Keeps an in-memory registry of assets behind the Pulse agent REST API. Create, update and delete
 * check the request body, change a CopyOnWriteArrayList of Asset matched by the string form of the
 * id, and after each successful change pass the whole list to every listener the provider returns.
 * The three changing methods are synchronized with each other. echo sends the incoming message
 * back in a new Echo.
 */
package app.rest

import com.hivemq.edge.modules.pulse.agent.api.PulseAgentApi
import com.hivemq.edge.modules.pulse.agent.api.model.Asset as ApiAsset
import com.hivemq.edge.modules.pulse.agent.api.model.Echo
import com.hivemq.pulse.asset.Asset
import pulse.PulseAssetProvider
import jakarta.ws.rs.core.Response
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class PulseAssetResource(
    private val notifier: PulseAssetProvider,
) : PulseAgentApi {

    private val assets = CopyOnWriteArrayList<Asset>()

    /**
     * Synchronized so that two creates with the same id cannot both pass the duplicate check
     * before either one adds.
     */
    @Synchronized
    override fun createAsset(asset: ApiAsset): Response {
        // A missing id or an empty name, topic or schema gives 400 before anything is stored.
        // Description may be null.
        if (asset.id == null || asset.name.isNullOrEmpty() || asset.topic.isNullOrEmpty() || asset.schema.isNullOrEmpty()) {
            return Response.status(Response.Status.BAD_REQUEST).build()
        }
        val newAsset = Asset(asset.id.toString(), asset.topic, asset.name, asset.description, asset.schema)
        // Ids are compared as strings, so a second create with the same UUID gets 409 and the list
        // stays as it was.
        if (assets.any { a -> newAsset.id() == a.id() }) {
            return Response.status(Response.Status.CONFLICT).build()
        }
        assets.add(newAsset)
        notifyListeners()
        return Response.ok(asset).build()
    }

    @Synchronized
    override fun updateAsset(assetId: UUID, asset: ApiAsset): Response {
        // The body's id is not checked. The path id is the one the replacement keeps, so an update
        // never changes an asset's id.
        if (asset.name.isNullOrEmpty() || asset.topic.isNullOrEmpty() || asset.schema.isNullOrEmpty()) {
            return Response.status(Response.Status.BAD_REQUEST).build()
        }
        val id = assetId.toString()
        for (i in assets.indices) {
            val current = assets[i]
            if (current.id() == id) {
                val unified = Asset(id, asset.topic, asset.name, asset.description, asset.schema)
                // Replaces the entry in place, so the asset keeps its position in the list.
                assets[i] = unified
                notifyListeners()
                return Response.ok().build()
            }
        }
        return Response.status(Response.Status.NOT_FOUND).build()
    }

    @Synchronized
    override fun deleteAsset(assetId: UUID): Response {
        val id = assetId.toString()
        // removeIf drops every entry that matches. The conflict check in createAsset keeps it to
        // at most one.
        val removed = assets.removeIf { compareId(id, it) }
        if (removed) {
            notifyListeners()
            return Response.ok().build()
        }
        return Response.status(Response.Status.NOT_FOUND).build()
    }

    override fun echo(request: Echo): Response {
        val result = Echo.builder().message(request.message).build()
        return Response.ok().entity(result).build()
    }

    private fun notifyListeners() {
        // Listeners receive the list field itself rather than a copy, after the change has already
        // been made.
        notifier.getListeners().forEach { listener -> listener.onAssetsChanged(assets) }
    }

    private fun compareId(id: String, asset: Asset): Boolean {
        return asset.id() == id
    }
}
