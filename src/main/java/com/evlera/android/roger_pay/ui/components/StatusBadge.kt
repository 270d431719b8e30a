/*
 * Shows a small label whose background, text colour, start icon and text reflect one Status value,
 * and hides itself while no status is set. setState stores the status and applies it at once.
 * onLayoutInflated applies the stored value again, so a status set before the binding exists still
 * appears after inflation. All styling goes through performStatusUpdate, and colour lookups go
 * through parseColor.
 */
package com.evlera.android.roger_pay.ui.components

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorRes

import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.ComponentStatusBadgeBinding
import com.evlera.android.utils.extensions.setNotHidden
import com.evlera.commonviews.BaseCompoundView

class StatusBadge : BaseCompoundView<ComponentStatusBadgeBinding> {

    /**
     * Stays null until setState is first called, and the badge stays hidden while it is null.
     */
    private var status: Status? = null

    override fun inflateViewBinding(inflater: LayoutInflater) = ComponentStatusBadgeBinding.inflate(inflater)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * setState may run before inflation, when binding is still null and the safe calls in
     * performStatusUpdate change nothing, so the stored status is replayed here.
     */
    override fun onLayoutInflated() {
        performStatusUpdate(status)
    }

    fun setState(status: Status) {
        this.status = status
        performStatusUpdate(status)
    }

    private fun performStatusUpdate(status: Status?) {
        // Visibility is decided before the early return, so a badge with no status is hidden
        // instead of showing the layout's default content.
        setNotHidden(status != null)
        if (status == null) return
        when (status) {
            // PENDING and NOT_YET_AUTHORIZED share the warning background, colour and clock icon
            // and differ only in text; FAILED and EXPIRED share the danger styling in the same
            // way.
            Status.PENDING -> {
                binding?.label?.setBackgroundResource(R.drawable.background_status_pending)
                binding?.label?.setTextColor(parseColor(R.color.badgeWarningTextColor))
                // The icon goes on the start edge, which is the left side in left-to-right layouts
                // and the right side in right-to-left ones; the zeros leave the other three sides
                // empty.
                binding?.label?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_time_16, 0, 0, 0)
                binding?.label?.setText(R.string.status_pending)
            }
            Status.FAILED -> {
                binding?.label?.setBackgroundResource(R.drawable.background_status_failed)
                binding?.label?.setTextColor(parseColor(R.color.badgeDangerTextColor))
                binding?.label?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_close_circle_16, 0, 0, 0)
                binding?.label?.setText(R.string.status_failed)
            }
            Status.SUCCESSFUL -> {
                binding?.label?.setBackgroundResource(R.drawable.background_status_success)
                binding?.label?.setTextColor(parseColor(R.color.badgeSuccessTextColor))
                binding?.label?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_circle_16, 0, 0, 0)
                binding?.label?.setText(R.string.status_success)
            }
            Status.IN_PROGRESS -> {
                binding?.label?.setBackgroundResource(R.drawable.background_status_processing)
                binding?.label?.setTextColor(parseColor(R.color.badgeInfoTextColor))
                binding?.label?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_arrow_swap_24, 0, 0, 0)
                binding?.label?.setText(R.string.status_processing)
            }
            Status.NOT_YET_AUTHORIZED -> {
                binding?.label?.setBackgroundResource(R.drawable.background_status_pending)
                binding?.label?.setTextColor(parseColor(R.color.badgeWarningTextColor))
                binding?.label?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_time_16, 0, 0, 0)
                binding?.label?.setText(R.string.status_not_yet_authorized)
            }
            Status.EXPIRED -> {
                binding?.label?.setBackgroundResource(R.drawable.background_status_failed)
                binding?.label?.setTextColor(parseColor(R.color.badgeDangerTextColor))
                binding?.label?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_close_circle_16, 0, 0, 0)
                binding?.label?.setText(R.string.status_expired)
            }
            Status.UNKNOWN -> {
                // UNKNOWN has its own background but reuses the info text colour of IN_PROGRESS
                // and the close icon of the failure states.
                binding?.label?.setBackgroundResource(R.drawable.background_status_unknown)
                binding?.label?.setTextColor(parseColor(R.color.badgeInfoTextColor))
                binding?.label?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_close_circle_16, 0, 0, 0)
                binding?.label?.setText(R.string.status_unknown)
            }
            else -> {
            }
        }
    }

    /**
     * Context.getColor exists only from API 23 (M); older devices use Resources.getColor, which
     * resolves the colour without a theme.
     */
    private fun parseColor(@ColorRes res: Int) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.getColor(res) else context.resources.getColor(res)

    /**
     * Each value has its own branch in performStatusUpdate, so a new value needs a matching branch
     * there before it gets any styling.
     */
    enum class Status {
        PENDING, FAILED, SUCCESSFUL, IN_PROGRESS,
        UNKNOWN,
        NOT_YET_AUTHORIZED, EXPIRED
    }

    companion object {
        private const val MAX_LINES = 3
    }
}
