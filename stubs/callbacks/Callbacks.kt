// Stand-in for the Kotlin lambda base interfaces, as this code calls them.
package callbacks

interface Function0Base<out R> : () -> R

interface Function2Base<in P1, in P2, out R> : (P1, P2) -> R
