/*
 * A Dagger module in the singleton component that supplies SharedPreferences, the Room database
 * and its ChannelDao. The factory objects below call the same functions directly.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import local.database.LorbetorTVDatabase
import local.database.dao.ChannelDao

/** The app's preferences file and its database. */
@Module
@InstallIn(SingletonComponent::class)
object LocalModule {

    private const val PREFERENCES = "lorbetor_preferences"
    private const val DATABASE = "lorbetor_tv.db"

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * With fallbackToDestructiveMigration, a schema version change that has no migration drops and
     * recreates the tables. Stored rows are lost instead of the open failing.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): LorbetorTVDatabase =
        Room.databaseBuilder(context, LorbetorTVDatabase::class.java, DATABASE)
            .fallbackToDestructiveMigration()
            .build()

    /**
     * This binding is unscoped, but it reads the DAO from the singleton database, so every request
     * goes through the same database instance.
     */
    @Provides
    fun provideChannelDao(database: LorbetorTVDatabase): ChannelDao = database.channelDao
}

// The factories the Dagger graph calls for the local bindings; each hands on to LocalModule.

object SharedPreferencesFactory {
    @JvmStatic fun provide(context: Context): SharedPreferences = LocalModule.provideSharedPreferences(context)
}

object DatabaseFactory {
    /**
     * Calling this directly builds a new database each time. Only the Dagger component's singleton
     * scope reuses one.
     */
    @JvmStatic fun provide(context: Context): LorbetorTVDatabase = LocalModule.provideDatabase(context)
}

object ChannelDaoFactory {
    @JvmStatic fun provide(database: LorbetorTVDatabase): ChannelDao = LocalModule.provideChannelDao(database)
}
