// Stand-in for the Compose popup layout state, as this code calls it.
package popup

open class PopupHolder(var anchor: PopupAnchor? = null, var popupContentSize: Any? = null) {
    companion object {
        @JvmStatic
        fun findAnchor(holder: PopupHolder) = holder.anchor
    }
}

open class PopupAnchor(var attached: Boolean = false) {
    fun isReady() = attached
}
