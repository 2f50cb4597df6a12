/*
 * Declares the dev-mode endpoints under one path prefix; requests and responses are JSON. Assets
 * are created by POST, replaced by PUT and removed by DELETE, with the id taken from the path and
 * converted to a UUID before the method runs. Each method returns a raw Response, so the
 * implementation sets the status.
 */
package com.hivemq.edge.modules.pulse.agent.api

import com.hivemq.edge.modules.pulse.agent.api.model.Asset
import com.hivemq.edge.modules.pulse.agent.api.model.Echo
import jakarta.ws.rs.Consumes
import jakarta.ws.rs.DELETE
import jakarta.ws.rs.POST
import jakarta.ws.rs.PUT
import jakarta.ws.rs.Path
import jakarta.ws.rs.PathParam
import jakarta.ws.rs.Produces
import jakarta.ws.rs.core.MediaType
import jakarta.ws.rs.core.Response
import java.util.UUID

/**
 * The dev-mode REST API of the agent: manage test assets and echo a message.
 */
@Path("/api/v1/pulse/agent")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
interface PulseAgentApi {
    @POST
    @Path("/assets")
    fun createAsset(asset: Asset): Response

    /**
     * The id comes from the path, while the body's own optional id is a separate value.
     */
    @PUT
    @Path("/assets/{assetId}")
    fun updateAsset(@PathParam("assetId") assetId: UUID, asset: Asset): Response

    @DELETE
    @Path("/assets/{assetId}")
    fun deleteAsset(@PathParam("assetId") assetId: UUID): Response

    @POST
    @Path("/echo")
    fun echo(request: Echo): Response
}
