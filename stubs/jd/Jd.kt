// Stand-in for the Kotlin runtime's boxed Result, as this code calls it.
package jd

class n_2(val value: Any?)
