// Stand-in for the core library's handler-backed executor, as this code calls it.
package fonts.executor

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

open class HandlerExecutor(private val handler: Handler? = null) : Executor {
    override fun execute(command: Runnable) {
        if (handler == null) command.run() else if (!handler.post(command)) throw RejectedExecutionException("$handler is shutting down")
    }
}
