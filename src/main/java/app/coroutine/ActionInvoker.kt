/*
 * Bundles thirty small zero-argument actions into one Function0 class: the kind fixed at
 * construction picks which body invoke runs, and each body casts target to the one type it needs.
 * A target of the wrong type fails with ClassCastException at that cast. Most bodies act for their
 * side effect and return Unit, while others return a Boolean, a newly built object or a value read
 * from the target. An instance holds nothing but target and kind, so each call repeats the same
 * action on the same target.
 */
package app.coroutine

import androidx.lifecycle.f1_2
import curves.DensityCurve
import cursor.CursorHandler
import drawing.SizedSource
import geometry.PackedSize
import graphics.CoordinatorEntryBuilder
import holders.StateHolder
import input.InputNode
import interaction.IdleValue
import interaction.InteractionState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.cancel
import layout.LayoutStateOwner
import layout.SlotState
import node.DelegatingNode
import node.GraphicsLayerBlock
import node.LayoutNode
import node.LayoutNodeUtils
import node.MeasureScopeHolder
import node.NodeCoordinator
import node.UpdateNode
import numbers.NumberTriple
import platform.LocalKeys
import platform.ReleasableRef
import platform.ScopeOwner
import popup.PopupHolder
import routing.RouteController
import routing.RouteEntry
import routing.RouteGraph
import saving.EntryRegistry
import saving.SavedEntry
import search.SearchFilter
import search.SearchOps
import search.SearchTarget
import shared.EmptyValue
import specs.CurveSpec
import text.TextValue
import toggle.ToggleNode
import tracking.ChangeKey
import tracking.ChangeSet
import ui.NodeLink
import units.ScreenDensity
import values.ValueBox
import values.ValueNode
import vector.NodeVector
import vector.VectorList
import work.WorkItem
import work.WorkQueue
import java.math.BigInteger
import java.util.HashSet

class ActionInvoker(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kinds 0 to 28 run the body with the same number; any other value, negative ones included,
     * runs invoke_29.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> invoke_0()
            1 -> invoke_1()
            2 -> invoke_2()
            3 -> invoke_3()
            4 -> invoke_4()
            5 -> invoke_5()
            6 -> invoke_6()
            7 -> invoke_7()
            8 -> invoke_8()
            9 -> invoke_9()
            10 -> invoke_10()
            11 -> invoke_11()
            12 -> invoke_12()
            13 -> invoke_13()
            14 -> invoke_14()
            15 -> invoke_15()
            16 -> invoke_16()
            17 -> invoke_17()
            18 -> invoke_18()
            19 -> invoke_19()
            20 -> invoke_20()
            21 -> invoke_21()
            22 -> invoke_22()
            23 -> invoke_23()
            24 -> invoke_24()
            25 -> invoke_25()
            26 -> invoke_26()
            27 -> invoke_27()
            28 -> invoke_28()
            else -> invoke_29()
        }
    }

    fun invoke_0(): Any? {
        target as CallbackNode
        target.onAction.invoke()
        // Returns true after the callback runs, so a caller sees the action as handled whenever
        // onAction returns normally.
        return true
    }

    // Finds the first node of kind 0x400 among this node's delegates, else among its children,
    // and runs the search in direction 7 from it.
    fun invoke_1(): Any? {
        val root = target as SearchRootNode
        val filter = SearchFilter.DEFAULT
        // The first phase starts at the node itself and follows its delegate chain; once current
        // becomes null, the loop drops into the child walk below.
        var current: NodeLink? = root.node
        var delegates: NodeVector<NodeLink>? = null
        var result = false
        outer@ while (true) {
            var count = 0
            if (current == null) {
                val self = root.node
                if (!self.attached) {
                    throw IllegalStateException("visitChildren called on an unattached node")
                }
                // Depth-first walk over the children, taking the most recently pushed node first;
                // it throws only if the first phase found nothing and the node is detached.
                val stack = NodeVector(arrayOfNulls<NodeLink>(16))
                val firstChild = self.child
                if (firstChild == null) {
                    LayoutNodeUtils.addChildren(stack, self)
                } else {
                    stack.add(firstChild)
                }
                while (stack.isNotEmpty()) {
                    var node: NodeLink? = stack.removeAt(stack.size - 1)
                    // A node whose childKinds lacks the 0x400 bit is not scanned; its children are
                    // pushed in its place.
                    if ((node!!.childKinds and 0x400) == 0) {
                        LayoutNodeUtils.addChildren(stack, node)
                        continue
                    }
                    // Follows child links to the first node carrying the bit and resolves that
                    // node; if no target comes of it, the walk goes on with the next stacked node.
                    while (node != null) {
                        if ((node.kinds and 0x400) != 0) {
                            var nested: NodeVector<NodeLink>? = null
                            chain@ while (node != null) {
                                if (node is SearchTarget) {
                                    // An enabled target goes to tryDirect, and result stays false
                                    // when that returns null; a disabled one gets the full search
                                    // with the default filter. Either way, the first target
                                    // reached ends the whole method.
                                    if (node.properties().enabled) {
                                        val direct = SearchOps.tryDirect(node, 7)
                                        if (direct != null) {
                                            result = direct
                                        }
                                        break@outer
                                    }
                                    result = SearchOps.search(node, 7, filter)
                                    break@outer
                                }
                                // A single matching delegate is followed in place. With two or
                                // more, the one held so far and each later match go onto nested;
                                // for delegates A, B and C that are all matches, A and B are
                                // pushed when B is seen and C after it.
                                if ((node.kinds and 0x400) != 0 && node is DelegatingNode) {
                                    var delegate: NodeLink? = node.delegate
                                    var matched = 0
                                    while (delegate != null) {
                                        if ((delegate.kinds and 0x400) != 0) {
                                            if (++matched == 1) {
                                                node = delegate
                                            } else {
                                                if (nested == null) {
                                                    nested = NodeVector(arrayOfNulls<NodeLink>(16))
                                                }
                                                if (node != null) {
                                                    nested.add(node)
                                                    node = null
                                                }
                                                nested.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (matched == 1) {
                                        continue@chain
                                    }
                                }
                                // With no single match, the next candidate comes from
                                // LayoutNodeUtils.pop; a null there ends this chain.
                                node = LayoutNodeUtils.pop(nested)
                            }
                            break
                        }
                        node = node.child
                    }
                }
                break
            }
            // Same delegate rules as in the child walk: one match continues in place, several go
            // onto delegates, and popping an empty stack leaves current null.
            if (current !is SearchTarget) {
                if ((current.kinds and 0x400) != 0 && current is DelegatingNode) {
                    var delegate: NodeLink? = current.delegate
                    while (delegate != null) {
                        if ((delegate.kinds and 0x400) != 0) {
                            if (++count == 1) {
                                current = delegate
                            } else {
                                if (delegates == null) {
                                    delegates = NodeVector(arrayOfNulls<NodeLink>(16))
                                }
                                if (current != null) {
                                    delegates.add(current)
                                    current = null
                                }
                                delegates.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    if (count == 1) {
                        continue
                    }
                }
                current = LayoutNodeUtils.pop(delegates)
                continue
            }
            // A disabled target gets the full filtered search; an enabled one goes to tryDirect
            // below, and a null from it leaves result false.
            if (!current.properties().enabled) {
                result = SearchOps.search(current, 7, filter)
                break
            }
            val direct = SearchOps.tryDirect(current, 7) ?: break
            result = direct
            break
        }
        return result
    }

    fun invoke_2(): Any? {
        return (target as ValueBox).value
    }

    fun invoke_3(): Any? {
        return (target as ValueNode).currentValue()
    }

    fun invoke_4(): Any? {
        // Null stands for no usable size, either the NaN pattern or a size PackedSize.isEmpty
        // accepts; any other size goes to the source.
        target as SizedSource
        val sizeState = target.sizeState
        // 0x7FC000007FC00000: both packed floats are NaN
        return if ((sizeState.value as PackedSize).packed == 9205357640488583168L ||
            PackedSize.isEmpty((sizeState.value as PackedSize).packed)
        ) null else target.source.createFor((sizeState.value as PackedSize).packed)
    }

    fun invoke_5(): Any? {
        (target as androidx.lifecycle.g_2).b = null
        return Unit
    }

    fun invoke_6(): Any? {
        return f1_2.i(target as androidx.lifecycle.r1_2)
    }

    fun invoke_7(): Any? {
        target as InputNode
        // Density is read from the local at call time, and each call installs a new curve spec, so
        // a density change takes effect on the next call.
        val density = LayoutNodeUtils.readLocal(target, LocalKeys.density) as ScreenDensity
        val config = target.scrollConfig
        val curve = DensityCurve(density)
        config.behavior = CurveSpec(curve)
        return Unit
    }

    fun invoke_8(): BigInteger {
        target as NumberTriple
        // The three ints are packed as first shl 64, or second shl 32, or third; for 1, 2 and 3
        // that gives (1 shl 64) + (2 shl 32) + 3.
        return BigInteger.valueOf(target.first.toLong()).shiftLeft(32)
            .or(BigInteger.valueOf(target.second.toLong())).shiftLeft(32)
            .or(BigInteger.valueOf(target.third.toLong()))
    }

    fun invoke_9(): Any? {
        target as SavedEntry
        val saver = target.saver
        val value = target.value
        // A null value is rejected before the saver sees it, so save is only ever called with an
        // initialized value.
        if (value == null) {
            throw IllegalArgumentException("Value should be initialized")
        }
        return saver.save(target, value)
    }

    fun invoke_10(): Any? {
        val holder = (target as LayoutStateOwner).state()
        val root = holder.root
        val childCount = (root.childrenList() as VectorList<*>).vector.size
        // When the remembered child count differs from the root's current count, every slot is
        // marked dirty. The update is scheduled only when none is pending, so repeated calls do
        // not queue duplicates.
        if (holder.knownChildCount != childCount) {
            val iterator = holder.slots.entries.iterator()
            while (iterator.hasNext()) {
                (iterator.next().value as SlotState).dirty = true
            }
            if (!root.layoutState.pending) {
                LayoutNode.scheduleUpdate(root, false, 7)
            }
        }
        return Unit
    }

    fun invoke_11(): Any? {
        val remeasurement = (target as androidx.compose.foundation.lazy.layout.a_2).j
        if (remeasurement != null) {
            LayoutNodeUtils.invalidate(remeasurement)
        }
        return Unit
    }

    fun invoke_12(): Any? {
        target as EntryRegistry
        return StateHolder(target, EmptyValue.INSTANCE)
    }

    fun invoke_13(): Any? {
        // Drains run again for as long as hasMoreWork reports more. The draining flag, read and
        // set under the pending lock, makes a nested call on the same thread skip the drain, and
        // finally clears the flag even when a callback throws.
        do {
            val queue = target as WorkQueue
            synchronized(queue.pending) {
                if (!queue.draining) {
                    queue.draining = true
                    try {
                        val pending = queue.pending
                        val size = pending.size
                        if (size > 0) {
                            val content = pending.content
                            var i = 0
                            do {
                                val item = content[i] as WorkItem
                                val changes = item.changes
                                val onChange = item.onChange
                                val elements = changes.elements
                                val metadata = changes.metadata
                                // Each metadata long covers eight slots. With three longs,
                                // lastGroup is 1: group 0 scans slots 0 to 7, and group 1 scans
                                // slots 8 to 14.
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    // every metadata byte below 0x80 marks a used slot
                                    while (true) {
                                        var word = metadata[group]
                                        // A group whose mask test shows every byte in the unused
                                        // pattern is skipped whole.
                                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                            // The count is 8 for every group before the last and 7
                                            // for the last, since (group - lastGroup).inv() is
                                            // negative only when the two are equal.
                                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slots) {
                                                if ((word and 0xffL) < 128L) {
                                                    onChange.invoke(elements[(group shl 3) + slot])
                                                }
                                                word = word shr 8
                                            }
                                            if (slots != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Clearing the set after its callbacks keeps the next drain from
                                // delivering the same changes again.
                                changes.clear()
                                i++
                            } while (i < size)
                        }
                    } finally {
                        queue.draining = false
                    }
                }
            }
        } while (WorkQueue.hasMoreWork(queue))
        return Unit
    }

    fun invoke_14(): Any? {
        target as ChangeSet
        val nodeKeys = target.nodeKeys
        val nodes = target.nodes
        val layoutKeys = target.layoutKeys

        // 状态修改标志
        target.invalidated = false

        // A set is used so that a node reached more than once still gets onChanged only once.
        // invalidated was cleared before collecting, so a callback that sets it again leaves it
        // set.
        val changedNodes = HashSet<UpdateNode>()

        val layoutNodes = target.layoutNodes
        val size = layoutNodes.size
        if (size > 0) {
            val layoutNodeArray = layoutNodes.content
            var i = 0

            do {
                val layoutNode = layoutNodeArray[i] as LayoutNode
                // Keys are read at the same index as their nodes, so layoutKeys must hold at least
                // as many entries as layoutNodes.
                val layoutKey = layoutKeys.content[i] as ChangeKey

                val head =
                    layoutNode.nodeChain.head as NodeLink

                // A detached head is skipped, and its key is still dropped by the clears below.
                if (head.attached) {
                    ChangeSet.collect(head, layoutKey, changedNodes)
                }
            } while (++i < size)
        }

        layoutNodes.clear()

        layoutKeys.clear()

        val nodeCount = nodes.size
        if (nodeCount > 0) {
            val nodeArray = nodes.content

            var i = 0
            do {
                val node = nodeArray[i] as UpdateNode
                val nodeKey = nodeKeys.content[i] as ChangeKey

                if (node.attached) {
                    ChangeSet.collect(node, nodeKey, changedNodes)
                }
            } while (++i < nodeCount)
        }

        nodes.clear()
        nodeKeys.clear()

        // onChanged runs only after all four lists are cleared, so anything a callback adds stays
        // queued for the next pass.
        val iterator = changedNodes.iterator()
        while (iterator.hasNext()) {
            val node = iterator.next()
            node.onChanged()
        }

        return Unit

    }

    fun invoke_15(): Any? {
        target as LayoutNode
        val layoutState = target.layoutState
        // The secondary pass is flagged too whenever it exists, so both passes rerun.
        layoutState.mainPass.invalidated = true
        val secondaryPass = layoutState.secondaryPass
        if (secondaryPass != null) {
            secondaryPass.invalidated = true
        }
        return Unit
    }

    fun invoke_16(): Any? {
        target as GraphicsLayerBlock
        val holder = target.holder
        val parent = holder.node

        holder.nextIndex = 0
        var children = holder.node.childVector()
        var count = children.size
        if (count > 0) {
            val content = children.content
            var index = 0

            do {
                (content[index] as LayoutNode).layoutState.mainPass.apply {
                    // previousIndex keeps the last placeIndex, and placeIndex resets to
                    // Int.MAX_VALUE, so a child not placed in this pass still holds MAX_VALUE
                    // afterwards.
                    previousIndex = placeIndex
                    placeIndex = Int.MAX_VALUE
                    placed = false
                    if (usage == 2) {
                        usage = 3
                    }
                }
            } while (++index < count)
        }

        children = parent.childVector()
        count = children.size
        if (count > 0) {
            val content = children.content
            var index = 0

            do {
                (content[index] as LayoutNode).layoutState.mainPass.alignment.used = false
            } while (++index < count)
        }

        // Placement has to run between the resets above and the checks below, since the checks
        // compare the new indices against the saved ones.
        target.coordinator().placement().run()
        children = parent.childVector()
        count = children.size
        if (count > 0) {
            val content = children.content
            var index = 0

            do {
                val child = content[index] as LayoutNode
                // A child that moved, for example from previous index 2 to index 0, makes the
                // parent reorder and relayout; a child still at Int.MAX_VALUE is also marked
                // unplaced.
                if (child.layoutState.mainPass.previousIndex != child.index()) {
                    parent.invalidateOrder()
                    parent.requestRelayout()
                    if (child.index() == Int.MAX_VALUE) {
                        child.layoutState.mainPass.markUnplaced()
                    }
                }
            } while (++index < count)
        }

        children = parent.childVector()
        count = children.size
        if (count > 0) {
            val content = children.content
            var index = 0

            do {
                (content[index] as LayoutNode).layoutState.mainPass.alignment.apply {
                    // Records this pass's usage, ready for the reset at the start of the next
                    // call.
                    previouslyUsed = used
                }
            } while (++index < count)
        }
        return Unit
    }

    fun invoke_17(): Any? {
        target as MeasureScopeHolder
        target.owner().update(target.state)
        return Unit
    }

    fun invoke_18(): Any? {
        val wrapped = (target as NodeCoordinator).wrapped
        if (wrapped != null) {
            wrapped.refresh()
        }
        return Unit
    }

    fun invoke_19(): Any? {
        target as Function1<CoordinatorEntryBuilder, *>
        val builder = NodeCoordinator.sharedBuilder
        // The block fills in the builder first, and product is then built from the size, direction
        // and scale it left there.
        target.invoke(builder)

        builder.product = builder.factory.create(builder.size, builder.direction, builder.scale)
        return Unit
    }

    fun invoke_20(): Any? {
        target as RouteController
        // Returns a new graph on each call; target is only checked by the cast.
        return RouteGraph()
    }

    fun invoke_21(): Any? {
        val name = target as String
        // Returns a new entry named by the target string on each call.
        return RouteEntry(name)
    }

    fun invoke_22(): Any? {
        target as ToggleNode
        // Passes the negated value to the callback; value itself changes only if the callback
        // writes it back.
        target.onValueChange.invoke(!target.value)
        return Unit
    }

    fun invoke_23(): Any? {
        target as ScopeOwner
        val scope = target.scope
        // Cancels the owner's scope without passing a cause.
        scope.cancel(null)
        return Unit
    }

    fun invoke_24(): Any? {
        target as ReleasableRef
        target.value = null
        return Unit
    }

    fun invoke_25(): Any? {
        // The element is read at call time, so the function the ref holds at that moment is the
        // one that runs.
        target as ObjectRef<*>
        (target.element as Function0<*>).invoke()
        return Unit
    }

    fun invoke_26(): Any? {
        target as PopupHolder

        val anchor = PopupHolder.findAnchor(target)

        val readyAnchor =
            if (anchor == null || !anchor.isReady()) {
                null
            } else {
                anchor
            }

        // True only when an anchor exists, reports ready, and the popup content size is known.
        return readyAnchor != null && target.popupContentSize != null
    }

    fun invoke_27(): Any? {
        // Returns the target unchanged once the cast to TextValue succeeds.
        return target as TextValue
    }

    fun invoke_28(): Any? {
        target as InteractionState
        // Puts the interaction state back to the idle value.
        target.current.value = IdleValue.INSTANCE
        return Unit
    }

    fun invoke_29(): Any? {
        return (target as CursorHandler).current()
    }
}
