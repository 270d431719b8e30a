package com.evlera.android.roger_pay.jobs

import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.transactions.pending.PendingPaymentDetailFragment
import com.evlera.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

const val FRIEND = "+420777999888"

/** Taps the button [id] on the list's card that shows [text]. */
fun Device.tapOnCard(text: String, id: Int) {
    val list = view<RecyclerView>(R.id.recycler)
    val card = (0 until list.childCount).map { list.getChildAt(it) }
        .first { row -> ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
    card.findViewById<View>(id)!!.performClick()
    settle()
}

/** Pull-to-refresh on [id]: the refresh listener a finger's pull past the spinner's distance ends in. */
fun Device.pull(id: Int) {
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(view<SwipeRefreshLayout>(id)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    settle()
}

/** J28: requests to pay above the paged history; pull-to-refresh, decline and accept. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class TransactionListTest {
    @Test
    fun requestsAbovePagedHistory() = Device().use { d ->
        val me = StandInUser(d.backend, FULL_PHONE).apply { connectBank() }
        val friend = StandInUser(d.backend, FRIEND).apply { connectBank() }
        repeat(51) { me.pay(FRIEND, 1.0) }
        friend.request(FULL_PHONE, 12.5, "Lunch")
        d.signIn()
        val list = d.view<RecyclerView>(R.id.recycler)
        // Request: header, day, card; history: header, day, the first 50 payments.
        assertTrue(d.waitFor(20000) { list.adapter!!.itemCount == 3 + 52 })
        list.scrollToPosition(0)
        d.settle()
        val today = DateUtils.formatDateTime(d.app, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE)
        assertEquals(listOf("Waiting for you", today, FRIEND, "Lunch"), d.texts().subList(1, 5))
        assertTrue(d.texts().containsAll(listOf("12.5 CZK", "Pending", "History", "- 1 CZK", "Paid")))

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(d.waitFor { list.adapter!!.itemCount == 3 + 53 })

        list.scrollToPosition(0)
        friend.request(FULL_PHONE, 3.0, "Coffee")
        d.pull(R.id.swiper)
        assertTrue(d.waitFor { "Coffee" in d.texts() })

        d.tapOnCard("Coffee", R.id.decline)
        assertTrue(d.waitFor { "Coffee" !in d.texts() })
        assertEquals(listOf("Lunch"), me.pending().map { it["message"] })

        d.tapOnCard("Lunch", R.id.accept)
        assertTrue(d.waitFor { d.fragment<PendingPaymentDetailFragment>() != null })
        assertEquals(me.pending()[0]["transaction_id"], d.fragment<PendingPaymentDetailFragment>()!!.arguments?.getString("id"))
    }
}
