package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Launches the start block on the main dispatcher and waits for it, then runs the finish block there.
internal class BackgroundJob(
        private val task: BackgroundTask<*, *>,
        private val scope: CoroutineScope,
        private val params: Array<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // join() makes the start block finish before the finish block begins, so both always run
        // in order on the main thread.
        coroutineScope.launch(Dispatchers.Main, block = JobStartBlock(task, scope, params)).join()
        withContext(Dispatchers.Main, SuspendAction(task))
    }
}
