/*
 * Awaits the receiver's Deferred, passes its value to setResult and marks the task finished.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class SuspendAction(
    private val receiver: BackgroundTask<*, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null deferred throws NullPointerException.
        val result = (receiver.deferred as Deferred<*>?)!!.await()
        receiver.setResult(result)
        receiver.status = TaskStatus.FINISHEDStatus
    }
}
