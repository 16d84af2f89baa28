// Stand-in for a Compose text-content composable, as this code calls it.
package content

object ContentComposables {
    fun drawContent(
        config: host.HostConfig, description: String?, style: ui.TextStyle, fontFamily: ui.FontFamily,
        measurer: layout.TextMeasurer, lineHeight: Float, modifier: graphics.Modifier,
        handle: runtime.ComposerHandle, changed: Int, changed2: Int,
    ): Any? {
        val c = handle.composer as w0.o_2
        if ((changed and 3) == 2 && c.x()) c.K() else {
            c.Q(0x2c1e)
            c.p(false)
        }
        return Unit
    }
}
