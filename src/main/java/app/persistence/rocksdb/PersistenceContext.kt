package app.persistence.rocksdb

import java.io.File

/**
 * The module's folder below the host's data folder. It is created at construction, so files can
 * be written straight into [directory]; [resolve] gives the parent folder of a store's buckets.
 */
class PersistenceContext(dataFolder: File) {

    val directory: File = File(dataFolder, DIRECTORY_NAME).also { it.mkdirs() }

    /**
     * Creates and returns the folder that holds the bucket folders `<persistenceName>_<i>`.
     */
    fun resolve(persistenceName: String, directoryName: String): File {
        val folder = File(File(directory, directoryName), persistenceName)
        if (!folder.isDirectory && !folder.mkdirs()) {
            throw StoreStartException()
        }
        return folder
    }

    companion object {
        const val DIRECTORY_NAME = "pulse"
    }
}
