/*
 * Runs one of two background jobs, chosen by which constructor built the task: creating and
 * opening the application's database, or fetching a JSON list of other apps for the more-apps
 * dialogue. The mode field picks the branch in onPreExecute, doInBackground and onPostExecute, and
 * context is cast to the application or to the dialogue to match it. Database mode clears the
 * application's logoModeReady flag before the work and sets it again afterwards. More-apps mode
 * reads the JSON text from a bundled asset or a URL, then turns each entry into a MoreAppItem in
 * the dialogue's list and refreshes its grid.
 */
package app.ui

import android.content.ContextWrapper

import com.belveren.kidsgkquiz2019.MainTTSApplication
import com.belveren.kidsgkquiz2019.MoreApplicationsDialogue

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.sql.SQLException

import org.json.JSONArray
import org.json.JSONException

// Mode 0 creates and opens the app database; mode 1 loads the list of more apps from the assets
// (offline) or from a URL, and fills the dialog's grid with it.
internal class LoadTask : BackgroundTask<Void?, String?> {
    /**
     * Mode values; each constructor fixes one, and every callback branches on it.
     */
    companion object {
        private const val mode_dbSeeding = 0
        private const val mode_moreApps = 1
    }
    /**
     * Holds either the application or the dialogue, and the callbacks cast it by mode, so mode and
     * context must always be set together by the same constructor.
     */
    private val context: ContextWrapper?
    val mode: Int
    private val urlString: String?

    constructor(application: MainTTSApplication) : super(0) {
        // In database mode urlString is empty and is only handed back as the doInBackground
        // result.
        mode = mode_dbSeeding
        context = WeakReference(application).get()
        urlString = ""
    }

    /**
     * The dialogue serves as the context for reading assets and as the target for the parsed
     * items.
     */
    constructor(dialogue: MoreApplicationsDialogue, urlString: String?) : super(0) {
        mode = mode_moreApps
        context = dialogue
        this.urlString = urlString
    }

    override fun onPreExecute() {
        when (mode) {
            // Cleared here and set back to true in onPostExecute, so the flag is false exactly
            // while the database work runs.
            mode_dbSeeding -> (context as MainTTSApplication).logoModeReady = false
        }
    }

    override fun doInBackground(vararg params: Void?): String? {
        return if (mode == mode_dbSeeding) {
            val application = context as MainTTSApplication
            try {
                // An IOException marks the load as failed and is rethrown as an Error, so opening
                // is never attempted after a failed create.
                application.databaseHelper.createDatabase()
            } catch (ioe: IOException) {
                application.loadFailed = true
                throw Error("Unable to create database")
            }
            // android.database.SQLException is rethrown after flagging failure;
            // java.sql.SQLException is only logged, and the method still returns urlString.
            try {
                application.databaseHelper.openDatabase()
            } catch (sqle: android.database.SQLException) {
                application.loadFailed = true
                throw sqle
            } catch (sqle: SQLException) {
                application.loadFailed = true
                sqle.printStackTrace()
            }
            urlString
        } else {
            val moreApps = context as MoreApplicationsDialogue
            // Starts as the dialogue's placeholder, which is returned unchanged if the read or
            // fetch fails.
            var result: String? = moreApps.placeholder
            if (moreApps.offline) {
                try {
                    // Offline mode reads the whole asset into a buffer sized by available() and
                    // decodes it as UTF-8.
                    val stream = moreApps.getAssets().open("offline_moreapps.json")
                    val size = stream.available()
                    val buffer = ByteArray(size)
                    stream.read(buffer)
                    stream.close()
                    result = String(buffer, StandardCharsets.UTF_8)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            } else {
                var urlconnection: HttpURLConnection? = null
                try {
                    val url = URL(urlString)
                    urlconnection = url.openConnection() as HttpURLConnection

                    val rd = BufferedReader(InputStreamReader(urlconnection.inputStream))
                    val sb = StringBuilder()
                    var line: String? = ""
                    // The lambda stores the next line and yields it, so the loop ends when
                    // readLine returns null at the end of the stream; lines are joined without
                    // separators.
                    while ({ line = rd.readLine(); line }() != null) {
                        sb.append(line)
                    }
                    rd.close()
                    // Trims whitespace: first steps startIndex forward to the first non-whitespace
                    // character, then steps endIndex back to the last one. For "  [{}] " start
                    // stops at 2 and end at 5, giving "[{}]"; for "   " start runs to 3, past end
                    // 2, and the result is empty.
                    result = run {
                        val value = sb.toString()
                        var startIndex = 0
                        var endIndex = value.length - 1
                        var startFound = false
                        while (startIndex <= endIndex) {
                            val index = if (!startFound) startIndex else endIndex
                            val match = Character.isWhitespace(value[index]) || Character.isSpaceChar(value[index])
                            if (!startFound) {
                                if (!match) startFound = true else startIndex++
                            } else {
                                if (match) endIndex-- else break
                            }
                        }
                        value.subSequence(startIndex, endIndex + 1).toString()
                    }
                } catch (ex: java.lang.Exception) {
                } finally {
                    // Runs whether the fetch succeeded or threw.
                    urlconnection?.disconnect()
                }
            }
            result
        }
    }

    override fun onPostExecute(result: String?) {
        when (mode) {
            mode_dbSeeding -> (context as MainTTSApplication).logoModeReady = true
            else -> {
                val moreApps = context as MoreApplicationsDialogue
                // A null or empty result skips both parsing and the grid refresh.
                if (result != null && result.length > 0) {
                    try {
                        val jarray = JSONArray(result)
                        // Each object needs "img", "title" and "playstore"; a missing key throws
                        // JSONException, which ends the loop but keeps the items already added.
                        // Backslashes are stripped from the image value.
                        for (i in 0 until jarray.length()) {

                            val moreAppItem = MoreAppItem()
                            moreAppItem.offline = true
                            val jobject = jarray.getJSONObject(i)
                            moreAppItem.moreApplicationImg = jobject.getString("img").replace("\\", "")
                            moreAppItem.moreApplicationTitle = jobject.getString("title")
                            moreAppItem.moreApplicationPlayStore = jobject.getString("playstore")
                            // This flag tells the adapter whether the image value is a drawable
                            // name or a URL to load.
                            moreAppItem.offline = moreApps.offline
                            moreApps.items.add(moreAppItem)

                        }

                    } catch (jsone: JSONException) {
                        jsone.printStackTrace()

                    }
                    // Refreshes even after a parse error, so any items added before it are shown.
                    moreApps.adapter.notifyDataSetChanged()
                    moreApps.gvMoreAppsGV.invalidateViews()

                }
            }
        }
    }
}
