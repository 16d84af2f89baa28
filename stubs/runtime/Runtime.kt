// Stand-in for the Compose runtime's change flags and composer handle, as this code calls them.
package runtime

object ChangeFlags {
    fun update(flags: Int): Int = w0.d_2.W(flags)
}

open class ComposerHandle(val composer: w0.l)
