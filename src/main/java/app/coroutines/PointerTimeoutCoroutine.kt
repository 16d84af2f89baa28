package app.coroutines

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles one gesture, starting from its first down. It reports a long press through onTimeout, or
 * a tap through onChange. When onTimeoutFallback is set, a second tap is handed to it instead.
 */
class PointerTimeoutCoroutine(
    @JvmField val scope: CoroutineScope,
    @JvmField val timeoutAction: Function3<*, *, *, *>,
    @JvmField val onTimeout: ((o1.c_2) -> Unit)?,
    @JvmField val onTimeoutFallback: ((o1.c_2) -> Unit)?,
    @JvmField val onChange: (o1.c_2) -> Unit,
    @JvmField val viewConfig: PressGestureScope,
) : suspend (b2.b_2) -> Unit {

    override suspend fun invoke(pointerEvent: b2.b_2) {
        val down = TapGestures.awaitFirstDown(pointerEvent) as b2.t_2
        down.a()
        scope.launch(block = PressResetBlock(viewConfig, null, 1))
        if (timeoutAction !== TapGestures.noPress) {
            scope.launch(block = PressHandlerBlock(timeoutAction, viewConfig, down, null, 0))
        }
        // Without a long-press handler the first wait practically never times out
        val timeoutMillis = if (onTimeout != null) {
            (pointerEvent as b2.h0_2).e().b()
        } else {
            // Long.MAX_VALUE / 2. Half of the maximum leaves room for the wait to add to it
            // without overflowing.
            4611686018427387903L
        }
        // Shared with the second-tap handler, which may replace the first up event
        val upOrCancel = Ref.ObjectRef<Any?>()
        try {
            upOrCancel.element = (pointerEvent as b2.h0_2).f(timeoutMillis, WaitForUpOrCancel(2, null))
            val up = upOrCancel.element
            if (up == null) {
                scope.launch(block = PressEndBlock(viewConfig, null, 3))
            } else {
                (up as b2.t_2).a()
                scope.launch(block = PressEndBlock(viewConfig, null, 4))
            }
        } catch (e: PointerEventTimeoutCancellationException) {
            // A timeout means the pointer stayed down. The long press is reported at the first
            // down's position, and no tap follows.
            onTimeout?.invoke(o1.c_2(down.c))
            TapGestures.consumeUntilUp(pointerEvent)
            scope.launch(block = PressEndBlock(viewConfig, null, 5))
        }

        // A first wait that timed out leaves this null, so the gesture ends here.
        val first = upOrCancel.element ?: return
        if (onTimeoutFallback == null) {
            onChange(o1.c_2((first as b2.t_2).c))
            return
        }
        val firstUp = first as b2.t_2
        val handler = pointerEvent as b2.h0_2
        // If no second down arrives within the window, the first up is reported as a single tap.
        val secondDown = handler.g(handler.e().a(), WaitForSecondDown(firstUp, null)) as b2.t_2?
        if (secondDown == null) {
            onChange(o1.c_2((upOrCancel.element as b2.t_2).c))
            return
        }
        scope.launch(block = PressResetBlock(viewConfig, null, 2))
        if (timeoutAction !== TapGestures.noPress) {
            scope.launch(block = PressHandlerBlock(timeoutAction, viewConfig, secondDown, null, 1))
        }
        try {
            // A normal return means the second tap's handler took over, so nothing more is
            // reported here.
            handler.f(timeoutMillis, DoubleTapSecondPress(scope, onTimeoutFallback, onChange, upOrCancel, viewConfig, null))
            return
        } catch (e: PointerEventTimeoutCancellationException) {
        }
        // The second press timed out. The earlier tap is reported first, then a long press at the
        // second down.
        onChange(o1.c_2((upOrCancel.element as b2.t_2).c))
        onTimeout?.invoke(o1.c_2(secondDown.c))
        TapGestures.consumeUntilUp(pointerEvent)
        scope.launch(block = PressEndBlock(viewConfig, null, 2))
    }
}
