package com.evlera.android.roger_pay.jobs

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.login.ComplexLoginActivity
import com.evlera.android.roger_pay.ui.profile.ProfileFragment
import com.evlera.android.roger_pay.ui.profile.addAccount.BankPickFragment
import com.evlera.android.roger_pay.ui.profile.pinUpdate.PinChangeSuccessDialog
import com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationFragment
import com.evlera.android.roger_pay.ui.profile.pinUpdate.creation.PinCreationFragment
import com.evlera.android.roger_pay.ui.profile.primaryAccount.PrimaryAccountToggleFragment
import com.evlera.android.roger_pay.ui.toCurrencyDisplay
import com.evlera.host.Device
import java.net.URLDecoder
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J14-J23: the profile tab and what it leads to, from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ProfileTest {
    /** Registers with no partner code and no bank; what-now leads to the bank pick. */
    private fun Device.registerToBankPick() {
        register()
        skipToWhatNow()
        click(R.id.continueButton)
        assertTrue(waitFor { fragment<BankPickFragment>() != null && "Alfa Banka" in texts() })
    }

    /** Registers with no bank, steps back from the bank pick and opens the profile tab. */
    private fun Device.registerAndOpenProfile() {
        registerToBankPick()
        click(R.id.back)
        openProfile()
    }

    private fun Device.openProfile() {
        click(R.id.profile)
        assertTrue("${texts()}", waitFor(20000) { fragment<ProfileFragment>() != null && string(R.string.profile_pin_change) in texts() })
    }

    private fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    /** The profile row showing [text]. */
    private fun Device.row(text: Any?) = view<RecyclerView>(R.id.recycler).let { r -> (0 until r.childCount).map(r::getChildAt) }
        .firstOrNull { row -> row.tree().any { it is TextView && it.isShown && it.text.toString() == text } }

    /** Picks [title] in the profile's bug-report menu. */
    private fun Device.bugMenu(title: Int) {
        click(R.id.bugMenu)
        val menu = shadowOf(app).latestPopupWindow.contentView.tree().filterIsInstance<ListView>().first()
        menu.performItemClick(null, (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == string(title) }, 0)
        settle()
    }

    /** The user's bank connections at the stand-in. */
    @Suppress("UNCHECKED_CAST")
    private fun Device.connections() = (StandInUser(backend, FULL_PHONE).call("GET", "v1/bank-accounts") as List<Map<*, *>>)
        .flatMap { it["provider_named_instances"] as List<Map<*, *>> }

    /** J14: phone, no e-mail yet, the PIN row, the connection with its accounts and balances, add and primary buttons. */
    @Test
    fun profileShowsContactsAndConnections() = Device().use { d ->
        d.signInWithBank()
        d.openProfile()
        val connection = d.connections().single()
        assertTrue(d.waitFor { connection["provider_instance_name"] in d.texts() })
        val texts = d.texts()
        assertTrue(FULL_PHONE in texts && d.string(R.string.empty_email) in texts)
        @Suppress("UNCHECKED_CAST")
        for (a in connection["accounts"] as List<Map<*, *>>)
            assertTrue(texts.containsAll(listOf(a["account_name"], a["account_number"], (a["balance"] as Double).toCurrencyDisplay(false, "CZK"))))
        assertTrue(d.view<Button>(R.id.addAccount).isShown && d.view<Button>(R.id.togglePrimary).isShown)
    }

    /** J15: an invalid address is refused; a valid one goes to the server and shows as pending. */
    @Test
    fun emailEditShowsPendingAddress() = Device().use { d ->
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Prague"))
        d.registerAndOpenProfile()
        d.tap(d.string(R.string.empty_email))
        d.type(R.id.input, "jan@example")
        assertFalse(d.view<Button>(R.id.continueButton).isEnabled)
        d.type(R.id.input, "jan@example.com")
        assertTrue(d.view<Button>(R.id.continueButton).isEnabled)
        d.click(R.id.continueButton)
        val shown = d.waitFor(20000) { d.fragment<ProfileFragment>() != null && "jan@example.com" in d.texts() }
        assertTrue("${d.fragments().map { it.javaClass.simpleName }} ${d.texts()}", shown)
        assertTrue(d.row("jan@example.com")?.findViewById<View>(R.id.pendingEmailWarning)?.isShown == true)
        assertEquals("Europe/Prague", TimeZone.getDefault().id)
        TimeZone.setDefault(null)
    }

    /** J16: a wrong current PIN and a mismatched repeat are refused; then the new PIN signs in at the server. */
    @Test
    fun pinChange() = Device().use { d ->
        d.registerAndOpenProfile()
        d.tap(d.string(R.string.profile_pin_change))
        assertTrue(d.waitFor { d.string(R.string.pin_change_current) in d.texts() })
        d.typePin("9999")
        assertTrue(d.shows(R.string.pin_change_not_matching))
        d.typePin("1234")
        assertTrue(d.waitFor { d.fragment<PinCreationFragment>() != null })
        d.typePin("5678")
        assertTrue(d.waitFor { d.fragment<PinConfirmationFragment>() != null })
        d.typePin("5670")
        assertTrue(d.shows(R.string.pin_not_matching))
        d.typePin("5678")
        assertTrue(d.waitFor { d.fragment<PinChangeSuccessDialog>() != null })
        assertTrue(StandInUser(d.backend, FULL_PHONE, "5678").token.isNotEmpty())
    }

    /** J17 from the profile: Beta Sporitelna added through its page; its accounts, once the profile lists them. */
    private fun Device.addBetaBank(): List<Map<*, *>> {
        click(R.id.addAccount)
        assertTrue(waitFor { fragment<BankPickFragment>() != null && "Beta Sporitelna" in texts() })
        tap("Beta Sporitelna")
        click(R.id.continueButton)
        visitBankPage()
        @Suppress("UNCHECKED_CAST")
        val beta = connections().last()["accounts"] as List<Map<*, *>>
        assertTrue(waitFor { fragment<ProfileFragment>() != null && beta.all { it["account_number"] in texts() } })
        return beta
    }

    /** J17, J21: a second bank is added through its page and listed; one of its accounts becomes primary. */
    @Test
    fun addBankAndChoosePrimary() = Device().use { d ->
        d.signInWithBank()
        d.openProfile()
        val beta = d.addBetaBank()
        d.click(R.id.togglePrimary)
        assertTrue(d.waitFor { d.fragment<PrimaryAccountToggleFragment>() != null })
        val list = d.view<RecyclerView>(R.id.recycler)
        assertTrue(d.waitFor { list.childCount > beta.size })
        list.getChildAt(list.childCount - 1).performClick()
        assertTrue(d.waitFor { d.view<Button>(R.id.continueButton).isEnabled })
        d.click(R.id.continueButton)
        assertTrue(d.waitFor { d.fragment<ProfileFragment>() != null })
        assertEquals(beta.last()["iban"], (StandInUser(d.backend, FULL_PHONE).call("GET", "v1/primary-accounts") as Map<*, *>)["iban"])
        assertTrue(d.waitFor { d.row(beta.last()["account_number"])?.findViewById<View>(R.id.primaryFlag)?.isShown == true })
    }

    /** J18-J20: a connection left without accounts is refreshed at the bank, renamed, then deleted after confirming. */
    @Test
    fun connectionRefreshRenameDelete() = Device().use { d ->
        d.registerToBankPick()
        d.tap("Alfa Banka")
        d.click(R.id.continueButton)
        assertTrue(d.waitFor { d.externalIntents.isNotEmpty() })
        d.externalIntents.clear()
        d.home()
        d.resume()
        d.openProfile()
        assertTrue(d.waitFor { "Alfa Banka account" in d.texts() })
        d.click(R.id.button)
        d.visitBankPage()
        assertTrue(d.waitFor { "Current account" in d.texts() })
        d.click(R.id.edit)
        d.type(R.id.input, "Household")
        d.click(R.id.continueButton)
        d.visitBankPage()
        assertTrue(d.waitFor { "Household" in d.texts() })
        assertEquals("Household", d.connections().single()["provider_instance_name"])
        d.click(R.id.delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick()
        assertTrue(d.waitFor(20000) { "Household" !in d.texts() && "Current account" !in d.texts() })
        assertTrue(d.connections().isEmpty())
    }

    /**
     * J20, J17: deleting a connection with one account names its account; one removed elsewhere
     * meanwhile fails to delete, and a bank added next is listed.
     */
    @Test
    fun deleteOneAccountConnection() = Device().use { d ->
        val me = StandInUser(d.backend, FULL_PHONE)
        do {
            d.connections().forEach { me.call("DELETE", "v1/providers/${it["provider_instance_id"]}") }
            me.connectBank()
        } while ((d.connections().single()["accounts"] as List<*>).size != 1)
        d.signIn()
        d.openProfile()
        assertTrue(d.waitFor { "Current account" in d.texts() })
        d.click(R.id.delete)
        val dialog = ShadowDialog.getLatestDialog()
        val message = d.app.resources.getQuantityString(R.plurals.profile_delete_account_message, 1, 1, "Alfa")
        assertEquals(message, dialog.findViewById<TextView>(R.id.message)!!.text.toString())
        me.call("DELETE", "v1/providers/${d.connections().single()["provider_instance_id"]}")
        dialog.findViewById<View>(R.id.confirmButton)!!.performClick()
        val failed = d.waitFor(20000) { d.advance(100); d.string(R.string.error_unknown_try_later) in d.texts() }
        assertTrue("${d.texts()}", failed)
        d.addBetaBank()
        Unit
    }

    /** J23, J22: the bug menu opens the filled-in report form, and deletes the account at the server. */
    @Test
    fun bugMenuReportsAndDeletesAccount() = Device().use { d ->
        d.registerAndOpenProfile()
        d.bugMenu(R.string.menu_report_bug)
        val form = URLDecoder.decode(d.externalIntents.last().dataString!!, "utf-8")
        assertTrue(form, "fields[telefon]=$FULL_PHONE" in form && "fields[typ-zarizeni]=${Build.MANUFACTURER} ${Build.MODEL}" in form)
        d.bugMenu(R.string.menu_delete_account)
        d.click(R.id.continueButton)
        assertTrue(d.waitFor { d.activity is ComplexLoginActivity })
        assertEquals(false, StandInUser(d.backend, "+420777000111").call("GET", "v1/users/$FULL_PHONE/registered"))
    }

    /** J22 offline: deleting the account without a connection signs out, as the code means, without a crash. */
    @Test
    fun accountDeletionOfflineSignsOut() = Device().use { d ->
        d.registerAndOpenProfile()
        d.backend.stop()
        // A crash of the app's main thread, which on a phone ends the app.
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            d.bugMenu(R.string.menu_delete_account)
            d.click(R.id.continueButton)
            assertTrue(d.waitFor { d.activity is ComplexLoginActivity })
        } finally { main.uncaughtExceptionHandler = handler }
        assertTrue("$crashes", crashes.isEmpty())
    }
}
