/*
 * Adapts DeviationDetailService's synchronous calls on the given SampleManager to the future-based
 * SchemaRepository. Each call runs on the caller's thread before completedFuture wraps its result,
 * so an exception is thrown directly instead of completing the future exceptionally.
 */
package app.deviation

import heu.model.Deviation
import java.util.UUID
import java.util.concurrent.CompletableFuture

class SampleManagerSchemaRepository(private val storage: SampleManager): SchemaRepository {
    override fun listSchemas(): CompletableFuture<List<Deviation>> {
        return CompletableFuture.completedFuture(DeviationDetailService.listSamples(storage))
    }

    override fun findSchema(schemaUid: UUID): CompletableFuture<DeviationDetail?> {
        return CompletableFuture.completedFuture(DeviationDetailService.toSample(storage, schemaUid))
    }

    override fun delete(schemaUid: UUID): CompletableFuture<Boolean> {
        return CompletableFuture.completedFuture(DeviationDetailService.removeSample(storage, schemaUid))
    }

}
