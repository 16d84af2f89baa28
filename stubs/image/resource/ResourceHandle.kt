// Stand-in for Glide's Resource, as this code calls it.
package image.resource

open class ResourceHandle<T>(private val value: T) {
    fun get(): T = value
}
