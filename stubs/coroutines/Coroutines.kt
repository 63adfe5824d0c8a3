// Stand-ins for kotlinx-coroutines' scope, context and async start; they hand on to kotlinx.
package coroutines

import functions.PairFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

class TaskScope(val scope: CoroutineScope)

class TaskContext(val context: CoroutineContext)

object Launcher {
    /** Starts the block in the scope and context; its result is the returned Deferred's. */
    @JvmStatic
    fun launch(scope: TaskScope, context: TaskContext, block: PairFunction, mask: Int): Deferred<Any?> =
        scope.scope.async(context.context) { block.invoke(TaskScope(this), null) }
}
