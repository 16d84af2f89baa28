// Stand-in for the core library's typeface delivery task, as this code calls it.
package fonts.delivery

import fonts.callback.TypefaceCallback

class DeliverTypefaceTask(private val kind: Int, private val callback: TypefaceCallback, private val typeface: Any) : Runnable {
    override fun run() = callback.onTypefaceRetrieved(typeface)
}
