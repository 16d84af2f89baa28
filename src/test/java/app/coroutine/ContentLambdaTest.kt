/*
 * Invokes ContentLambda with changed 0 on a recording composer and expects Unit, exactly one group
 * with key 0x2c1e, and no skips.
 */
package app.coroutine

import org.junit.Assert.assertEquals
import org.junit.Test

class ContentLambdaTest {
    @Test
    fun forwardsWithBitZeroForced() {
        val c = w0.o_2(true)
        val l = ContentLambda(
            host.HostConfig(), null, ui.TextStyle(), ui.FontFamily("f"), layout.TextMeasurer(), 1f,
            graphics.Modifier, 2, 0,
        )
        assertEquals(Unit, l(runtime.ComposerHandle(c), 0))
        assertEquals(listOf(0x2c1e), c.groups)
        assertEquals(0, c.skips)
    }
}
