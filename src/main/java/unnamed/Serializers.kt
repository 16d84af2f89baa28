/*
 * Serializers for three enums and for a set of pass-through objects. Each enum keeps a lazy
 * serializer made by DescriptorFactory with its own index, so the factory runs only on first
 * access. The PlainSerializer objects all write and read values unchanged and differ only in their
 * descriptor name.
 */
package unnamed

import app.serialization.ValueSerializer

enum class Alignment {
    LEFT, CENTER, RIGHT;

    companion object {
        @JvmField
        val cachedSerializer = lazy(DescriptorFactory(0))
    }
}

// Writes and reads a value as it is, under a descriptor named after the serialized class.
open class PlainSerializer : ValueSerializer {
    /**
     * The name is the object's class name minus its suffix: BlockSerializer gives Block, and a
     * class name without the suffix stays whole.
     */
    private val descriptor = we.g_2(javaClass.simpleName.removeSuffix("Serializer"))

    override fun getDescriptor() = descriptor

    override fun serialize(encoder: xe.d_2, value: Any?) = encoder.encodeValue(value)

    override fun deserialize(decoder: xe.c_2): Any? = decoder.decodeValue()
}

object BlockSerializer : PlainSerializer()

object ChunkSerializer : PlainSerializer()

object ElementSerializer : PlainSerializer()

object ItemSerializer : PlainSerializer()

object NodeSerializer : PlainSerializer()

object PartSerializer : PlainSerializer()

object PayloadSerializer : PlainSerializer()

object PieceSerializer : PlainSerializer()

object RecordSerializer : PlainSerializer()

object SectionSerializer : PlainSerializer()

object SegmentSerializer : PlainSerializer()

enum class Size {
    X_SMALL, SMALL, MEDIUM;

    companion object {
        @JvmField
        val cachedSerializer = lazy(DescriptorFactory(1))
    }
}

enum class VerticalAlignment {
    DEFAULT, CENTERED;

    companion object {
        @JvmField
        val cachedSerializer = lazy(DescriptorFactory(2))
    }
}
