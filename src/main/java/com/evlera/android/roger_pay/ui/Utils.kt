/*
 * Holds UI helpers for transaction timestamps, amounts, paging headers, a bug-report menu, info
 * popups and link styling. parseTimestamp turns timestamp strings into localized date or time
 * text, and isDifferentDay compares them by their date part. The bug-report menu opens a web form
 * whose query fills in device, Android, app version and optional phone fields.
 */
package com.evlera.android.roger_pay.ui

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.TextPaint
import android.text.format.DateUtils
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.findNavController
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.data.unsaved.BankTransaction
import com.evlera.android.roger_pay.databinding.PopupInfoBinding
import com.evlera.android.utils.extensions.openWebUrl
import timber.log.Timber
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun BankTransaction.parseTimestamp(context: Context, pattern: DisplayTimePattern): String =
    timestamp.parseTimestamp(context, pattern)

fun String.parseTimestamp(context: Context, pattern: DisplayTimePattern): String {
    val inFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // Input must start with this pattern, or parse throws ParseException. The fraction after the
    // seconds is left unread: SimpleDateFormat's S counts milliseconds, not microseconds.
    val date = inFormat.parse(this) as Date
    // The default zone's offset at that instant is added before formatting, so with a one-hour
    // offset a parsed 10:00 is shown as 11:00.
    val offset =
        Calendar.getInstance().timeZone.getOffset(date.time)
    return DateUtils.formatDateTime(context, date.time + offset, pattern.flag)
}

/**
 * Compares the first ten characters, which are the yyyy-MM-dd part; a timestamp shorter than ten
 * characters makes substring throw.
 */
fun BankTransaction.isDifferentDay(previous: BankTransaction): Boolean =
    timestamp.substring(0..9) != previous.timestamp.substring(0..9)

/**
 * "#.##" keeps at most two fraction digits, drops trailing zeros and uses the default locale's
 * separator, so 3.456 with leadWithMinus and "CZK" gives "- 3.46 CZK".
 */
fun Double.toCurrencyDisplay(
    leadWithMinus: Boolean,
    currency: String
): String = listOfNotNull(
    if (leadWithMinus) "-" else null,
    DecimalFormat("#.##")
        .format(this),
    currency
).joinToString(" ")

fun <T: Any> PagingData<T>.withHeaders(headers: List<T>): PagingData<T> {
    var result = this
    // Inserting from the last header forward leaves the first header on top: [A, B] inserts B,
    // then A before it, giving A, B and then the paged items.
    for (header in headers.asReversed()) {
        result = result.insertHeaderItem(item = header)
    }
    return result
}

fun View.setupBugReportDropdown(
    phoneNumber: String? = null,
    withAccountDelete: Boolean = false
) =
    setOnClickListener { button ->
        PopupMenu(context, button)
            .apply {
                menuInflater.inflate(R.menu.menu_bug_report, menu)
                // The delete item is shown only when withAccountDelete is true; the safe call
                // covers a menu that lacks that item.
                menu.findItem(R.id.deleteAccount)?.run {
                    isVisible = withAccountDelete
                }
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.reportBug ->
                            context.openWebUrl(prepareBugReportUrl(phoneNumber))
                        R.id.deleteAccount ->
                            try {
                                findNavController().navigate(
                                    MainNavigationGraphDirections
                                        .actionGlobalAccountDelete()
                                )
                            } catch (ex: Exception) {
                                Timber.e(ex)
                            }
                    }
                    true
                }
                setOnDismissListener {
                }
                show()
            }
    }

private fun prepareBugReportUrl(phone: String?): String = listOf(
    "https://podio.com/webforms/BUG_REPORT_APP_ID/BUG_REPORT_FORM_ID",
    prepareReportCommons(phone)
).joinToString("?")

private fun prepareFeedbackUrl(phone: String?): String = listOf(
    "https://podio.com/webforms/FEEDBACK_APP_ID/FEEDBACK_FORM_ID",
    prepareReportCommons(phone)
).joinToString("?")

/**
 * listOfNotNull drops the phone field when phone is null; the remaining fields are joined with &
 * into the query that goes after the ? in prepareBugReportUrl.
 */
private fun prepareReportCommons(phone: String?): String = listOfNotNull(
    "typ-zarizeni" toPrefill "${Build.MANUFACTURER} ${Build.MODEL}",
    "verze-android" toPrefill "${Build.VERSION.RELEASE} (api ${Build.VERSION.SDK_INT})",
    phone?.let { "telefon" toPrefill it },
    "verze-app" toPrefill "0.1.25 (22100702)",
    "verze-aplikace" toPrefill "0.1.25 (22100702)"
).joinToString("&")

/**
 * Only the value is URL-encoded as UTF-8, so "verze-android" with "13 (api 33)" gives
 * fields[verze-android]=13+%28api+33%29.
 */
private infix fun String.toPrefill(value: String) =
    "fields[${this}]=${URLEncoder.encode(value, "utf-8")}"

fun View.showPopup(
    text: String
) {
    val binding = PopupInfoBinding.inflate(LayoutInflater.from(context)).apply {
        content.text = text
        // Measuring with UNSPECIFIED specs gives the content's natural size, which then sets the
        // popup's width and height.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }
    PopupWindow(
        binding.root,
        binding.root.measuredWidth,
        binding.root.measuredHeight
    ).apply {
        isOutsideTouchable = true
        showAsDropDown(this@showPopup)
    }
}

fun TextView.removeLinksUnderline() {
    val spannable = SpannableString(text)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (span in spans) {
        // Each link gets an extra span over the same range and URL that turns the underline off
        // after the base styling is applied.
        spannable.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, spannable.getSpanStart(span), spannable.getSpanEnd(span), 0)
    }
    // The text is set again because the spannable is a copy of the view's text.
    text = spannable
}
