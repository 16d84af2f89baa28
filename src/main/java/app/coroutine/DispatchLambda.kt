/*
 * Bundles many small no-argument callbacks into one class. The kind code picks which branch of
 * invoke runs, and target and arg carry the two captured values that the branch casts to the types
 * it needs. Each branch reads or updates only those two values and the objects reachable from
 * them. A kind must therefore always be paired with a target and arg of the shape its branch
 * expects, or the casts throw. Kinds 0 to 20 have their own branches, and any other kind sends arg
 * to a channel held in target.
 */
package app.coroutine

import android.view.KeyEvent
import android.view.View
import com.stripe.android.paymentsheet.addresselement.b
import i2.j2
import i2.o2_2
import i2.q2_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.channels.SendChannel

/**
 * kind selects the branch in invoke, while target and arg are stored untyped and cast only inside
 * that branch. The 0 passed to Lambda matches the argument-free invoke.
 */
class DispatchLambda(val kind: Int, val target: Any?, val arg: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Builds kind 3 with the ref as target and the node as arg, so invoke fills the ref with the
     * configuration it gathers while walking that node's chain.
     */
    constructor(layoutNode: h2.e0_2, ref: ObjectRef<Any?>) : this(3, ref, layoutNode)
    /**
     * Builds kind 15 with linkHolder as target and opener as arg, which is the pair the
     * link-opening branch reads.
     */
    constructor(holder: k0.v1_2?, linkHolder: q2.d_2<*>, opener: o2_2) : this(15, linkHolder, opener)

    /**
     * Returns Unit from every branch except kinds 2, 6, 13, 14 and 18, which return a computed
     * value.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val layoutNode = arg as a0.r0
                (target as ObjectRef<Any?>).element = h2.f_2.i(layoutNode, f2.r0.a)
                return Unit
            }
            1 -> {
                val listener = arg as g6.i_2
                // The backend is reached through the target's field c, and the cast requires it to
                // be an h6.a_2 instance.
                val backend = (target as g6.b_2).c as h6.a_2
                backend.a(listener)
                return Unit
            }
            2 -> {
                val rect = target as o1.d_2?
                if (rect != null) return rect
                // without a given rect, use the bounds of the attached coordinator
                val coordinator = arg as h2.b1_2
                // Returns null when the coordinator's R0().u flag is false; otherwise it builds
                // the result from 0L and the value converted from coordinator.c.
                return if (coordinator.R0().u) zd.a_2.h(0L, a.a_2.W(coordinator.c)) else null
            }
            3 -> {
                val layoutNode = arg as h2.e0_2
                val nodeChain = layoutNode.E
                val semanticsRef = target as ObjectRef<Any?>
                // Bit 8 of the head node's aggregate field d gates the whole walk. If that bit is
                // clear, no node is visited and semanticsRef keeps whatever it held before.
                if ((8 and nodeChain.f.d) != 0) {
                    // Walks forward through each node's e link and visits only nodes whose own
                    // mask c has bit 8 set.
                    var node: i1.o_2? = nodeChain.e as h2.p1_2?
                    while (node != null) {
                        if ((8 and node.c) != 0) {
                            var delegating: i1.o_2? = node
                            // The stack is created lazily, only when a delegating node has two or
                            // more matching children.
                            var stack: y0.d_2<i1.o_2>? = null
                            while (delegating != null) {
                                if (delegating is h2.o1_2) {
                                    // When F() is true, a fresh configuration with c set replaces
                                    // whatever the ref held, and the merges that follow write into
                                    // the new one.
                                    if (delegating.F()) {
                                        val config = o2.j_2()
                                        semanticsRef.element = config
                                        config.c = true
                                    }
                                    // The ref must already hold a configuration at this point,
                                    // either from F() above or from the caller, because the cast
                                    // below requires a non-null value.
                                    if (delegating.t0()) {
                                        (semanticsRef.element as o2.j_2).b = true
                                    }
                                    // Merges this node's properties into the configuration
                                    // currently held in the ref.
                                    delegating.U(semanticsRef.element as o2.j_2)
                                } else if ((8 and delegating.c) != 0 && delegating is h2.n_2) {
                                    // Delegating nodes are expanded through their child list,
                                    // which starts at w and is linked by f; only children with bit
                                    // 8 in c count.
                                    var child: i1.o_2? = delegating.w
                                    var count = 0
                                    while (child != null) {
                                        if ((8 and child.c) != 0) {
                                            count++
                                            if (count == 1) {
                                                delegating = child
                                            } else {
                                                if (stack == null) {
                                                    stack = y0.d_2(arrayOfNulls<i1.o_2>(16))
                                                }
                                                if (delegating != null) {
                                                    stack.b(delegating)
                                                    delegating = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // With exactly one match, the inner loop runs again on that
                                    // child without touching the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Otherwise the next node is taken from the stack through
                                // h2.f_2.f, and the inner loop ends when that yields null.
                                delegating = h2.f_2.f(stack)
                            }
                        }
                        node = node.e
                    }
                }
                return Unit
            }
            4 -> {
                val measureScopeHolder = target as h2.m0_2
                // Use the lookahead delegate's placement scope if there is one, otherwise the owner's.
                val placementScope = measureScopeHolder.a().v?.q
                    ?: (h2.h0_2.a(measureScopeHolder.a) as i2.t_2).getPlacementScope()
                val placement = arg as h2.k0_2
                val layerBlock = placement.J
                val graphicsLayer = placement.K

                // The three branches differ only in what they pass for the layer. An explicit
                // graphics layer goes to j0; otherwise i0 receives the layer block, or null when
                // there is none.
                if (graphicsLayer != null) {
                    val coordinator = measureScopeHolder.a()
                    val userOffset = placement.L
                    val zIndex = placement.M
                    // f2.s0.a receives the coordinator and the chosen placement scope before every
                    // placement call.
                    f2.s0.a(coordinator, placementScope)
                    // The user offset is combined with coordinator.e through e3.h_2.d before being
                    // passed on together with the z index.
                    coordinator.j0(e3.h_2.d(userOffset, coordinator.e), zIndex, graphicsLayer)
                } else if (layerBlock == null) {
                    val coordinator = measureScopeHolder.a()
                    val userOffset = placement.L
                    val zIndex = placement.M
                    f2.s0.a(coordinator, placementScope)
                    coordinator.i0(e3.h_2.d(userOffset, coordinator.e), zIndex, null)
                } else {
                    val coordinator = measureScopeHolder.a()
                    val userOffset = placement.L
                    val zIndex = placement.M
                    f2.s0.a(coordinator, placementScope)
                    coordinator.i0(e3.h_2.d(userOffset, coordinator.e), zIndex, layerBlock)
                }
                return Unit
            }
            5 -> {
                val holder = target as h2.l1_2
                // The callback may be absent, in which case the request in arg is not forwarded at
                // all.
                val callback = holder.a.d() as ((Any?) -> Any?)?
                if (callback != null) {
                    val req = arg as h2.p0_2
                    callback(h2.o0_2(req))
                }
                return Unit
            }
            6 -> {
                val event = arg as KeyEvent
                // Returns whatever the owner's static handler returns for this key event.
                return i2.t_2.b(target as i2.t_2, event)
            }
            7 -> {
                val ownerView = target as i2.t_2
                val view = arg as h3.q_2
                // Removes the view first, then clears both maps. holderToLayoutNode must go first,
                // because the value it removes is the key for the reverse map.
                ownerView.`getAndroidViewsHandler$ui_release`().removeViewInLayout(view)
                val layoutNodeToHolder = ownerView.`getAndroidViewsHandler$ui_release`().getLayoutNodeToHolder()
                val holderToLayoutNode = ownerView.`getAndroidViewsHandler$ui_release`().getHolderToLayoutNode()
                val layoutNode = holderToLayoutNode.remove(view)
                (layoutNodeToHolder as MutableMap<Any?, Any?>).remove(layoutNode)
                // Accessibility importance is reset to auto once the view is out of both maps.
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)

                return Unit
            }
            8 -> {
                val accessibilityHost = arg as i2.e0_2
                val scrollObservation = target as i2.h2_2
                val horizontal = scrollObservation.e
                val vertical = scrollObservation.f
                val oldX = scrollObservation.c
                val oldY = scrollObservation.d
                // Delta is the current reading minus the last recorded one; for example, an old
                // value of 10f and a current value of 25f give a deltaX of 15f. A missing axis or
                // a missing previous reading counts as 0.
                val deltaX = if (horizontal != null && oldX != null) ((horizontal.a as Function0<*>).invoke() as Number).toFloat() - oldX else 0f
                val deltaY = if (vertical != null && oldY != null) ((vertical.a as Function0<*>).invoke() as Number).toFloat() - oldY else 0f
                // The accessibility updates run only when at least one axis actually moved.
                if (deltaX != 0f || deltaY != 0f) {
                    val nodeId = accessibilityHost.u(scrollObservation.a)
                    val sourceNode = accessibilityHost.k().f(accessibilityHost.k) as j2?
                    if (sourceNode != null) {
                        // The bounds update is best effort: an IllegalStateException is swallowed
                        // so that the invalidate and the per-node updates below still run.
                        try {
                            val nodeInfo = accessibilityHost.l_2
                            if (nodeInfo != null) {
                                val newBounds = accessibilityHost.b(sourceNode)
                                nodeInfo.a.setBoundsInScreen(newBounds)
                            }
                        } catch (ignored: IllegalStateException) {}
                    }
                    accessibilityHost.a_3.invalidate()
                    val targetNode = accessibilityHost.k().f(nodeId) as j2?
                    if (targetNode != null) {
                        val semanticsNode = targetNode.a
                        if (semanticsNode != null) {
                            val config = semanticsNode.c
                            if (config != null) {
                                // Stores the latest axis objects under the node id before q is
                                // handed the node's configuration.
                                if (horizontal != null) accessibilityHost.n.i(nodeId, horizontal)
                                if (vertical != null) accessibilityHost.o.i(nodeId, vertical)
                                accessibilityHost.q(config)
                            }
                        }
                    }
                }
                // The recorded readings are refreshed on every call, even when no delta was seen,
                // so the next call compares against these values.
                if (horizontal != null) scrollObservation.c = (horizontal.a as Function0<*>).invoke() as Float?
                if (vertical != null) scrollObservation.d = (vertical.a as Function0<*>).invoke() as Float?
                return Unit
            }
            // Detaches the attach-state listener held in arg from the target.
            9 -> {
                val attachListener = arg as q2_2
                (target as i2.a_2).removeOnAttachStateChangeListener(attachListener)
                return Unit
            }
            10 -> {
                val callback = arg as h5.n_2
                (target as androidx.lifecycle.s).b(callback)
                return Unit
            }
            11 -> {
                // Calls popBackStack on the target with action and false as the second argument.
                val action = arg as h5.l
                (target as j5.n_2).popBackStack(action, false)
                return Unit
            }
            12 -> {
                val newTextRangeHolder = target as w2.a0_2
                val textStateHolder = arg as w0.w0_2
                val currentTextRangeHolder = textStateHolder.getValue() as w2.a0_2
                // Writes only when the text, compared through q2.j0_2.a, or field c differs, which
                // skips a redundant setValue for an equal value.
                if (!q2.j0_2.a(newTextRangeHolder.b, currentTextRangeHolder.b) || newTextRangeHolder.c != currentTextRangeHolder.c) {
                    textStateHolder.setValue(newTextRangeHolder)
                }
                return Unit
            }
            13 -> {
                val textState = target as k0.v1_2?
                if (textState != null) {
                    val annotatedEdits = textState.d
                    val result: q2.f_2?
                    if (annotatedEdits.isEmpty()) {
                        result = textState.c
                    } else {
                        val builder = q2.c_2()
                        builder.c(textState.a)
                        val scope = k0.c1_2(builder)
                        val size = annotatedEdits.size
                        for (index in 0 until size) {
                            (annotatedEdits[index] as (Any?) -> Any?).invoke(scope)
                        }
                        result = builder.f()
                    }
                    // The result is cached back into c. If it is null, or textState itself is
                    // null, arg is returned instead.
                    textState.c = result
                    if (result != null) {
                        return result
                    }
                }
                return arg as q2.f_2?
            }
            14 -> {
                val selectionCallback = (target as k0.w0_2).u
                val selection = arg as w2.n_2
                // Converts the selection's field e and passes it to the callback; this branch
                // always returns true.
                val change = w2.m(selection.e)
                selectionCallback.invoke(change)
                return true
            }
            15 -> {
                val linkHolder = target as q2.d_2<*>
                val linkAnnotation = linkHolder.a as q2.m
                val opener = arg as o2_2
                // A q2.l annotation opens its URI, and any IllegalArgumentException from the
                // opener is ignored. A q2.k_2 annotation calls b only when it has a listener. Any
                // other annotation type does nothing.
                if (linkAnnotation is q2.l) {
                    try {
                        opener.openUri(linkAnnotation.a)
                    } catch (ignored: IllegalArgumentException) {}
                } else if (linkAnnotation is q2.k_2) {
                    val listener = linkAnnotation.c
                    if (listener != null) b(listener.a, linkAnnotation)
                }
                return Unit
            }
            16 -> {
                val drawScope = arg as m1.c_2
                (target as m1.b_2).x.invoke(drawScope)
                return Unit
            }
            17 -> {
                val node = arg as n1.v_2
                (target as ObjectRef<Any?>).element = node.I0()
                return Unit
            }
            18 -> {
                val controller = target as o0.d0_2
                val magnifierSize = ((arg as w0.w0_2).getValue() as e3.j_2).a
                // center keeps its default value unless every later step finds a drag position,
                // non-empty text, a known handle, a layout state and a layout result.
                val dragPosition = controller.g()
                // packed value of an unspecified offset
                var center = 9205357640488583168L
                if (dragPosition != null) {
                    val position = dragPosition.a
                    val textState = controller.d
                    var text: q2.f_2? = null
                    if (textState != null) {
                        text = textState.a.a
                    }
                    if (text != null && text.a.length != 0) {
                        val handle = controller.p.getValue() as k0.j0_2?
                        val mapped = if (handle == null) -1 else o0.f0_2.`$SwitchMap$k0$j0_2`[handle.ordinal]
                        if (mapped != -1) {
                            val packed: Long
                            // Mapped values 1 and 2 take the high 32 bits of j().b, value 3 takes
                            // the low 32 bits, and any other value throws. For example, b = (5 shl
                            // 32) or 9 gives 5 for 1 or 2 and 9 for 3.
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                packed = controller.j().b and 0xffffffffL
                            } else {
                                packed = controller.j().b shr 32
                            }
                            val offsetIndex = packed.toInt()
                            val layoutState = controller.d
                            if (layoutState != null) {
                                val layoutResult = layoutState.d()
                                if (layoutResult != null) {
                                    val currentState = controller.d
                                    if (currentState != null) {
                                        val currentText = currentState.a.a
                                        if (currentText != null) {
                                            // The offset is mapped into transformed text and
                                            // clamped to 0..length, so it cannot point past the
                                            // current text.
                                            val transformed = controller.b.originalToTransformed(offsetIndex).coerceIn(0, currentText.a.length)
                                            val x = o1.c_2.d(layoutResult.d(position))
                                            val layout = layoutResult.a
                                            val line = layout.e(transformed)
                                            val paragraphs = layout.b
                                            val lineLeft = layout.f(line)
                                            val lineRight = layout.g(line)
                                            // x is clamped between the line's two edges, using min
                                            // and max so the order of those edges does not matter.
                                            val clampedX = x.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // center stays at its default when x lies more than
                                            // half of the size's high 32 bits away from the
                                            // clamped x, unless the size equals 0L. For example,
                                            // 100 with x = 200 and a right edge of 120 gives 80 >
                                            // 50, so the default remains.
                                            if (e3.j_2.a(magnifierSize, 0L) || !(Math.abs(x - clampedX) > (magnifierSize shr 32).toInt() / 2)) {
                                                val top = paragraphs.d(line)
                                                // The vertical center is the midpoint between
                                                // paragraphs.d(line) and paragraphs.b(line).
                                                center = z1.c_2.j(clampedX, (paragraphs.b(line) - top) / 2 + top)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return o1.c_2(center)
            }
            19 -> {
                val sliderState = target as p0.q_2
                val sliderDelta = arg
                val offset = sliderState.d().d(sliderDelta)
                val thumb = sliderState.m
                // A NaN offset skips the thumb update, but sliderState.g still runs with the
                // delta.
                if (!offset.isNaN()) {
                    thumb.a.i.i(offset)
                    thumb.a.j.i(0f)
                    sliderState.h(null)
                }
                sliderState.g(sliderDelta)
                return Unit
            }
            20 -> {
                val map = target as w.b0_2<*, *>
                val objectSet = arg as w0.s<Any?>
                val keys = map.b
                val control = map.a
                // lastPos is the index of the final control entry examined. An array with fewer
                // than two entries gives -1, so nothing is added.
                val lastPos = control.size - 2
                // walk the control bytes in groups of eight and add every occupied slot's key
                if (lastPos >= 0) {
                    var group = 0
                    while (true) {
                        var bitmask = control[group]
                        // Groups for which this test fails skip the per-slot loop entirely.
                        if ((bitmask.inv() shl 7 and bitmask and -9187201950435737472L) != -9187201950435737472L) {
                            // slotCount is 8 for every group before the last and 7 for the last:
                            // with lastPos 5, group = 2 gives 8 - (2.inv() ushr 31) = 8, and group = 5
                            // gives 8 - ((-1) ushr 31) = 7. Fewer than 8 slots means this was the
                            // final group, so the walk stops there.
                            val slotCount = 8 - ((group - lastPos).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte below 128 selects the slot, whose key sits at group *
                                // 8 + slot; for example, group 2, slot 3 reads keys[19]. The
                                // bitmask then shifts right by 8 to reach the next slot.
                                if ((255L and bitmask) < 128L) {
                                    objectSet.w(keys[(group shl 3) + slot])
                                }
                                bitmask = bitmask shr 8
                            }
                            if (slotCount != 8) {
                                return Unit
                            }
                        }
                        // Reaching lastPos ends the walk even when the last group was skipped by
                        // the test above.
                        if (group == lastPos) {
                            return Unit
                        }
                        group++
                    }
                }
                return Unit
            }
            else -> {
                (target as SendChannel<Any?>).trySend(arg)
                // The trySend result is discarded, so a full or closed channel drops arg without
                // throwing.
                return Unit
            }
        }
    }

}
