/*
 * Builds DactylTextInput views from attribute sets as layout inflation gives them, sets each as
 * the content of a set-up AppCompatActivity, and reads the validation status the field publishes
 * after text is typed. The main looper is idled after each change, so posted validation work runs
 * before the status is read.
 */
package com.evlera.commonviews

import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.evlera.android.utils.onSiteValidations.OnSiteTextValidations
import com.evlera.android.utils.onSiteValidations.OnSiteValidator.Companion.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DactylTextInputTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** A field set up from [attributes] as a layout gives them, shown on screen. */
    private fun field(vararg attributes: Pair<Int, String>) = DactylTextInput(
        activity, Robolectric.buildAttributeSet().apply { attributes.forEach { (id, value) -> addAttribute(id, value) } }.build()
    ).also { activity.setContentView(it) }

    /** The published validation status once the user has typed [text]. */
    private fun DactylTextInput.typed(text: String): Status? {
        inputField!!.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
        // When no state has been published the result is null, and the callers' is checks then
        // fail.
        return validationState.value?.status
    }

    @Test
    fun layoutAttributesReachTheField() {
        val field = field(R.attr.imeOptions to "actionDone", R.attr.inputType to "textEmailAddress", R.attr.validationMode to "automatic")
        assertEquals(EditorInfo.IME_ACTION_DONE, field.inputField!!.imeOptions)
        // With textEmailAddress and automatic validation, an address without a domain ending is
        // expected to be invalid.
        assertTrue(field.typed("jan@example") is Status.Invalid)
        assertTrue(field.typed("jan@example.com") is Status.Valid)
    }

    @Test
    fun customLogicValidatesAsTheUserTypes() {
        val field = field()
        // Custom logic is set in code rather than by attributes, on a field built with none.
        field.setValidationLogic(OnSiteTextValidations.IsNumber(), true)
        assertTrue(field.typed("12a") is Status.Invalid)
        assertTrue(field.typed("12") is Status.Valid)
    }
}
