// Stand-in for the Compose runtime's change-list operations, as this code calls them.
package x0

object f_2 {
    val c: Any = "RemoveCurrentGroup"
}
