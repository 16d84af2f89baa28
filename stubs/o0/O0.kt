// Stand-in for the Compose text-field selection manager and text layout, as this code calls them.
package o0

private fun x(v: Long) = Float.fromBits((v shr 32).toInt())
private fun y(v: Long) = Float.fromBits(v.toInt())

class Handle(@JvmField var value: Any?) {
    fun getValue() = value
}

open class d0_2(@JvmField var d: TextFieldState?, @JvmField val b: w2.u_2) {
    @JvmField val p = Handle(null)
    @JvmField var value = w2.a0_2(0L)
    @JvmField var drag: o1.c_2? = null

    fun g() = drag
    fun j() = value
}

class TextDelegate(@JvmField val a: q2.f_2?)

class TextFieldState(text: q2.f_2?, charWidth: Float, lineHeight: Float, innerOffset: Long = 0L) {
    @JvmField val a = TextDelegate(text)
    private val layout = text?.let { LayoutResult(TextLayout(it.a, charWidth, lineHeight), innerOffset) }

    fun d() = layout
}

class LayoutResult(@JvmField val a: TextLayout, private val innerOffset: Long) {
    fun d(position: Long) = z1.c_2.j(x(position) - x(innerOffset), y(position) - y(innerOffset))
}

class TextLayout(private val text: String, private val charWidth: Float, lineHeight: Float) {
    @JvmField val b = Paragraphs(lineHeight)
    private val lines = text.split('\n')

    fun e(offset: Int) = text.take(offset).count { it == '\n' }
    /**
     * Every line starts at 0 and ends at its length times charWidth, whereas Compose text layout
     * measures glyphs and alignment.
     */
    fun f(line: Int) = 0f
    fun g(line: Int) = lines[line].length * charWidth
}

class Paragraphs(private val lineHeight: Float) {
    fun d(line: Int) = line * lineHeight
    fun b(line: Int) = (line + 1) * lineHeight
}

interface k_2
