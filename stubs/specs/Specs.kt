// Stand-in for the Compose decay animation spec, as this code calls it.
package specs

import curves.DensityCurve

class CurveSpec(val curve: DensityCurve)
