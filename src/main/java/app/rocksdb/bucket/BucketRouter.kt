package app.rocksdb.bucket

/**
 * Routes a key to its bucket. String.hashCode is fixed by the language, so a key finds the same
 * bucket in every run.
 */
object BucketRouter {
    fun bucketOf(key: String, bucketCount: Int): Int = Math.floorMod(key.hashCode(), bucketCount)
}
