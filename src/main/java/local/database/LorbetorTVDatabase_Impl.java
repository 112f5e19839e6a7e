/*
 * Builds the Room database for the channels and epg_programs tables: createOpenHelper gives
 * RoomOpenHelper a Delegate and two hash strings, and the SQLite helper made from them calls that
 * Delegate to create, drop, migrate, open and validate the file. onOpen records the connection and
 * starts the invalidation tracker that watches both tables for writes. clearAllTables empties both
 * tables off the main thread, and getChannelDao hands every caller one shared ChannelDaoImpl. The
 * other overrides declare no auto migrations and list the type converters ChannelDao needs.
 */
package local.database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import local.database.dao.ChannelDao;
import local.database.dao.ChannelDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.migration.Migration;

/**
 * Same two tables, SQL, layout checks and hash strings as LorbetorMobileDatabase_Impl. This class
 * passes 8 rather than 10 to RoomOpenHelper.Delegate and builds its ChannelDao lazily.
 */
public final class LorbetorTVDatabase_Impl extends LorbetorTVDatabase {
    /**
     * Volatile so a DAO written inside the synchronized block is fully visible to threads that
     * read it on the unlocked fast path of getChannelDao.
     */
    public volatile ChannelDao _channelDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed, because
        // all the work below blocks on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The two deletes commit together; an exception in either skips
            // setTransactionSuccessful and endTransaction then rolls both back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `channels`");
            _db.execSQL("DELETE FROM `epg_programs`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpointing the WAL first moves logged pages into the main file, letting VACUUM
            // reclaim the freed space; the query cursor is only needed for its effect and is
            // closed right away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call was nested
            // in a caller's transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Both maps are empty because no FTS shadow tables or views are declared; observers
        // registered for either table name are notified after writes to it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "channels", "epg_programs");
    }

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // RoomOpenHelper reads 8 as the schema version; the identity hash and legacy hash after
        // the Delegate are compared with what room_master_table stores.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Called for a new file and after dropAllTables in a destructive migration, so IF
                // NOT EXISTS keeps the statement from failing on a table that is still there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`uuid` TEXT NOT NULL, `slug` TEXT, `favorite` INTEGER, `name` TEXT, `description` TEXT, `logo` TEXT, `categorySlug` TEXT, `url` TEXT, `packageSlug` TEXT, `lcn` TEXT, `canFavorite` INTEGER, PRIMARY KEY(`uuid`))");
                // title is the primary key, so two programs with the same title cannot both be
                // stored. isLorbetorHome and isPlayable are NOT NULL and must always have a value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `epg_programs` (`title` TEXT NOT NULL, `description` TEXT, `startTime` TEXT, `endTime` TEXT, `thumbnail` TEXT, `slug` TEXT, `isLorbetorHome` INTEGER NOT NULL, `isPlayable` INTEGER NOT NULL, `categorySlug` TEXT, `channelSlug` TEXT, `subtitle` TEXT, PRIMARY KEY(`title`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row with id 42, whose hash has to equal the
                // identity hash passed to RoomOpenHelper for the file to open later.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75b23858e6619b14c0292a4444b06509')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // All rows in both tables are lost here, and every registered callback hears about
                // it after the drops; the null check covers the case where no callbacks were
                // registered.
                db.execSQL("DROP TABLE IF EXISTS `channels`");
                db.execSQL("DROP TABLE IF EXISTS `epg_programs`");
                List<? extends RoomDatabase.Callback> _callbacks = LorbetorTVDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // Passes first creation of the file on to each registered callback, if any were
                // registered.
                List<? extends RoomDatabase.Callback> _callbacks = LorbetorTVDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Setting mDatabase and starting the tracker before the user callbacks lets a
                // callback run queries or register observers during onOpen.
                LorbetorTVDatabase_Impl.this.mDatabase = db;
                LorbetorTVDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> _callbacks = LorbetorTVDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
                // Clears Room's FTS content sync triggers once migrations finish, so triggers left
                // in the file do not outlast a schema change.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected table layouts with the ones found in the database.
            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Each expected Column gives name, SQLite type, NOT NULL flag and primary key
                // position; uuid is key column 1 and NOT NULL, and the other ten columns are
                // nullable with position 0.
                final HashMap<String, TableInfo.Column> _columnsChannels = new HashMap<String, TableInfo.Column>(11);
                _columnsChannels.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                _columnsChannels.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, 1));
                _columnsChannels.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, 1));
                _columnsChannels.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsChannels.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsChannels.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                _columnsChannels.put("categorySlug", new TableInfo.Column("categorySlug", "TEXT", false, 0, null, 1));
                _columnsChannels.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsChannels.put("packageSlug", new TableInfo.Column("packageSlug", "TEXT", false, 0, null, 1));
                _columnsChannels.put("lcn", new TableInfo.Column("lcn", "TEXT", false, 0, null, 1));
                _columnsChannels.put("canFavorite", new TableInfo.Column("canFavorite", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannels = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannels = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
                // The layout read from the file must equal the expected one in columns, foreign
                // keys and indices; any difference, such as an added index, counts as a mismatch.
                final TableInfo _existingChannels = TableInfo.read(db, "channels");
                if (!_infoChannels.equals(_existingChannels)) {
                    // The check stops at the first table that differs, so epg_programs is not read
                    // if channels fails; the message shows the expected and found layouts, and
                    // Room will not open the database.
                    return new RoomOpenHelper.ValidationResult(false, "channels(local.database.entity.ChannelEntity).\n"
                            + " Expected:\n" + _infoChannels + "\n"
                            + " Found:\n" + _existingChannels);
                }
                final HashMap<String, TableInfo.Column> _columnsEpgPrograms = new HashMap<String, TableInfo.Column>(11);
                // title is the only key column, and the NOT NULL flags on isLorbetorHome and
                // isPlayable must match the CREATE statement for the check to pass.
                _columnsEpgPrograms.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, 1));
                _columnsEpgPrograms.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsEpgPrograms.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
                _columnsEpgPrograms.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
                _columnsEpgPrograms.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
                _columnsEpgPrograms.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, 1));
                _columnsEpgPrograms.put("isLorbetorHome", new TableInfo.Column("isLorbetorHome", "INTEGER", true, 0, null, 1));
                _columnsEpgPrograms.put("isPlayable", new TableInfo.Column("isPlayable", "INTEGER", true, 0, null, 1));
                _columnsEpgPrograms.put("categorySlug", new TableInfo.Column("categorySlug", "TEXT", false, 0, null, 1));
                _columnsEpgPrograms.put("channelSlug", new TableInfo.Column("channelSlug", "TEXT", false, 0, null, 1));
                _columnsEpgPrograms.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEpgPrograms = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEpgPrograms = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEpgPrograms = new TableInfo("epg_programs", _columnsEpgPrograms, _foreignKeysEpgPrograms, _indicesEpgPrograms);
                final TableInfo _existingEpgPrograms = TableInfo.read(db, "epg_programs");
                if (!_infoEpgPrograms.equals(_existingEpgPrograms)) {
                    return new RoomOpenHelper.ValidationResult(false, "epg_programs(local.database.entity.EpgProgramEntity).\n"
                            + " Expected:\n" + _infoEpgPrograms + "\n"
                            + " Found:\n" + _existingEpgPrograms);
                }
                // Reached only when both tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "75b23858e6619b14c0292a4444b06509", "775496889059f6a4e5e2a86cc400be85");
        // The database file takes the Room configuration's name; a null name makes it in-memory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration builds the real helper, which calls RoomOpenHelper to
        // create, upgrade and validate the file the first time it is opened.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto migrations exist, so the spec map is ignored and an empty list comes back.
        return new ArrayList<Migration>();
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // ChannelDao is mapped to the converter classes ChannelDaoImpl declares, letting Room
        // verify that each was provided.
        _typeConvertersMap.put(ChannelDao.class, ChannelDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ChannelDao getChannelDao() {
        // Fast path with no lock once the DAO exists; the volatile field makes the unlocked read
        // see a fully built object.
        if (_channelDao != null) {
            return _channelDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because two threads can both see null above; only
                // the first to enter builds the ChannelDaoImpl, and the second returns that same
                // instance.
                if(_channelDao == null) {
                    _channelDao = new ChannelDaoImpl(this);
                }
                return _channelDao;
            }
        }
    }
}
