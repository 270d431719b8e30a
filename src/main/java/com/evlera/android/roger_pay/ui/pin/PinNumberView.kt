/*
 * Compound view showing a single PIN character that stores its text and redraws the label and
 * overlay whenever text is set or the layout inflates.
 */
package com.evlera.android.roger_pay.ui.pin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.evlera.android.roger_pay.databinding.ViewPinNumberBinding
import com.evlera.android.utils.extensions.setNotHidden
import com.evlera.commonviews.BaseCompoundView

class PinNumberView : BaseCompoundView<ViewPinNumberBinding> {

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	private var text: String? = null

	override fun inflateViewBinding(inflater: LayoutInflater)
		= ViewPinNumberBinding.inflate(inflater)

	/**
	 * Applies text that was set before the binding existed, since redraw does nothing while
	 * binding is null.
	 */
	override fun onLayoutInflated() {
		redraw()
	}

	fun setText(text: String?) {
		this.text = text
		redraw()
	}

	private fun redraw() {
		// Reads the property once so the overlay and label use the same value.
		val text = text
		binding?.overlay
			?.setNotHidden(text.isNullOrEmpty())
		binding?.label
			?.setText(text ?: "")
	}

}
