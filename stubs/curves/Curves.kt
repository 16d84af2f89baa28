// Stand-in for the Compose fling decay curve, as this code calls it.
package curves

import units.ScreenDensity

class DensityCurve(val density: ScreenDensity)
