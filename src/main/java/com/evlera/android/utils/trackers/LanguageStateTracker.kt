/*
 * Declares reading the system language and the app language as strings, and refreshing the saved
 * language.
 */
package com.evlera.android.utils.trackers

interface LanguageStateTracker {

    fun getSystemLanguage(): String

    fun getAppLanguage(): String

    fun refreshSavedLanguage()
}
