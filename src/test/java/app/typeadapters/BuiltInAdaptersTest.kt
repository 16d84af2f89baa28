/*
 * Checks that loading BuiltInAdapters initializes every public static field, and that each factory
 * answers create only for the types it binds.
 */
package app.typeadapters

import app.typeadapters.BuiltInAdapters.*
import java.net.Inet4Address
import java.util.BitSet
import org.junit.Assert.*
import org.junit.Test

class BuiltInAdaptersTest {

    class Bits : BitSet()

    enum class E { A }

    @Test
    fun loadingBuildsEveryBinding() {
        // Reading each field forces class initialization; any null field fails with the field's
        // name as the message.
        BuiltInAdapters::class.java.fields.forEach { assertNotNull(it.name, it[null]) }
        assertSame(jsonElementFactory, primitiveClassAdapter.adapter)
        assertSame(jsonElementFactory, primitiveClassAdapter.create(com.nimbusds.jose.shaded.gson.JsonObject::class.java))
        assertSame(intAdapter.adapter, intAdapter.create(Int::class.javaPrimitiveType!!))
        assertSame(intAdapter.adapter, intAdapter.create(Integer::class.java))
        // Subclasses of InetAddress are served, while a BitSet subclass gets null, so only the
        // exact BitSet class matches.
        assertNotNull(inetAddressAdapter.create(Inet4Address::class.java))
        assertNotNull(bitSetAdapter.create(BitSet::class.java))
        assertNull(bitSetAdapter.create(Bits::class.java))
        assertNotNull(arrayAdapter.create(IntArray::class.java))
        // The currency adapter is wrapped null-safe, while the string adapter is not.
        assertTrue((currencyAdapter.adapter as BuiltInTypeAdapter).nullSafe)
        assertFalse((stringAdapter.adapter as BuiltInTypeAdapter).nullSafe)
        assertNotNull(adapterHolder.create(E::class.java))
    }
}
