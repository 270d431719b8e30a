/*
 * Drives the login screens of the app on a Robolectric Device, from onboarding through phone
 * entry, SMS code and PIN, and checks each step by the fragment shown or a message text. The
 * private extensions build the shared paths. phoneEntered runs from a first launch to the code
 * screen. knownPhoneEntered goes on to the PIN login check. continueWhenExpected taps Continue
 * only once the code screen takes input again. Each test opens its own Device in use, so no state
 * carries between tests.
 */
package com.evlera.android.roger_pay.jobs

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.check.ForgottenPinSuccessDialog
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation.PinConfirmationFragment
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation.PinCreationFragment
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck.PinLoginCheckFragment
import com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputFragment
import com.evlera.android.roger_pay.ui.main.MainActivity
import com.evlera.android.roger_pay.ui.onboarding.OnboardingFragment
import com.evlera.commonviews.DactylDropDown
import com.evlera.host.Device
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J3, J12, J4, J5, J6: the login screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /** From a first start to the code screen, with [phone] typed under [prefix] (after the [typed] texts). */
    private fun Device.phoneEntered(phone: String = PHONE, prefix: String = "+420", typed: List<String> = emptyList()) {
        // Granted on the application's shadow before launch, so the app starts already holding the
        // phone-number permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
        launch()
        // Each screen change is awaited and asserted, so a test fails at the step where the flow
        // stops rather than at a later one.
        assertTrue(waitFor { fragment<OnboardingFragment>() != null })
        click(R.id.continueButton)
        assertTrue(waitFor { fragment<PrimaryInputFragment>() != null })
        (typed + prefix).forEach { view<DactylDropDown>(R.id.phonePrefix).getInputField()!!.setText(it); settle() }
        // The second argument is the whole number, for example "+421" + "905123456" =
        // "+421905123456".
        continueWithPhone(phone, prefix + phone)
    }

    /** Phone and code of a phone registered at the stand-in, ending on the PIN login check. */
    private fun Device.knownPhoneEntered() {
        // After a lockout has sent the user back to the primary input, only the phone step is
        // repeated; otherwise the whole first-start path runs.
        if (fragment<PrimaryInputFragment>() == null) phoneEntered() else continueWithPhone()
        typeCode(smsCode())
        assertTrue(waitFor { fragment<PinLoginCheckFragment>() != null })
    }

    /** Taps Continue once the code screen expects input again: a user can't while a check runs behind its progress dialog. */
    private fun Device.continueWhenExpected() {
        // Without this wait, a tap made while the previous check is running would not count as a
        // try, and the repeat(3) loops would submit fewer attempts.
        assertTrue(waitFor { codeExpected() })
        click(R.id.continueButton)
    }

    /** A Slovak number, its prefix typed by hand (cleared, then a partial text matching no prefix): a wrong code is refused, the right one verifies. */
    @Test
    fun slovakPhoneVerifiesTypedCode() = Device().use { d ->
        d.phoneEntered("905123456", "+421", listOf("", "+42"))
        // The code is read for the full Slovak number, matching the prefix chosen above.
        val code = d.smsCode("+421905123456")
        // Picks a code that differs from the real one: "1111" when the real code is "0000",
        // otherwise "0000".
        d.typeCode(if (code == "0000") "1111" else "0000")
        assertTrue(d.shows(R.string.verification_code_invalid))
        d.typeCode(code)
        d.click(R.id.continueButton)
        assertTrue(d.waitFor { d.fragment<PinCreationFragment>() != null })
    }

    /**
     * Builds the broadcast that the SMS Retriever API delivers, with a SUCCESS status and the
     * backend's last SMS text. The app must fill in and submit the code with no typing, and
     * reaching PIN creation shows both happened.
     */
    @Test
    fun smsRetrieverFillsAndVerifiesCode() = Device().use { d ->
        d.phoneEntered()
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            // The !! fails the test at once if the backend sent no SMS to this number.
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, d.backend.lastSms(FULL_PHONE)!!)
        })
        d.app.sendBroadcast(sms)
        assertTrue(d.waitFor { d.fragment<PinCreationFragment>() != null })
    }

    @Test
    fun codeResendWaitsAndTriesAreLimited() = Device().use { d ->
        d.phoneEntered()
        val first = d.smsCode()
        val resend = d.view<TextView>(R.id.resendButton)
        assertFalse(resend.isEnabled)
        // The enabling is waited for both in real time and on the looper clock: 30 s of sleep,
        // then 1 s of scheduled tasks run.
        Thread.sleep(30_000)
        d.advance(1_000)
        assertTrue(resend.isEnabled)
        resend.performClick()
        // The !== compares references, so any new SMS object counts as the resend, even one with
        // equal text.
        assertTrue(d.waitFor { d.backend.lastSms(FULL_PHONE) !== first && d.codeExpected() })
        val wrong = if (d.smsCode() == "0000") "1111" else "0000"
        d.typeCode(wrong)
        // The wrong code stays typed. Each of the three taps waits for the screen to take input
        // again, so each counts as one try.
        repeat(3) { d.continueWhenExpected() }
        assertTrue(d.shows(R.string.verification_code_too_much_attempts))
        d.advance(2_000)
        assertTrue(d.waitFor { d.fragment<PrimaryInputFragment>() != null })
    }

    @Test
    fun backRightAfterTooManyCodeTriesStaysOnPhoneInput() = Device().use { d ->
        d.phoneEntered()
        d.typeCode(if (d.smsCode() == "0000") "1111" else "0000")
        repeat(3) { d.continueWhenExpected() }
        assertTrue(d.shows(R.string.verification_code_too_much_attempts))
        d.click(R.id.back)
        assertTrue(d.waitFor { d.fragment<PrimaryInputFragment>() != null })
        d.advance(2_000)
        // Checked once, with no wait, because the 2 s advance has already run anything that was
        // scheduled after the message.
        assertTrue(d.fragment<PrimaryInputFragment>() != null)
    }

    @Test
    fun differingConfirmationIsRefused() = Device().use { d ->
        d.phoneEntered()
        d.typeCode(d.smsCode())
        assertTrue(d.waitFor { d.fragment<PinCreationFragment>() != null })
        d.typePin("1234")
        assertTrue(d.waitFor { d.fragment<PinConfirmationFragment>() != null })
        d.typePin("4321")
        assertTrue(d.shows(R.string.pin_not_matching))
    }

    @Test
    fun knownPhoneSignsInWithItsPin() = Device().use { d ->
        StandInUser(d.backend, FULL_PHONE, "2580")
        d.knownPhoneEntered()
        d.typePin("1111")
        assertTrue(d.shows(R.string.pin_not_matching))
        // The second wrong PIN already brings the lockout message, so two failed tries end the
        // login and return to phone input.
        d.typePin("1111")
        assertTrue(d.sees(d.string(R.string.login_error_too_many_attempts)))
        assertTrue(d.waitFor { d.fragment<PrimaryInputFragment>() != null })
        d.knownPhoneEntered()
        d.typePin("2580")
        assertTrue(d.waitFor { d.activity is MainActivity })
    }

    /**
     * After the forgotten-PIN dialog closes, 7531 differs from the registered 2580 and still opens
     * MainActivity, so it is taken as the new PIN.
     */
    @Test
    fun forgottenPinIsResetFromLogin() = Device().use { d ->
        StandInUser(d.backend, FULL_PHONE, "2580")
        d.knownPhoneEntered()
        d.click(R.id.forgottenPassword)
        assertTrue(d.waitFor { d.fragment<ForgottenPinSuccessDialog>() != null })
        d.click(R.id.continueButton)
        assertTrue(d.waitFor { d.fragment<ForgottenPinSuccessDialog>() == null })
        d.typePin("7531")
        assertTrue(d.waitFor { d.activity is MainActivity })
    }
}
