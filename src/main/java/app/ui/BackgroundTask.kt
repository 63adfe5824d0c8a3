/*
 * Subclasses override doInBackground and, if they need them, the two hooks, then call execute.
 * execute sets status to RUNNING and launches a BackgroundJob on the task's own scope, with the
 * params copied into an Object array. The result reaches onPostExecute through setResult.
 */
package app.ui

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// AsyncTask in coroutines: onPreExecute and onPostExecute run on the main thread, doInBackground
// on a background one. A failed task is logged and never reaches onPostExecute.
abstract class BackgroundTask<Params, Result>(mode: Int) {
    var status = TaskStatus.PENDINGStatus

    // The background part's Deferred, set once it is started.
    @JvmField
    var deferred: Any? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and the handler logs the
     * exception instead of passing it to the thread's uncaught-exception handler.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default +
            CoroutineExceptionHandler { _, e -> Log.e("BackgroundTask", "Task failed", e) })

    open fun onPreExecute() {}

    abstract fun doInBackground(vararg params: Params): Result

    open fun onPostExecute(result: Result) {}

    @Suppress("UNCHECKED_CAST")
    fun setResult(result: Any?) = onPostExecute(result as Result)

    fun execute(vararg params: Params) {
        status = TaskStatus.RUNNINGStatus
        scope.launch(block = BackgroundJob(this, scope, arrayOf<Any?>(*params)))
    }
}
