// Stand-in for the Compose lazy-layout state, as this code calls it.
package androidx.compose.foundation.lazy.layout

open class a_2(var j: Any? = null)
