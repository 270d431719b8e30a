/*
 * Exercises session journeys on a Robolectric device, each test inside Device().use so the device
 * is closed even when an assertion fails. Most tests first store tokens with loggedInBefore, so
 * the launch resumes a session from an earlier process instead of signing in. The locked state is
 * told apart from the unlocked one by whether a PinCheckFragment sits in MainActivity. Stored
 * state is checked through prefs, which reads the preferences afresh, and server state through
 * sessionAlive and the backend.
 */
package com.evlera.android.roger_pay.jobs

import android.hardware.biometrics.BiometricManager
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.login.ComplexLoginActivity
import com.evlera.android.roger_pay.ui.login.complexFlow.WelcomeBackFragment
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.check.ForgottenPinSuccessDialog
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.check.PinCheckFragment
import com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputFragment
import com.evlera.android.roger_pay.ui.main.MainActivity
import com.evlera.android.roger_pay.ui.p2p.init.PaymentInitFragment
import com.evlera.android.roger_pay.ui.profile.ProfileFragment
import com.evlera.android.roger_pay.ui.transactions.TransactionListFragment
import com.evlera.host.Device
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** J1, J6-J10: a session kept across starts, the PIN lock, logout and token refresh. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * Locked means MainActivity is up with a PinCheckFragment shown; waitFor returns whether the
     * condition came true, which callers assert.
     */
    private fun Device.locked() = waitFor { activity is MainActivity && fragment<PinCheckFragment>() != null }

    /**
     * The default PIN matches loggedInBefore's default of 1234, so this unlocks only sessions made
     * with that default.
     */
    private fun Device.unlock(pin: String = "1234") {
        typePin(pin)
        assertTrue(waitFor { fragment<PinCheckFragment>() == null })
    }

    @Test
    fun loggedInStartIsLockedAndTabsOpen() = Device().use { d ->
        d.loggedInBefore()
        d.launch()
        assertTrue(d.locked())
        // 9999 differs from the 1234 stored by loggedInBefore, so the lock must reject it and stay
        // up.
        d.typePin("9999")
        assertTrue(d.shows(R.string.pin_not_matching))
        d.unlock()
        assertTrue(d.waitFor { d.fragment<TransactionListFragment>() != null })
        d.click(R.id.paymentTrigger)
        assertTrue(d.waitFor { d.fragment<PaymentInitFragment>() != null })
        d.click(R.id.profile)
        assertTrue(d.waitFor { d.fragment<ProfileFragment>() != null })
    }

    @Test
    fun lockReturnsAfterFiveMinutesAwayAndWrongPinsLogOut() = Device().use { d ->
        d.loggedInBefore()
        d.launch()
        assertTrue(d.locked())
        d.unlock()
        d.home()
        // Five minutes of device time pass while the app is in the background, after which the
        // lock is expected to return on resume.
        d.advance(5 * 60_000L)
        d.resume()
        assertTrue(d.locked())
        // Four wrong PINs in a row are expected to use up the attempts and end the session.
        repeat(4) { d.typePin("9999") }
        assertTrue(d.shows(R.string.check_pin_too_much_attempts))
        // Device time runs on past the attempts message before the move to the login screen is
        // awaited.
        d.advance(2_000)
        assertTrue(d.waitFor { d.activity is ComplexLoginActivity })
        // Ending the session this way must also clear the stored access token.
        assertNull(d.prefs.accessToken)
    }

    @Test
    fun fingerprintUnlocks() = Device().use { d ->
        Shadow.extract<ShadowBiometricManager>(d.app.getSystemService(BiometricManager::class.java)).apply {
            // The shadowed manager reports a strong biometric as available, so the lock screen is
            // expected to open a biometric prompt.
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        d.loggedInBefore()
        d.launch()
        assertTrue(d.locked())
        assertTrue(d.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(d.waitFor { d.fragment<PinCheckFragment>() == null })
    }

    @Test
    fun forgottenPinIsResetFromLockScreen() = Device().use { d ->
        d.loggedInBefore()
        d.launch()
        assertTrue(d.locked())
        d.click(R.id.forgottenPassword)
        assertTrue(d.waitFor { d.fragment<ForgottenPinSuccessDialog>() != null })
        assertTrue(d.shows(R.string.dialog_forgotten_pin_success))
        d.click(R.id.continueButton)
        assertTrue(d.locked())
        // After the reset, the PIN that worked before no longer unlocks.
        d.typePin("1234")
        assertTrue(d.shows(R.string.pin_not_matching))
    }

    @Test
    fun logoutEndsSessionAndWelcomesBack() = Device().use { d ->
        d.register()
        d.skipToWhatNow()
        // The token is kept before logout so that sessionAlive can later check, with a
        // primary-accounts call, that the server no longer answers it with 200.
        val session = d.prefs.accessToken!!
        assertNotNull(d.prefs.fcmTokenId)
        d.click(R.id.profile)
        assertTrue(d.waitFor { d.fragment<ProfileFragment>() != null })
        d.click(R.id.logout)
        assertTrue(d.waitFor { d.fragment<WelcomeBackFragment>() != null })
        assertNull(d.prefs.accessToken)
        assertNull(d.prefs.refreshToken)
        assertNull(d.prefs.fcmTokenId)
        assertFalse(d.sessionAlive(session))
        d.click(R.id.continueButton)
        assertTrue(d.waitFor { d.fragment<PrimaryInputFragment>() != null })
    }

    @Test
    fun sessionEndedAtServerLogsOut() = Device().use { d ->
        d.loggedInBefore()
        // The refresh token is revoked at the server's logout endpoint before launch, so the
        // stored tokens are dead when the app starts.
        d.endSessionAtServer()
        d.launch()
        assertTrue(d.waitFor { d.activity is ComplexLoginActivity })
        assertNull(d.prefs.accessToken)
    }

    @Test
    fun expiredAccessTokenIsRefreshed() = Device().use { d ->
        d.loggedInBefore()
        d.launch()
        assertTrue(d.locked())
        d.unlock()
        val expired = d.prefs.accessToken
        // The tokens go stale only at the backend; opening the profile makes the app call it,
        // refresh and store a new access token.
        d.backend.expireAccessTokens()
        d.click(R.id.profile)
        assertTrue(d.waitFor { d.prefs.accessToken != expired })
        // The profile's phone label showing proves the call made after the refresh succeeded.
        assertTrue(d.waitFor { d.string(R.string.profile_user_phone) in d.texts() })
        assertTrue(d.activity is MainActivity)
    }
}
