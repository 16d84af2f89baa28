// Stand-in for the Compose text field value, as this code calls it.
package text

open class TextValue(val text: String)
