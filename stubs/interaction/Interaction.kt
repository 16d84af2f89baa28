// Stand-in for the Compose interaction state, as this code calls it.
package interaction

import values.ValueBox

class IdleValue private constructor() {
    companion object {
        @JvmField val INSTANCE = IdleValue()
    }
}

open class InteractionState(val current: ValueBox = ValueBox())
