/*
 * ReadValueSelector answers the holder's read value, not its first argument.
 */
package app.coroutine

import org.junit.Assert.assertEquals
import org.junit.Test

class ReadValueSelectorTest {
    @Test
    fun readsOwnerValue() = assertEquals("v", ReadValueSelector("p", ReadableHolder { "v" }))
}
