/*
 * Runs the payment jobs from a fresh app start against the backend. These are partner-code
 * linking, the Pay tab's routing by account state, paying a contact, requesting money from a typed
 * number, and QR payments. Each test sets up users at the backend with StandInUser, signs in
 * through the real login, and then walks the screens with click, tap and type. It waits for each
 * fragment or text before the next step. Balance checks read a counterpart's balance before the
 * last Continue and again after visitBankPage has opened the bank page at the backend.
 */
package com.evlera.android.roger_pay.jobs

import android.view.View
import android.widget.Button
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.AccountAttachmentState
import com.evlera.android.roger_pay.ui.code.AssociateCodeInputFragment
import com.evlera.android.roger_pay.ui.p2p.confirmation.ConfirmationFragment
import com.evlera.android.roger_pay.ui.p2p.contacts.base.PickViableFragment
import com.evlera.android.roger_pay.ui.p2p.endState.InboundP2PSuccessDialog
import com.evlera.android.roger_pay.ui.p2p.init.ContactTypeSelectionFragment
import com.evlera.android.roger_pay.ui.p2p.init.QRReader
import com.evlera.android.roger_pay.ui.p2p.input.inbound.InboundPaymentInputFragment
import com.evlera.android.roger_pay.ui.p2p.input.outbound.OutboundPaymentInputFragment
import com.evlera.android.roger_pay.ui.p2p.input.qr.QrPaymentInputFragment
import com.evlera.android.roger_pay.ui.profile.ProfileFragment
import com.evlera.android.roger_pay.ui.profile.addAccount.BankPickFragment
import com.evlera.android.roger_pay.ui.transactions.TransactionListFragment
import com.evlera.android.roger_pay.ui.transactions.endState.PaymentSuccessDialog
import com.evlera.android.roger_pay.ui.whatNow.WhatNowFragment
import com.evlera.commonviews.DactylTextInput
import com.evlera.host.Device
import com.evlera.host.addContact
import com.evlera.host.answerPermissions
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J24-J27, J31, J32: the payment jobs from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    /**
     * The tap comes only after the screen has enabled the button, and a button that never enables
     * fails the assertion here rather than a later wait.
     */
    private fun Device.continueWhenEnabled() {
        assertTrue(waitFor { view<Button>(R.id.continueButton).isEnabled })
        click(R.id.continueButton)
    }

    /** J32: after login with no bank connection, what-now's Continue opens the bank pick. */
    @Test
    fun whatNowLeadsToBankPick() = Device().use { d ->
        d.register()
        d.skipToWhatNow()
        assertTrue(d.texts().any { it.startsWith("No bank account linked yet.") })
        d.click(R.id.continueButton)
        // Both conditions are awaited, since the bank pick fragment can exist before its list
        // shows Alfa Banka.
        assertTrue(d.waitFor { d.fragment<BankPickFragment>() != null && "Alfa Banka" in d.texts() })
    }

    /** J31: a wrong code is refused, the right one links the user; the fourth attempt starts the wait. */
    @Test
    fun partnerCodeLinksTheUser() = Device().use { d ->
        StandInUser(d.backend, FULL_PHONE).connectBank()
        d.signIn(skipPrompt = false)
        assertTrue(d.waitFor { d.fragment<AssociateCodeInputFragment>() != null })
        // Builds a four-digit code that always differs from the real one by adding 1, wrapping at
        // 10000 and padding with zeros: "0042" gives "0043", and "9999" gives "0000".
        val wrong = "%04d".format((d.backend.partnerCode().toInt() + 1) % 10000)
        d.enterPartnerCode(wrong)
        assertTrue(d.sees(d.string(R.string.associate_code_not_valid)))
        d.enterPartnerCode(d.backend.partnerCode())
        assertTrue(d.waitFor { d.fragment<AssociateCodeInputFragment>() == null })
        // After linking, the code is entered again from the Pay tab's associateWeak entry to reach
        // the attempt limit.
        d.click(R.id.paymentTrigger)
        assertTrue(d.waitFor { d.string(R.string.payment_trigger_outbound) in d.texts() })
        d.click(R.id.associateWeak)
        d.enterPartnerCode(wrong)
        assertTrue(d.sees(d.string(R.string.associate_code_not_valid)))
        // This is the fourth submission after wrong, right and wrong. It shows the
        // too-many-attempts message, and Continue is then disabled with a countdown label starting
        // "Continue in ".
        d.click(R.id.continueButton)
        assertTrue(d.sees(d.string(R.string.association_code_too_much_attempts)))
        assertFalse(d.view<Button>(R.id.continueButton).isEnabled)
        assertTrue(d.view<Button>(R.id.continueButton).text.startsWith("Continue in "))
    }

    /** J24: the tiles lead to what-now with no connection, to the profile with only expired ones, else to the contact-type choice. */
    @Test
    fun paymentHubFollowsTheAccountState() = Device().use { d ->
        StandInUser(d.backend, FULL_PHONE).linkPartner()
        d.signIn(skipPrompt = false)
        assertTrue(d.waitFor { d.fragment<WhatNowFragment>() != null })
        d.click(R.id.continueButton)
        // The user is only linked to the partner, so the Pay tab reports NO_CONNECTIONS and the
        // outbound tile leads to what-now.
        d.payTab(AccountAttachmentState.NO_CONNECTIONS)
        d.tap(d.string(R.string.payment_trigger_outbound))
        assertTrue(d.waitFor { d.fragment<WhatNowFragment>() != null })
        d.click(R.id.continueButton)
        assertTrue(d.waitFor { "Alfa Banka" in d.texts() })
        d.tap("Alfa Banka")
        d.click(R.id.continueButton)
        // The bank page is opened but never visited. Going home and back then leaves a connection
        // the app reports as ALL_TIMED_OUT.
        assertTrue(d.waitFor { d.externalIntents.isNotEmpty() })
        d.home()
        d.resume()
        d.payTab(AccountAttachmentState.ALL_TIMED_OUT)
        d.tap(d.string(R.string.payment_trigger_inbound))
        // Inbound with only expired connections shows the account-required message and moves on to
        // the profile.
        assertTrue(d.sees(d.string(R.string.global_at_least_one_viable_account_required)))
        assertTrue(d.waitFor { d.fragment<ProfileFragment>() != null })
        // Visiting the bank page completes the connection, so the default CONNECTED state is
        // awaited next.
        d.visitBankPage()
        d.payTab()
        d.tap(d.string(R.string.payment_trigger_inbound))
        assertTrue(d.waitFor { d.fragment<ContactTypeSelectionFragment>() != null })
        assertTrue(d.string(R.string.contact_title_inbound) in d.texts())
        d.click(R.id.back)
        d.tap(d.string(R.string.payment_trigger_outbound))
        assertTrue(d.waitFor { d.string(R.string.contact_title_outbound) in d.texts() })
    }

    /** J25: a contact is picked (denied contacts first), one of its registered numbers chosen and paid through the bank. */
    @Test
    fun sendMoneyToContact() = Device().use { d ->
        val friend = StandInUser(d.backend, "+421912345678").apply { connectBank() }
        // A second user with no bank whose number is also on Zuzana's contact, so the picker lists
        // both of her numbers.
        StandInUser(d.backend, "+420601222333")
        // Nobody's number has no user at the backend, so picking it is refused as not viable.
        d.addContact("Nobody", "603 000 000")
        d.addContact("Zuzana", "0912 345 678", "601 222 333")
        d.signInWithBank()
        d.payTab()
        d.tap(d.string(R.string.payment_trigger_outbound))
        d.click(R.id.contactList)
        // The first refusal shows the failure message; the second click asks again and is granted.
        d.answerPermissions(false)
        assertTrue(d.sees(d.string(R.string.contact_permission_failed)))
        d.click(R.id.contactList)
        d.answerPermissions(true)
        assertTrue(d.waitFor { "Zuzana" in d.texts() })
        d.tap("Nobody")
        assertTrue(d.sees(d.string(R.string.contact_not_viable)))
        d.tap("Zuzana")
        assertTrue(d.waitFor { d.fragment<PickViableFragment>() != null && "+421912345678" in d.texts() })
        assertTrue("+420601222333" in d.texts())
        d.tap("+421912345678")
        d.continueWhenEnabled()
        assertTrue(d.waitFor { d.fragment<OutboundPaymentInputFragment>() != null })
        // 6000 passes the amount screen but is refused at confirmation as over the limit. Back
        // returns to the amount, where 150 goes through.
        d.type(R.id.amount, "6000")
        d.continueWhenEnabled()
        assertTrue(d.waitFor { d.fragment<ConfirmationFragment>() != null })
        d.continueWhenEnabled()
        assertTrue(d.sees(d.string(R.string.p2p_amount_over_limit)))
        d.click(R.id.back)
        d.type(R.id.amount, "150")
        d.continueWhenEnabled()
        assertTrue(d.waitFor { d.fragment<ConfirmationFragment>() != null && "Zuzana" in d.texts() })
        val before = friend.balance()
        d.continueWhenEnabled()
        d.visitBankPage()
        assertTrue(d.waitFor { d.fragment<TransactionListFragment>() != null })
        // Compared within 0.001, since balances are Doubles.
        assertEquals(before + 150, friend.balance(), 0.001)
    }

    /** J25: a letter typed into the middle of the contact search leaves the cursor after it. */
    @Test
    fun contactSearchKeepsTheCursor() = Device().use { d ->
        d.addContact("Zuzana", "601 222 333")
        d.signInWithBank()
        d.payTab()
        d.tap(d.string(R.string.payment_trigger_outbound))
        d.click(R.id.contactList)
        // Waits for the permission request, so answerPermissions answers a request that already
        // exists.
        assertTrue(d.waitFor { shadowOf(d.activity).lastRequestedPermission != null })
        d.answerPermissions(true)
        assertTrue(d.waitFor { "Zuzana" in d.texts() })
        val field = d.view<DactylTextInput>(R.id.search).inputField!!
        // "Zzana" matches no contact, so the empty view shows.
        field.setText("Zzana")
        assertTrue(d.waitFor { d.view<View>(R.id.noContent).isShown })
        field.setSelection(1)
        // Inserting "u" at index 1 through the Editable turns "Zzana" into "Zuzana". The cursor
        // must end at 2, after the letter, once the filtering has run.
        field.text.insert(field.selectionStart, "u")
        assertTrue(d.waitFor { !d.view<View>(R.id.noContent).isShown })
        assertEquals("Zuzana", field.text.toString())
        assertEquals(2, field.selectionStart)
    }

    /** J26: a typed number is asked for money; the request then waits for the payer at the stand-in. */
    @Test
    fun requestMoneyFromTypedNumber() = Device().use { d ->
        val payer = StandInUser(d.backend, "+420777222333")
        d.signInWithBank()
        d.payTab()
        d.tap(d.string(R.string.payment_trigger_inbound))
        d.click(R.id.manual)
        // 603000000 belongs to no user at the backend, so it is refused with the phone-only
        // message.
        d.type(R.id.phone, "603000000")
        d.click(R.id.continueButton)
        assertTrue(d.sees(d.string(R.string.contact_not_viable_phone_only)))
        d.type(R.id.phone, "777222333")
        d.click(R.id.continueButton)
        assertTrue(d.waitFor { d.fragment<InboundPaymentInputFragment>() != null })
        d.type(R.id.amount, "250")
        d.type(R.id.note, "Lunch")
        d.continueWhenEnabled()
        assertTrue(d.waitFor { d.fragment<ConfirmationFragment>() != null })
        d.continueWhenEnabled()
        assertTrue(d.waitFor { d.fragment<InboundP2PSuccessDialog>() != null })
        assertTrue(d.string(R.string.p2p_inbound_success) in d.texts())
        // The single() call fails unless the payer holds exactly one pending request. Its amount
        // is compared as the Double 250.0.
        val request = payer.pending().single()
        assertEquals(listOf(FULL_PHONE, 250.0, "Lunch"), listOf(request["recipient"], request["amount"], request["message"]))
    }

    /** J27: a scanned SPD text is reviewed and paid through the bank; a text without ACC/AM is refused. */
    @Test
    fun qrPayment() = Device().use { d ->
        val shop = StandInUser(d.backend, "+420777333444").apply { connectBank() }
        d.signInWithBank()
        d.payTab()
        // Each scan reopens the reader from the hub and hands the text to handleResult directly,
        // with no camera.
        fun scan(text: String) {
            d.tap(d.string(R.string.payment_trigger_qr))
            assertTrue(d.waitFor { d.fragment<QRReader>() != null })
            d.fragment<QRReader>()!!.handleResult(Result(text, null, null, BarcodeFormat.QR_CODE))
        }
        // A text with neither ACC nor AM is refused with the parser error.
        scan("SPD*1.0*MSG:Coffee*")
        assertTrue(d.sees(d.string(R.string.global_qr_code_parser_error)))
        scan("SPD*1.0*ACC:${shop.iban()}*AM:120.50*CC:CZK*MSG:Coffee*X-VS:1234*")
        assertTrue(d.waitFor { d.fragment<QrPaymentInputFragment>() != null })
        // "AM:120.50" is displayed as "120.5", and the X-VS value shows as "1234".
        assertTrue(d.texts().containsAll(listOf(shop.iban(), "120.5", "Coffee", "1234")))
        val before = shop.balance()
        d.continueWhenEnabled()
        d.visitBankPage()
        assertTrue(d.waitFor { d.fragment<PaymentSuccessDialog>() != null })
        assertEquals(before + 120.5, shop.balance(), 0.001)
    }

    /** J27: the camera refused in the permission dialog is not asked for again as the reader comes back. */
    @Test
    fun qrReaderTakesTheCameraRefusal() = Device().use { d ->
        d.signInWithBank()
        d.payTab()
        d.tap(d.string(R.string.payment_trigger_qr))
        assertTrue(d.waitFor { d.fragment<QRReader>() != null })
        // The request recorded when the reader opened is kept. Refusing it while the app is in the
        // background, then resuming, must leave that same object as the last request, so no new
        // request was made.
        val asked = shadowOf(d.activity).lastRequestedPermission
        d.home()
        d.answerPermissions(false)
        d.resume()
        assertSame(asked, shadowOf(d.activity).lastRequestedPermission)
    }
}
