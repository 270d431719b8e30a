/*
 * Builds Material snackbars that share one look. make finds an anchor view, creates the Snackbar,
 * then restyles its background, message and action label before returning it. The action overload
 * delegates to the plain one and adds a click handler, so both return null when no anchor view is
 * found.
 */
package com.evlera.android.bases.views.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.evlera.android.bases.R
import com.google.android.material.snackbar.Snackbar

class DactylSnackbar {

    companion object {

        /**
         * Sets the custom background, removes elevation, restyles the message and action TextViews
         * when present, and switches to fade animation.
         */
        private fun setSnackbarStyle(context: Context, snackbar: Snackbar) {
            snackbar.view.background =
                    AppCompatResources.getDrawable(context, R.drawable.background_dactyl_snackbar)
            snackbar.view.elevation = 0f

            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.run {
                TextViewCompat.setTextAppearance(this, R.style.TextStyleSnackbarLabel)
                setTextColor(ContextCompat.getColor(context, R.color.snackbarTextColor))
            }

            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)?.run {
                TextViewCompat.setTextAppearance(this, R.style.TextStyleNavBarButton)
                setTextColor(ContextCompat.getColorStateList(context, R.color.text_color_button_snackbar_states))
            }

            snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
        }

        fun make(context: Context, message: String, view: View?, duration: Int = Snackbar.LENGTH_LONG): Snackbar? {
            // Only an Activity gives a window whose content view can be searched; other contexts
            // leave this null.
            val activity = when (context) {
                is Activity -> context
                is Fragment -> context.activity
                else -> null
            }

            // Falls back to the activity content view when no view is given
            return Snackbar.make(
                    view ?: activity?.findViewById<View>(android.R.id.content) ?: return null,
                    message,
                    duration
            ).apply {
                setSnackbarStyle(context, this)
            }
        }

        fun make(context: Context, message: String, view: View?, duration: Int = Snackbar.LENGTH_LONG, actionText: String, action: () -> Unit): Snackbar? {
            // Returns null, with no action set, when the base make finds no anchor view.
            val snackbar = make(context, message, view, duration) ?: return null
            // Wraps the lambda as the click listener that setAction expects.
            return snackbar.setAction(actionText) { action() }
        }
    }
}
