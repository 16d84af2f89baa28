// Stand-in for the Compose semantics property receiver and writers, as this code calls them.
package properties

open class PropertyReceiver {
    val values = LinkedHashMap<Any, Any?>()
}

open class PropertyConfig : PropertyReceiver() {
    fun set(key: Any, value: String) {
        values[key] = value
    }
}

object PropertyKeys {
    val TEXT: Any = "Text"
    val KIND: Any = "Kind"
    val LABEL: Any = "Label"
}

object PropertyWriters {
    fun putText(text: String, receiver: PropertyReceiver) {
        receiver.values[PropertyKeys.TEXT] = text
    }

    fun putKind(receiver: PropertyReceiver, kind: Int) {
        receiver.values[PropertyKeys.KIND] = kind
    }
}
