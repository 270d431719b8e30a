/*
 * Tests the main list of payment requests above the paged history, with the data made beforehand
 * through StandInUser's HTTP calls and then shown by the signed-in app. The helpers tapOnCard and
 * pull act on the list as a finger would and then settle the device, while detailReady tells when
 * a request's detail can be paid. Requests are sent from FRIEND to FULL_PHONE. Deep links,
 * notification extras and push service calls are each checked to open or refresh the right screen.
 */
package com.evlera.android.roger_pay.jobs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.NotificationsService
import com.evlera.android.roger_pay.ui.main.MainActivity
import com.evlera.android.roger_pay.ui.transactions.endState.PaymentFailureDialog
import com.evlera.android.roger_pay.ui.transactions.endState.PaymentSuccessDialog
import com.evlera.android.roger_pay.ui.transactions.pending.PendingPaymentDetailFragment
import com.google.firebase.messaging.RemoteMessage
import com.evlera.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

const val FRIEND = "+420777999888"

/** Taps the button [id] on the list's card that shows [text]. */
fun Device.tapOnCard(text: String, id: Int) {
    // Only rows the RecyclerView has laid out are its children, so the card must be on screen;
    // first throws when no row shows the text, and the !! fails when that card lacks the button.
    val list = view<RecyclerView>(R.id.recycler)
    val card = (0 until list.childCount).map { list.getChildAt(it) }
        .first { row -> ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
    card.findViewById<View>(id)!!.performClick()
    // Settling after the click lets its effects run before the caller looks.
    settle()
}

/** Pull-to-refresh on [id]: the refresh listener a finger's pull past the spinner's distance ends in. */
fun Device.pull(id: Int) {
    // The layout's private listener is read by reflection and called directly, skipping touch
    // handling; this relies on the field name mListener, and the cast fails when no listener is
    // set.
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(view<SwipeRefreshLayout>(id)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    settle()
}

/** Whether the pending payment's detail shows with an account chosen. */
private fun Device.detailReady() = fragment<PendingPaymentDetailFragment>()?.view?.findViewById<View>(R.id.continueButton)?.isEnabled == true

/** J28, J29, J30, J11: requests to pay above the paged history; pull-to-refresh, decline and accept. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class TransactionListTest {
    @Test
    fun requestsAbovePagedHistory() = Device().use { d ->
        val me = StandInUser(d.backend, FULL_PHONE).apply { connectBank() }
        val friend = StandInUser(d.backend, FRIEND).apply { connectBank() }
        // 51 payments are one more than the first history page of 50, so the last one needs a
        // second page.
        repeat(51) { me.pay(FRIEND, 1.0) }
        friend.request(FULL_PHONE, 12.5, "Lunch")
        d.signIn()
        val list = d.view<RecyclerView>(R.id.recycler)
        // Request: header, day, card; history: header, day, the first 50 payments.
        assertTrue(d.waitFor(20000) { list.adapter!!.itemCount == 3 + 52 })
        list.scrollToPosition(0)
        d.settle()
        val today = DateUtils.formatDateTime(d.app, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE)
        // subList(1, 5) skips the first text on screen and takes the next four: section title,
        // date, payer and note, in that order.
        assertEquals(listOf("Waiting for you", today, FRIEND, "Lunch"), d.texts().subList(1, 5))
        assertTrue(d.texts().containsAll(listOf("12.5 CZK", "Pending", "History", "- 1 CZK", "Paid")))

        // Scrolling to the last item loads the next page, which adds the 51st payment: 3 + 53.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(d.waitFor { list.adapter!!.itemCount == 3 + 53 })

        list.scrollToPosition(0)
        friend.request(FULL_PHONE, 3.0, "Coffee")
        // The new request reaches the list only through the pull.
        d.pull(R.id.swiper)
        assertTrue(d.waitFor { "Coffee" in d.texts() })

        d.tapOnCard("Coffee", R.id.decline)
        assertTrue(d.waitFor { "Coffee" !in d.texts() })
        // The decline must reach the server: only Lunch is still pending for this user.
        assertEquals(listOf("Lunch"), me.pending().map { it["message"] })

        d.tapOnCard("Lunch", R.id.accept)
        assertTrue(d.waitFor { d.fragment<PendingPaymentDetailFragment>() != null })
        // The detail is opened with the request's transaction id as its id argument.
        assertEquals(me.pending()[0]["transaction_id"], d.fragment<PendingPaymentDetailFragment>()!!.arguments?.getString("id"))
    }

    /** J29, J30: a request is paid from the primary account through the bank, then checked; one the account can't cover is refused. */
    @Test
    fun pendingPaymentIsPaidAndChecked() = Device().use { d ->
        val me = StandInUser(d.backend, FULL_PHONE).apply { connectBank() }
        val friend = StandInUser(d.backend, FRIEND).apply { connectBank() }
        // Pays away in steps of at most 5000, each leaving 500, until the balance is 1000 or less,
        // so the 2000 Rent can't be covered while the 12.5 Lunch can; from 12000 it pays 5000,
        // 5000, then 1500, ending at 500.
        while (me.balance() > 1000) me.pay(FRIEND, minOf(5000.0, me.balance() - 500))
        friend.request(FULL_PHONE, 2000.0, "Rent")
        friend.request(FULL_PHONE, 12.5, "Lunch")
        d.signIn()
        assertTrue(d.waitFor { "Rent" in d.texts() })
        d.tapOnCard("Rent", R.id.accept)
        assertTrue(d.waitFor { d.detailReady() })
        d.click(R.id.continueButton)
        assertTrue(d.sees(d.string(R.string.pending_payment_not_enough_resources)))
        d.click(R.id.back)
        d.tapOnCard("Lunch", R.id.accept)
        assertTrue(d.waitFor { d.detailReady() })
        assertTrue(d.texts().containsAll(listOf(FRIEND, "12.5 CZK")))
        val before = friend.balance()
        d.click(R.id.continueButton)
        d.visitBankPage()
        // After the bank page, the friend's balance must rise by exactly the 12.5 paid, within
        // 0.001.
        assertEquals(before + 12.5, friend.balance(), 0.001)
        // The latest payment is fetched with count=1; single fails unless exactly one map comes
        // back.
        val paid = (me.call("GET", "v1/transactions/payments?count=1") as List<*>).filterIsInstance<Map<*, *>>().single()["payment_id"]
        d.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("rogerpay://payment/$paid")).setClass(d.app, MainActivity::class.java))
        assertTrue(d.waitFor { d.fragment<PaymentSuccessDialog>() != null })

        friend.request(FULL_PHONE, 1.0, "Tea")
        val tea = me.pending().single { it["message"] == "Tea" }["transaction_id"] as String
        // Of two payments started for Tea, the first is the one named expired; its link must end
        // in the failure dialog.
        val expired = me.startPayment(tea)["payment_id"]
        me.startPayment(tea)
        d.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("rogerpay://payment/$expired")).setClass(d.app, MainActivity::class.java))
        assertTrue(d.waitFor { d.fragment<PaymentFailureDialog>() != null })
    }

    /** J11: a notification's intent that reaches the open main screen opens the request it names. */
    @Test
    fun notificationIntentOnOpenMainScreen() = Device().use { d ->
        val me = StandInUser(d.backend, FULL_PHONE).apply { connectBank() }
        StandInUser(d.backend, FRIEND).apply { connectBank() }.request(FULL_PHONE, 3.0, "Coffee")
        d.signIn()
        assertTrue(d.waitFor { "Coffee" in d.texts() })
        val id = me.pending().single()["transaction_id"] as String
        // The transaction_id and type CREDIT extras, delivered to the already open activity, must
        // open that request's detail.
        d.deliver(MainActivity.getStartIntent(d.app, Bundle().apply { putString("transaction_id", id); putString("type", "CREDIT") }))
        assertTrue(d.waitFor { d.fragment<PendingPaymentDetailFragment>()?.arguments?.getString("id") == id })
    }

    /** J11: a push refreshes the requests, a new push token reaches the stand-in, a tap on the notification opens the request. */
    @Test
    fun pushNotifications() = Device().use { d ->
        val me = StandInUser(d.backend, FULL_PHONE).apply { connectBank() }
        val friend = StandInUser(d.backend, FRIEND)
        d.signIn()
        // Signing in registers exactly one push token for the user at the backend.
        assertTrue(d.waitFor { d.backend.fcmTokens(FULL_PHONE).size == 1 })
        val push = Robolectric.setupService(NotificationsService::class.java)
        push.onNewToken("rotated-token")
        // The rotated token must replace the old one, not be added beside it.
        assertTrue(d.waitFor { d.backend.fcmTokens(FULL_PHONE) == listOf("rotated-token") })

        friend.connectBank()
        friend.request(FULL_PHONE, 3.0, "Coffee")
        d.settle()
        // Without a push the list stays stale even after settling; an empty RemoteMessage is
        // enough to make it refresh.
        assertFalse("Coffee" in d.texts())
        push.onMessageReceived(RemoteMessage(Bundle()))
        assertTrue(d.waitFor { "Coffee" in d.texts() })

        d.home()
        val id = me.pending().single()["transaction_id"]
        // Launching from the home screen with the same extras opens the request as a tap on the
        // notification would.
        d.launch(Bundle().apply { putString("transaction_id", id as String); putString("type", "CREDIT") })
        assertTrue(d.waitFor { d.fragment<PendingPaymentDetailFragment>()?.arguments?.getString("id") == id })
    }
}
