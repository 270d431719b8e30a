/*
 * Room DAO for the users table: saveUser runs deleteAll then the inherited insert in one
 * transaction, leaving just the given user, while getAll gives a one-shot snapshot and listAll
 * gives LiveData that re-emits whenever the table changes.
 */
package com.evlera.android.roger_pay.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.evlera.android.roger_pay.data.entities.User
import com.evlera.android.utils.database.BaseDao

import io.reactivex.Single

@Dao
interface UserDao : BaseDao<User> {

    @Query("SELECT * FROM users")
    fun getAll(): Single<MutableList<User>>

    /** Replaces any stored user with the given one. */
    @Transaction
    fun saveUser(user: User) {
        deleteAll()
        insert(user)
    }

    @Transaction
    @Query("SELECT * FROM users")
    fun listAll(): LiveData<MutableList<User>>

    @Query("DELETE FROM users")
    fun deleteAll()

}
