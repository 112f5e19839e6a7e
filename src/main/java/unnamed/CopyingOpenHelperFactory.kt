/*
 * Wraps another open-helper factory: each create call first asks the delegate for a helper from
 * the same configuration, then passes that helper, two configuration values and the three nullable
 * copy sources, unchanged, to k.
 */
package unnamed

import androidx.room.k
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable

internal class CopyingOpenHelperFactory(
    val mCopyFromAssetPath: String?,
    val mCopyFromFile: File?,
    val mCopyFromInputStream: Callable<InputStream>?,
    val mDelegate: SupportSQLiteOpenHelper.Factory
) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.b): SupportSQLiteOpenHelper =
        k(
            configuration.a,
            mCopyFromAssetPath,
            mCopyFromFile,
            mCopyFromInputStream,
            configuration.c.a,
            mDelegate.create(configuration)
        )
}
