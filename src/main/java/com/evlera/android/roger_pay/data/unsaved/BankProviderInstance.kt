/*
 * A plain value pairing a bank provider with one named instance of it.
 */
package com.evlera.android.roger_pay.data.unsaved

data class BankProviderInstance(
    val providerId: String,
    val providerName: String,
    val providerLogo: String?,
    val instanceName: String,
    val instanceId: String
)
