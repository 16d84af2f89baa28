// Stand-in for Glide's exception-recording input stream, as this code calls it.
package image.stream

import java.io.IOException
import java.io.InputStream

class ExceptionCatchingStream(private val wrapped: InputStream) : InputStream() {
    var exception: IOException? = null

    private inline fun <R> record(block: () -> R): R = try {
        block()
    } catch (e: IOException) {
        exception = e
        throw e
    }

    override fun read(): Int = record { wrapped.read() }
    override fun read(b: ByteArray, off: Int, len: Int): Int = record { wrapped.read(b, off, len) }
}
