/*
 * Exposes SQLiteDatabase, SQLiteOpenHelper and CancellationSignal operations as static functions.
 * Each one makes a single direct call to the platform method and passes its arguments and result
 * through unchanged. Because it is an object with @JvmStatic members, Java code can call it
 * without an instance. The API-level annotation on the object means callers must check the running
 * API level before using any member.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build.VERSION_CODES
import android.os.CancellationSignal
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * Helper class for accessing API level 16 methods in [SQLiteDatabase] and [SQLiteOpenHelper].
 */
@RequiresApi(VERSION_CODES.JELLY_BEAN)
@RestrictTo(LIBRARY_GROUP)
object SqliteCompat {

    @JvmStatic
    @RestrictTo(LIBRARY_GROUP)
    fun cancel(cancellationSignal: CancellationSignal) {
        // Cancelling aborts the query that was given this signal; that query then throws
        // OperationCanceledException.
        cancellationSignal.cancel()
    }

    @JvmStatic
    @RestrictTo(LIBRARY_GROUP)
    fun createCancellationSignal(): CancellationSignal {
        return CancellationSignal()
    }

    @JvmStatic
    @RestrictTo(LIBRARY_GROUP)
    fun deleteDatabase(file: File): Boolean {
        // Deletes the database file together with the journal and other side files that SQLite
        // creates next to it.
        return SQLiteDatabase.deleteDatabase(file)
    }

    @JvmStatic
    @RestrictTo(LIBRARY_GROUP)
    fun disableWriteAheadLogging(sQLiteDatabase: SQLiteDatabase) {
        sQLiteDatabase.disableWriteAheadLogging()
    }

    @JvmStatic
    @RestrictTo(LIBRARY_GROUP)
    fun isWriteAheadLoggingEnabled(sQLiteDatabase: SQLiteDatabase): Boolean {
        return sQLiteDatabase.isWriteAheadLoggingEnabled
    }

    @JvmStatic
    @RestrictTo(LIBRARY_GROUP)
    fun rawQuery(
        sQLiteDatabase: SQLiteDatabase,
        sql: String,
        selectionArgs: Array<String>,
        editTable: String?,
        cancellationSignal: CancellationSignal,
        cursorFactory: SQLiteDatabase.CursorFactory
    ): Cursor {
        // rawQueryWithFactory takes the cursor factory first, so its argument order differs from
        // this function's parameters. editTable may be null.
        val cursor = sQLiteDatabase.rawQueryWithFactory(
            cursorFactory, sql, selectionArgs, editTable, cancellationSignal
        )
        return cursor
    }

    @JvmStatic
    @RestrictTo(LIBRARY_GROUP)
    fun setForeignKeyConstraintsEnabled(sQLiteDatabase: SQLiteDatabase, enable: Boolean) {
        sQLiteDatabase.setForeignKeyConstraintsEnabled(enable)
    }

    @JvmStatic
    @RestrictTo(LIBRARY_GROUP)
    fun setWriteAheadLoggingEnabled(sQLiteOpenHelper: SQLiteOpenHelper, enabled: Boolean) {
        // The setting goes through the helper, so it applies to the database the helper opens.
        sQLiteOpenHelper.setWriteAheadLoggingEnabled(enabled)
    }
}
