package com.evlera.android.roger_pay.jobs

import com.evlera.android.roger_pay.ui.main.MainActivity
import com.evlera.android.roger_pay.ui.transactions.TransactionListFragment
import com.evlera.host.Device
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J4: a new phone creates and confirms a PIN, is registered and signed in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @Test
    fun newPhoneIsRegisteredAndSignedIn() = Device().use { device ->
        device.register()
        assertTrue(device.activity is MainActivity)
        assertTrue(device.waitFor { device.fragment<TransactionListFragment>() != null })
    }
}
