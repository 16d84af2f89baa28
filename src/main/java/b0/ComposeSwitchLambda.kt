/*
 * Packs many two-argument callbacks into one class: the integer tag chosen at construction picks a
 * branch of invoke, and the two captured values are cast to whatever that branch needs. Most
 * branches treat the first argument as a w0.l composer and the second as an Int of flags. Branches
 * 3, 4, 6, 9 and 19 take geometry or float values instead. Branches 6 and 9 return a result and
 * all others return Unit. Branch 6 builds a tag-5 instance of this same class to wrap its content,
 * so those two tags work as a pair.
 */
package b0

import app.coroutine.StyledHolderContent
import k0.i1_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.recyclerview.widget.n0_2
import b2.t_2
import app.coroutines.DragEventNode
import app.coroutines.DragOffsetEvent
import app.coroutines.DeltaConsumer
import f2.e1_2
import f2.j0_2
import f2.w_2
import g0.b0_2
import g0.e0_2
import g0.s0
import g0.z_2
import i3.u_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.FloatRef
import p0.b4_2
import p0.k5
import p0.l5_2
import p0.z3
import w0.w0_2

/** Two-argument lambda with two captured values whose body is selected by [first]. */
@Suppress("UNCHECKED_CAST")
class ComposeSwitchLambda(
    @JvmField val first: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Selects branch 1, with the content in second and the style in third; the Int argument is not
     * stored anywhere.
     */
    constructor(style: Style, content: e1.c_2, unused: Int) : this(1, content, style)

    /**
     * Selects branch 2; the holder goes to second and the style to third, which is where that
     * branch casts them from.
     */
    constructor(style: Style, holder: i1_2) : this(2, holder, style)

    /**
     * The tag is the third parameter and the second Int is ignored, so the argument order differs
     * from the primary constructor's.
     */
    constructor(second: Any?, unused: Int, first: Int, third: Any?) : this(first, second, third)

    /**
     * Each composer branch that checks flags skips its work when the low two bits of p2 equal 2
     * and x() on the composer returns true; in that case only K() is called. For example, flags 6
     * (binary 110) give 2 and may skip, while flags 7 give 3 and never skip.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (first) {
        // Branch 0 calls a on the captured StyledContent with the captured style, passing
        // w0.d_2.W(1) as the last argument.
        0 -> {
            val composer = p1 as w0.l
            (second as StyledContent).a(third as Style, composer, w0.d_2.W(1))
            Unit
        }

        1 -> {
            val composer = p1 as w0.l
            // The fixed 385 goes through W here, while branch 2 passes its 384 directly.
            Components.a(third as Style, second as e1.c_2, composer, w0.d_2.W(385))
            Unit
        }

        2 -> {
            val composer = p1 as w0.l
            if (((p2 as Number).toInt() and 3) == 2 && (composer as w0.o_2).x()) {
                composer.K()
            } else {
                // The same style instance is captured by the StyledHolderContent built below and
                // is also passed directly to Components.a.
                val style = third as Style
                Components.a(
                    style,
                    e1.d_2.c(1156688164, StyledHolderContent(1, second as i1_2, style), composer),
                    composer,
                    384
                )
            }
            Unit
        }

        3 -> {
            // p1 is the change and p2 supplies the offset through its a field.
            val change = p1 as t_2
            val offset = (p2 as o1.c_2).a
            // glide's c_2.j receives the change before the event is built; a null sink only skips
            // sending the DragOffsetEvent, while this call still runs.
            com.bumptech.glide.c_2.j(second as c2.c_2, change)
            (third as DragEventNode).sink?.j(DragOffsetEvent(offset))
            Unit
        }

        4 -> {
            val value = (p1 as Number).toFloat()
            // The FloatRef is shared with whoever built this lambda, so every call updates the
            // same accumulator. If consume returns its input unchanged, the stored value ends up
            // equal to p1.
            val accumulated = second as FloatRef
            val previous = accumulated.element
            // Only the transformed difference is added. For example, with previous = 10 and value
            // = 14, the stored value is 10 + consume(4).
            accumulated.element = (third as DeltaConsumer).consume(value - previous) + previous
            Unit
        }

        5 -> {
            // Branch 5 is the wrapper that branch 6 builds: it invokes the content with the layout
            // scope it captured and 0.
            val composer = p1 as w0.l
            if (((p2 as Number).toInt() and 3) == 2 && (composer as w0.o_2).x()) {
                composer.K()
            } else {
                (second as e1.c_2).invoke(third as androidx.compose.foundation.layout.c_2, composer, 0)
            }
            Unit
        }

        6 -> {
            val scope = p1 as e1_2
            val constraints = (p2 as e3.a_2).a
            // A new layout scope is built on each call from the current scope and constraints, so
            // the wrapped content sees this call's constraints.
            val layoutScope = androidx.compose.foundation.layout.c_2(scope, constraints)
            // Tag 5, with the content in second and the layout scope in third.
            val wrapper = ComposeSwitchLambda(5, third as e1.c_2, layoutScope)
            val content = e1.c_2(-1945019079, wrapper, true)
            // The result of scope.o is handed to the captured measure policy together with the
            // same constraints, and that policy's result is what this branch returns.
            val measurables = scope.o(Unit, content)
            (second as f2.i0_2).measure_3p2s80s(scope, measurables, constraints)
        }

        7 -> {
            val composer = p1 as w0.l
            if (((p2 as Number).toInt() and 3) == 2 && (composer as w0.o_2).x()) {
                composer.K()
            } else {
                // Visibility is read from the f state of the w_2 each time the branch runs.
                val visible = (second as w_2).f.value as Boolean
                val content = third as Function2<Any?, Any?, Unit>
                val impl = composer as w0.o_2
                impl.T(visible)
                // This result only matters when visible is false and O is false; there it chooses
                // between calling J() and removing the slots from start to end.
                val visibilityChanged = impl.g(visible)
                impl.Q(-869707859)
                if (visible) {
                    content.invoke(impl, 0)
                } else if (impl.k != 0) {
                    w0.d_2.x("No nodes can be emitted before calling dactivateToEndGroup")
                } else if (!impl.O) {
                    if (!visibilityChanged) {
                        impl.J()
                    } else {
                        // Drop the skipped group's slots and remove its range.
                        val reader = impl.F
                        // start and end are the reader's g and h fields, the bounds given to
                        // w0.d_2.r along with impl.r.
                        val start = reader.g
                        val end = reader.h
                        val changeList = impl.L
                        changeList.d(false)
                        changeList.b.e.j(x0.f_2.c)
                        w0.d_2.r(impl.r, start, end)
                        impl.F.m()
                    }
                }

                // p(false) is called twice, once here and once after the reset check, whichever
                // path was taken above.
                impl.p(false)
                // y goes back to -1 and x is cleared only when x is set and the reader's i has
                // reached y.
                if (impl.x && impl.F.i == impl.y) {
                    impl.y = -1
                    impl.x = false
                }

                impl.p(false)
            }
            Unit
        }

        8 -> {
            val composer = p1 as w0.l
            val flags = (p2 as Number).toInt()
            val itemProvider = second as b0_2
            val itemState = third as g0.a0_2
            // The key is fixed for this state, while its cached index c may point at the wrong
            // item after the list changes.
            val key = itemState.a
            if ((flags and 3) == 2 && (composer as w0.o_2).x()) {
                composer.K()
            } else {
                val items = itemProvider.b.invoke() as f0.m
                // For example, a cached index of 5 with only 3 items, or an index whose key
                // differs from this one, triggers a new lookup.
                var index = itemState.c
                // Look the key up again when the cached index is stale.
                if (index >= items.c() || items.d(index) != key) {
                    index = items.d.c(key)
                    // A lookup result of -1 leaves the cached index unchanged, and the item is
                    // then not composed below.
                    if (index != -1) {
                        itemState.c = index
                    }
                }

                val impl = composer as w0.o_2
                // Different Q keys are used for the found and not-found cases, and each is
                // followed by p(false).
                if (index != -1) {
                    impl.Q(-660479623)
                    z_2.d(items, itemProvider.a, index, key, impl, 0)
                    impl.p(false)
                } else {
                    impl.Q(-660272047)
                    impl.p(false)
                }

                val stateChanged = impl.h(itemState)
                var effect = impl.G()
                // A new effect is built only when h reports a change in itemState or G() returns
                // w0.k_2.a; otherwise the stored effect is reused.
                if (stateChanged || effect == w0.k_2.a) {
                    effect = a0.t_2(itemState, 12)
                    impl.a0(effect)
                }

                // The key and the effect reach w0.d_2.d whether or not the item was found.
                w0.d_2.d(key, effect as Function1<Any?, Any?>, impl)
            }
            Unit
        }

        9 -> {
            val scope = p1 as e1_2
            val constraints = (p2 as e3.a_2).a
            // The scope is wrapped together with the item provider, and the captured function
            // receives it with the constraints rewrapped in e3.a_2; its result, cast to j0_2, is
            // returned.
            val itemScope = e0_2(second as b0_2, scope)
            (third as Function2<Any?, Any?, Any?>).invoke(itemScope, e3.a_2(constraints)) as j0_2
        }

        10 -> {
            val composer = p1 as w0.l
            val flags = (p2 as Number).toInt()
            val holder = second as s0
            if ((flags and 3) == 2 && (composer as w0.o_2).x()) {
                composer.K()
            } else {
                val registry = android.support.v4.media.session.a_2.S(composer)
                // The registry is stored in holder.b before the content runs, so the content
                // receives a holder that already carries it.
                holder.b.value = registry
                (third as e1.c_2).invoke(holder, composer, 0)
            }
            Unit
        }

        11 -> {
            val composer = p1 as w0.l
            AndroidCompositionLocals_androidKt.a(
                second as i2.t_2,
                third as Function2<Any?, Any?, Unit>,
                composer,
                w0.d_2.W(1)
            )
            Unit
        }

        12 -> {
            val composer = p1 as w0.l
            val flags = (p2 as Number).toInt()
            val popupLayout = second as u_2
            if ((flags and 3) == 2 && (composer as w0.o_2).x()) {
                composer.K()
            } else {
                val semanticsStyle = i3.b_2.e
                val semanticsModifier = o2.l.a(i1.m.a, false, semanticsStyle)
                val impl = composer as w0.o_2
                // As in branch 8, onPositioned is rebuilt only when popupLayout changed or G()
                // returns w0.k_2.a, and the new value is stored with a0.
                val layoutChanged = impl.h(popupLayout)
                var onPositioned = impl.G()
                if (layoutChanged || onPositioned == w0.k_2.a) {
                    onPositioned = i3.h_2(popupLayout, 1)
                    impl.a0(onPositioned)
                }

                // The float is 1.0 while popupLayout.canCalculatePosition is true and 0.0
                // otherwise, and it is read again on every run.
                val modifier = com.bumptech.glide.e_2.m(
                    androidx.compose.ui.layout.a_2.e(semanticsModifier, onPositioned as Function1<Any?, Unit>),
                    if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                )
                val content = e1.d_2.c(606497925, i3.c_2(third as w0_2, 2), impl)
                val measurePolicy = i3.e_2.c
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                val materialized = i1.a_2.c(modifier, impl)
                val nodeFactory = h2.j_2.b
                // Emit the layout node and apply its properties.
                impl.U()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.d0()
                }

                w0.d_2.S(measurePolicy, impl, h2.j_2.f)
                w0.d_2.S(localMap, impl, h2.j_2.e)
                val setKeyHash = h2.j_2.g
                // The key hash setter runs only when O is true or when G() differs from the
                // composite key hash.
                if (impl.O || impl.G() != compositeKeyHash) {
                    y.a_2.g(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }

                w0.d_2.S(materialized, impl, h2.j_2.d)
                // The content runs after the measure policy, local map, key hash and modifier are
                // set, and before p(true).
                content.invoke(impl, 6)
                impl.p(true)
            }
            Unit
        }

        13 -> {
            // Branch 13 invokes the b function of the captured j5.m with the h5.l entry.
            val composer = p1 as w0.l
            if (((p2 as Number).toInt() and 3) == 2 && (composer as w0.o_2).x()) {
                composer.K()
            } else {
                (second as j5.m).b.invoke(third as h5.l, composer, 0)
            }
            Unit
        }

        14 -> {
            val composer = p1 as w0.l
            fa.a_2.f(second as List<Any?>, third as Collection<Any?>, composer, w0.d_2.W(1))
            Unit
        }

        15 -> {
            val composer = p1 as w0.l
            if (((p2 as Number).toInt() and 3) == 2 && (composer as w0.o_2).x()) {
                composer.K()
            } else {
                z1.c_2.l(second as f1.c_2, third as e1.c_2, composer, 0)
            }
            Unit
        }

        16 -> {
            val composer = p1 as w0.l
            val flags = (p2 as Number).toInt()
            // The entry supplies the j5.h_2 whose a function runs, and it is also passed to that
            // function after the y.h_2 value.
            val entry = second as h5.l
            if ((flags and 3) == 2 && (composer as w0.o_2).x()) {
                composer.K()
            } else {
                (entry.b as j5.h_2).a.invoke(third as y.h_2, entry, composer, 0)
            }
            Unit
        }

        17 -> {
            val composer = p1 as w0.l
            com.bumptech.glide.c_2.e(
                second as i1.p_2,
                third as e1.c_2,
                composer,
                w0.d_2.W(49)
            )
            Unit
        }

        18 -> {
            val composer = p1 as w0.l
            p0.f_2.a(
                second as Function2<Any?, Any?, Unit>,
                third as Function2<Any?, Any?, Unit>,
                composer,
                w0.d_2.W(7)
            )
            Unit
        }

        19 -> {
            // Branch 19 writes both floats into the i and j fields of the n_2's state and also
            // records the first one in the shared FloatRef, which the caller can read afterwards.
            val firstValue = (p1 as Number).toFloat()
            val secondValue = (p2 as Number).toFloat()
            val state = (second as p0.n_2).a
            state.i.i(firstValue)
            state.j.i(secondValue)
            (third as FloatRef).element = firstValue
            Unit
        }

        20 -> {
            val composer = p1 as w0.l
            if (((p2 as Number).toInt() and 3) == 2 && (composer as w0.o_2).x()) {
                composer.K()
            } else {
                // The captured content is wrapped in h8.a_2 with 8 and a zero byte, keyed
                // 181426554, and passed along with l5_2's i field and 48.
                k5.a(
                    (second as l5_2).i,
                    e1.d_2.c(181426554, h8.a_2(third as Function2<Any?, Any?, Unit>, 8, 0.toByte()), composer),
                    composer,
                    48
                )
            }
            Unit
        }

        21 -> {
            // Branch 21 passes the b4_2's a field to the captured three-argument function.
            val composer = p1 as w0.l
            if (((p2 as Number).toInt() and 3) == 2 && (composer as w0.o_2).x()) {
                composer.K()
            } else {
                (second as Function3<Any?, Any?, Any?, Unit>).invoke((third as b4_2).a, composer, 0)
            }
            Unit
        }

        else -> {
            // Any tag outside 0 to 21 runs this branch, which casts second to n0_2 and third to a
            // two-argument function.
            val composer = p1 as w0.l
            if (((p2 as Number).toInt() and 3) == 2 && (composer as w0.o_2).x()) {
                composer.K()
            } else {
                w0.d_2.a(z3.a.b(second as n0_2), third as Function2<Any?, Any?, Unit>, composer, 8)
            }
            Unit
        }
    }
}
