/*
 * Ignores the property argument and returns whatever the owner's source reads at call time.
 */
package app.coroutine

import kotlin.jvm.internal.Lambda

object ReadValueSelector : Lambda<Any>(2), Function2<Any, Any, Any> {

    override fun invoke(property: Any, owner: Any): Any {
        return (owner as ReadableHolder).source.read()
    }
}
