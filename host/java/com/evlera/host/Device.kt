package com.evlera.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evlera.android.roger_pay.BuildConfig
import com.evlera.stubs.backend.PaymentsBackend
import java.io.File
import java.net.URI
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The host's part of running the app under Robolectric, as a phone would: it plays the device's
 * key store, runs the backend stand-in the build points at, starts activities the app asks for
 * (other intents, such as a browser's, are kept in [externalIntents]) and finishes them.
 */
class Device : AutoCloseable {
    val app: Application = ApplicationProvider.getApplicationContext()
    val backend: PaymentsBackend
    val externalIntents = mutableListOf<Intent>()
    private val stack = mutableListOf<ActivityController<out Activity>>()

    init {
        DeviceKeyStore.install()
        backend = PaymentsBackend.start(URI(BuildConfig.API_URL).port)
    }

    val activity: Activity? get() = stack.lastOrNull()?.get()

    /** Taps the app's icon: the launcher intent of the package. */
    fun launch(extras: Bundle? = null): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras?.let { intent.putExtras(it) }
        open(intent)
        settle()
        return activity!!
    }

    /** Delivers an intent as the system would (a new activity, or onNewIntent of the top one). */
    fun deliver(intent: Intent) {
        val top = stack.lastOrNull()
        if (top != null && intent.component?.className == top.get().javaClass.name) {
            top.pause().newIntent(intent).resume()
        } else open(intent)
        settle()
    }

    /** Runs the main looper and the app's background work for [ms] milliseconds. */
    fun settle(ms: Long = 400) = waitFor(ms) { false }

    /** Runs the app until [condition] holds, failing after [timeoutMs]. */
    fun waitFor(timeoutMs: Long = 8000, condition: () -> Boolean): Boolean {
        val deadline = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            followActivities()
            if (condition()) return true
            if (System.nanoTime() > deadline) return false
            Thread.sleep(20)
        }
    }

    /** Lets [ms] of device time pass, for the app's debounced and delayed work. */
    fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        settle(100)
    }

    private fun followActivities() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                if (next.component?.packageName == app.packageName) open(next) else externalIntents += next
                continue
            }
            // An activity that finished as it started another goes, as on a phone, once covered.
            stack.dropLast(1).filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); stack.remove(it) }
            val top = stack.lastOrNull() ?: return
            if (!top.get().isFinishing) return
            top.pause().stop().destroy()
            stack.removeAt(stack.size - 1)
            stack.lastOrNull()?.restart()?.resume()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Sends the app to the background, as the home button does. */
    fun home() {
        stack.lastOrNull()?.pause()?.stop()
        settle(100)
    }

    /** Brings the app back from the background. */
    fun resume() {
        stack.lastOrNull()?.restart()?.resume()
        settle()
    }

    /** The fragments on screen, dialogs included, innermost last. */
    fun fragments(): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(f: Fragment) {
            if (!f.isAdded || f.isHidden) return
            out += f
            f.childFragmentManager.fragments.forEach(::walk)
        }
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach(::walk)
        return out
    }

    inline fun <reified T : Fragment> fragment(): T? = fragments().filterIsInstance<T>().lastOrNull()

    /** The screen's window, then the dialogs' windows. */
    fun roots(): List<View> = listOfNotNull(activity?.window?.decorView) +
        fragments().filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    /** The texts shown, screen then dialogs. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach(::walk)
        return out
    }

    /** The topmost view with [id], in a dialog or on the screen. */
    fun <T : View> view(id: Int): T = roots().reversed().firstNotNullOfOrNull { it.findViewById<T>(id) }
        ?: throw AssertionError("No view ${app.resources.getResourceEntryName(id)} on screen: ${texts()}")

    fun click(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    /** Draws the screen into a PNG (needs Robolectric's native graphics). */
    fun screenshot(file: File) {
        val root = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots().forEach { it.draw(canvas) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    override fun close() {
        stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        stack.clear()
        backend.stop()
    }
}
