// The one short example: a caller builds a few of the library's objects and prints their results.
package example

import app.coroutine.ActionInvoker
import app.serialization.ValueSerializer
import app.support.TaggedHolder
import unnamed.DescriptorFactory
import unnamed.Size

fun main() {
    println("ActionInvoker kind 2 reads the box: " + ActionInvoker(values.ValueBox("hello"), 2).invoke())
    val sizes = DescriptorFactory(1).invoke() as ValueSerializer
    val encoder = xe.d_2()
    sizes.serialize(encoder, Size.values()[0])
    println("Size ${Size.values()[0]} is written as ${encoder.written}; \"medium\" reads back as ${sizes.deserialize(xe.c_2("medium"))}")
    println("spanGroupIndex(position 5, span count 2) = " + TaggedHolder.spanGroupIndex(5, 2))
}
