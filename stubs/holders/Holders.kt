// Stand-in for the Compose saveable-state holder, as this code calls it.
package holders

import saving.EntryRegistry
import shared.EmptyValue

class StateHolder(val registry: EntryRegistry, val initial: EmptyValue)
