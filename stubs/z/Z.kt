// Stand-in for the Compose animation types (animatable, seekable transition state), as this code calls them.
package z

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex

// Animatable float: animateTo steps the value every 16 ms over the spec's duration.
open class d_2(@JvmField var value: Float) {
    suspend fun animateTo(target: Float, spec: r1_2) {
        val from = value
        var elapsed = 0L
        while (elapsed < spec.a) {
            delay(16)
            elapsed += 16
            value = from + (target - from) * minOf(1f, elapsed.toFloat() / spec.a)
        }
        value = target
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun c(anim: d_2, target: Float, spec: r1_2, velocity: Any?, cont: Continuation<*>, mask: Int): Any? =
            (suspend { anim.animateTo(target, spec) }).startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)
    }
}

// One-float vector (also used for velocities and the fraction).
class m(@JvmField var a: Float) {
    fun e(value: Float, index: Int) {
        a = value
    }

    fun h(): Float = a
}

open class m1_2 {
    @JvmField var target: Any? = null
    @JvmField var playTimeNanos = 0L

    fun q(target: Any?) {
        this.target = target
    }

    fun o(nanos: Long) {
        playTimeNanos = nanos
    }
}

// Animation of the seek fraction towards 1.
class n0_2 {
    @JvmField var a = 0L
    @JvmField var b: Tween? = null
    @JvmField var c = false
    @JvmField var d = 0f
    @JvmField val e = m(0f)
    @JvmField var f: m? = null
    @JvmField var g = 0L
    @JvmField var h = 0L
}

// Linear spec over durationNanos: its velocity is the distance left per second.
class Tween(@JvmField val durationNanos: Long) {
    fun k(playTimeNanos: Long, start: m, target: Any, velocity: m): Any? =
        m(((target as m).a - start.a) / (durationNanos / 1E9f))
}

// Duration in milliseconds.
open class r1_2(@JvmField val a: Long = 0)

class Box(@JvmField var value: Any?)

class Lock {
    private val mutex = Mutex()
    suspend fun c() = mutex.lock()
    fun e(owner: Any?) = mutex.unlock(owner)
}

// Seekable transition state: b target, c current, d composed target, p fraction, v running
// animation, f total duration (ns), t last frame time.
open class v0_2(initial: Any?, @JvmField val f: Long = 300_000_000L) {
    @JvmField val b = Box(initial)
    @JvmField val c = Box(initial)
    @JvmField var d: Any? = initial
    @JvmField val r = Lock()
    @JvmField val p = m(0f)
    @JvmField var v: n0_2? = null
    @JvmField var t = Long.MIN_VALUE
    @JvmField val w: Any = { nanos: Long -> t = nanos }

    fun v(fraction: Float) {
        p.a = fraction
    }

    fun h(state: Any?) {
        c.value = state
    }

    fun r() {
        t = System.nanoTime()
    }

    // Seeks to fraction on the way to target.
    fun t(fraction: Float, target: h5.l) {
        if (b.value != target) {
            h(b.value)
            b.value = target
        }
        d = target
        v(fraction)
    }

    companion object {
        val A: Any = m(1f)
        val z_3 = m(0f)

        fun m(s: v0_2) {
            s.v = null
        }

        fun q(s: v0_2) {
            s.d = s.b.value
        }

        fun o(s: v0_2) {
            s.v?.run {
                d = 1f
                a = h
                c = true
            }
            s.v(1f)
        }

        fun p(s: v0_2) {
            s.v = null
            s.d = s.c.value
        }
    }
}
