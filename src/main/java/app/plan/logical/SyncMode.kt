/*
 * Enumerates three sync modes: ZIP, LATEST and BARRIER.
 */
package app.plan.logical

enum class SyncMode {
    ZIP,
    LATEST,
    BARRIER,
}
