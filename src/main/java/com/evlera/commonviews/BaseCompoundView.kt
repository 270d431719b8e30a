package com.evlera.commonviews

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * A view built from its own layout. The layout is inflated once the view's constructor and
 * attributes are done (after XML inflation, or on attach for views built in code), then
 * [onLayoutInflated] applies what the setters stored so far.
 */
abstract class BaseCompoundView<VB : ViewBinding> : FrameLayout {

    protected var binding: VB? = null

    /** The owner whose lifecycle scopes the observers this view registers. */
    protected val lifecycleOwner: LifecycleOwner
        get() = ViewTreeLifecycleOwner.get(this)
            ?: generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<LifecycleOwner>().first()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun inflateViewBinding(inflater: LayoutInflater): VB

    abstract fun onLayoutInflated()

    override fun onFinishInflate() {
        super.onFinishInflate()
        inflateLayout()
    }

    override fun onAttachedToWindow() {
        inflateLayout()
        super.onAttachedToWindow()
    }

    private fun inflateLayout() {
        if (binding != null) return
        binding = inflateViewBinding(LayoutInflater.from(context)).also { addView(it.root) }
        onLayoutInflated()
    }
}
