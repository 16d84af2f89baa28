// Stand-in for the kotlinx.serialization descriptor, as this code calls it.
package we

class g_2(val serialName: String, val elementNames: List<String> = emptyList())
