// Stand-in for a scroll-animation frame callback, as this code calls it.
package androidx.lifecycle

import app.coroutines.j_2
import app.coroutines.r1_2
import app.coroutines.t1_2
import kotlin.math.abs
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

// Before each frame: scrolls delta through the node's logic, moves the child by the consumed part
// and cancels the animation job when not all of it was consumed.
class u1_2(private val node: j_2, private val job: Job, private val scope: r1_2, private val source: Int) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        val l = node.a
        val target = scope.a
        val consumed = l.c(l.f(t1_2.a(target, target.h, l.g(l.c(delta)), source)))
        node.b -= consumed
        if (abs(consumed) < abs(delta)) {
            job.cancel(CancellationException("Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"))
        }
    }
}
