/*
 * Implements one suspend function whose body is chosen by caseId. The when in invoke has nine
 * numbered branches plus a default. Each secondary constructor either fixes caseId or takes it as
 * a parameter, and stores its arguments in the generic slots input and first through fourth.
 * invoke casts those slots back to the types the chosen branch expects, so a slot holding the
 * wrong type fails with ClassCastException only when the block runs. The invoke argument is the
 * per-call value, such as a coroutine scope, a pointer scope or an event flow. Case 5 builds a
 * case 1 instance and runs it inside coroutineScope.
 */
package app.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

// Several suspend blocks in one class; caseId picks the one that runs.
@Suppress("UNCHECKED_CAST")
class MultiCaseSuspendLambda private constructor(
    val caseId: Int,
    val input: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : suspend (Any?) -> Any? {

    /**
     * Builds the case 1 instance. input stays null, and the four gesture values fill first through
     * fourth in the order given.
     */
    constructor(
        pointerScope: b2.x_2,
        onPress: Function3<Any?, Any?, Any?, Any?>,
        onTap: Function1<Any?, Any?>,
        pressScope: PressGestureScope
    ) : this(1, null, pointerScope, onPress, onTap, pressScope)

    /**
     * Takes caseId last but passes it first to the primary constructor. It is the only public
     * constructor that sets both input and all four slots, which cases 3 and 4 read.
     */
    constructor(input: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, caseId: Int) :
        this(caseId, input, first, second, third, fourth)

    /**
     * Same as the constructor above, with input fixed to null.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseId: Int) :
        this(caseId, null, first, second, third, fourth)

    /**
     * Case 7 reads its items list from third.
     */
    constructor(items: List<*>, collected: ArrayList<*>) : this(7, null, null, null, items, collected)

    /**
     * Case 8 reads the recomposer from second, the block from third and the info from fourth.
     */
    constructor(recomposer: w0.p1_2, block: w0.o1_2, info: w0.q0) : this(8, null, null, recomposer, block, info)

    /**
     * The target goes into input, where the default branch compares it with the shown, current and
     * reached values. No branch is numbered 9, so caseId 9 lands in else.
     */
    constructor(state: z.v0_2, target: Any?, transition: z.m1_2) : this(9, target, null, null, state, transition)

    /**
     * Each branch casts its slots without checks. Most branches return Unit, but case 7 returns
     * its argument unchanged.
     */
    override suspend fun invoke(argument: Any?): Any? {
        when (caseId) {
            0 -> {
                val spec = third as BringIntoViewSpec
                val content = second as ContentInView
                val animation = first as ZeroingAnimation
                // Seeds the animation with the current scroll distance of the content before
                // animating to zero. The job in fourth and the argument scope go into the first
                // callback, and the second callback gets the content, animation and spec.
                animation.value = ContentInView.scrollDistance(content, spec)
                animation.animateToZero(
                    androidx.lifecycle.u1_2(content, fourth as Job, argument as ScrollNodeScope, 1),
                    a0.l(content, animation, spec, 1)
                )
                return Unit
            }
            1 -> {
                // The argument must be a CoroutineScope. It is combined with the three stored
                // gesture values, and the result is passed with the pointer scope from first to
                // zd.a_2.o.
                val scope = argument as CoroutineScope
                zd.a_2.o(
                    first as b2.x_2,
                    TapAndPressGesture(scope, second as Function3<Any?, Any?, Any?, Any?>, third as Function1<Any?, Any?>, fourth as PressGestureScope, null)
                )
                return Unit
            }
            2 -> {
                val progress = third as w0.t0_2
                val inProgress = fourth as w0.w0_2
                val controller = first as j5.i_2
                val entries = second as w0.w0_2
                val events = argument as me.h_2
                val current: h5.l?
                if ((entries.value as List<*>).size > 1) {
                    (progress as w0.z0_2).i(0.0f)
                    current = (entries.value as List<*>).lastOrNull() as h5.l?
                    controller.a(current!!)
                    controller.a((entries.value as List<*>)[(entries.value as List<*>).size - 2] as h5.l)
                } else {
                    current = null
                }
                try {
                    // Only a normal end of collection pops back to current. A
                    // CancellationException just clears inProgress and is caught, so the branch
                    // still returns Unit.
                    events.collect(j5.s(entries, inProgress, progress, 0))
                    if ((entries.value as List<*>).size > 1) {
                        inProgress.value = false
                        controller.popBackStack(current!!, false)
                    }
                } catch (cancellation: CancellationException) {
                    if ((entries.value as List<*>).size > 1) {
                        inProgress.value = false
                    }
                }
                return Unit
            }
            3 -> {
                val session = input as k0.w0_2
                try {
                    // Collects a flow built from the state in first into a collector that holds
                    // the session and the other three slots.
                    w0.d_2.T(f0.o_2(first as w0.w0_2, 3))
                        .collect(a0.e0_2(session, second as w2.b0_2, third as o0.d0_2, fourth as w2.n_2, 1))
                } finally {
                    // The session is passed to k0.r0.i whether collection ends normally, by
                    // cancellation or by an error.
                    k0.r0.i(session)
                }
                return Unit
            }
            4 -> {
                val requester = input as h0.b_2
                val value = first as w2.a0_2
                val layoutState = (second as k0.w0_2).a
                val layout = (third as k0.s1_2).a
                val mapping = fourth as w2.u_2
                // The stored position is mapped through originalToTransformed, so the area lookup
                // uses offsets in the transformed text.
                val offset = mapping.originalToTransformed(q2.j0_2.d(value.b))
                // An offset inside the text uses its own area. A nonzero offset at or past the
                // length uses the previous one; for example, length 5 and offset 5 give
                // layout.b(4). Only offset 0 on empty text reaches the else.
                val area = if (offset < layout.a_3.a.a.length) {
                    layout.b(offset)
                } else if (offset != 0) {
                    layout.b(offset - 1)
                } else {
                    // Empty text: a thin area as tall as the text field.
                    val size = k0.h1_2.b(layoutState.b, layoutState.g, layoutState.h)
                    // The low 32 bits of size, read as an integer, become the fourth coordinate.
                    o1.d_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                (requester as h0.d_2).b(area)
                return Unit
            }
            5 -> {
                val pointerScope = argument as b2.x_2
                val onPress = k0.m1_2(first as CoroutineScope, second as w0.w0_2, third as d0.k_2, null)
                val onTap = ClickOnTap(fourth as w0.w0_2, 4)
                val pressScope = PressGestureScope(pointerScope)
                // coroutineScope suspends until the case 1 block and anything it launches finish.
                coroutineScope(MultiCaseSuspendLambda(pointerScope, onPress, onTap, pressScope))
                return Unit
            }
            6 -> {
                val session = third as m0.c_2
                val node = first as i2.r0
                val scope = argument as CoroutineScope
                val inputMethod = m0.p_2(node.a)
                val request = m0.u_2(node.a, m0.b_2(fourth as m0.q_2), inputMethod)
                // When l0.b_2.a is set, a side coroutine is launched in the argument scope with
                // the session and input method, before the request is published.
                if (l0.b_2.a) {
                    scope.launch(block = a0.b_2(session, inputMethod, null, 19) as suspend CoroutineScope.() -> Unit)
                }
                (second as ((Any?) -> Any?)?)?.invoke(request)
                session.c = request
                // session.c holds the request only while node.a runs, and the finally clears it
                // even if node.a throws.
                try {
                    node.a(request)
                } finally {
                    session.c = null
                }
            }
            7 -> {
                for (entry in third as List<*>) {
                    // Entries have no usable type here, so any entry makes this block fail.
                    if (entry != null) {
                        throw ClassCastException()
                    }
                    throw NullPointerException()
                }
                // Only an empty list reaches this line, returning the argument unchanged.
                return argument
            }
            8 -> {
                val recomposer = second as w0.p1_2
                // The caller's job is kept so the cleanup can check whether it still owns
                // recomposer.c.
                val callingJob = (argument as CoroutineScope).coroutineContext.job
                // Under one lock, a stored cause is rethrown first. Next, a state at or below
                // ShuttingDown fails, then an existing job fails. Only after all three checks is
                // the caller's job stored.
                synchronized(recomposer.b) {
                    val cause = recomposer.d
                    if (cause != null) {
                        throw cause
                    }
                    if ((recomposer.r.value as w0.m1_2) <= w0.m1_2.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.c != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.c = callingJob
                    recomposer.t()
                }
                val observer = RecomposerApplyObserver(recomposer, 20)
                g1.o_2.f(g1.m.c)
                synchronized(g1.o_2.b) {
                    // Replaces the collection with a new one that has the observer appended, under
                    // g1.o_2.b.
                    g1.o_2.g = (g1.o_2.g as Collection<Any?>) + observer
                }
                val handle = cc.h_2(observer, 6)
                val info = recomposer.u
                // Adds this recomposer's info to the shared registry, retrying until the update wins.
                while (true) {
                    val registered = w0.p1_2.v.value as z0.b_2
                    var next = registered as c1.b_2
                    val none = d1.b_2.a
                    val links = next.c
                    // The registry keeps first (a) and last (b) keys, and each link holds a
                    // previous and a next key. A new info is linked after the tail, or becomes
                    // both ends when the registry is empty. An info already present leaves next
                    // identical to registered.
                    if (!links.containsKey(info)) {
                        next = if (next.isEmpty()) {
                            c1.b_2(info, info, links.a(info, c1.a_2(none, none)))
                        } else {
                            val tail = next.b
                            val tailLink = links.get(tail)!! as c1.a_2
                            c1.b_2(next.a, info, links.a(tail, c1.a_2(tailLink.a, info)).a(info, c1.a_2(tail, none)))
                        }
                    }
                    // The loop ends when nothing changed or when w0.p1_2.v.h accepts the pair
                    // (registered, next). Otherwise it re-reads and rebuilds.
                    if (registered === next || w0.p1_2.v.h(registered, next)) {
                        break
                    }
                }
                try {
                    // The composer list is taken under the lock, but each q() call runs outside
                    // it.
                    val composers = synchronized(recomposer.b) {
                        recomposer.w()
                    }
                    for (index in 0 until composers.size) {
                        composers[index].q()
                    }
                    // Suspends until the block from third, run with the info from fourth, and its
                    // children finish.
                    coroutineScope(a0.n0_2(third as w0.o1_2, fourth as w0.q0, null, 27) as suspend CoroutineScope.() -> Any?)
                } finally {
                    // Cleanup runs on any exit. recomposer.c is cleared only if it still holds
                    // this caller's job, so a later owner is not overwritten.
                    handle.c()
                    synchronized(recomposer.b) {
                        if (recomposer.c === callingJob) {
                            recomposer.c = null
                        }
                        recomposer.t()
                    }
                    w0.p0_2.b(recomposer.u)
                }
                return Unit
            }
            else -> {
                // Handles caseId 9 and any other unmatched value.
                val snapVelocity = z.v0_2.A
                var initialVelocity = z.v0_2.z_3
                val transition = fourth as z.m1_2
                val target = input
                val state = third as z.v0_2
                val shown = state.b.value
                // When the target differs from the shown value, the state is reset and retargeted
                // at time 0. h receives the old shown value before b switches to the target.
                if (target != shown) {
                    z.v0_2.m(state)
                    state.v(0.0f)
                    transition.q(target)
                    transition.o(0L)
                    state.h(shown)
                    state.b.value = target
                }
                val lock = state.r
                lock.c()
                // state.d is read between lock.c and lock.e(null), and the finally releases the
                // lock even if the read throws.
                val current = try {
                    state.d
                } finally {
                    lock.e(null)
                }
                if (target != current) {
                    // A t of Long.MIN_VALUE goes through the coroutine context with state.w, while
                    // any other value calls state.r. Either way z.v0_2.q follows.
                    if (state.t == Long.MIN_VALUE) {
                        w0.d_2.F(coroutineContext).h(state.w)
                    } else {
                        state.r()
                    }
                    z.v0_2.q(state)
                }
                val reached = state.c
                val progress = state.p
                // Returns early when the target is already reached, skipping both the animation
                // setup and the final calls.
                if (reached.value == target) {
                    return Unit
                }
                // The animation is rebuilt only while progress is below 1 and there is either no
                // animation or one whose b is set.
                if (progress.h() < 1.0f) {
                    var animation = state.v
                    if (animation == null || animation.b != null) {
                        // Carries the current velocity over into the animation towards the target.
                        val spec = animation?.b
                        if (animation != null && spec != null) {
                            // With a spec, the new velocity comes from spec.k, given the
                            // animation's values, the snap value and the old velocity or the
                            // default.
                            initialVelocity = spec.k(animation.a, animation.e, snapVelocity, animation.f ?: initialVelocity) as z.m
                        } else if (animation != null && animation.a != 0L) {
                            val previous = animation.g
                            // A stored g of Long.MIN_VALUE falls back to state.f. For example,
                            // 500000000 divided by 1E9 gives 0.5 and a velocity of 2.0. Zero or
                            // negative results keep the default.
                            val seconds = (if (previous == Long.MIN_VALUE) state.f else previous) / 1E9f
                            if (!(seconds <= 0.0f)) {
                                initialVelocity = z.m(1.0f / seconds)
                            }
                        }
                        if (animation == null) {
                            animation = z.n0_2()
                        }
                        val values = animation.e
                        // Clearing b means a later call with this animation skips the rebuild.
                        animation.b = null
                        animation.c = false
                        animation.d = progress.h()
                        values.e(progress.h(), 0)
                        val duration = state.f
                        animation.g = duration
                        animation.a = 0L
                        animation.f = initialVelocity
                        // Covers the remaining fraction: progress 0.25 with duration 400000000
                        // gives 300000000 before rounding.
                        animation.h = ((1.0 - progress.h()) * duration).roundToLong()
                        state.v = animation
                    }
                }
                // These final steps run in this order whenever the target was not already reached.
                z.v0_2.o(state)
                state.h(target)
                z.v0_2.p(state)
                state.v(0.0f)
                return Unit
            }
        }
    }
}
