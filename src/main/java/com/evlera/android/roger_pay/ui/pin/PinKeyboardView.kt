/*
 * Compound view that shows a numeric keypad with ten digit keys and a back key, and reports
 * presses to one registered Listener. onLayoutInflated attaches click handlers that read the
 * callback field only when clicked, so a listener set later through setListener still receives
 * presses.
 */
package com.evlera.android.roger_pay.ui.pin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.evlera.android.roger_pay.databinding.ViewPinKeyboardBinding
import com.evlera.commonviews.BaseCompoundView

class PinKeyboardView : BaseCompoundView<ViewPinKeyboardBinding> {

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	/**
	 * Null until setListener is called, so presses before that are ignored; calling setListener
	 * again replaces the previous listener.
	 */
	private var callback: Listener? = null

	/**
	 * onNumberPressed receives the pressed key's digit, from 0 through 9.
	 */
	interface Listener {
		fun onNumberPressed(number: Int)

		fun onBackPressed()
	}

	override fun inflateViewBinding(inflater: LayoutInflater) = ViewPinKeyboardBinding.inflate(inflater)

	override fun onLayoutInflated() {
		binding?.key0?.setOnClickListener { callback?.onNumberPressed(0) }
		binding?.key1?.setOnClickListener { callback?.onNumberPressed(1) }
		binding?.key2?.setOnClickListener { callback?.onNumberPressed(2) }
		binding?.key3?.setOnClickListener { callback?.onNumberPressed(3) }
		binding?.key4?.setOnClickListener { callback?.onNumberPressed(4) }
		binding?.key5?.setOnClickListener { callback?.onNumberPressed(5) }
		binding?.key6?.setOnClickListener { callback?.onNumberPressed(6) }
		binding?.key7?.setOnClickListener { callback?.onNumberPressed(7) }
		binding?.key8?.setOnClickListener { callback?.onNumberPressed(8) }
		binding?.key9?.setOnClickListener { callback?.onNumberPressed(9) }
		binding?.keyBack?.setOnClickListener { callback?.onBackPressed() }
	}

	fun setListener(listener: Listener) {
		callback = listener
	}

}
