package com.evlera.android.roger_pay.jobs

import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.code.AssociateCodeInputFragment
import com.evlera.android.roger_pay.ui.login.complexFlow.codeInput.VerificationCodeInputFragment
import com.evlera.android.roger_pay.ui.login.complexFlow.codeInput.VerificationCodeInputViewModel
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation.PinConfirmationFragment
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation.PinCreationFragment
import com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputFragment
import com.evlera.android.roger_pay.ui.main.MainActivity
import com.evlera.android.roger_pay.ui.onboarding.OnboardingFragment
import com.evlera.android.roger_pay.ui.whatNow.WhatNowFragment
import com.evlera.commonviews.DactylTextInput
import com.evlera.host.Device
import org.junit.Assert.assertTrue

/** A user's input on the login screens, shared by the job tests. */

const val PHONE = "777123456"
const val FULL_PHONE = "+420$PHONE"

private val keys = listOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)

fun Device.typePin(pin: String) = pin.forEach { click(keys[it - '0']) }

fun Device.typeCode(code: String) {
    listOf(R.id.input1, R.id.input2, R.id.input3, R.id.input4).forEachIndexed { i, id -> view<EditText>(id).setText(code[i].toString()) }
    advance(200)
}

/** The code of the last SMS the stand-in sent to [phone]. */
fun Device.smsCode(phone: String = FULL_PHONE): String {
    assertTrue(waitFor { backend.lastSms(phone) != null })
    return Regex("\\d{4}").find(backend.lastSms(phone)!!)!!.value
}

/** Whether the code screen expects input: the code is sent and no check runs. */
fun Device.codeExpected() = fragment<VerificationCodeInputFragment>()?.let {
    ViewModelProvider(it)[VerificationCodeInputViewModel::class.java].viewState.value is VerificationCodeInputViewModel.ViewState.ExpectingInput
} == true

/** Continues from the phone screen with [phone]; ends when the code sent to [fullPhone] is expected. */
fun Device.continueWithPhone(phone: String = PHONE, fullPhone: String = FULL_PHONE) {
    val stale = backend.lastSms(fullPhone)
    // The screen writes its state back into the field; Continue acts once the field holds the number.
    assertTrue(waitFor {
        if (fragment<PrimaryInputFragment>() != null) view<DactylTextInput>(R.id.phone).let {
            if (it.text != phone) it.inputField!!.setText(phone) else click(R.id.continueButton)
        }
        fragment<VerificationCodeInputFragment>() != null
    })
    assertTrue(waitFor { backend.lastSms(fullPhone) !== stale && codeExpected() })
}

/** From a fresh start: onboarding, phone number, the SMS code; ends on the PIN step. */
fun Device.enterPhoneAndCode(phone: String = PHONE) {
    launch()
    assertTrue(waitFor { fragment<OnboardingFragment>() != null })
    click(R.id.continueButton)
    assertTrue(waitFor { fragment<PrimaryInputFragment>() != null })
    continueWithPhone(phone, "+420$phone")
    typeCode(smsCode("+420$phone"))
}

/** Registers a new user with [pin] and ends in MainActivity. */
fun Device.register(phone: String = PHONE, pin: String = "1234") {
    enterPhoneAndCode(phone)
    assertTrue(waitFor(20000) { fragment<PinCreationFragment>() != null })
    typePin(pin)
    assertTrue(waitFor { fragment<PinConfirmationFragment>() != null })
    typePin(pin)
    assertTrue(waitFor { activity is MainActivity })
}

/**
 * After a sign-up with no bank: waits until both prompts are up, what-now and the partner-code
 * prompt, in the order the app opened them (it depends on when the account list arrives); skips
 * the partner code when it is on top. Ends on what-now.
 */
fun Device.skipToWhatNow() {
    val up = waitFor { fragment<WhatNowFragment>() != null && fragment<AssociateCodeInputFragment>() != null }
    assertTrue("${fragments().map { it.javaClass.simpleName }}", up)
    if (fragments().last() is AssociateCodeInputFragment) click(R.id.skip)
    assertTrue(waitFor { fragments().last() is WhatNowFragment })
}
