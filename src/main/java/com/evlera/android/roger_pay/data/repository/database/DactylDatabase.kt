/*
 * Room database holding only the User table, with its schema version taken from a build constant;
 * purgeUserData, required by AuthDatabase, clears all users only once the returned Completable is
 * subscribed.
 */
package com.evlera.android.roger_pay.data.repository.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.evlera.android.bases.repository.AuthDatabase
import com.evlera.android.roger_pay.BuildConfig
import com.evlera.android.roger_pay.data.entities.User

import io.reactivex.Completable

@Database(
   entities = [User::class],
   version = BuildConfig.BASE_VERSION_CODE
)
abstract class DactylDatabase : RoomDatabase(), AuthDatabase {

    abstract fun userDao(): UserDao

    override fun purgeUserData(): Completable {
        return Completable.fromAction { userDao().deleteAll() }
    }

}
