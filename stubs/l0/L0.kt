// Stand-in for the platform feature flags of the text input (stylus handwriting), as this code calls them.
package l0

object b_2 {
    // Stylus handwriting needs API 34; outside an Android runtime the SDK level cannot be read.
    @JvmField var a: Boolean = runCatching { android.os.Build.VERSION.SDK_INT >= 34 }.getOrDefault(false)
}
