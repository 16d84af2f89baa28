/*
 * Drives CoroutineBody, the suspend block chosen by kind for a target, under runBlocking and under
 * runTest's virtual clock, where currentTime shows how long each kind waited. The tests cover
 * kinds that finish at once or after a suspension, timed kinds, a channel-driven frame loop, and
 * the errors for a bad label or a failed result.
 */
package app.coroutine

import app.support.*
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.*
import org.junit.Assert.*
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@OptIn(ExperimentalCoroutinesApi::class)
class CoroutineBodyTest {
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.body(v: Any?, kind: Int) =
        (CoroutineBody(v, null, kind) as suspend (CoroutineScope?) -> Any?)(this)

    @Test
    fun immediateKinds() = runBlocking {
        val s = FlowCollectState(FlowHolder(FlowOp(flowOf(1, 1, null, 3))))
        // Started directly with a dummy completion, kind 0 answers Unit without suspending.
        val f = CoroutineBody(s, null, 0) as suspend (CoroutineScope?) -> Any?
        assertEquals(Unit, f.startCoroutineUninterceptedOrReturn(this, Continuation(EmptyCoroutineContext) {}))
        // The values 1, 1, null, 3 give 4 values, 3 changes, 1 null and a latest value of 3.
        assertEquals(listOf(4, 3, 1, 3), listOf(s.count, s.changes, s.nulls, s.latest))
        var n = 0
        // Kind 1 retries: two failures followed by a success make 3 runs and answer Unit, while
        // two failures out of two attempts rethrow the same exception.
        assertEquals(Unit, body(RetryTask(3) { if (++n < 3) throw Exception(); n }, 1))
        assertEquals(3, n)
        val e = IllegalStateException()
        assertSame(e, runCatching { body(RetryTask(2) { throw e }, 1) }.exceptionOrNull())
        var runs = 0
        // A cancelled retry body is not retried, so the block runs only once.
        val job = launch { body(RetryTask(3) { runs++; awaitCancellation() }, 1) }
        yield()
        job.cancelAndJoin()
        assertEquals(1, runs)
        var got: Any? = null
        val a = SuspendAction { got = it; yield() }
        assertEquals(Unit, body(a, 4))
        assertSame(a, got)
        val h = LiveDataHolder()
        body(h, 5)
        assertTrue(h.disposed)
        var done = false
        body(ValueFlow(flow { emit(1); done = true }), 6)
        assertTrue(done)
        // Kind 7 answers the loader's result; kind 8 stays suspended until the deferred completes
        // and then answers Unit.
        assertEquals("r", body(RequestHolder(RequestLoader { yield(); "r" }), 7))
        val d = CompletableDeferred<Int>()
        val r = async { body(Suspendable(d), 8) }
        yield()
        assertFalse(r.isCompleted)
        d.complete(1)
        assertEquals(Unit, r.await())
    }

    @Test
    fun delayedKinds() = runTest {
        val j = Job()
        val o = ObserverJob({ false }, j)
        // Kind 3 waits 5000 ms of virtual time, then cancels and clears the job only when the live
        // data has no active observers.
        body(o, 3)
        assertEquals(5000L, currentTime)
        assertTrue(j.isCancelled)
        assertNull(o.job)
        val k = Job()
        val p = ObserverJob({ true }, k)
        body(p, 3)
        assertFalse(k.isCancelled)
        assertSame(k, p.job)
        var t = 0L
        val t0 = System.nanoTime()
        // p also waited 5000 ms and kind 9 waits one 16 ms frame, giving 5000 + 5000 + 16 = 10016;
        // the lambda gets a nanoTime no earlier than t0.
        body({ x: Long -> t = x }, 9)
        assertEquals(10016L, currentTime)
        assertTrue(t >= t0)
        var ran = false
        // Kind 10 waits 300 ms and then runs the action, so the clock reads 10016 + 300 = 10316.
        body(DelayedTask(300) { ran = true }, 10)
        assertTrue(ran)
        assertEquals(10316L, currentTime)
    }

    @Test
    fun channelFrameLoop() = runTest {
        val ch = Channel<Any?>()
        var frames = 0
        val c = ChannelController(Awaitable(ch), FrameHandler { frames++ })
        // Each received element runs the frame handler after one 16 ms frame. With the handler
        // null, a second element adds no frame and no time, and the loop stays active.
        val job = launch { body(c, 2) }
        ch.send(1)
        advanceUntilIdle()
        assertEquals(1, frames)
        assertEquals(16L, currentTime)
        c.frameHandler = null
        ch.send(2)
        advanceUntilIdle()
        assertEquals(1, frames)
        assertEquals(16L, currentTime)
        assertTrue(job.isActive)
        job.cancel()
    }

    @Test
    fun errorPaths() {
        val e = RuntimeException()
        for (kind in 0..10) {
            val bad = assertThrows(IllegalStateException::class.java) {
                // For kinds 0 to 10, label 9 fails with the standard bad-resume message, and a
                // failed result at the start is rethrown as the same exception.
                CoroutineBody(ChannelController(null), null, kind).apply { label = 9 }.invokeSuspend(Result.success(Unit))
            }
            assertEquals("call to 'resume' before 'invoke' with coroutine", bad.message)
            assertSame(e, assertThrows(RuntimeException::class.java) {
                CoroutineBody(ChannelController(null), null, kind).invokeSuspend(Result.failure(e))
            })
        }
    }
}
