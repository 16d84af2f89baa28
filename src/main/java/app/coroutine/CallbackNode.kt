/*
 * Holds the callback that ActionInvoker kind 0 runs before answering true.
 */
package app.coroutine

open class CallbackNode(val onAction: () -> Any?)
