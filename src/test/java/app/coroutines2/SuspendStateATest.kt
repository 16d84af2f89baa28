/*
 * Checks that three suspending entry points on SuspendingSource deliver both a normal value and a
 * thrown error back through the caller's continuation, running each through one shared helper.
 */
package app.coroutines2

import jd.n_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test

class SuspendStateATest {
    /**
     * Each source's block yields before finishing, so the call suspends and the result must come
     * back through the continuation instead of being returned at once.
     */
    private fun check(op: String, call: SuspendingSource.(Continuation<*>) -> Any?) {
        runBlocking {
            val ok = SuspendingSource { yield(); "v:$it" }
            // The success value arrives wrapped in n_2; for "fetch" its value must read "v:fetch".
            assertEquals("v:$op", (suspendCoroutineUninterceptedOrReturn<Any?> { ok.call(it) } as n_2).value)
            val bad = SuspendingSource { yield(); error(it) }
            val e = runCatching { suspendCoroutineUninterceptedOrReturn<Any?> { bad.call(it) } }.exceptionOrNull()
            // The failing block throws with the operation name as its message, so the caller must
            // see exactly that message.
            assertEquals(op, e?.message)
        }
    }

    @Test
    fun fetchResumesThroughA() = check("fetch") { fetchResult(it) }

    @Test
    fun refreshResumesThroughB() = check("refresh") { refreshResult(it) }

    @Test
    fun loadResumesThroughC() = check("load") { loadResult(it) }
}
