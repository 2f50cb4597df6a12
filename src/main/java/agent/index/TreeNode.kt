/*
 * Declares a tree element: a wrapped Node plus its child elements.
 */
package agent.index

import heu.model.Node

interface TreeNode {
    val node: Node
    val children: List<TreeNode>
}
