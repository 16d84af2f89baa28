// Stand-in for the ad-measurement source registration, as this code calls it.
package o5

import android.net.Uri
import android.view.InputEvent

open class SourceRegistry {
    @JvmField val sources = ArrayList<Pair<Uri, InputEvent>>()

    open suspend fun L(uri: Uri, event: InputEvent) {
        sources += uri to event
    }
}

open class a_2(@JvmField val a: SourceRegistry = SourceRegistry())
