// Stand-in for the AndroidX Navigation controller and graph, as this code calls them.
package routing

open class RouteController(val context: Any?, val provider: Any?)

class RouteEntry(val name: String)

class RouteGraph {
    val entries = ArrayList<RouteEntry>()
}
