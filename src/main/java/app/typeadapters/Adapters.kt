/*
 * Adapter lookup rules: each AdapterHolder checks the requested class and answers its adapter on a
 * match, or null otherwise, so a caller can try bindings in turn until one answers. Matching is by
 * enum, by array, by exact or assignable class, or by a primitive and its boxed class.
 */
package app.typeadapters

// A binding answers its adapter for the classes it covers, else null.
fun interface AdapterHolder {
    fun create(type: Class<*>): Any?
}

object AdapterHolderDefaults {
    @JvmField
    val DEFAULT: AdapterHolder = BuiltInTypeAdapter(5).let { adapter -> AdapterHolder { adapter.takeIf { _ -> it.isEnum } } }
}

class ArrayAdapterBinding(val adapter: BuiltInTypeAdapter, val kind: Int) : AdapterHolder {
    override fun create(type: Class<*>) = adapter.takeIf { type.isArray }
}

class BuiltInTypeAdapter @JvmOverloads constructor(val id: Int, val nullSafe: Boolean = false) {
    fun nullSafeCopy() = BuiltInTypeAdapter(id, true)

    companion object {
        @JvmField
        val JSON_ELEMENT = BuiltInTypeAdapter(4)
    }
}

// mode 1 covers the class and its subtypes, 0 only the exact class.
class ClassAdapterBinding(val type: Class<*>, val adapter: Any, val mode: Int) : AdapterHolder {
    /**
     * For example, a mode 1 binding for Number answers for Integer, while a mode 0 binding answers
     * only for Number.
     */
    override fun create(type: Class<*>) =
        adapter.takeIf { if (mode == 1) this.type.isAssignableFrom(type) else type == this.type }
}

class PrimitiveAdapterBinding(val primitive: Class<*>, val boxed: Class<*>, val adapter: BuiltInTypeAdapter) : AdapterHolder {
    override fun create(type: Class<*>) = adapter.takeIf { type == primitive || type == boxed }
}
