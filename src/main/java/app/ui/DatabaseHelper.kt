/*
 * createDatabase must run before openDatabase. It copies the asset of the same name into the
 * target file unless that file already exists. openDatabase then opens the file read-write without
 * going through the helper's version handling, so onCreate and onUpgrade never run for that
 * handle.
 */
package app.ui

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// Opens the logo database, first copying it from the assets when the app has none yet. An empty
// databasePath means the app's own database folder.
class DatabaseHelper(
    private val context: Context,
    private val name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {
    var loadedListener: Context? = null
    var databasePath = ""
    private var database: SQLiteDatabase? = null

    private fun file() = if (databasePath.isEmpty()) context.getDatabasePath(name) else File(databasePath, name)

    @Throws(IOException::class)
    fun createDatabase() {
        val file = file()
        // An existing file is never overwritten, so changes saved in it survive later calls.
        if (file.exists()) {
            return
        }
        file.parentFile?.mkdirs()
        // A failed copy throws IOException to the caller, for example when the folder cannot be
        // created.
        context.assets.open(name).use { input -> FileOutputStream(file).use { input.copyTo(it) } }
    }

    fun openDatabase() {
        database = SQLiteDatabase.openDatabase(file().path, null, SQLiteDatabase.OPEN_READWRITE)
    }

    // The copied database already holds its tables.
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
