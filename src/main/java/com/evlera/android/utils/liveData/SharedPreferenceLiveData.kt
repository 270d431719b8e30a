/*
 * Exposes one SharedPreferences entry as LiveData, wrapped in State and read through the read
 * lambda. It reads the current value when it becomes active and listens for changes to its key
 * only while active. The typed helpers bind a key and a default to the matching getter.
 */
package com.evlera.android.utils.liveData

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/** The value stored under [key], re-read whenever that key changes while observed. */
class SharedPreferenceLiveData<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val read: SharedPreferences.() -> T
) : LiveData<SharedPreferenceLiveData.State<T>>() {

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; changes to
     * other keys are ignored.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) postValue(State(prefs.read()))
    }

    override fun onActive() {
        // setValue gives observers the current value at once, so a change made while inactive is
        // not missed.
        value = State(prefs.read())
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    data class State<T>(val value: T)
}

fun SharedPreferences.intLiveData(key: String, default: Int) = SharedPreferenceLiveData(this, key) { getInt(key, default) }

/**
 * The elvis turns a null result into the default, so the value type stays a non-null String.
 */
fun SharedPreferences.stringLiveData(key: String, default: String) =
    SharedPreferenceLiveData(this, key) { getString(key, default) ?: default }

fun SharedPreferences.booleanLiveData(key: String, default: Boolean) =
    SharedPreferenceLiveData(this, key) { getBoolean(key, default) }

fun SharedPreferences.floatLiveData(key: String, default: Float) = SharedPreferenceLiveData(this, key) { getFloat(key, default) }

fun SharedPreferences.longLiveData(key: String, default: Long) = SharedPreferenceLiveData(this, key) { getLong(key, default) }

fun SharedPreferences.stringSetLiveData(key: String, default: Set<String>) =
    SharedPreferenceLiveData(this, key) { getStringSet(key, default) ?: default }
