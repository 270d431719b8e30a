/*
 * Lists the supported peer-to-peer currencies, each with its string key; only CZK exists so far.
 */
package com.evlera.android.roger_pay.data.unsaved

enum class SupportedP2PCurrency(val key: String) {
    CZK("CZK");
}
