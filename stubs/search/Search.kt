// Stand-in for the Compose UI focus search, as this code calls it.
package search

import node.LayoutNodeUtils
import ui.NodeLink

open class SearchFilter(val accept: (SearchTarget) -> Boolean) {
    companion object {
        @JvmField val DEFAULT = SearchFilter { true }
    }
}

object SearchOps {
    @JvmStatic
    fun tryDirect(target: SearchTarget, direction: Int): Boolean? {
        if (!target.attached) return null
        target.focused = target.properties().enabled
        return target.focused
    }

    @JvmStatic
    fun search(target: SearchTarget, direction: Int, filter: SearchFilter): Boolean {
        val found = ArrayList<SearchTarget>()
        LayoutNodeUtils.visit(target) { if (it is SearchTarget) found.add(it); true }
        // Only direction 2 changes the order here, whereas Compose picks left, right, up and down
        // targets by screen position.
        if (direction == 2) found.reverse()
        return found.any { filter.accept(it) && tryDirect(it, direction) == true }
    }
}

open class SearchTarget(var canFocus: Boolean = true) : NodeLink(0x400) {
    var focused = false
    fun properties() = SearchProps(canFocus)
}

class SearchProps(val enabled: Boolean)
