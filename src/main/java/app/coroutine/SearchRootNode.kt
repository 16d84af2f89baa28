/*
 * Holds the node from which ActionInvoker kind 1 starts its focus search.
 */
package app.coroutine

import ui.NodeLink

open class SearchRootNode(val node: NodeLink)
