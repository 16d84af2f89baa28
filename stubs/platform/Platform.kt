// Stand-in for the Compose UI platform locals and owners, as this code calls them.
package platform

object LocalKeys {
    @JvmField val density: Any = Any()
}

open class ReleasableRef(var value: Any?)

open class ScopeOwner(val scope: kotlinx.coroutines.CoroutineScope)
