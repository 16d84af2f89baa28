// Stand-in for the AndroidX Lifecycle/DataStore suspend blocks, as this code calls them.
package androidx.lifecycle

import app.support.LiveDataHolder
import kotlin.coroutines.Continuation

// kind 1: dispose the LiveDataHolder; kind 2: predicate "value is the start state itself".
class w_2(private val target: Any, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = if (kind == 1) (target as LiveDataHolder).dispose() else value === target
}
