package com.evlera.android.roger_pay.data.repository

import android.content.Context
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.auth0.android.jwt.JWT
import com.evlera.android.roger_pay.data.entities.User
import com.evlera.android.roger_pay.data.repository.AuthManager.AuthState
import com.evlera.android.roger_pay.data.repository.AuthManager.SMSCodeWrapper
import com.evlera.android.roger_pay.data.repository.database.DactylDatabase
import com.evlera.android.roger_pay.data.repository.overrides.RogerPayRepository
import com.evlera.android.roger_pay.data.repository.preferences.PersistenceInterface
import com.evlera.android.roger_pay.data.repository.rest.AuthApi
import com.evlera.android.roger_pay.data.repository.rest.FcmTokenRequest
import com.evlera.android.roger_pay.data.repository.rest.PasswordChangeRequest
import com.evlera.android.roger_pay.data.repository.rest.PinRequest
import com.evlera.android.roger_pay.data.repository.rest.RestApi
import com.evlera.android.roger_pay.data.repository.rest.SendSmsRequest
import com.evlera.android.roger_pay.data.repository.rest.UpdateEmailRequest
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.liveData.debounce
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import com.evlera.android.utils.trackers.AppLifeTracker
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import timber.log.Timber

class AuthManagerImpl @Inject constructor(
    @ApplicationContext context: Context,
    val authApi: AuthApi,
    val persistenceInterface: PersistenceInterface,
    val db: DactylDatabase,
    appLifeTracker: AppLifeTracker,
    moshi: Moshi,
    retrofit: Retrofit,
    val restApi: RestApi
): RogerPayRepository(retrofit, moshi), AuthManager {

    private val loginActionState = MutableLiveData<ActionState>()
    private val triggerPin = MutableLiveData<Boolean>()
    override val appIsForeground = MutableLiveData<Boolean>()

    override val accessToken: String
        get() = persistenceInterface.accessToken.orEmpty()

    override val authState = combineLatestLiveData(
        triggerPin.distinctUntilChanged(),
        persistenceInterface.observableAccessToken,
        loginActionState.distinctUntilChanged()
    )
        .backgroundMap(GlobalScope) { triple ->
            val pinTriggered = triple?.first ?: return@backgroundMap null
            // Order matters: a running login or logout shows PROCESSING even while a token is
            // still stored, and an empty token wins over the PIN flag.
            when {
                triple.third == ActionState.IN_PROGRESS -> AuthState.PROCESSING
                accessToken.isEmpty() -> AuthState.LOGGED_OFF
                pinTriggered -> AuthState.PIN_REQUIRED
                !pinTriggered -> AuthState.AUTHENTICATED
                else -> throw RuntimeException("Unsupported auth state")
            }
        }.distinctUntilChanged()

    private val smsClient by lazy { SmsRetriever.getClient(context) }

    private val codeRelay = PublishSubject.create<SMSCodeWrapper>()

    override val codeOutput: Observable<SMSCodeWrapper> = codeRelay.distinctUntilChanged()

    init {
        // Every source needs a first value before the combined state can emit; starting triggerPin
        // at true means a stored session always begins behind the PIN.
        loginActionState.postValue(ActionState.IDLE)
        triggerPin.postValue(true)
        appIsForeground.postValue(false)

        // Only a false value that survives the debounce asks for the PIN again.
        // BACKGROUND_TIME_TO_PIN is 1000 * 60 * 5 = 300000 ms, five minutes.
        appLifeTracker.appInForeground
            .debounce(BACKGROUND_TIME_TO_PIN)
            .observeForever { if (!it) triggerPin.postValue(true) }

        authState.observeForever { Timber.d(TIMBER_TAG, "current auth state:$it") }
        appLifeTracker.appInForeground.observeForever { appIsForeground.postValue(it) }
    }

    //region Auth grant
    override fun generateSmsCode(phone: String): Single<Resource<Any>> =
        startSmsRetriever().flatMap { authApi.generateSMSCode(SendSmsRequest(phone)).asVoidSyncOperation() }

    /**
     * A retriever failure or the 5 second timeout yields false instead of an error, so the SMS is
     * requested either way. Subscribers see Awaiting as soon as this starts.
     */
    private fun startSmsRetriever(): Single<Boolean> = Single.create<Boolean> { emitter ->
        smsClient.startSmsRetriever().apply {
            addOnSuccessListener { emitter.onSuccess(true) }
            addOnFailureListener {
                FirebaseCrashlytics.getInstance().recordException(it)
                emitter.onSuccess(false)
            }
        }
    }.timeout(5, TimeUnit.SECONDS)
        .onErrorReturnItem(false)
        .doOnSubscribe { codeRelay.onNext(SMSCodeWrapper.Awaiting) }

    override fun verifyCode(phone: String, code: String): Single<Resource<AuthManager.CodeVerification>> =
        authApi.verifyCode(phone.parseVerificationCode(code)).asSyncOperation().map { resp ->
            resp.mapData { AuthManager.CodeVerification(successful = it.success, userExists = it.exists) }
        }

    /**
     * FCM cleanup runs first because it still needs the access token. Session termination errors
     * are ignored, so the local tokens and user data are cleared even offline.
     */
    override fun performLogout(): Completable = deleteFcmToken().andThen(
        authApi.terminateSession(persistenceInterface.refreshToken.orEmpty(), AuthApi.addBearerPrefix(accessToken))
            .asVoidSyncOperation(1).ignoreElement().onErrorComplete()
    ).andThen(
        Completable.fromAction {
            persistenceInterface.accessToken = null
            persistenceInterface.refreshToken = null
        }.subscribeOn(AndroidSchedulers.mainThread())
    ).andThen(db.purgeUserData().subscribeOn(Schedulers.io()))
        .doOnSubscribe { loginActionState.postValue(ActionState.IN_PROGRESS) }
        .doFinally { loginActionState.postValue(ActionState.IDLE) }

    /**
     * Without a stored FCM id the server call is skipped. The Firebase token deletion completes
     * whether or not it succeeded.
     */
    private fun deleteFcmToken(): Completable = (persistenceInterface.fcmTokenId?.let { tokenId ->
        restApi.deleteFcmToken(RestApi.addAuthPrefix(accessToken), tokenId).asVoidSyncOperation()
            .flatMapCompletable {
                Completable.fromAction { persistenceInterface.fcmTokenId = null }.subscribeOn(AndroidSchedulers.mainThread())
            }
    } ?: Completable.complete())
    .andThen(
        // the local FCM token is dropped as well, so no messages arrive even after an offline logout
        Completable.create { emitter -> FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { emitter.onComplete() } }
    )

    override fun checkPin(pin: String): Single<Resource<Boolean>> = restApi.checkPinValidity(AuthApi.addBearerPrefix(accessToken), PinRequest(pin)).asSyncOperation()
        .map { it.mapData { success -> success.success } }
        .performUnauthorizedCompletable { performLogout() }
        .performSuccessAction { if (it == true) triggerPin.postValue(false) }

    /**
     * The new PIN is sent twice, as the new value and as its confirmation.
     */
    override fun updatePin(currentPin: String, newPin: String): Single<Resource<Any>> = restApi.changePassword(
        AuthApi.addBearerPrefix(accessToken),
        PasswordChangeRequest(currentPin, newPin, newPin)
    ).asVoidSyncOperation()
        .performUnauthorizedCompletable { performLogout() }

    override fun updateEmail(email: String): Single<Resource<Any>> = restApi.updateEmail(
        AuthApi.addBearerPrefix(accessToken),
        UpdateEmailRequest(email)
    ).asVoidSyncOperation()
        .performSuccessCompletable { Completable.fromAction { runBlocking { refreshToken(persistenceInterface, authApi) } } }
        .performUnauthorizedCompletable { performLogout() }

    override fun refreshTokenCompletable(): Completable = Completable.fromAction {
        runBlocking { refreshToken(persistenceInterface, authApi) }
    }.subscribeOn(Schedulers.io())

    override fun resetPassword(phone: String): Single<Resource<Any>> = restApi.resetPassword(AuthApi.addBearerPrefix(accessToken), phone).asVoidSyncOperation()

    override fun biometricAuthSucceeded(): Unit = triggerPin.postValue(false)

    /**
     * The empty check keeps the JWT parse from running on a missing token.
     */
    override fun isAssociatedWithPartner(accessToken: String?): Boolean =
        !accessToken.isNullOrEmpty() && !JWT(accessToken).claims[JWT_CLAIM_ASSOCIATION]?.asString().isNullOrEmpty()

    /**
     * Yields null when the token is empty, malformed or lacks the claim.
     */
    override val currentPhoneNumber: String? get() = try {
        JWT(accessToken).claims[JWT_CLAIM_PHONE]?.asString()
    } catch (e: Exception) {
        null
    }

    override val currentEmail: String? get() = try {
        JWT(accessToken).claims[JWT_CLAIM_EMAIL]?.asString()
    } catch (e: Exception) {
        null
    }

    /**
     * A missing or malformed token, a missing expiration or an unparsable date all yield null.
     */
    override val pendingEmail: AuthManager.PendingEmail? get() = try {
        JWT(accessToken).claims[JWT_CLAIM_PENDING_EMAIL]?.asString()?.let { pendingEmail ->
            val emailExpirationString = JWT(accessToken).claims[JWT_CLAIM_PENDING_EMAIL_EXPIRATION]?.asString()
            // The expiration string has no zone, so the parse below reads it in UTC.
            @Suppress("SimpleDateFormat")
            val emailExpiration: Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(emailExpirationString)
            val isStillPending = emailExpiration.time > Calendar.getInstance().time.time
            AuthManager.PendingEmail(pendingEmail, emailExpiration, isStillPending)
        }
    } catch (e: Exception) {
        null
    }

    override fun associateWithPartner(code: String): Single<Resource<Boolean>> = restApi
        .attachAssociateLink(RestApi.addAuthPrefix(accessToken), code).asVoidSyncOperation()
        .map {
            when {
                // the server reports a failed attempt as not found
                it is Resource.Error && it.identification is ErrorIdentification.NotFound -> Resource.Success(false)
                else -> it.stateDependentMap({ true }, { false })
            }
        }
        .performSuccessCompletable { if (it == true) Completable.fromAction { runBlocking { refreshToken(persistenceInterface, authApi) } } else Completable.complete() }

    /**
     * Any failure is swallowed so that login never fails because of FCM. The stored id is what
     * updateFcmToken and deleteFcmToken use later.
     */
    private fun sendFcmToken(): Completable = Single.create<String> { emitter ->
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {
                when {
                    !it.isSuccessful -> emitter.onError(it.exception ?: Throwable("Unknown error"))
                    else -> emitter.onSuccess(it.result)
                }
            }
    }
        .subscribeOn(Schedulers.computation())
        .flatMapCompletable { token ->
            restApi.setFcmToken(RestApi.addAuthPrefix(accessToken), FcmTokenRequest(token))
                .asSyncOperation()
                .flatMapCompletable {
                    when (it) {
                        is Resource.Success -> Completable.fromAction { persistenceInterface.fcmTokenId = it.data.id }.subscribeOn(AndroidSchedulers.mainThread())
                        else -> Completable.complete()
                    }
                }
        }
        .onErrorComplete()

    override fun updateFcmToken(token: String) {
        // Until sendFcmToken has stored an id, token refreshes are not sent.
        val fcmId = persistenceInterface.fcmTokenId ?: return
        restApi.resetFcmToken(RestApi.addAuthPrefix(accessToken), fcmId, FcmTokenRequest(token)).asVoidSyncOperation()
            .ignoreElement()
            .subscribe { Timber.d(TIMBER_TAG, "Finished token refresh attempt") }
    }

    override fun deleteAccount() {
        MainScope().launch {
            try { restApi.deleteAccount(RestApi.addAuthPrefix(accessToken)) }
            catch (e: Exception) { Timber.e(e) }
            finally {
                // The token is cleared even when the request fails, which moves authState to
                // LOGGED_OFF.
                persistenceInterface.accessToken = ""
                Timber.d(TIMBER_TAG, "Account deleted")
            }
        }
    }

    override fun wasUserLoggedBefore(): Boolean = persistenceInterface.wasUserLoggedBefore()

    override fun smsCodeReceived(code: String) {
        codeRelay.onNext(SMSCodeWrapper.Code(Calendar.getInstance().timeInMillis, code))
    }

    override fun performLogin(phone: String, verificationCode: String, pin: String): Single<Resource<Boolean>> =
        authApi.register(phone.parseVerificationCode(verificationCode), PinRequest(pin))
            .asSyncOperation()
            .performSuccessCompletable {
                // Tokens are stored and the PIN cleared before sendFcmToken, which reads
                // accessToken.
                Completable.fromAction {
                    persistenceInterface.accessToken = it?.accessToken
                    persistenceInterface.refreshToken = it?.refreshToken
                    persistenceInterface.noteUserLogged()
                    triggerPin.postValue(false)
                }.subscribeOn(AndroidSchedulers.mainThread())
            }
            .performSuccessCompletable {
                Completable.fromAction { db.userDao().saveUser(User(accessToken = it?.accessToken)) }.subscribeOn(Schedulers.io())
            }
            .performSuccessCompletable { sendFcmToken() }
            .map { it.mapData { success -> success.success } }
            .doOnSubscribe { loginActionState.postValue(ActionState.IN_PROGRESS) }
            .doFinally { loginActionState.postValue(ActionState.IDLE) }

    /**
     * Phone "123" and code "4567" become "123:4567", then "MTIzOjQ1Njc=". trim drops the line
     * break Base64.DEFAULT appends.
     */
    private fun String.parseVerificationCode(code: String): String {
        return listOf(this, code).joinToString(":")
            .toByteArray()
            .let {
                Base64.encodeToString(it, Base64.DEFAULT)
            }.trim().let { AuthApi.addBasicPrefix(it) }
    }
    //endregion

    private enum class ActionState {
        /**
         * IN_PROGRESS is what makes authState report PROCESSING.
         */
        IDLE, IN_PROGRESS
    }

    companion object {
        private const val JWT_CLAIM_PHONE = "phone_number"
        private const val JWT_CLAIM_EMAIL = "email"
        private const val JWT_CLAIM_PENDING_EMAIL = "pending_email"
        private const val JWT_CLAIM_PENDING_EMAIL_EXPIRATION = "pending_email_expiration"
        private const val JWT_CLAIM_ASSOCIATION = "roger_id"
        private const val BACKGROUND_TIME_TO_PIN = 1000L * 60 * 5
    }
}
