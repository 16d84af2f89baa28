// Stand-in for a Compose value type, as this code calls it.
package p2

open class a_2
