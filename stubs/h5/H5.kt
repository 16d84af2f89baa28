// Stand-in for navigation back-stack entries and lifecycle observers, as this code calls them.
package h5

open class l(@JvmField val b: Any?)

interface n_2
