/*
 * Request body holding a single name string for the server.
 */
package com.evlera.android.roger_pay.data.repository.rest

data class RefreshInstanceRequest(val name: String)
