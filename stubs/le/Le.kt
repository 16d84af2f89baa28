// Stand-in for kotlinx.coroutines channels and channel results, handing on to kotlinx.coroutines.
package le

import kotlinx.coroutines.channels.Channel

// Channel whose j(element) is trySend answering Unit, a k_2 (full) or a j_2 (closed).
open class e_2(channel: Channel<Any?> = Channel(Channel.UNLIMITED)) : Channel<Any?> by channel {
    fun j(element: Any): Any? {
        val result = trySend(element)
        return if (result.isClosed) j_2(result.exceptionOrNull()) else if (result.isFailure) k_2() else Unit
    }
}

// Failed and closed channel results.
open class k_2

class j_2(@JvmField val a: Throwable?) : k_2()

// Channel result holding a value or a k_2.
class l(@JvmField val a: Any?)
