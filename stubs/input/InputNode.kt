// Stand-in for the Compose UI scrollable input node, as this code calls it.
package input

import ui.NodeLink

open class InputNode(val scrollConfig: ScrollConfig = ScrollConfig()) : NodeLink()

class ScrollConfig {
    var behavior: Any? = null
}
