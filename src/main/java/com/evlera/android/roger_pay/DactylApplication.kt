/*
 * Application entry point for Hilt injection. On creation it registers the payments notification
 * channel and hooks the injected lifetime tracker into activity lifecycle callbacks. As Coil's
 * ImageLoaderFactory, it also supplies the app-wide image loader. That loader has a disk-cached
 * OkHttp client and decoders for SVG and animated images.
 */
package com.evlera.android.roger_pay

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.util.CoilUtils
import com.evlera.android.utils.trackers.AppLifeTracker
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class DactylApplication : Hilt_DactylApplication(), ImageLoaderFactory {

    @Inject
    lateinit var appLifeTracker: AppLifeTracker

    override fun onCreate() {
        // Hilt injects fields inside super.onCreate, so appLifeTracker is initialized only after
        // this call.
        super.onCreate()

        // Notification channels exist only from API 26, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }

        registerActivityLifecycleCallbacks(appLifeTracker.callbacks)
    }

    override fun newImageLoader(): ImageLoader {
        // Coil calls this when it first needs an image loader. Crossfade is on, and responses are
        // cached on disk through Coil's default cache directory.
        return ImageLoader.Builder(applicationContext)
            .crossfade(true)
            .okHttpClient {
                okhttp3.OkHttpClient.Builder()
                    .cache(CoilUtils.createDefaultCache(applicationContext))
                    .build()
            }
            .componentRegistry {
                add(SvgDecoder(this@DactylApplication))

                // From API 28, animated images are decoded through the platform ImageDecoder;
                // below that, Coil's GifDecoder handles GIFs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder())
                } else {
                    add(GifDecoder())
                }
            }
            .build()
    }

    /** The channel of the payment pushes, which the manifest names as the push service's default. */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannels() {
        // Creating a channel whose id already exists does not reset the importance the user has
        // chosen, so repeating this on every launch leaves user settings alone.
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel(
                getString(R.string.notification_channel_payments_id),
                getString(R.string.notification_channel_payments),
                NotificationManager.IMPORTANCE_HIGH
            )
        )
    }
}
