package app.coroutines

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles one gesture, starting from its first down. It reports a long press through onLongPress,
 * or a tap through onTap. When onDoubleTap is set, a second tap is handed to it instead.
 */
class PointerTimeoutCoroutine(
    @JvmField val scope: CoroutineScope,
    @JvmField val onPress: Function3<*, *, *, *>,
    @JvmField val onLongPress: ((o1.c_2) -> Unit)?,
    @JvmField val onDoubleTap: ((o1.c_2) -> Unit)?,
    @JvmField val onTap: (o1.c_2) -> Unit,
    @JvmField val pressScope: PressGestureScope,
) : suspend (b2.b_2) -> Unit {

    override suspend fun invoke(pointerScope: b2.b_2) {
        val down = TapGestures.awaitFirstDown(pointerScope) as b2.t_2
        down.a()
        scope.launch(block = PressResetBlock(pressScope, null, 1))
        if (onPress !== TapGestures.noPress) {
            scope.launch(block = PressHandlerBlock(onPress, pressScope, down, null, 0))
        }
        // Without a long-press handler the first wait practically never times out
        val timeoutMillis = if (onLongPress != null) {
            (pointerScope as b2.h0_2).e().b()
        } else {
            // Half of the maximum leaves room for the wait to add to it without overflowing.
            Long.MAX_VALUE / 2
        }
        // Shared with the second-tap handler, which may replace the first up event
        val upOrCancel = Ref.ObjectRef<Any?>()
        try {
            upOrCancel.element = (pointerScope as b2.h0_2).f(timeoutMillis, WaitForUpOrCancel(2, null))
            val up = upOrCancel.element
            if (up == null) {
                scope.launch(block = PressEndBlock(pressScope, null, 3))
            } else {
                (up as b2.t_2).a()
                scope.launch(block = PressEndBlock(pressScope, null, 4))
            }
        } catch (e: PointerEventTimeoutCancellationException) {
            // A timeout means the pointer stayed down. The long press is reported at the first
            // down's position, and no tap follows.
            onLongPress?.invoke(o1.c_2(down.c))
            TapGestures.consumeUntilUp(pointerScope)
            scope.launch(block = PressEndBlock(pressScope, null, 5))
        }

        // A first wait that timed out leaves this null, so the gesture ends here.
        val first = upOrCancel.element ?: return
        if (onDoubleTap == null) {
            onTap(o1.c_2((first as b2.t_2).c))
            return
        }
        val firstUp = first as b2.t_2
        val events = pointerScope as b2.h0_2
        // If no second down arrives within the window, the first up is reported as a single tap.
        val secondDown = events.g(events.e().a(), WaitForSecondDown(firstUp, null)) as b2.t_2?
        if (secondDown == null) {
            onTap(o1.c_2((upOrCancel.element as b2.t_2).c))
            return
        }
        scope.launch(block = PressResetBlock(pressScope, null, 2))
        if (onPress !== TapGestures.noPress) {
            scope.launch(block = PressHandlerBlock(onPress, pressScope, secondDown, null, 1))
        }
        try {
            // A normal return means the second tap's handler took over, so nothing more is
            // reported here.
            events.f(timeoutMillis, DoubleTapSecondPress(scope, onDoubleTap, onTap, upOrCancel, pressScope, null))
            return
        } catch (e: PointerEventTimeoutCancellationException) {
        }
        // The second press timed out. The earlier tap is reported first, then a long press at the
        // second down.
        onTap(o1.c_2((upOrCancel.element as b2.t_2).c))
        onLongPress?.invoke(o1.c_2(secondDown.c))
        TapGestures.consumeUntilUp(pointerScope)
        scope.launch(block = PressEndBlock(pressScope, null, 2))
    }
}
