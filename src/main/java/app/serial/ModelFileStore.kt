/*
 * File-backed ModelStore that keeps one serialized model in the persistence context's directory.
 * Saves write the bytes to a temporary file and then atomically rename it over the model file, so
 * the model file holds either the old or the new content in full. Loads read and decode that file
 * if it exists.
 */
package app.serial

import app.persistence.rocksdb.PersistenceContext
import heu.model.InformationModel
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.nio.file.StandardOpenOption
import java.util.concurrent.CompletableFuture

class ModelFileStore(private val storage: PersistenceContext) : ModelStore {
    /**
     * Both paths are resolved on first use, so storage.directory is read then, not at
     * construction.
     */
    private val modelFile by lazy {
            File(storage.directory, "information_model")
    }
    private val tempFile: File by lazy {File(storage.directory, "information_model_temp")
    }

    override fun save(informationModel: InformationModel?): CompletableFuture<Void> {

        // Keeps concurrent saves from interleaving on the shared temp file; load does not take
        // this lock.
        synchronized(this) {
            // A null model is a no-op that completes successfully and leaves the existing file in
            // place.
            if (informationModel != null) {
                val bytes = ModelCodec.serialize(informationModel)

                try {
                    // TRUNCATE_EXISTING clears anything left in the temp file by an earlier failed
                    // save.
                    Files.write(tempFile.toPath(), bytes, StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING, StandardOpenOption.WRITE)

                    // If the filesystem cannot rename atomically, Files.move throws
                    // AtomicMoveNotSupportedException, an IOException, and the save fails through
                    // the catch below.
                    Files.move(tempFile.toPath(),
                        modelFile.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)

                    return CompletableFuture.completedFuture(null)
                } catch (e: IOException) {
                    logger.error("Could not save information storage model file", e)

                    return CompletableFuture.failedFuture(e)
                }
            }

            return CompletableFuture.completedFuture(null)
        }
    }

    override fun load(): InformationModel? {
        if (Files.exists(modelFile.toPath())) {
            logger.info("Loading information store model from file {}.", modelFile.absolutePath)

            try {
                val bytes = Files.readAllBytes(modelFile.toPath())

                // Only IOException is caught here; JSON or UUID parse errors from decoding
                // propagate to the caller.
                return ModelCodec.deserialize(bytes)
            } catch (e: IOException) {
                logger.error("Could not load information storage model file", e)

                return null
            }
        }

        // A missing file gives null, the same as a read failure.
        return null
    }
}
