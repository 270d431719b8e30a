package com.evlera.android.utils.trackers

import android.app.Application
import androidx.lifecycle.LiveData

interface AppLifeTracker {

    /** Registered with the application; they feed [appInForeground]. */
    val callbacks: Application.ActivityLifecycleCallbacks

    /** True while at least one activity of the app is started. */
    val appInForeground: LiveData<Boolean>
}
