package app.persistence.rocksdb

/**
 * Thrown when a persistence fails to open; the cause is logged where it happens.
 */
class StoreStartException : RuntimeException()
