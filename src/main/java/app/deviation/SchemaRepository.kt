package app.deviation

import heu.model.Deviation
import java.util.UUID
import java.util.concurrent.CompletableFuture

/**
 * Lookups and deletion of Deviation schemas by UUID. Every call returns a CompletableFuture.
 */
interface SchemaRepository {
    fun listSchemas() : CompletableFuture<List<Deviation>>
    fun findSchema(schemaUid: UUID) : CompletableFuture<DeviationDetail?>
    fun delete(schemaUid: UUID): CompletableFuture<Boolean>
}
