/*
 * Forwards any launch extras to MainActivity and finishes at once, so the splash screen never
 * stays on the back stack.
 */
package com.evlera.android.roger_pay.ui.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evlera.android.roger_pay.ui.main.MainActivity

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(MainActivity.getStartIntent(this, intent.extras))
        finish()
    }
}
