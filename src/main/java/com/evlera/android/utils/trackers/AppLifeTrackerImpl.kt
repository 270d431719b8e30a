/*
 * Tracks whether the app is in the foreground by counting started activities through the lifecycle
 * callbacks it exposes. Those callbacks must be registered with the Application.
 */
package com.evlera.android.utils.trackers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class AppLifeTrackerImpl @Inject constructor() : AppLifeTracker {

    /**
     * Number of started activities not yet stopped.
     */
    private var startedActivities = 0

    override val appInForeground = MutableLiveData(false)

    override val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // Post-increment: only the step from 0 to 1 sets true. When one activity opens
            // another, the count goes 1, 2, 1, so the value never drops to false in between.
            if (startedActivities++ == 0) appInForeground.value = true
        }

        override fun onActivityStopped(activity: Activity) {
            // Pre-decrement: only the step from 1 to 0 sets false.
            if (--startedActivities == 0) appInForeground.value = false
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
