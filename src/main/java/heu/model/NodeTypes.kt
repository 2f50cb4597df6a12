/*
 * Gathers the type identifiers used across the model as plain string constants. The nested objects
 * also hold NodeTypeStrings and TypeStrings values built from the same text. The top-level
 * constants carry the "hivemq.node." types plus the processingType property key and its two
 * values, and PulseKeys carries the "pulse." types. The two sets at the end let callers test
 * membership for Quatenor folders and Quatenor nodes instead of comparing strings one by one. Some
 * strings are written out twice, so a rename must touch every copy to keep the forms equal.
 */
package heu.model

import app.ids.NodeTypeStrings
import app.ids.TypeStrings

object NodeTypes {
    const val FIELD_NODE_TYPE = "hivemq.node.field"
    const val TAG_NODE_TYPE = "hivemq.node.tag"
    const val FOLDER_NODE_TYPE = "hivemq.node.folder"
    const val DATA_MODEL_INSTANCE_NODE_TYPE = "hivemq.node.data-model-instance"
    const val PROJECT_NODE_TYPE = "hivemq.node.project"
    const val COMPUTATION_NODE_TYPE = "hivemq.node.computation"
    const val IGNORED_NODE_TYPE = "hivemq.node.ignored"
    /**
     * quatenorNodeTypes holds these three strings, so a new Quatenor node type must be added
     * there as well to be counted.
     */
    const val QUATENOR_EDGE_NODE_TYPE = "hivemq.node.quatenor-edge-node"
    const val QUATENOR_DEVICE_NODE_TYPE = "hivemq.node.quatenor-device"
    const val QUATENOR_METRIC_NODE_TYPE = "hivemq.node.quatenor-metric"
    /**
     * This is not a node type: "processingType" is a property key, the same string as
     * Relation.ProcessingTypeKeys.PROCESSING_TYPE, and the next two constants are the values it
     * may take.
     */
    const val PROCESSING_TYPE = "processingType"
    const val PROCESSING_TYPE_COMPUTATION = "processing.type.computation"
    const val PROCESSING_TYPE_EXPRESSION = "processing.type.expression"
    const val AGENT_NODE_TYPE = "hivemq.node.agent"

    /**
     * Each entry wraps the matching top-level constant, so its text stays in step with it; the
     * NodeTypes. prefix is needed because the unqualified name would resolve to the entry being
     * declared here.
     */
    object HivemqNodeTypeKeys {
        val FIELD_NODE_TYPE = NodeTypeStrings(NodeTypes.FIELD_NODE_TYPE)
        val TAG_NODE_TYPE = NodeTypeStrings(NodeTypes.TAG_NODE_TYPE)
        val FOLDER_NODE_TYPE = NodeTypeStrings(NodeTypes.FOLDER_NODE_TYPE)
        val DATA_MODEL_INSTANCE_NODE_TYPE = NodeTypeStrings(NodeTypes.DATA_MODEL_INSTANCE_NODE_TYPE)
        val PROJECT_NODE_TYPE = NodeTypeStrings(NodeTypes.PROJECT_NODE_TYPE)
        val COMPUTATION_NODE_TYPE = NodeTypeStrings(NodeTypes.COMPUTATION_NODE_TYPE)
        val IGNORED_NODE_TYPE = NodeTypeStrings(NodeTypes.IGNORED_NODE_TYPE)
        val QUATENOR_EDGE_NODE_TYPE = NodeTypeStrings(NodeTypes.QUATENOR_EDGE_NODE_TYPE)
        val QUATENOR_DEVICE_NODE_TYPE = NodeTypeStrings(NodeTypes.QUATENOR_DEVICE_NODE_TYPE)
        val QUATENOR_METRIC_NODE_TYPE = NodeTypeStrings(NodeTypes.QUATENOR_METRIC_NODE_TYPE)
        val AGENT_NODE_TYPE = NodeTypeStrings(NodeTypes.AGENT_NODE_TYPE)
    }
    
    object PulseKeys {
        const val FOLDER = "pulse.folder"
        const val ENTERPRISE_FOLDER = "pulse.folder.enterprise"
        const val SITE_FOLDER = "pulse.folder.site"
        const val AREA_FOLDER = "pulse.folder.area"
        const val LINE_FOLDER = "pulse.folder.line"
        /**
         * Only these two folder keys are in quatenorFolderTypes; the edge-node, device and metric
         * pulse keys below are in no set, because quatenorNodeTypes holds the "hivemq.node."
         * strings instead.
         */
        const val QUATENOR_NAMESPACE_FOLDER = "pulse.folder.quatenor-namespace"
        const val QUATENOR_GROUP_FOLDER = "pulse.folder.quatenor-group"
        const val QUATENOR_EDGE_NODE = "pulse.quatenor-edge-node"
        const val QUATENOR_DEVICE = "pulse.quatenor-device"
        const val QUATENOR_METRIC = "pulse.quatenor-metric"
        const val TAG = "pulse.tag"
        const val TAG_ASSET = "pulse.tag.asset"
        const val FIELD = "pulse.field"
        const val DATA_MODEL = "pulse.data-model"
        const val AGENT = "pulse.agent"
        const val PROJECT = "pulse.project"
        const val COMPUTATION = "pulse.computation"
        const val IGNORED_TOPIC = "pulse.ignored.topic"

        /**
         * Unlike HivemqNodeTypeKeys, these wrappers repeat the literals instead of referring to
         * the PulseKeys constants, so changing a key above means editing the matching line here
         * too.
         */
        object PulseTypeNames {
            val FOLDER = TypeStrings("pulse.folder")
            val ENTERPRISE_FOLDER = TypeStrings("pulse.folder.enterprise")
            val SITE_FOLDER = TypeStrings("pulse.folder.site")
            val AREA_FOLDER = TypeStrings("pulse.folder.area")
            val LINE_FOLDER = TypeStrings("pulse.folder.line")
            val QUATENOR_NAMESPACE_FOLDER = TypeStrings("pulse.folder.quatenor-namespace")
            val QUATENOR_GROUP_FOLDER = TypeStrings("pulse.folder.quatenor-group")
            val QUATENOR_EDGE_NODE = TypeStrings("pulse.quatenor-edge-node")
            val QUATENOR_DEVICE = TypeStrings("pulse.quatenor-device")
            val QUATENOR_METRIC = TypeStrings("pulse.quatenor-metric")
            val TAG = TypeStrings("pulse.tag")
            val TAG_ASSET = TypeStrings("pulse.tag.asset")
            val FIELD = TypeStrings("pulse.field")
            val DATA_MODEL = TypeStrings("pulse.data-model")
            val AGENT = TypeStrings("pulse.agent")
            val PROJECT = TypeStrings("pulse.project")
            val COMPUTATION = TypeStrings("pulse.computation")
            val IGNORED_TOPIC = TypeStrings("pulse.ignored.topic")
        }
    }

    // Folder types of the Quatenor hierarchy
    val quatenorFolderTypes: Set<String> = setOf(
        PulseKeys.QUATENOR_NAMESPACE_FOLDER,
        PulseKeys.QUATENOR_GROUP_FOLDER
    )

    // Node types of Quatenor edge nodes, devices and metrics
    val quatenorNodeTypes: Set<String> = setOf(
        QUATENOR_EDGE_NODE_TYPE,
        QUATENOR_DEVICE_NODE_TYPE,
        QUATENOR_METRIC_NODE_TYPE
    )
}
