/*
 * Keeps app settings in two SharedPreferences files named from appId: one plain, and one encrypted
 * with a Keystore-backed AES-256 master key. Each file opens lazily on first use. Typed get, put
 * and remove helpers and LiveData factories wrap each file, and the token and language properties
 * build on them. Subclasses supply the interface's sync-timestamp initializers. Writes use
 * apply(), so the new value is in memory at once and reaches disk asynchronously.
 */
package com.evlera.android.bases.persistence

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.evlera.android.utils.liveData.SharedPreferenceLiveData
import com.evlera.android.utils.liveData.booleanLiveData
import com.evlera.android.utils.liveData.floatLiveData
import com.evlera.android.utils.liveData.intLiveData
import com.evlera.android.utils.liveData.longLiveData
import com.evlera.android.utils.liveData.stringLiveData
import com.evlera.android.utils.liveData.stringSetLiveData

/**
 * Abstract because it leaves both sync-timestamp methods of the interface to subclasses.
 */
@Suppress("unused")
abstract class BasePersistence(
    appContext: Context,
    appId: String
) : BasePersistenceInterface {

    private val prefs: SharedPreferences
            by lazy {
                // For appId "shop", this opens "shop-prefs" in private mode.
                appContext.getSharedPreferences(
                    "$appId$PREFS_AFFIX_STANDARD",
                    Context.MODE_PRIVATE
                )
            }
    private val encryptedSharedPreferences: SharedPreferences
            by lazy {
                // Building the master key creates it if it is absent, and create can throw a
                // security or IO exception that surfaces at the first use of any encrypted member.
                // Key names use AES256_SIV, which is deterministic, so a given name always finds
                // its entry; values use AES256_GCM.
                EncryptedSharedPreferences.create(
                    appContext,
                    "$appId$PREFS_AFFIX_ENCRYPTED",
                    MasterKey.Builder(appContext)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }

    /**
     * Lazy, so the encrypted store opens only when someone observes the token; it watches the same
     * key as accessToken, with "" as the default.
     */
    override val observableAccessToken: LiveData<SharedPreferenceLiveData.State<String>>
            by lazy { encryptedStringLiveData(KEY_AUTH_TOKEN, "") }

    // Setting a null or empty value removes the stored key
    override var accessToken: String?
        get() = getNullableStringFromEncryptedPreferences(KEY_AUTH_TOKEN, null)
        set(value) {
            // Removing rather than storing "" keeps the getter returning null after a clear.
            if (value.isNullOrEmpty()) removeEncryptedPreference(KEY_AUTH_TOKEN)
            else putStringToEncryptedPreferences(KEY_AUTH_TOKEN, value)
        }

    /**
     * Stored in the encrypted file, with the same rule that null or empty removes the key.
     */
    override var firebaseToken: String?
        get() = getNullableStringFromEncryptedPreferences(KEY_FIREBASE_TOKEN, null)
        set(value) {
            if (value.isNullOrEmpty()) removeEncryptedPreference(KEY_FIREBASE_TOKEN)
            else putStringToEncryptedPreferences(KEY_FIREBASE_TOKEN, value)
        }

    /**
     * Unlike the tokens, the language lives in the plain file.
     */
    override var lastKnownLanguage: String?
        get() = getNullableStringFromSharedPreferences(KEY_LANG_KEY, null)
        set(value) {
            if (value.isNullOrEmpty()) removePreference(KEY_LANG_KEY)
            else putStringToSharedPreferences(KEY_LANG_KEY, value)
        }

    /**
     * The plain-file helpers all act on the lazy prefs, and their writes are asynchronous through
     * apply().
     */
    fun removePreference(key: String) = prefs.edit().remove(key).apply()

    /**
     * Getters return the default for an absent key; reading a key stored under another type throws
     * ClassCastException.
     */
    fun getBooleanFromSharedPreferences(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    fun getNullableStringFromSharedPreferences(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    /**
     * With a non-null default, a missing key already yields defaultValue; the elvis only keeps the
     * return type non-null.
     */
    fun getStringFromSharedPreferences(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: ""

    fun getIntFromSharedPreferences(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)

    fun getLongFromSharedPreferences(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)

    fun putBooleanToSharedPreferences(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * A null value removes the key.
     */
    fun putStringToSharedPreferences(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun putIntToSharedPreferences(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun putLongToSharedPreferences(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /**
     * The encrypted helpers mirror the plain ones but use the encrypted file, so the first call to
     * any of them pays its creation cost.
     */
    fun removeEncryptedPreference(key: String) = encryptedSharedPreferences.edit().remove(key).apply()

    fun getBooleanFromEncryptedPreferences(key: String, defaultValue: Boolean) =
        encryptedSharedPreferences.getBoolean(key, defaultValue)

    fun getNullableStringFromEncryptedPreferences(key: String, defaultValue: String?): String? =
        encryptedSharedPreferences.getString(key, defaultValue)

    fun getStringFromEncryptedPreferences(key: String, defaultValue: String): String =
        encryptedSharedPreferences.getString(key, defaultValue) ?: ""

    fun getIntFromEncryptedPreferences(key: String, defaultValue: Int) =
        encryptedSharedPreferences.getInt(key, defaultValue)

    fun getLongFromEncryptedPreferences(key: String, defaultValue: Long) =
        encryptedSharedPreferences.getLong(key, defaultValue)

    fun putBooleanToEncryptedPreferences(key: String, value: Boolean) =
        encryptedSharedPreferences.edit().putBoolean(key, value).apply()

    fun putStringToEncryptedPreferences(key: String, value: String?) =
        encryptedSharedPreferences.edit().putString(key, value).apply()

    fun putIntToEncryptedPreferences(key: String, value: Int) =
        encryptedSharedPreferences.edit().putInt(key, value).apply()

    fun putLongToEncryptedPreferences(key: String, value: Long) =
        encryptedSharedPreferences.edit().putLong(key, value).apply()

    /**
     * Each factory binds a key and default in the plain file through a SharedPreferences
     * extension.
     */
    fun intLiveData(key: String, defValue: Int) =
        prefs.intLiveData(key, defValue)

    fun stringLiveData(key: String, defValue: String) =
        prefs.stringLiveData(key, defValue)

    fun booleanLiveData(key: String, defValue: Boolean) =
        prefs.booleanLiveData(key, defValue)

    fun floatLiveData(key: String, defValue: Float) =
        prefs.floatLiveData(key, defValue)

    fun longLiveData(key: String, defValue: Long) =
        prefs.longLiveData(key, defValue)

    fun stringSetLiveData(key: String, defValue: Set<String>) =
        prefs.stringSetLiveData(key, defValue)

    /**
     * The same factories bound to the encrypted file; observableAccessToken is built from
     * encryptedStringLiveData.
     */
    fun encryptedIntLiveData(key: String, defValue: Int) =
        encryptedSharedPreferences.intLiveData(key, defValue)

    fun encryptedStringLiveData(key: String, defValue: String) =
        encryptedSharedPreferences.stringLiveData(key, defValue)

    fun encryptedBooleanLiveData(key: String, defValue: Boolean) =
        encryptedSharedPreferences.booleanLiveData(key, defValue)

    fun encryptedFloatLiveData(key: String, defValue: Float) =
        encryptedSharedPreferences.floatLiveData(key, defValue)

    fun encryptedLongLiveData(key: String, defValue: Long) =
        encryptedSharedPreferences.longLiveData(key, defValue)

    fun encryptedStringSetLiveData(key: String, defValue: Set<String>) =
        encryptedSharedPreferences.stringSetLiveData(key, defValue)

    /**
     * Changing any key or suffix orphans values already stored under the old name.
     */
    companion object {
        private const val KEY_AUTH_TOKEN = "auth_token"
        private const val KEY_LANG_KEY = "language"
        private const val KEY_FIREBASE_TOKEN = "firebase_token"

        private const val PREFS_AFFIX_STANDARD = "-prefs"
        private const val PREFS_AFFIX_ENCRYPTED = "-encrypted-prefs"
    }
}
