/*
 * PointerTimeoutCoroutine classifies one pointer sequence as a press, tap, long press or double
 * tap, using the timeouts in the pointer scope. Each test feeds timed down and up changes through
 * an unlimited channel and compares the tags that the handlers report.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class PointerTimeoutCoroutineTest {
    private val got = mutableListOf<String>()
    private val press: suspend (Any?, Any?) -> Unit = { s, o -> got += "P${(o as o1.c_2).a}"; got += "R${(s as PressGestureScope).tryAwaitRelease()}" }
    private fun d(p: Long) = b2.t_2(p, true)
    private fun u(p: Long, c: Boolean = false) = b2.t_2(p, false, 1, c)

    // Events as (delay ms, change); answers what was reported.
    private fun TestScope.gesture(vararg ev: Pair<Long, b2.t_2>, long: Boolean = true, double: Boolean = true, p: Any? = press): List<String> {
        // Leftover entries are cleared, since `got` is shared across calls.
        got.clear()
        val ch = Channel<b2.t_2>(Channel.UNLIMITED)
        val h = b2.h0_2(ch, b2.Timeouts(300, 400))
        launch { for ((t, e) in ev) { delay(t); ch.send(e) } }
        val g = PointerTimeoutCoroutine(
            CoroutineScope(coroutineContext), p as Function3<*, *, *, *>, if (long) { o -> got += "L${o.a}" } else null,
            if (double) { o -> got += "D${o.a}" } else null, { got += "T${it.a}" }, PressGestureScope(h),
        )
        launch { g(h) }
        advanceUntilIdle()
        return got.toList()
    }

    @Test
    fun tapLongPressCancel() = runTest {
        // Without long-press or double-tap handlers, a release after 1000 ms still counts as a
        // tap.
        assertEquals(listOf("P1", "T2", "Rtrue"), gesture(0L to d(1), 1000L to u(2), long = false, double = false))
        // A release after 500 ms reports a long press instead of a tap.
        assertEquals(listOf("P1", "L1", "Rtrue"), gesture(0L to d(1), 500L to u(2)))
        // A consumed up cancels the press, so the release answers false.
        assertEquals(listOf("P1", "Rfalse"), gesture(0L to d(1), 100L to u(2, true)))
    }

    @Test
    fun doubleTap() = runTest {
        // A second down soon after the first tap turns the second up into a double tap.
        assertEquals(listOf("P1", "Rtrue", "P3", "D4", "Rtrue"), gesture(0L to d(1), 100L to u(2), 100L to d(3), 100L to u(4)))
        // With a 400 ms gap, the second down does not form a double tap.
        assertEquals(listOf("T2"), gesture(0L to d(1), 100L to u(2), 400L to d(3), p = TapGestures.noPress))
        assertEquals(listOf("T2"), gesture(0L to d(1), 100L to u(2), 100L to d(3), 100L to u(4, true), p = TapGestures.noPress))
        // Holding the second press for 500 ms reports a long press at that down.
        assertEquals(listOf("T2", "L3"), gesture(0L to d(1), 100L to u(2), 100L to d(3), 500L to u(4), p = TapGestures.noPress))
    }
}
