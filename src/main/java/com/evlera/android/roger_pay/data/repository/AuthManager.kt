/*
 * Declares the authentication contract: observable auth and foreground state, stored contact
 * details, and operations for SMS code generation and verification, login with phone, code and
 * PIN, logout, token refresh, PIN and email updates and partner association. Operations return
 * Single or Completable values, most wrapping the outcome in Resource. codeOutput emits
 * SMSCodeWrapper values, either Awaiting or a Code with its receipt time.
 */
package com.evlera.android.roger_pay.data.repository

import androidx.lifecycle.LiveData

import com.evlera.android.utils.resource.Resource

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

interface AuthManager {

    val authState: LiveData<AuthState>
    val appIsForeground: LiveData<Boolean>
    val currentPhoneNumber: String?
    val currentEmail: String?
    val pendingEmail: PendingEmail?
    val codeOutput: Observable<SMSCodeWrapper>

    fun wasUserLoggedBefore(): Boolean

    fun verifyCode(phone: String, code: String): Single<Resource<CodeVerification>>

    fun generateSmsCode(phone: String): Single<Resource<Any>>

    fun refreshTokenCompletable(): Completable

    fun performLogin(
        phone: String,
        verificationCode: String,
        pin: String
    ): Single<Resource<Boolean>>

    fun performLogout(): Completable

    fun resetPassword(phone: String): Single<Resource<Any>>

    fun checkPin(pin: String): Single<Resource<Boolean>>

    fun smsCodeReceived(code: String)

    fun associateWithPartner(code: String): Single<Resource<Boolean>>

    fun updateEmail(email: String): Single<Resource<Any>>

    fun isAssociatedWithPartner(accessToken: String?): Boolean

    fun updatePin(currentPin: String, newPin: String): Single<Resource<Any>>

    fun updateFcmToken(token: String)

    val accessToken: String

    fun biometricAuthSucceeded()

    fun deleteAccount()

    enum class AuthState {
        LOGGED_OFF,
        PROCESSING,
        PIN_REQUIRED,
        AUTHENTICATED
    }

    data class PendingEmail(
        val email: String,
        val expiration: Date,
        val isValid: Boolean
    )

    /**
     * A plain class rather than a data class, so two instances compare by identity, not by their
     * flags.
     */
    class CodeVerification(val successful: Boolean, val userExists: Boolean)

    sealed class SMSCodeWrapper {
        object Awaiting : SMSCodeWrapper()
        class Code(val receivedAt: Long, val code: String) : SMSCodeWrapper() {
            // Two codes are the same delivery when they were received at the same moment
            override fun equals(other: Any?): Boolean {
                // The code text is not compared, so Code(5, "111") equals Code(5, "222"), and
                // Awaiting never equals a Code.
                return other is Code && other.receivedAt == receivedAt
            }
        }
    }
}
