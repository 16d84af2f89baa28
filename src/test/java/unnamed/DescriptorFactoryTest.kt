/*
 * Checks that each companion returns one shared serializer whose descriptor name is the type name.
 * It also checks that enum serializers round-trip through their wire names. Finally,
 * DescriptorFactory must map integer indexes to fixed results: serializers for 0..2, and strings
 * for 3..28 and for -1.
 */
package unnamed

import app.serialization.UsesSerializer
import app.serialization.ValueSerializer
import org.junit.Assert.*
import org.junit.Test

class DescriptorFactoryTest {
    @Test
    fun companionsAnswerSharedSerializers() {
        val all = mapOf<String, () -> ValueSerializer>(
            "Alignment" to { AlignmentCompanion().serializer() }, "Block" to { BlockCompanion().serializer() },
            "BodyEntry" to { BodyEntry.Companion.serializer() }, "Chunk" to { ChunkCompanion().serializer() },
            "Element" to { ElementCompanion().serializer() }, "Item" to { ItemCompanion().serializer() },
            "Node" to { NodeCompanion().serializer() }, "Part" to { PartCompanion().serializer() },
            "Payload" to { PayloadCompanion().serializer() }, "Piece" to { PieceCompanion().serializer() },
            "Record" to { RecordCompanion().serializer() }, "Section" to { SectionCompanion().serializer() },
            "Segment" to { SegmentCompanion().serializer() }, "Size" to { SizeCompanion().serializer() },
            "VerticalAlignment" to { VerticalAlignmentCompanion().serializer() },
        )
        for ((name, f) in all) {
            // Two calls must return the same instance; the type name serves as the failure
            // message.
            assertSame(name, f(), f())
            assertEquals(name, f().descriptor.serialName)
        }
        // BodyEntry's UsesSerializer annotation names an object whose INSTANCE must be the
        // companion's serializer.
        val with = BodyEntry::class.java.getAnnotation(UsesSerializer::class.java).with.java
        assertSame(BodyEntry.Companion.serializer(), with.getField("INSTANCE")[null])
    }

    @Test
    fun enumRoundTrips() {
        // Wire names are lower-case and follow values() order; for example, the first Size value
        // is written as "x-small".
        roundTrip(AlignmentCompanion().serializer(), Alignment.values(), "left", "center", "right")
        roundTrip(SizeCompanion().serializer(), Size.values(), "x-small", "small", "medium")
        roundTrip(VerticalAlignmentCompanion().serializer(), VerticalAlignment.values(), "default", "centered")
        // Block's serializer handles the single value "v", written unchanged.
        roundTrip(BlockCompanion().serializer(), arrayOf("v"), "v")
    }

    /**
     * Writes every value to a recording encoder and compares the written names. It then reads the
     * names back and expects the original values in the same order.
     */
    private fun roundTrip(s: ValueSerializer, values: Array<out Any>, vararg names: String) {
        val out = xe.d_2()
        values.forEach { s.serialize(out, it) }
        assertEquals(names.toList(), out.written)
        val input = xe.c_2(*names)
        assertEquals(values.toList(), names.map { s.deserialize(input) })
    }

    @Test
    fun factoryIndexes() {
        // Indexes 0, 1 and 2 yield the Alignment, Size and VerticalAlignment serializers.
        listOf("Alignment", "Size", "VerticalAlignment").forEachIndexed { i, n ->
            assertEquals(n, (DescriptorFactory(i).invoke() as ValueSerializer).descriptor.serialName)
        }
        // The expected list is split on single spaces, so no entry may contain a space.
        val names = "EphemeralKeyManager.a EphemeralKeyManager.Factory.Default.a PrimaryButtonKt.d " +
            "FraudDetectionDataRepositoryKt.a CustomerSheetDataCommonModule.Companion.a IDConsentContentKt.a " +
            "FinancialConnectionsSheetLiteActivity.g AccountHolder.Type.a Balance.Type.a " +
            "BalanceRefresh.BalanceRefreshStatus.a LinkAccountSessionPaymentAccount.MicrodepositVerificationMethod.a " +
            "OwnershipRefresh.Status.a Destination.c ThemeKt.a ThemeKt.e ThemeKt.b ThemeKt.d PaymentMethodScreenKt.b " +
            "PaymentMethodRegistry.a ElementsSessionJsonParser.a EmbeddedPaymentElementKtxKt.a " +
            "EmbeddedPaymentElementKtxKt.b DefaultEmbeddedContentHelper.e DefaultEmbeddedWalletsHelper.a " +
            "DefaultEmbeddedWalletsHelper.c FormActivityUIKt.e"
        // Indexes 3 through 28 (26 in all) must return these 26 names in order; -1 returns one
        // further fixed name.
        assertEquals(names.split(" "), (3..28).map { DescriptorFactory(it).invoke() })
        assertEquals("StripeBrowserLauncherActivity.i", DescriptorFactory(-1).invoke())
    }
}
