package app.config

/**
 * Where the module keeps its stored topics and model: in memory only, or in files below the data
 * folder.
 */
enum class StorageMode {
    IN_MEMORY,
    FILE,
}
