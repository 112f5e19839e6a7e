/*
 * Builds each SupportSQLiteOpenHelper as a new SqliteOpenHelperImpl, passing on the
 * configuration's context, name, callback, no-backup-directory flag and data-loss-on-recovery
 * flag.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteOpenHelper

internal class DefaultSqliteOpenHelperFactory : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration):
        SupportSQLiteOpenHelper {
        return SqliteOpenHelperImpl(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }
}
