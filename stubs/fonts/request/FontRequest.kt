// Stand-in for the core library's font request result and failure task, as this code calls them.
package fonts.request

import fonts.callback.TypefaceCallback

class FailureNotifier(private val reason: Int, private val kind: Int, private val callback: TypefaceCallback) : Runnable {
    override fun run() = callback.onTypefaceRequestFailed(reason)
}

class TypefaceResult(val typeface: Any, val resultCode: Int = 0)
