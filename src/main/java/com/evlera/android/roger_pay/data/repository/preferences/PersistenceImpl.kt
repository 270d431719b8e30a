/*
 * Stores the app's session values on top of BasePersistence. The refresh token and FCM token go
 * through the base class's encrypted-preference calls, while the two boolean flags go through its
 * plain shared-preference calls. Each flag reads false until its note method writes true. Of the
 * two flags, the sync-timestamp reset methods clear only the logged-before flag.
 */
package com.evlera.android.roger_pay.data.repository.preferences

import android.content.Context

import com.evlera.android.bases.persistence.BasePersistence

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PersistenceImpl @Inject constructor(
    @ApplicationContext context: Context,
    appId: String
) : BasePersistence(context, appId), PersistenceInterface {

    override var refreshToken: String?
        get() = getNullableStringFromEncryptedPreferences(REFRESH_TOKEN, null)
        set(value) {
            // Null and empty input both delete the key rather than storing it, so the getter then
            // falls back to its null default.
            when (value.isNullOrEmpty()) {
                true -> removeEncryptedPreference(REFRESH_TOKEN)
                else -> putStringToEncryptedPreferences(REFRESH_TOKEN, value)
            }
        }

    override var fcmTokenId: String?
        get() = getNullableStringFromEncryptedPreferences(FCM_TOKEN_ID, null)
        set(value) {
            // This follows the same rule as refreshToken: null or an empty string removes the
            // stored key.
            when (value.isNullOrEmpty()) {
                true -> removeEncryptedPreference(FCM_TOKEN_ID)
                else -> putStringToEncryptedPreferences(FCM_TOKEN_ID, value)
            }
        }

    /**
     * Delegates to the user-related reset, so no other key is cleared here.
     */
    override fun initAllSyncTimestamps() {
        initUserRelatedSyncTimestamps()
    }

    override fun initUserRelatedSyncTimestamps() {
        // After this, wasUserLoggedBefore returns its false default until noteUserLogged runs
        // again.
        removePreference(USER_LOGGED_BEFORE)
    }

    override fun wasUserLoggedBefore(): Boolean {
        return getBooleanFromSharedPreferences(USER_LOGGED_BEFORE, false)
    }

    override fun noteUserLogged() {
        putBooleanToSharedPreferences(USER_LOGGED_BEFORE, true)
    }

    override fun wasPartnerAssociationFormShown(): Boolean {
        return getBooleanFromSharedPreferences(PARTNER_ASSOCIATION_FORM, false)
    }

    override fun noteShowingPartnerAssociationForm() {
        putBooleanToSharedPreferences(PARTNER_ASSOCIATION_FORM, true)
    }

    /**
     * These are the stored keys. Renaming one leaves values already saved under the old key
     * unread.
     */
    companion object {
        private const val USER_LOGGED_BEFORE = "user.logged.before"
        private const val PARTNER_ASSOCIATION_FORM = "partner.association.form"
        private const val REFRESH_TOKEN = "refresh.token"
        private const val FCM_TOKEN_ID = "fcm.token.id"
    }
}
