/*
 * Kind 0 reads the owner's start value, and any other kind reads its end value.
 */
package app.coroutine

import kotlin.jvm.internal.Lambda

class FloatProvider(
    val owner: OwnerState,
    val kind: Int
) : Lambda<Float>(0), Function0<Float> {

    override fun invoke(): Float {
        return when (kind) {
            0 -> owner.state.start.read()
            else -> owner.state.end.read()
        }
    }
}
