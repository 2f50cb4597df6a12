/*
 * Manages one persistence split into several independent RocksDB databases, one per bucket, which
 * share a single Options, LRU block cache and Statistics object. start loads the native library
 * and registers the store. open sizes the memtables and cache from physical memory, lets
 * subclasses adjust the options, then submits one open task per bucket to the registry and waits
 * on a latch until every task has finished. The first recorded failure becomes
 * StoreStartException; otherwise onStarted runs. Keys reach buckets through BucketRouter, and stop
 * closes the buckets before the shared native objects.
 */
package app.persistence.rocksdb

import app.config.PulseConfig
import app.rocksdb.bucket.BucketRouter
import com.google.common.base.Preconditions
import java.io.File
import java.lang.management.ManagementFactory
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.rocksdb.BlockBasedTableConfig
import org.rocksdb.LRUCache
import org.rocksdb.Options
import org.rocksdb.RocksDB
import org.rocksdb.Statistics
import org.slf4j.Logger

/**
 * The two portion parameters are divisors of physical memory, not percentages:
 * memTableSizePortion, further divided by the bucket count, gives each memtable's size, and
 * blockCacheSizePortion gives the one cache shared by every bucket.
 */
abstract class BucketedRocksDbStore protected constructor(
    protected val fileResolver: PersistenceContext,
    protected val registry: StoreListener,
    protected val config: PulseConfig,
    numberOfBuckets: Int,
    private val memTableSizePortion: Int,
    private val blockCacheSizePortion: Int,
    private val blockSize: Int,
) : TopicPersistence {

    companion object {
        /**
         * Lives in the companion, so it is shared by every store in the process: the long
         * native-library hint is logged only for the first bucket failure anywhere.
         */
        private val nativeFailureLogged = AtomicBoolean(false)

        private fun openBucket(
            persistenceDirectory: File,
            persistenceName: String,
            index: Int,
            persistence: BucketedRocksDbStore,
            options: Options,
            failure: AtomicReference<Throwable?>,
            myLogger: Logger,
            latch: CountDownLatch,
        ) {
            try {
                // With four buckets this yields sibling directories <name>_0 to <name>_3 under the
                // resolved parent.
                val file = File(persistenceDirectory, "${persistenceName}_$index")
                persistence.buckets[index] = RocksDB.open(options, file.absolutePath)
            } catch (throwable: Throwable) {
                // Keeps only the first failure; open checks it after all tasks have finished.
                failure.compareAndSet(null, throwable)
                myLogger.error(
                    "An error occurred while opening the {} persistence." +
                        " Is another Varnok instance running?",
                    persistenceName,
                )
                if (nativeFailureLogged.compareAndSet(false, true)) {
                    myLogger.error(
                        "The failure to start the RocksDB persistence might be due" +
                            " to the missing native library for the architecture." +
                            " Another possible reason is that the temporary folder of the" +
                            " system is not writable." +
                            " RocksDB places a copy of the native library in the temporary" +
                            " folder at startup.",
                    )
                    myLogger.info("Original Exception:", throwable)
                }
            } finally {
                // Counted down on success and failure alike, so the await in open returns even
                // when a bucket fails.
                latch.countDown()
            }
        }

        private fun readPhysicalMemory(): Long {
            val bean = ManagementFactory.getOperatingSystemMXBean()
            if (bean is com.sun.management.OperatingSystemMXBean) {
                val physicalMemory = bean.getTotalPhysicalMemorySize()
                // A non-positive size is treated as unavailable and the heap-based estimate is
                // used instead, for example 6 GiB for a 4 GiB max heap.
                if (physicalMemory > 0) {
                    return physicalMemory
                }
            }
            // Fall back to 150% of the max. heap size
            return (Runtime.getRuntime().maxMemory() * 1.5).toLong()
        }
    }

    init {
        // These checks keep the divisors in open above zero and the bucket array non-empty.
        require(numberOfBuckets > 0) { "bucketCount must be > 0, was $numberOfBuckets" }
        require(memTableSizePortion > 0) { "memTableSizePortion must be > 0, was $memTableSizePortion" }
        require(blockCacheSizePortion > 0) { "blockCacheSizePortion must be > 0, was $blockCacheSizePortion" }
        require(blockSize > 0) { "blockSize must be > 0, was $blockSize" }
    }

    /**
     * name prefixes each bucket directory, and together with directoryName it selects the parent
     * directory through the persistence context.
     */
    protected abstract val name: String
    protected abstract val directoryName: String
    protected abstract val logger: Logger

    protected val closed = AtomicBoolean(false)

    /**
     * Buckets of this store. Each bucket is an own RocksDB instance in its own
     * directory below the same parent directory.
     */
    protected val buckets: Array<RocksDB?> = arrayOfNulls<RocksDB>(numberOfBuckets)

    val bucketCount: Int = numberOfBuckets

    /**
     * Set by the first open call and never reset, so later calls return at once, even while the
     * first call is still waiting on its buckets.
     */
    private val started = AtomicBoolean(false)
    /**
     * Native objects created in open, shared by all buckets and released in stop.
     */
    private var options: Options? = null
    private var blockCache: LRUCache? = null
    private var statistics: Statistics? = null

    override fun start() {
        // Loads the native library that the RocksDB objects created in open depend on.
        RocksDB.loadLibrary()
        registry.register(this)
    }

    override fun open() {
        if (!started.compareAndSet(false, true)) {
            return // already started — idempotent
        }
        val persistenceName = this.name
        val persistenceDirectory = this.directoryName
        val myLogger = this.logger
        val failure = AtomicReference<Throwable?>()
        val latch: CountDownLatch
        try {
            // Example: 16 GiB of memory, portion 4 and 8 buckets give 16 GiB / 4 / 8 = 512 MiB per
            // memtable. The block cache with portion 8 would be 2 GiB for all buckets together.
            val writeBufferSize = readPhysicalMemory() / memTableSizePortion / bucketCount
            val blockCacheSize = readPhysicalMemory() / blockCacheSizePortion

            blockCache = LRUCache(blockCacheSize)

            val tableConfig = BlockBasedTableConfig()
            tableConfig.setBlockCache(blockCache)
            tableConfig.setBlockSize(blockSize.toLong())

            statistics = Statistics()

            options = Options()
            options!!.setStatistics(statistics)
            options!!.setCreateIfMissing(true)
            options!!.setTableFormatConfig(tableConfig)
            options!!.setWriteBufferSize(writeBufferSize)
            options!!.setAllowFAllocate(config.getBoolean("persistence.rocksdb.fallocate.enabled"))
            options!!.setStatsPersistPeriodSec(config.getInt("persistence.rocksdb.stats-persist-period"))
            options!!.setStatsDumpPeriodSec(config.getInt("persistence.rocksdb.stats-persist-period"))
            options!!.setMaxLogFileSize(config.getInt("persistence.rocksdb.max-log-file-size").toLong())
            options!!.setKeepLogFileNum(config.getInt("persistence.rocksdb.log-file-number").toLong())
            options!!.setStatsHistoryBufferSize(config.getInt("persistence.rocksdb.stats-history-buffer-size").toLong())

            // Runs after the base settings, so a subclass can override any of them, and before the
            // options are logged and handed to the buckets.
            configureOptions(options!!)

            myLogger.debug("Starting {} with options: {}", persistenceName, describeOptions(options!!))

            val path = fileResolver.resolve(persistenceName, persistenceDirectory)

            latch = CountDownLatch(bucketCount)

            // A non-null local copy, so every task is given the same Options instance.
            val bucketOptions = options!!
            for (no in 0..<bucketCount) {
                registry.execute {
                    openBucket(
                        persistenceDirectory = path,
                        persistenceName = persistenceName,
                        index = no,
                        persistence = this,
                        options = bucketOptions,
                        failure = failure,
                        myLogger = myLogger,
                        latch = latch,
                    )
                }
            }
        } catch (ex: Exception) {
            // Reached when building the options, resolving the path or submitting tasks fails; the
            // cause is logged and replaced by StoreStartException.
            myLogger.error("An error occurred while opening the {} persistence. Is another Varnok instance running?", persistenceName)
            myLogger.info("Original Exception:", ex)
            throw StoreStartException()
        }
        try {
            latch.await()
        } catch (e: InterruptedException) {
            // Restores the interrupt flag and returns without checking failures or calling
            // onStarted.
            Thread.currentThread().interrupt()
            return
        }
        val loadException = failure.get()
        if (loadException != null) {
            myLogger.error("Pulse persistence {} failed to start", persistenceName, loadException)
            throw StoreStartException()
        }
        myLogger.debug("{} was started successfully.", name)
        onStarted()
    }

    /**
     * Called by [open] to let subclasses adjust the Options.
     */
    protected open fun configureOptions(options: Options) {
    }

    /**
     * Called when the persistence started.
     */
    protected abstract fun onStarted()

    override fun stop() {
        if (!closed.compareAndSet(false, true)) {
            return // already closed — idempotent
        }
        // Buckets are closed before the shared Statistics, LRUCache and Options they were opened
        // with, and each field is then set to null.
        closeBuckets()
        closeQuietly("statistics", statistics)
        statistics = null
        closeQuietly("blockCache", blockCache)
        blockCache = null
        closeQuietly("options", options)
        options = null
    }

    fun closeBuckets() {
        for (bucketIndex in 0..<bucketCount) {
            closeBucket(bucketIndex)
        }
    }

    fun closeBucket(bucketIndex: Int) {
        checkBucketIndex(bucketIndex)
        // A null slot means the bucket is not open, so this call does nothing.
        val bucket = buckets[bucketIndex] ?: return
        try {
            bucket.close()
        } catch (t: Throwable) {
            logger.warn("Failed to close RocksDB bucket {}", bucketIndex, t)
        } finally {
            // Cleared even when close throws, so getBucket afterwards reports this slot as not
            // initialized.
            buckets[bucketIndex] = null
        }
    }

    /**
     * Errors are logged and swallowed, so one failing close does not stop the remaining releases
     * in stop.
     */
    private fun closeQuietly(label: String, closeable: AutoCloseable?) {
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (t: Throwable) {
            logger.warn("Failed to close RocksDB {} for {}", label, name, t)
        }
    }

    protected fun getBucket(key: String): RocksDB {
        // require throws IllegalArgumentException when the routed slot is null, for example before
        // open completes or after that bucket was closed.
        val idx: Int = BucketRouter.bucketOf(key, bucketCount)
        val bucket = buckets[idx]
        require(bucket != null) { "Bucket $idx is not initialized" }
        return bucket
    }

    protected fun getBucketIndex(key: String): Int {
        return BucketRouter.bucketOf(key, bucketCount)
    }

    protected fun checkBucketIndex(bucketIndex: Int) {
        // Accepts 0 to bucketCount - 1; any other index throws IllegalArgumentException.
        Preconditions.checkArgument(bucketIndex >= 0 && bucketIndex < buckets.size, "Invalid bucket index: $bucketIndex")
    }

    /**
     * Used for the debug log in open, so it reflects changes made by configureOptions.
     */
    fun describeOptions(options: Options): String {
        val sb =
            StringBuilder("Maximal Amount MemTables: ")
                .append(options.maxWriteBufferNumber())
                .append(", Size of a memTable: ")
                .append(options.writeBufferSize())
                .append(", Blob enabled: ")
                .append(options.enableBlobFiles())
                .append(", Blob Compression type:")
                .append(options.blobCompressionType())
        return sb.toString()
    }
}
