/*
 * ValueSetter writes its string into a PropertyConfig under a key chosen by kind, adding Kind 5
 * for kinds 0 and 3, while kind 1 tests its argument for equality instead.
 */
package app.coroutine

import org.junit.Assert.*
import org.junit.Test
import properties.PropertyConfig

class ValueSetterTest {
    /**
     * Applies the setter to a fresh config and returns the values it wrote.
     */
    private fun written(kind: Int) = PropertyConfig().also { ValueSetter("hi", kind)(it) }.values

    @Test
    fun kinds() {
        assertEquals(mapOf("Text" to "hi", "Kind" to 5), written(0))
        assertEquals(mapOf("Text" to "hi"), written(2))
        assertEquals(mapOf("Text" to "hi", "Kind" to 5), written(3))
        assertEquals(mapOf("Label" to "hi"), written(4))
        assertEquals(true, ValueSetter("hi", 1)("hi"))
        assertEquals(false, ValueSetter("hi", 1)("ho"))
        // Kind 1 casts its input to String, so an Int throws.
        assertThrows(ClassCastException::class.java) { ValueSetter("hi", 1)(3) }
    }
}
