/*
 * Models transactions as a sealed pair: Pending ones still awaiting payment, and Performed ones
 * already paid. Moshi maps the snake_case JSON keys onto them. Performed turns its raw status and
 * type strings into a State, a direction and a counterpart name on each access.
 */
package com.evlera.android.roger_pay.data.unsaved

import com.squareup.moshi.Json

/**
 * icon defaults to null, and neither subclass passes it, so it stays null for every Pending or
 * Performed built through them.
 */
sealed class BankTransaction(
        val timestamp: String,
        val recipient: String,
        @Json(name = "recipient_account") val recipientAccount: String,
        val amount: Double,
        val currency: String,
        val message: String,
        val icon: String? = null
) {
    class Pending(
            @Json(name = "redirect_url") val redirectUrl: String,
            @Json(name = "transaction_id") val transactionId: String,
            timestamp: String, recipient: String,
            @Json(name = "recipient_account") recipientAccount: String, amount: Double,
            currency: String, message: String)
        : BankTransaction(timestamp, recipient, recipientAccount, amount, currency, message)

    class Performed(
            @Json(name = "payer_account") val payerAccount: String,
            private val status: String,
            @Json(name = "payment_id") val paymentId: String,
            timestamp: String, recipient: String,
            @Json(name = "recipient_account") recipientAccount: String, amount: Double,
            currency: String, message: String,
            val payer: String, val type: String)
        : BankTransaction(timestamp, recipient, recipientAccount, amount, currency, message) {
        /**
         * The status is matched against State codes. "COMPLETED" gives COMPLETED, while any
         * unlisted status gives null.
         */
        val parsedState
            get() = State.values().find { it.code == status }

        /**
         * Only "CREDIT" counts as outbound. "DEBIT" and any unknown type both give false.
         */
        val isOutbound
            get() = parseType(type) == Type.OUTBOUND

        /**
         * Shows the other party: the recipient for outbound payments, otherwise the payer.
         */
        val parsedName
            get() = if (isOutbound) recipient else payer

        /**
         * The mapping is CREDIT to OUTBOUND and DEBIT to INBOUND.
         */
        private enum class Type(val code: String) {
            OUTBOUND("CREDIT"), INBOUND("DEBIT");
        }

        companion object {
            private fun parseType(code: String) = Type.values().find { it.code == code }
        }
    }

    /**
     * isFinal is true for COMPLETED, REJECTED and EXPIRED, and false for PENDING and
     * NOT_YET_AUTHORIZED.
     */
    enum class State(val code: String, val isFinal: Boolean) {
        PENDING("PENDING", false),
        COMPLETED("COMPLETED", true),
        REJECTED("REJECTED", true),
        NOT_YET_AUTHORIZED("NOT_YET_AUTHORIZED", false),
        EXPIRED("EXPIRED", true);
    }
}
