// Stand-in for a Flutter plugin's channel bridge, as this code calls it.
package channel

import app.support.TaggedHolder
import io.flutter.plugin.common.MethodChannel

class ChannelBridge(val channel: MethodChannel) {
    constructor(holder: TaggedHolder, slot: Int) : this(((if (slot == 0) holder.first else holder.second) as ChannelBridge).channel)

    fun invokeMethod(method: String, arguments: Any?) = channel.invokeMethod(method, arguments)
}
