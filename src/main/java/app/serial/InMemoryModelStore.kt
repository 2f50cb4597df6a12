/*
 * Keeps the latest saved model in an AtomicReference, so it lasts only for this instance.
 */
package app.serial

import heu.model.InformationModel
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicReference

class InMemoryModelStore : ModelStore {
    private val model = AtomicReference<InformationModel>()

    override fun save(informationModel: InformationModel?): CompletableFuture<Void> {
        // A null model is ignored and the previous one is kept; every save completes at once.
        model.set(informationModel ?: return  CompletableFuture.completedFuture(null))

        return CompletableFuture.completedFuture(null)
    }

    /**
     * Returns null until the first non-null save.
     */
    override fun load(): InformationModel? {
        return model.get()
    }
}
