package com.evlera.android.roger_pay.jobs

import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.code.AssociateCodeInputFragment
import com.evlera.android.roger_pay.ui.login.complexFlow.codeInput.VerificationCodeInputFragment
import com.evlera.android.roger_pay.ui.main.MainActivity
import com.evlera.host.Device
import com.evlera.stubs.backend.PaymentsBackend
import com.squareup.moshi.Moshi
import java.util.Base64
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue

/** Signs [phone], set up at the stand-in beforehand, in through the login screens; skips the partner-code prompt when [skipPrompt]. */
fun Device.signIn(phone: String = PHONE, pin: String = "1234", skipPrompt: Boolean = true) {
    enterPhoneAndCode(phone)
    assertTrue(waitFor { fragment<VerificationCodeInputFragment>() == null })
    typePin(pin)
    assertTrue(waitFor { activity is MainActivity })
    if (!skipPrompt) return
    assertTrue(waitFor { fragment<AssociateCodeInputFragment>() != null })
    click(R.id.skip)
}

/**
 * A party acting at the stand-in's HTTP API, signed in as the app's sign-in does, for the tests'
 * set-up: its bank connection, payment requests and payments.
 */
class StandInUser(private val backend: PaymentsBackend, val phone: String, pin: String = "1234") {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val http = OkHttpClient()
    val token: String
    val refreshToken: String

    init {
        call("POST", "auth/realms/payments/payment/code/generate?os=android", mapOf("phone" to phone), "")
        val code = Regex("\\d{4}").find(backend.lastSms(phone))!!.value
        val basic = "Basic " + Base64.getEncoder().encodeToString("$phone:$code".toByteArray())
        val tokens = call("POST", "auth/realms/payments/payment/login", mapOf("pin" to pin), basic) as Map<*, *>
        token = tokens["access_token"] as String
        refreshToken = tokens["refresh_token"] as String
    }

    fun call(method: String, path: String, body: Any? = null, auth: String = "Bearer $token"): Any? {
        val request = Request.Builder().url(backend.baseUrl() + path).header("Authorization", auth)
            .method(method, body?.let { json.toJson(it).toRequestBody("application/json".toMediaType()) })
            .build()
        http.newCall(request).execute().use {
            val text = it.body!!.string()
            check(it.isSuccessful) { "$method $path: ${it.code} $text" }
            return if (text.isEmpty()) null else json.fromJson(text)
        }
    }

    /** The connection and account that this party pays from, as a payment names them. */
    lateinit var source: Map<String, Any?>

    /** Connects a bank through its page; pays from its first account. */
    fun connectBank() {
        val redirect = call("POST", "v1/providers", mapOf("provider_id" to "alfa", "name" to "Alfa")) as Map<*, *>
        backend.openInBrowser(redirect["redirect_url"] as String)
        val connection = ((call("GET", "v1/bank-accounts") as List<Map<*, *>>)[0]["provider_named_instances"] as List<Map<*, *>>)[0]
        source = mapOf("provider_instance_id" to connection["provider_instance_id"], "iban" to (connection["accounts"] as List<Map<*, *>>)[0]["iban"])
    }

    fun iban() = source["iban"] as String
    /** Links this party to the partner with the stand-in's code. */
    fun linkPartner() = call("PUT", "v1/users/link-shop/${backend.partnerCode()}", emptyMap<String, Any>())

    fun balance() = (call("GET", "v1/bank-accounts/${source["iban"]}") as Map<*, *>)["balance"] as Double

    /** Asks [payer] for [amount] CZK. */
    fun request(payer: String, amount: Double, note: String) = call("POST", "v1/p2p-requests",
        mapOf("amount" to amount, "currency" to "CZK", "transaction_msg" to note, "payer" to payer, "iban" to source["iban"]))

    /** The requests waiting for this party to pay. */
    @Suppress("UNCHECKED_CAST")
    fun pending() = call("GET", "v1/transactions") as List<Map<String, Any?>>

    /** Starts paying transaction [id]: the payment_id and the bank's redirect_url. */
    fun startPayment(id: String) = call("POST", "v1/transactions/$id/payments", source) as Map<*, *>

    /** Pays [amount] CZK to [recipient] through the bank; returns the payment id. */
    fun pay(recipient: String, amount: Double): String {
        val id = (call("POST", "v1/p2p-remittances", mapOf("amount" to amount, "currency" to "CZK", "recipient" to recipient)) as Map<*, *>)["transaction_id"]
        val payment = startPayment(id as String)
        backend.openInBrowser(payment["redirect_url"] as String)
        return payment["payment_id"] as String
    }

    fun payment(id: String) = call("GET", "v1/transactions/payments/$id") as Map<*, *>
}
