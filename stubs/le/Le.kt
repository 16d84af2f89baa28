// Stand-in for kotlinx.coroutines channels and channel results, handing on to kotlinx.coroutines.
package le

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

// Iterator over a channel: b() = hasNext, c() = next.
class b_2(channel: e_2) {
    private val iterator = channel.iterator()

    suspend fun b(): Boolean = iterator.hasNext()

    fun c(): Any? = iterator.next()
}

// Channel whose j(element) is trySend answering Unit, a k_2 (full) or a j_2 (closed).
open class e_2(channel: Channel<Any?> = Channel(Channel.UNLIMITED)) : Channel<Any?> by channel {
    fun j(element: Any): Any? {
        val result = trySend(element)
        return if (result.isClosed) j_2(result.exceptionOrNull()) else if (result.isFailure) k_2() else Unit
    }
}

// Send channel: j(element) = trySend.
open class i_2(channel: SendChannel<Any?>) : SendChannel<Any?> by channel {
    fun j(element: Any?) {
        trySend(element)
    }
}

// Failed and closed channel results.
open class k_2

class j_2(@JvmField val a: Throwable?) : k_2()

// Channel result holding a value or a k_2.
class l(@JvmField val a: Any?)

open class q_2(producer: ProducerScope<Any?>) : ProducerScope<Any?> by producer

// Send channel: f(element) = send.
open class t_2(channel: SendChannel<Any?>) : i_2(channel) {
    suspend fun f(element: Any?) = send(element)
}
