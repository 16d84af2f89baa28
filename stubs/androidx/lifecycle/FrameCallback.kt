// Stand-in for a scroll-animation frame callback, as this code calls it.
package androidx.lifecycle

import app.coroutines.ContentInView
import app.coroutines.ScrollNodeScope
import app.coroutines.ScrollingLogic
import kotlin.math.abs
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

// Before each frame: scrolls delta through the node's logic, moves the child by the consumed part
// and cancels the animation job when not all of it was consumed.
class u1_2(private val node: ContentInView, private val job: Job, private val scope: ScrollNodeScope, private val source: Int) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        val l = node.logic
        val target = scope.node
        val consumed = l.reverseIfNeeded(l.toFloat(ScrollingLogic.scroll(target, target.h, l.toOffset(l.reverseIfNeeded(delta)), source)))
        node.offset -= consumed
        if (abs(consumed) < abs(delta)) {
            job.cancel(CancellationException("Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"))
        }
    }
}
