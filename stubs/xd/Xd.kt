// Stand-in for the Kotlin runtime's Function0 type, as this code calls it.
package xd

interface a_2 : () -> Any?
