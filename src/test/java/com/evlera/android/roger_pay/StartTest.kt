/*
 * Checks that a first launch on a fresh Device opens ComplexLoginActivity, showing
 * OnboardingFragment with the first onboarding text.
 */
package com.evlera.android.roger_pay

import com.evlera.android.roger_pay.ui.login.ComplexLoginActivity
import com.evlera.android.roger_pay.ui.onboarding.OnboardingFragment
import com.evlera.host.Device
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunLandsOnOnboarding() = Device().use { device ->
        device.launch()
        // The fragment appears asynchronously, so the test waits; assertTrue fails if it never
        // appears.
        assertTrue(device.waitFor { device.fragment<OnboardingFragment>() != null })
        assertTrue(device.activity is ComplexLoginActivity)
        assertNotNull(device.texts().firstOrNull { it == device.app.getString(R.string.onboarding_1) })
    }
}
