package com.evlera.android.roger_pay.ui.p2p

import com.evlera.android.roger_pay.data.unsaved.BankAccount
import com.evlera.android.roger_pay.data.unsaved.SupportedP2PCurrency

/**
 * Not Parcelable, unlike P2PPaymentDefinition; recipientIban is required, the three symbols
 * are optional.
 */
data class QrPaymentDefinition(val amount: Double, val note: String?, val account: BankAccount,
     val currency: SupportedP2PCurrency = SupportedP2PCurrency.CZK, val variableSymbol: String?,
     val constantSymbol: String?, val specificSymbol: String?, val recipientIban: String)
