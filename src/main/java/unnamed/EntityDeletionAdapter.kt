package unnamed

import androidx.annotation.RestrictTo
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * A Sql statement for deleting entities.
 *
 * @param database The database which the statement is based on
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
abstract class EntityDeletionAdapter<T>(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {

    /**
     * Acquires a statement, binds the values of the given entity to it and
     * executes it, returning the number of affected rows.
     */
    fun delete(entity: T): Int {
        val stmt = acquire()
        try {
            bind(stmt, entity)
            // Returns the affected row count, 0 when no row matched the entity.
            return stmt.executeUpdateDelete()
        } finally {
            // Released in finally so the statement returns even when bind or execute throws.
            release(stmt)
        }
    }

    /**
     * Statements must bind the values of the entity to the statement.
     */
    abstract fun bind(statement: SupportSQLiteStatement, entity: T)
}
