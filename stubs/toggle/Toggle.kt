// Stand-in for the Compose toggleable node, as this code calls it.
package toggle

open class ToggleNode(var value: Boolean, val onValueChange: (Boolean) -> Unit)
