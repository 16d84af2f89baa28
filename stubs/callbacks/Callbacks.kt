// Stand-in for the Kotlin lambda base interfaces, as this code calls them.
package callbacks

typealias Function0Base<R> = () -> R

typealias Function2Base<P1, P2, R> = (P1, P2) -> R
