// Stand-in for the kotlinx.coroutines scope helpers, as this code calls them.
package tasks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.cancel as cancelScope

object CoroutinesKt {
    @JvmStatic
    fun cancel(scope: Any, cause: Any?) = (scope as CoroutineScope).cancelScope(cause as CancellationException?)
}
