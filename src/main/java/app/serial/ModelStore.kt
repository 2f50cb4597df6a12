/*
 * Contract for storing a single information model, with an asynchronous save and a synchronous
 * load.
 */
package app.serial

import heu.model.InformationModel
import java.util.concurrent.CompletableFuture

interface ModelStore {
    fun save(informationModel: InformationModel?): CompletableFuture<Void>

    fun load() : InformationModel?
}
