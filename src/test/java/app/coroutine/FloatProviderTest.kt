/*
 * FloatProvider index 0 reads the edge state's start lambda and index 1 reads its end lambda.
 */
package app.coroutine

import org.junit.Assert.assertEquals
import org.junit.Test

class FloatProviderTest {
    @Test
    fun startAndEnd() {
        val o = OwnerState(EdgeState({ 1f }, { 2f }))
        assertEquals(1f, FloatProvider(o, 0)(), 0f)
        assertEquals(2f, FloatProvider(o, 1)(), 0f)
    }
}
