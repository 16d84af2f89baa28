// Stand-in for the window layout-info tracker, as this code calls it.
package g6

import kotlinx.coroutines.channels.SendChannel
import java.util.function.Consumer

open class b_2(@JvmField val c: Any?)

@Suppress("UNCHECKED_CAST")
class i_2(private val producer: le.q_2, kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        (producer as SendChannel<Any?>).trySend(value)
    }
}
