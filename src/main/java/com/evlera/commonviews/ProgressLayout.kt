/*
 * Shows a progress overlay with an optional text label and a background holder whose color and
 * alpha can be set from XML attributes or at runtime. Each setter stores its value in a field and
 * then pushes it to the view binding. The binding calls are null-safe, so a value set while no
 * binding exists is kept and applied when onLayoutInflated runs. XML attributes are read only by
 * the constructors that receive an AttributeSet.
 */
package com.evlera.commonviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import com.evlera.android.utils.extensions.setVisible
import com.evlera.commonviews.databinding.ViewProgressBinding
import kotlin.math.max
import kotlin.math.min

@Suppress("unused")
class ProgressLayout : BaseCompoundView<ViewProgressBinding> {

    /**
     * These fields keep the last requested values so they survive until a binding exists and can
     * be reapplied.
     */
    private var textRef: String? = null
    private var backgroundColorRef: Int = Color.TRANSPARENT
    private var alphaRef = 1f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        handleAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        handleAttributes(context, attrs)
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ViewProgressBinding
            = ViewProgressBinding.inflate(inflater)

    /**
     * Pushes all three stored values onto the freshly inflated views.
     */
    override fun onLayoutInflated() {
        handleLabelVisibility()
        handleBackgroundColor()
        handleBackgroundAlpha()
    }

    /**
     * A null or empty text blanks the label and hides it.
     */
    private fun handleLabelVisibility() {
        binding?.text?.text = textRef ?: ""
        binding?.text?.setVisible(!textRef.isNullOrEmpty())
    }

    private fun handleBackgroundColor() {
        binding?.backgroundHolder?.setBackgroundColor(backgroundColorRef)
    }

    private fun handleBackgroundAlpha() {
        binding?.backgroundHolder?.alpha = alphaRef
    }

    fun setText(text: String?) {
        this.textRef = text
        handleLabelVisibility()
    }

    fun setBackgroundOverlayColor(@ColorInt color: Int?) {
        this.backgroundColorRef = color ?: Color.TRANSPARENT
        handleBackgroundColor()
    }

    /**
     * Null resets to fully opaque, and out-of-range input is clamped, so 1.5 becomes 1 and -0.2
     * becomes 0.
     */
    fun setBackgroundAlpha(alpha: Float?) {
        this.alphaRef = (alpha ?: 1f).trimToAlphaValues()
        handleBackgroundAlpha()
    }

    private fun handleAttributes(context: Context, attrs: AttributeSet) {
        var typeArray: TypedArray? = null
        try {
            typeArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressLayout, 0, 0)
            this.textRef = typeArray.getString(R.styleable.ProgressLayout_text)
            // A missing color attribute falls back to transparent, and a missing alpha falls back
            // to 1 on the next line.
            this.backgroundColorRef = typeArray.getColor(R.styleable.ProgressLayout_backgroundOverlayColor, Color.TRANSPARENT)
            this.alphaRef = typeArray.getFloat(R.styleable.ProgressLayout_alpha, 1f).trimToAlphaValues()
        } finally {
            // Recycling in finally releases the typed array even when a read throws.
            typeArray?.recycle()
        }
    }

    /**
     * Clamps into the range 0 to 1 by taking the larger of the value and 0, then the smaller of
     * that and 1.
     */
    private fun Float.trimToAlphaValues() = min(max(this, 0f), 1f)
}
