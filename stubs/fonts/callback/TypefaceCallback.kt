// Stand-in for the core library's font request callback, as this code calls it.
package fonts.callback

interface TypefaceCallback {
    fun onTypefaceRetrieved(typeface: Any)
    fun onTypefaceRequestFailed(reason: Int)
}
