// Stand-in for the Compose UI Density, as this code calls it.
package units

open class ScreenDensity(val density: Float, val fontScale: Float = 1f)
