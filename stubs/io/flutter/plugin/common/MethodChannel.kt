// Stand-in for the Flutter engine's MethodChannel: it records the calls sent to the other side.
package io.flutter.plugin.common

open class MethodChannel(val name: String) {
    val sent = ArrayList<Pair<String, Any?>>()

    fun invokeMethod(method: String, arguments: Any?) {
        sent.add(method to arguments)
    }
}
