/*
 * Receives SMS Retriever broadcasts and pulls a four-digit verification code out of the message
 * text. Only SUCCESS broadcasts with a message are parsed, and the code is passed to AuthManager.
 * Broadcasts with another action, no extras, a timeout, any other or missing status, or no
 * matching code are dropped silently.
 */
package com.evlera.android.roger_pay

import android.content.Context
import android.content.Intent
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class SMSBroadcastReceiver : Hilt_SMSBroadcastReceiver() {
    @Inject
    lateinit var authManager: AuthManager

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) {
            return
        }
        val extras = intent.extras ?: return
        // A missing or non-Status extra gives a null code, which matches no branch.
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status

        when (status?.statusCode) {
            CommonStatusCodes.TIMEOUT -> {
                // Nothing to do.
            }
            CommonStatusCodes.SUCCESS -> {
                // We can parse the SMS code now.
                val message: String = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String? ?: return
                // The message and the extracted code are both nullable; either being null ends
                // handling without calling AuthManager.
                authManager.smsCodeReceived(trimCode(message) ?: return)
            }
        }
    }

    private val pattern by lazy {
        // The pattern needs four consecutive digits somewhere in a line; for "Your code is 4821."
        // group 1 is "4821".
        Pattern.compile(".*(\\d\\d\\d\\d).*")
    }

    private fun trimCode(value: String): String? {
        // Search for and return first match for the above regex; otherwise return null.
        val match = pattern.matcher(value)

        // Any exception from matching is turned into null, the same as no match.
        return try {
            if (!match.find()) {
                null
            } else {
                match.group(1)
            }
        } catch (ex: Exception) {
            null
        }
    }
}
