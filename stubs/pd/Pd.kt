// Stand-in for the Kotlin runtime's continuation frame base (ContinuationImpl), as this code calls it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package pd

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Used as is, a frame passes its result on to its completion.
open class c_2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    public override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
