package com.evlera.android.roger_pay

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evlera.android.roger_pay.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    @Test
    fun start() {
        com.evlera.host.DeviceKeyStore.install()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        println("NEXT: $next")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        println("MAIN next: " + shadowOf(main).nextStartedActivity)
    }
}
