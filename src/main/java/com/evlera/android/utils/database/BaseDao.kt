package com.evlera.android.utils.database

/**
 * Each write operation comes in a single-item form and a list form over the same entity type.
 */
interface BaseDao<T> {
    fun replace(item: T)

    fun replaceAll(items: List<T>)

    fun insert(item: T)

    fun insertAll(items: List<T>)

    fun delete(item: T)

    fun deleteAll(items: List<T>)

    fun update(item: T)

    fun updateAll(items: List<T>)
}
