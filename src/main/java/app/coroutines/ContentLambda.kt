/*
 * Bundles three captured values and a case number into one two-argument function, and invoke picks
 * its behaviour by that number. Case 0 keeps a scroll position across calls in a shared FloatRef.
 * Case 3 launches a coroutine. Cases 1, 2, 4, 6 and 7 pass the captures and the composer on to
 * other functions. Cases 5, 8 and the default branch build a node and then run captured content
 * inside it. Every path returns Unit, and a capture or argument of the wrong type makes its cast
 * throw.
 */
package app.coroutines

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each branch of invoke reads the three captures as different types, so a caller must supply
 * captures that match caseIndex; Lambda(2) declares arity two, matching the function type.
 */
class ContentLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * The flags value is not stored, and only the captures and caseIndex reach the primary
     * constructor.
     */
    constructor(
        captured1: Any?,
        captured2: Any?,
        captured3: Function2<*, *, *>?,
        flags: Int,
        caseIndex: Int,
    ) : this(captured1, captured2, captured3, caseIndex)

    /**
     * arg1 is a number in cases 0 and 3 and the composer in every other case; arg2 is an Int whose
     * low two bits some branches test.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // This is read for every case, but only case 5 and the default branch use it as their
        // starting modifier.
        val modifier = i1.m.a
        when (caseIndex) {
            0 -> {
                val newValue = (arg1 as Number).toFloat()
                (arg2 as Number).toFloat()
                val previous = captured1 as Ref.FloatRef
                // For example, if previous holds 10 and newValue is 25, the delta is 15.
                val delta = newValue - previous.element
                val logic = captured2 as ScrollingLogic
                val nodeScope = captured3 as ScrollNodeScope
                // The delta passes through reverseIfNeeded and toOffset before the scroll, and the
                // scroll result passes back through toFloat and reverseIfNeeded.
                val offset = logic.toOffset(logic.reverseIfNeeded(delta))
                val node = nodeScope.node
                val consumed = logic.reverseIfNeeded(logic.toFloat(ScrollingLogic.scroll(node, node.h, offset, 1)))
                // Adds the returned amount instead of setting newValue: with a delta of 15 and 12
                // returned, previous goes from 10 to 22, and the remaining 3 shows up again in the
                // next call's delta.
                previous.element += consumed
            }
            1 -> {
                // With arg2 = 2, the expression 2 and 3 gives 2, so x() is asked and the branch
                // may return early after K(); with arg2 = 3 or 0 the early return is never taken.
                val composer = arg1 as w0.l
                // Skip when nothing changed and the composer allows skipping
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                // Passes all three captures and the composer, with 0 as the last argument.
                i2.i1_2.a(captured1 as i2.t_2, captured2 as i2.y0_2, captured3 as Function2<*, *, *>, composer, 0)
            }
            2 -> {
                val composer = arg1 as w0.l
                (arg2 as Number).toInt()
                // Unlike case 1, this has no early return: the Int argument is read and dropped,
                // and W(1) is the last argument.
                i2.i1_2.a(
                    captured1 as h2.h1_2,
                    captured2 as i2.o2_2,
                    captured3 as Function2<*, *, *>,
                    composer,
                    w0.d_2.W(1)
                )
            }
            3 -> {
                // The fraction goes into the launched block together with two captures; launch
                // returns without waiting for the coroutine, which runs in captured1's scope.
                val fraction = (arg1 as Number).toFloat()
                (arg2 as Number).toFloat()
                (captured1 as CoroutineScope).launch(
                    block = j5.u_2(fraction, captured2 as z.v0_2, captured3 as h5.l, null)
                )
            }
            4 -> {
                val composer = arg1 as w0.l
                (arg2 as Number).toInt()
                // Follows the same forwarding pattern as case 2, with W(385) as the last argument.
                k0.r0.e(captured1 as i1.p_2, captured2 as o0.d0_2, captured3 as e1.c_2, composer, w0.d_2.W(385))
            }
            5 -> {
                val composer = arg1 as w0.l
                if ((3 and (arg2 as Number).toInt()) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                val firstSlot = captured1 as Function2<*, *, *>?
                val secondSlot = captured2 as Function2<*, *, *>?
                val content = captured3 as e1.c_2
                // The measure policy, keyHash, locals and the materialized modifier are all
                // computed before U() is called, and the S calls below store them afterwards.
                val measurePolicy = e0.w_2.a(e0.j_2.c, i1.b_2.u, composer, 0)
                val composerImpl = composer as w0.o_2
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = i1.a_2.c(modifier, composer)
                val nodeFactory = h2.j_2.b
                // When O is set, a node is created through nodeFactory; otherwise d0() is called.
                // The sequence ends with p(true) once the content has run.
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                w0.d_2.S(measurePolicy, composer, h2.j_2.f)
                w0.d_2.S(locals, composer, h2.j_2.e)
                val keyHashSetter = h2.j_2.g
                // keyHash is written only when O is set or G() returns a different value.
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    y.a_2.g(keyHash, composerImpl, keyHash, keyHashSetter)
                }
                w0.d_2.S(materialized, composer, h2.j_2.d)
                val firstContent: e1.c_2?
                if (firstSlot == null) {
                    // Each arm calls Q with its own constant and then p(false), so the calls pair
                    // up whichever way the null check goes.
                    composerImpl.Q(-373537744)
                    composerImpl.p(false)
                    firstContent = null
                } else {
                    composerImpl.Q(-373537743)
                    // The first slot is wrapped with 4 and key 620104160, and the second slot with
                    // 6 and key 1965858367.
                    firstContent = e1.d_2.c(620104160, h8.a_2(firstSlot, 4, 0.toByte()), composer)
                    composerImpl.p(false)
                }
                val secondContent: e1.c_2?
                if (secondSlot == null) {
                    composerImpl.Q(-373164163)
                    composerImpl.p(false)
                    secondContent = null
                } else {
                    composerImpl.Q(-373164162)
                    secondContent = e1.d_2.c(1965858367, h8.a_2(secondSlot, 6, 0.toByte()), composer)
                    composerImpl.p(false)
                }
                // Either content may be null here; both go to p0.f_2.a before the captured content
                // runs with argument 0.
                p0.f_2.a(firstContent, secondContent, composer, 6)
                content.invoke(composer, 0)
                composerImpl.p(true)
            }
            6 -> {
                val composer = arg1 as w0.l
                (arg2 as Number).toInt()
                // Forwards the captures with W(391) as the last argument and has no early return.
                p0.f0_2.a(captured1 as e1.c_2, captured2 as i1.p_2, captured3 as e1.c_2, composer, w0.d_2.W(391))
            }
            7 -> {
                val composer = arg1 as w0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                // Reads value from captured1 and passes its field a through p1.w_2.d and
                // p0.y0_2.a.b; the other two captures are wrapped under key -1699085201, and 56 is
                // the last argument.
                w0.d_2.a(
                    p0.y0_2.a.b(p1.w_2.d(((captured1 as w0.w0_2).value as p1.w_2).a)),
                    e1.d_2.c(
                        -1699085201,
                        p0.k0_2(captured2 as e0.v0_2, captured3 as Function3<*, *, *, *>, 1),
                        composer
                    ),
                    composer,
                    56
                )
            }
            8 -> {
                val composer = arg1 as w0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                // Starts from captured1 instead of the shared modifier, applies l with 0.0f and
                // p0.i2_2.c, then o, and combines the result with captured2 through b0.
                val padded = z1.c_2.b0(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.l(captured1 as i1.p_2, 0.0f, p0.i2_2.c, 1)
                    ),
                    captured2 as a0.e2
                )
                val content = captured3 as e1.c_2
                val measurePolicy = e0.w_2.a(e0.j_2.c, i1.b_2.u, composer, 0)
                val composerImpl = composer as w0.o_2
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = i1.a_2.c(padded, composer)
                val nodeFactory = h2.j_2.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                w0.d_2.S(measurePolicy, composer, h2.j_2.f)
                w0.d_2.S(locals, composer, h2.j_2.e)
                val keyHashSetter = h2.j_2.g
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    y.a_2.g(keyHash, composerImpl, keyHash, keyHashSetter)
                }
                w0.d_2.S(materialized, composer, h2.j_2.d)
                // The content receives e0.a0_2.a and the flag 6, whereas case 5 calls its content
                // with only the composer and 0.
                content.invoke(e0.a0_2.a, composer, 6)
                composerImpl.p(true)
            }
            else -> {
                val composer = arg1 as w0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                // Tags the shared modifier with "border" and then adds g0.s built from the
                // captured color, width 2 and the captured shape.
                val tagged = androidx.compose.ui.layout.a_2.c(modifier, "border")
                val color = ((captured1 as w0.w0_2).value as o1.f_2).a
                val shape = captured2 as e0.v0_2
                p0.d3_2.a
                val bordered = androidx.compose.ui.draw.a_2.c(tagged, g0.s(color, 2, shape))
                @Suppress("UNCHECKED_CAST")
                val slot = captured3 as ((w0.l, Int) -> Any?)?
                val measurePolicy = e0.p_2.e(i1.b_2.a, true)
                val composerImpl = composer as w0.o_2
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = i1.a_2.c(bordered, composer)
                val nodeFactory = h2.j_2.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                w0.d_2.S(measurePolicy, composer, h2.j_2.f)
                w0.d_2.S(locals, composer, h2.j_2.e)
                val keyHashSetter = h2.j_2.g
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    y.a_2.g(keyHash, composerImpl, keyHash, keyHashSetter)
                }
                w0.d_2.S(materialized, composer, h2.j_2.d)
                // A null slot only calls Q(719996434); otherwise Q(-392416305) is called and the
                // slot runs. The single p(false) after the check pairs with either call.
                if (slot == null) {
                    composerImpl.Q(719996434)
                } else {
                    composerImpl.Q(-392416305)
                    slot.invoke(composer, 0)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
        }
        // Any caseIndex other than 0 to 8, negatives included, goes to the else branch, and every
        // path that does not return early ends here.
        return Unit
    }
}
