/*
 * Every write goes through write, which runs its block on Room's write path inside one explicit
 * transaction, and every read goes through read, which maps a cursor from a pooled query and then
 * closes and releases both. Shared statements and insertion adapters compile their SQL once and
 * are acquired and released around each use. The current channel is the row whose packageSlug is
 * NULL, and setCurrentEPG leaves epg_programs holding the one program it was given. Cursor rows
 * map back to entities through the text and flag helpers, which keep SQL NULL as Kotlin null.
 */
package local.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable
import androidx.sqlite.db.SupportSQLiteStatement
import android.database.Cursor
import unnamed.ChannelEntity
import unnamed.EpgProgramEntity

/**
 * The [ChannelDao] the database hands out: the queries of the interface written against Room's
 * runtime, as Room's compiler writes them.
 */
class ChannelDaoImpl(private val db: RoomDatabase) : ChannelDao {

    /**
     * Both adapters share one column list and differ only in the conflict clause: REPLACE
     * overwrites a clashing row, while ABORT makes the insert throw.
     */
    private val channelInsertReplace = channelAdapter(db, "INSERT OR REPLACE")
    private val channelInsert = channelAdapter(db, "INSERT OR ABORT")

    /**
     * title is bound with bindString, so it must be non-null; the two booleans are stored as 1 or
     * 0.
     */
    private val epgInsert = object : EntityInsertionAdapter<EpgProgramEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `epg_programs` (`title`,`description`,`startTime`,`endTime`,`thumbnail`,`slug`," +
                "`isLorbetorHome`,`isPlayable`,`categorySlug`,`channelSlug`,`subtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: EpgProgramEntity) {
            statement.bindString(1, entity.title)
            statement.bindTextOrNull(2, entity.description)
            statement.bindTextOrNull(3, entity.startTime)
            statement.bindTextOrNull(4, entity.endTime)
            statement.bindTextOrNull(5, entity.thumbnail)
            statement.bindTextOrNull(6, entity.slug)
            statement.bindLong(7, if (entity.isLorbetorHome) 1 else 0)
            statement.bindLong(8, if (entity.isPlayable) 1 else 0)
            statement.bindTextOrNull(9, entity.categorySlug)
            statement.bindTextOrNull(10, entity.channelSlug)
            statement.bindTextOrNull(11, entity.subtitle)
        }
    }

    /**
     * Each statement is compiled once and reused, so every acquire must be paired with a release.
     */
    private val deleteChannelsOfPackage = statement(db, "DELETE FROM channels WHERE packageSlug = ?")
    private val deleteAll = statement(db, "DELETE FROM channels")
    private val deleteCurrent = statement(db, "DELETE FROM channels WHERE packageSlug IS NULL")
    private val deleteAllEpg = statement(db, "DELETE FROM epg_programs")

    /**
     * All rows go in within one transaction, so if any insert throws, none of them are committed.
     */
    override suspend fun setChannels(channels: List<ChannelEntity>) = write { channelInsertReplace.insert(channels) }

    override suspend fun getChannels(packageSlug: String): List<ChannelEntity> {
        // The second argument is the number of placeholders; index 1 is then bound with the slug.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM channels WHERE packageSlug = ?", 1)
        query.bindString(1, packageSlug)
        // Reads every row in cursor order; no match yields an empty list.
        return read(query) { cursor -> buildList { while (cursor.moveToNext()) add(cursor.toChannel()) } }
    }

    override suspend fun deleteChannels(packageSlug: String) = write {
        val statement = deleteChannelsOfPackage.acquire()
        statement.bindString(1, packageSlug)
        try {
            statement.executeUpdateDelete()
        } finally {
            // Released in finally so the shared statement goes back even when the delete throws.
            deleteChannelsOfPackage.release(statement)
        }
    }

    override suspend fun deleteAllChannels() = write { execute(deleteAll) }

    /**
     * With OR ABORT a clashing row makes the insert throw and the transaction rolls back.
     */
    override suspend fun insertChannel(channel: ChannelEntity) = write { channelInsert.insert(channel) }

    override suspend fun deleteCurrentChannel() = write { execute(deleteCurrent) }

    /**
     * LIMIT 1 and moveToFirst give null when no row has a NULL packageSlug.
     */
    override suspend fun getCurrentChannel(): ChannelEntity? =
        read(RoomSQLiteQuery.acquire("SELECT * FROM channels WHERE packageSlug IS NULL LIMIT 1", 0)) { if (it.moveToFirst()) it.toChannel() else null }

    /** Replaces the current row (the one with no packageSlug) in one transaction, leaving package rows be. */
    override suspend fun setCurrentChannel(channel: ChannelEntity) = write {
        // Deleting first removes the old current row even when its key differs from the new one,
        // and a failed insert rolls the delete back too.
        execute(deleteCurrent)
        // The copy forces packageSlug to null, so the stored row counts as current whatever the
        // argument carried.
        channelInsertReplace.insert(channel.copy(packageSlug = null))
    }

    override suspend fun deleteAllEpgPrograms() = write { execute(deleteAllEpg) }

    override suspend fun insertEpgProgram(epgProgramEntity: EpgProgramEntity) = write { epgInsert.insert(epgProgramEntity) }

    /**
     * There is no ORDER BY, so if insertEpgProgram has added several rows, which one comes back is
     * not fixed by the query.
     */
    override suspend fun getCurrentEPG(): EpgProgramEntity? =
        read(RoomSQLiteQuery.acquire("SELECT * FROM epg_programs LIMIT 1", 0)) { if (it.moveToFirst()) it.toEpgProgram() else null }

    /** Empties the table and inserts the program in one transaction. */
    override suspend fun setCurrentEPG(epgProgramEntity: EpgProgramEntity) = write {
        // Emptying the table first leaves exactly this program once the transaction commits.
        execute(deleteAllEpg)
        epgInsert.insert(epgProgramEntity)
    }

    /**
     * If block throws, setTransactionSuccessful is skipped, endTransaction rolls everything back,
     * and the exception reaches the suspending caller.
     */
    private suspend fun write(block: () -> Unit) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                block()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    /**
     * The affected-row count from executeUpdateDelete is discarded.
     */
    private fun execute(shared: SharedSQLiteStatement) {
        val statement = shared.acquire()
        try {
            statement.executeUpdateDelete()
        } finally {
            shared.release(statement)
        }
    }

    /**
     * Runs outside a transaction; the CancellationSignal lets a cancelled coroutine stop the
     * query, and finally closes the cursor and returns the query to Room's pool even when map
     * throws, so the query must not be used again afterwards.
     */
    private suspend fun <T> read(query: RoomSQLiteQuery, map: (Cursor) -> T): T =
        CoroutinesRoom.execute(db, false, android.os.CancellationSignal(), Callable {
            val cursor = db.query(query, null)
            try {
                map(cursor)
            } finally {
                cursor.close()
                query.release()
            }
        })

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if a column is missing; uuid is read
     * with plain getString while the nullable columns go through text and flag.
     */
    private fun Cursor.toChannel(): ChannelEntity = ChannelEntity(
        uuid = getString(getColumnIndexOrThrow("uuid")),
        slug = text("slug"),
        favorite = flag("favorite"),
        name = text("name"),
        description = text("description"),
        logo = text("logo"),
        categorySlug = text("categorySlug"),
        url = text("url"),
        packageSlug = text("packageSlug"),
        lcn = text("lcn"),
        canFavorite = flag("canFavorite"),
    )

    /**
     * title is read with plain getString; the two flags count as true for any nonzero value, and a
     * NULL reads as 0 and so as false.
     */
    private fun Cursor.toEpgProgram(): EpgProgramEntity = EpgProgramEntity(
        title = getString(getColumnIndexOrThrow("title")),
        description = text("description"),
        startTime = text("startTime"),
        endTime = text("endTime"),
        thumbnail = text("thumbnail"),
        slug = text("slug"),
        isLorbetorHome = getInt(getColumnIndexOrThrow("isLorbetorHome")) != 0,
        isPlayable = getInt(getColumnIndexOrThrow("isPlayable")) != 0,
        categorySlug = text("categorySlug"),
        channelSlug = text("channelSlug"),
        subtitle = text("subtitle"),
    )

    /**
     * Checks isNull first, so a NULL column stays null.
     */
    private fun Cursor.text(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    /**
     * NULL gives null, 0 gives false, and any other value, such as 2, gives true.
     */
    private fun Cursor.flag(column: String): Boolean? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) != 0 }

    companion object {
        /**
         * No type converters are needed, since every column is bound as text or integer.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()

        private fun SupportSQLiteStatement.bindTextOrNull(index: Int, value: String?) {
            if (value == null) bindNull(index) else bindString(index, value)
        }

        /**
         * Writes true as 1, false as 0 and null as NULL, the inverse of flag.
         */
        private fun SupportSQLiteStatement.bindFlagOrNull(index: Int, value: Boolean?) {
            if (value == null) bindNull(index) else bindLong(index, if (value) 1 else 0)
        }

        private fun statement(db: RoomDatabase, sql: String) = object : SharedSQLiteStatement(db) {
            override fun createQuery(): String = sql
        }

        /**
         * The verb prefixes the statement, e.g. "INSERT OR REPLACE INTO `channels` ..."; bind
         * fills indices 1 to 11 in the same order as the column list.
         */
        private fun channelAdapter(db: RoomDatabase, verb: String) = object : EntityInsertionAdapter<ChannelEntity>(db) {
            override fun createQuery(): String =
                "$verb INTO `channels` (`uuid`,`slug`,`favorite`,`name`,`description`,`logo`,`categorySlug`,`url`," +
                    "`packageSlug`,`lcn`,`canFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ChannelEntity) {
                statement.bindString(1, entity.uuid)
                statement.bindTextOrNull(2, entity.slug)
                statement.bindFlagOrNull(3, entity.favorite)
                statement.bindTextOrNull(4, entity.name)
                statement.bindTextOrNull(5, entity.description)
                statement.bindTextOrNull(6, entity.logo)
                statement.bindTextOrNull(7, entity.categorySlug)
                statement.bindTextOrNull(8, entity.url)
                statement.bindTextOrNull(9, entity.packageSlug)
                statement.bindTextOrNull(10, entity.lcn)
                statement.bindFlagOrNull(11, entity.canFavorite)
            }
        }
    }
}
