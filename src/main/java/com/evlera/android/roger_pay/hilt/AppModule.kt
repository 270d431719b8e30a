/*
 * Supplies app-wide singletons to Hilt, mostly by binding implementations to interfaces or
 * wrapping platform services. PersistenceInterface is the state they share: the database callback
 * resets its sync timestamps and access token, and the language tracker reads and writes its last
 * known language. The String under the AppId qualifier sets the database file name, so changing it
 * makes Room open a different file.
 */
package com.evlera.android.roger_pay.hilt

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.WorkManager
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.data.repository.database.DactylDatabase
import com.evlera.android.roger_pay.data.repository.preferences.PersistenceImpl
import com.evlera.android.roger_pay.data.repository.preferences.PersistenceInterface
import com.evlera.android.utils.trackers.AppLifeTracker
import com.evlera.android.utils.trackers.AppLifeTrackerImpl
import com.evlera.android.utils.trackers.ConnectionObserver
import com.evlera.android.utils.trackers.LanguageStateTracker
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlin.annotation.AnnotationRetention

@Module
internal object AppModule {

    /**
     * The AppId qualifier keeps this plain String apart from any other String binding.
     */
    @AppId
    @Provides
    internal fun provideAppId() = "com.evlera.android.roger_pay"

    @Singleton
    @Provides
    internal fun provideWorkManager(@ApplicationContext context: Context) = WorkManager.getInstance(context)

    @Singleton
    @Provides
    internal fun provideRoomDatabase(
        @ApplicationContext context: Context,
        persistence: PersistenceInterface,
        @AppId appId: String
    ): DactylDatabase {
        // The file name becomes "com.evlera.android.roger_pay-db". With
        // fallbackToDestructiveMigration, a schema change that has no migration path drops all
        // data instead of failing, and that runs the callback below.
        return Room.databaseBuilder(context, DactylDatabase::class.java, "$appId-db")
            .addCallback(object : RoomDatabase.Callback() {
                // The database was recreated, so local sync state and the session are reset
                override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                    super.onDestructiveMigration(db)
                    persistence.initAllSyncTimestamps()
                    persistence.accessToken = null
                }
            })
            .fallbackToDestructiveMigration()
            .build()
    }

    @Singleton
    @Provides
    internal fun provideLanguageTracker(
        @ApplicationContext context: Context,
        persistence: PersistenceInterface
    ): LanguageStateTracker = object : LanguageStateTracker {
        override fun getSystemLanguage(): String = context.getString(R.string.system_language)
        // Returns an empty string, not null, until a language has been saved.
        override fun getAppLanguage(): String = persistence.lastKnownLanguage ?: ""
        override fun refreshSavedLanguage() {
            // Saves the current system language, so getAppLanguage then matches getSystemLanguage
            // until the resource value changes.
            persistence.lastKnownLanguage = getSystemLanguage()
        }
    }

    @Singleton
    @Provides
    internal fun provideLifeTracker(impl: AppLifeTrackerImpl): AppLifeTracker = impl

    @Singleton
    @Provides
    internal fun provideConnectionObserver(@ApplicationContext context: Context): ConnectionObserver =
        ConnectionObserver(context)

    @Singleton
    @Provides
    internal fun providePersistenceInterface(impl: PersistenceImpl): PersistenceInterface = impl

    /**
     * Marks the String binding for the application id; binary retention keeps the annotation in
     * compiled classes.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AppId
}
