// Stand-in for Compose's layout policy and subcompose slot-reuse types, as this code calls them.
package compose.layout

open class LayoutPolicy

class SlotIdSet(val ids: MutableCollection<Any?> = LinkedHashSet())

interface SlotReusePolicy {
    fun getSlotsToRetain(slotIds: SlotIdSet)
    fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean
}
