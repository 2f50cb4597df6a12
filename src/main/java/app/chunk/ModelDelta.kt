package app.chunk

/**
 * Represents an incremental update to an Information Model.
 */
data class ModelDelta(
    /** The new version after applying this delta */
    val version: Long,

    /** Changes to nodes */
    val nodeDeltas: List<NodeDelta>,

    /** Changes to relations */
    val relationDeltas: List<RelationDelta>,

    /** Changes to ignored deviations */
    val ignoredDeviationDeltas: List<IgnoredDeviationDelta>,

    /** Node activation state changes */
    val nodeActivationDeltas: List<NodeActivationDelta> = emptyList()
)
