// Stand-in for a coroutine scope type of kotlinx.coroutines, as this code calls it.
package oe

import kotlinx.coroutines.CoroutineScope

open class c_2(scope: CoroutineScope) : CoroutineScope by scope
