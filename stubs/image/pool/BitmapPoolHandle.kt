// Stand-in for Glide's bitmap pool, as this code calls it.
package image.pool

import android.graphics.Bitmap

open class BitmapPoolHandle {
    val bitmaps = ArrayList<Bitmap>()

    fun put(bitmap: Bitmap) {
        bitmaps.add(bitmap)
    }
}
