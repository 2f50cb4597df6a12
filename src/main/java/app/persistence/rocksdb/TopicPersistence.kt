package app.persistence.rocksdb

/**
 * A persistence with the life cycle start (register with the [StoreListener]), open and stop.
 */
interface TopicPersistence {
    fun start()

    fun open()

    fun stop()
}
