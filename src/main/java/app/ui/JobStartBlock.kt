/*
 * A suspend block object passed to launch: it ignores the receiver scope and runs InitContinuation
 * with the task's own scope, the Default dispatcher and the params.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Runs onPreExecute, then starts doInBackground on the default dispatcher.
internal class JobStartBlock(
        private val task: BackgroundTask<*, *>,
        private val scope: CoroutineScope,
        private val params: Array<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        InitContinuation(task, Dispatchers.Default, params, null).invoke(scope, null)
    }
}
