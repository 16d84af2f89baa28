// Stand-in for the kotlinx.serialization enum serializer factory, as this code calls it.
package ye

import app.serialization.ValueSerializer

object p0_2 {
    // Writes each constant under its given name (or its own name) and reads it back by that name.
    @JvmStatic
    fun d(name: String, values: Array<Enum<*>?>, names: Array<String?>, annotations: Array<Array<Annotation?>?>): Any =
        object : ValueSerializer {
            private val descriptor = we.g_2(name, values.mapIndexed { i, v -> names[i] ?: v!!.name })

            override fun getDescriptor() = descriptor

            override fun serialize(encoder: xe.d_2, value: Any?) =
                encoder.encodeString(descriptor.elementNames[values.indexOf(value)])

            override fun deserialize(decoder: xe.c_2): Any? {
                val s = decoder.decodeString()
                val i = descriptor.elementNames.indexOf(s)
                require(i >= 0) { "$s is not a valid $name value" }
                return values[i]
            }
        }
}
