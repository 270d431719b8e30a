package com.evlera.android.bases.views.viewOnly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.evlera.android.bases.R

abstract class BaseViewOnlyActivity<V : ViewBinding> : AppCompatActivity() {

    protected abstract val bindingInflater: (LayoutInflater) -> V

    protected val TIMBER_TAG: String = "${javaClass.simpleName}: %s"

    private var _binding: ViewBinding? = null
    /**
     * Valid only between onCreate and onDestroy; the cast to V is unchecked.
     */
    protected val binding: V
        get() = _binding as V

    /**
     * Setups the activity layout, calls #handleSavedInstanceState(savedInstanceState) and calls #initView()
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before handleSavedInstanceState and initView so that both can reach the views.
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(requireNotNull(_binding).root)
        handleSavedInstanceState(savedInstanceState)
        initView()
    }

    /**
     * Handles the saved data before calling #initView().
     */
    protected open fun handleSavedInstanceState(savedInstanceState: Bundle?) {

    }

    /**
     * Calls lifecycle methods and whatever other operations are needed to be executed once the view might be accessed
     */
    protected abstract fun initView()

    /**
     * The binding is dropped here, so it must not be read after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Adds back button action on toolbar if #backEnabled is true.
     *
     * @param toolbar The toolbar where to setup this functionalities. If it is null only sets the status bar color
     * @param title The title being shown on the toolbar
     * @param backArrowResourceOverride A back arrow drawable resource to override the default one
     * @param backEnabled Indicates if we should display the back arrow on the toolbar
     * @param statusBarBackColor The background color of the status bar (the one at top of the device), if null sets R.color.statusBarColor
     */
    @Deprecated(message = "Use custom view instead")
    protected open fun setupToolbar(
            toolbar: Toolbar?,
            title: String? = null,
            @DrawableRes backArrowResourceOverride: Int? = null,
            backEnabled: Boolean = true,
            @ColorRes statusBarBackColor: Int? = null
    ) {
        // A null toolbar skips action bar setup entirely; only the status bar color is applied.
        toolbar?.let {
            setSupportActionBar(it)
            // A null title shows as empty instead of the activity label.
            supportActionBar?.title = title ?: ""
            supportActionBar?.setDisplayHomeAsUpEnabled(backEnabled)
            supportActionBar?.setDisplayShowHomeEnabled(backEnabled)

            backArrowResourceOverride?.let { resource ->
                supportActionBar?.setHomeAsUpIndicator(resource)
            }

            // Navigation clicks go to onBackPressed, the same as the home item in
            // onOptionsItemSelected.
            it.setNavigationOnClickListener { onBackPressed() }
        }

        window.statusBarColor = ContextCompat.getColor(
                this,
                statusBarBackColor ?: R.color.statusBarColor
        )
    }

    /**
     * Sets the home button press work as for a normal back
     * @return If status was processed
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back; other items fall through to the default handling.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
