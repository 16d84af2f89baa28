// Stand-in for Glide's bitmap resource, encoder and decode stream, as this code calls them.
package image.bitmap

import android.graphics.Bitmap
import image.options.LoadOptions
import image.pool.BitmapPoolHandle
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

open class BitmapFileEncoder {
    /**
     * Uses options.format as given; Glide picks PNG or JPEG by alpha when no format is set.
     */
    fun encode(handle: BitmapHandle, file: File, options: LoadOptions): Boolean = try {
        FileOutputStream(file).use { handle.bitmap.compress(options.format, options.quality, it) }
    } catch (e: IOException) {
        false
    }
}

class BitmapHandle(val bitmap: Bitmap, val pool: BitmapPoolHandle)

class BufferedStream(input: InputStream, size: Int = 8192) : BufferedInputStream(input, size) {
    var markLimit: Int
        get() = marklimit
        set(value) {
            marklimit = value
        }
    val buffer: ByteArray get() = buf
}

interface DecodeCallbacks {
    fun onObtainBounds()
    fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPoolHandle)
}
