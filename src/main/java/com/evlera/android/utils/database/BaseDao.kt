/*
 * Defines a generic Room DAO contract, so entity DAOs extending it inherit single-item and list
 * insert, replace, update and delete methods.
 */
package com.evlera.android.utils.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    /**
     * REPLACE removes a row with a conflicting key and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replace(item: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceAll(items: List<T>)

    /**
     * Without a conflict strategy Room aborts, so inserting an existing primary key throws.
     */
    @Insert
    fun insert(item: T)

    @Insert
    fun insertAll(items: List<T>)

    @Delete
    fun delete(item: T)

    @Delete
    fun deleteAll(items: List<T>)

    @Update
    fun update(item: T)

    @Update
    fun updateAll(items: List<T>)
}
