/*
 * LEANBACK_AWARE picks the pivot spec when the context reports the leanback feature and the
 * default spec otherwise, failing if no LocalContext is provided. ACCEPT_ALL answers true, and
 * NOT_TYPE_TWO rejects changes whose type is 2.
 */
package app.coroutines

import android.content.pm.PackageManager.FEATURE_LEANBACK
import androidx.compose.ui.platform.LocalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModeSelectorTest {
    @Test
    fun leanbackAware() {
        val ctx = RuntimeEnvironment.getApplication()
        val locals = w0.g1_2(mapOf(LocalContext to ctx))
        assertSame(DefaultBringIntoView.spec, ModeSelector.LEANBACK_AWARE(locals))
        shadowOf(ctx.packageManager).setSystemFeature(FEATURE_LEANBACK, true)
        assertSame(PivotBringIntoView.spec, ModeSelector.LEANBACK_AWARE(locals))
        // A locals map without LocalContext makes the lookup throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { ModeSelector.LEANBACK_AWARE(w0.g1_2()) }
    }

    @Test
    fun otherModes() {
        assertEquals(true, ModeSelector.ACCEPT_ALL(null))
        // The third b2.t_2 argument is the type: 1 passes and 2 is rejected.
        assertEquals(listOf(true, false), listOf(1, 2).map { ModeSelector.NOT_TYPE_TWO(b2.t_2(0L, true, it)) })
    }
}
