// Stand-in for the Compose runtime's empty marker, as this code calls it.
package shared

class EmptyValue private constructor() {
    companion object {
        @JvmField val INSTANCE = EmptyValue()
    }
}
