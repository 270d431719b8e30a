/*
 * Persistence contract: access token, its observable form, Firebase token and language, plus two
 * sync-timestamp initializers for implementers.
 */
package com.evlera.android.bases.persistence

import androidx.lifecycle.LiveData

import com.evlera.android.utils.liveData.SharedPreferenceLiveData

interface BasePersistenceInterface {

    fun initUserRelatedSyncTimestamps()

    fun initAllSyncTimestamps()

    val observableAccessToken: LiveData<SharedPreferenceLiveData.State<String>>

    var accessToken: String?

    var firebaseToken: String?

    var lastKnownLanguage: String?
}
