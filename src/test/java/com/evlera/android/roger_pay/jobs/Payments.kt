package com.evlera.android.roger_pay.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.AccountAttachmentState
import com.evlera.android.roger_pay.ui.p2p.init.PaymentInitFragment
import com.evlera.android.roger_pay.ui.p2p.init.PaymentInitViewModel
import com.evlera.commonviews.DactylTextInput
import com.evlera.host.Device
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers of the payment job tests. */

fun Device.string(id: Int): String = app.getString(id)

/** Taps the topmost view showing [text] (through its clickable parent). */
fun Device.tap(text: String) {
    fun find(v: View): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v = roots().reversed().firstNotNullOfOrNull(::find) ?: throw AssertionError("No \"$text\" on screen: ${texts()}")
    while (!v.isClickable && v.parent is View) v = v.parent as View
    v.performClick()
    settle()
}

fun Device.type(id: Int, value: String) {
    view<DactylTextInput>(id).inputField!!.setText(value)
    settle()
}

/**
 * Runs the app task by task, its clock going on while nothing is due, until [text] shows, even for
 * a moment (a snackbar on a closing screen, or one that waits for an earlier one to go).
 */
fun Device.sees(text: String): Boolean {
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.nanoTime() + 8_000_000_000
    while (System.nanoTime() < deadline) {
        if (text in texts()) return true
        if (looper.isIdle) {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(20))
        } else looper.runOneTask()
    }
    return false
}

/** The user goes through the bank page the app opened in the browser, then back to the app. */
fun Device.visitBankPage() {
    val opened = waitFor { externalIntents.any { it.data != null } }
    assertTrue("No bank page: ${fragments().map { it.javaClass.simpleName }} ${texts()}", opened)
    home()
    val page = externalIntents.first { it.data != null }
    externalIntents.remove(page)
    backend.openInBrowser(page.dataString!!)
    resume()
}

/** Opens the Pay tab and waits until it has loaded the user's accounts, found in [state]. */
fun Device.payTab(state: AccountAttachmentState = AccountAttachmentState.CONNECTED) {
    click(R.id.paymentTrigger)
    assertTrue(waitFor {
        fragment<PaymentInitFragment>()?.let { ViewModelProvider(it)[PaymentInitViewModel::class.java].accountAttached.value?.data } == state
    })
}

fun Device.enterPartnerCode(code: String) {
    typeCode(code)
    click(R.id.continueButton)
}

/** A user set up at the stand-in with a bank and linked to the partner, signed in through the app's login; ends on the main screen. */
fun Device.signInWithBank(phone: String = PHONE) {
    StandInUser(backend, "+420$phone").apply { connectBank(); linkPartner() }
    signIn(phone, skipPrompt = false)
}
