// Stand-in for Compose material's anchored-drag end signal, as this code calls it.
package androidx.compose.material

class AnchoredDragFinishedSignal : java.util.concurrent.CancellationException("Anchored drag finished")
