/*
 * Passes its captured text style, font family, measurer, line height, modifier and description to
 * ContentComposables.drawContent, together with the composer it receives as its first argument. It
 * returns Unit once drawing has been requested.
 */
package app.coroutine

import content.ContentComposables
import graphics.Modifier
import host.HostConfig
import kotlin.jvm.internal.Lambda
import layout.TextMeasurer
import runtime.ChangeFlags
import runtime.ComposerHandle
import ui.FontFamily
import ui.TextStyle

class ContentLambda(
    val hostConfig: HostConfig,
    val contentDescription: String?,
    val style: TextStyle,
    val fontFamily: FontFamily,
    val textMeasure: TextMeasurer,
    val lineHeight: Float,
    val modifier: Modifier,
    val flags: Int, val flags2: Int
) : Lambda<Any>(2), Function2<Any, Any, Any> {

    override fun invoke(p1: Any, changed: Any): Any {
        val composer = p1 as ComposerHandle
        (changed as Number).toInt()
        // Bit 1 is forced on before ChangeFlags.update, so flags 0 goes in as update(1).
        val updatedFlags = ChangeFlags.update(flags or 1)

        ContentComposables.drawContent(
            hostConfig,
            contentDescription,
            style,
            fontFamily,
            textMeasure,
            lineHeight,
            modifier,
            composer,
            updatedFlags,
            flags2
        )

        return Unit

    }
}
