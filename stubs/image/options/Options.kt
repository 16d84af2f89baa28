// Stand-in for Glide's load options and resource encoder, as this code calls them.
package image.options

import android.graphics.Bitmap
import java.io.File

open class LoadOptions(val format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, val quality: Int = 90)

interface ResourceWriter {
    fun encodeStrategy(options: LoadOptions): Int
    fun encode(data: Any, file: File, options: LoadOptions): Boolean
}
