/*
 * Maps one argument to a result chosen by mode. Mode 0 reads the Context from the given locals and
 * picks a bring-into-view spec based on the leanback feature, mode 1 always yields true, and any
 * other mode yields whether the argument's i differs from 2.
 */
package app.coroutines

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import kotlin.jvm.internal.Lambda

class ModeSelector(
    arity: Int,
    @JvmField val mode: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        return when (mode) {
            0 -> {
                val locals = argument as w0.g1_2
                // Leanback (TV) devices get a different value
                if (!(w0.d_2.M(locals, LocalContext) as Context).packageManager
                        .hasSystemFeature("android.software.leanback")
                ) {
                    // Non-leanback devices get DefaultBringIntoView.spec.
                    DefaultBringIntoView.spec
                } else {
                    PivotBringIntoView.spec
                }
            }
            1 -> true
            else -> (argument as b2.t_2).i != 2
        }
    }

    /**
     * The three shared instances all have arity 1 and fix mode at 0, 1 and 2.
     */
    companion object {
        @JvmField
        val LEANBACK_AWARE = ModeSelector(1, 0)

        @JvmField
        val ACCEPT_ALL = ModeSelector(1, 1)

        @JvmField
        val NOT_TYPE_TWO = ModeSelector(1, 2)
    }
}
