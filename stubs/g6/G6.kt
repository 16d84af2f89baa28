// Stand-in for the window layout-info tracker, as this code calls it.
package g6

import kotlinx.coroutines.channels.ProducerScope
import java.util.function.Consumer

open class b_2(@JvmField val c: Any?)

class i_2(private val producer: ProducerScope<Any?>, kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        producer.trySend(value)
    }
}
