/*
 * Kind decides how the captured action string is applied to the argument: kinds 0 and 3 write it
 * as text and set kind 5, kind 2 writes only the text, and any other kind stores it under LABEL.
 * Kind 1 instead compares a string against action and returns the Boolean, while every other kind
 * returns Unit.
 */
package app.coroutine

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import properties.PropertyConfig
import properties.PropertyKeys
import properties.PropertyReceiver
import properties.PropertyWriters

class ValueSetter(val action: String, val kind: Int) : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val owner = value as PropertyReceiver
                PropertyWriters.putText(action, owner)
                PropertyWriters.putKind(owner, 5)
                return Unit
            }
            // The argument must be a String here, or the cast throws before the comparison runs.
            1 -> (value as String == action)
            2 -> {
                PropertyWriters.putText(action, value as PropertyReceiver)
                return Unit
            }

            3 -> {
                val owner = value as PropertyReceiver
                PropertyWriters.putText(action, owner)
                PropertyWriters.putKind(owner, 5)
                return Unit
            }
            else -> {
                val owner = value as PropertyReceiver
                (owner as PropertyConfig).set(PropertyKeys.LABEL, action)
                return Unit
            }
        }
    }
}
