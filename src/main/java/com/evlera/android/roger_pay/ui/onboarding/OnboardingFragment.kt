/*
 * Shows a fixed three-page onboarding pager with tab dots and a continue button that hands control
 * back to the hosting login activity. initView wires the button, installs the adapter, disables
 * overscroll on the pager's inner view and attaches a TabLayoutMediator so the dots follow the
 * current page. The adapter takes each page's text and image from the Page enum by position.
 */
package com.evlera.android.roger_pay.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlera.android.bases.views.viewOnly.BaseViewOnlyFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentOnboardingBinding
import com.evlera.android.roger_pay.databinding.ItemOnboardingBinding
import com.evlera.android.roger_pay.ui.login.ComplexLoginActivity
import com.google.android.material.tabs.TabLayoutMediator

class OnboardingFragment : BaseViewOnlyFragment<FragmentOnboardingBinding>() {

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentOnboardingBinding
        get() = FragmentOnboardingBinding::inflate

    override fun initView() {
        // If the host is not a ComplexLoginActivity, the tap does nothing.
        binding?.continueButton?.setOnClickListener {
            (activity as? ComplexLoginActivity)?.onboardingShown()
        }
        binding?.pager?.let { pager ->
            pager.adapter = Adapter()
            // getChildAt(0) may return null and throw inside the try; that failure is swallowed
            // and the pager keeps its default overscroll.
            try {
                pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            } catch (ignored: Exception) {
                // Should probably never happen, but likely not the end of the world
                //  if it does
            }
        }
        binding?.let { binding ->
            binding.pager?.let {
                // The empty tab configuration callback creates each tab unlabeled.
                TabLayoutMediator(
                    binding.dots,
                    it
                ) { _, _ -> }.attach()
            }
        }
    }

    override fun clearView() = Unit // no-op

    private class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {

        private class ViewHolder(
            val binding: ItemOnboardingBinding
        ) : RecyclerView.ViewHolder(binding.root)

        /**
         * Declaration order sets page order, so adding an entry adds a page, and both when blocks
         * in onBindViewHolder must map it.
         */
        private enum class Page {
            BASE, LINKING, FREE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemOnboardingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Position is used as an ordinal: for example, position 1 selects LINKING, giving
            // onboarding_2 and image_onboarding_2.
            with(Page.values()[position]) {
                holder.binding.text.setText(
                    when (this) {
                        Page.BASE -> R.string.onboarding_1
                        Page.LINKING -> R.string.onboarding_2
                        Page.FREE -> R.string.onboarding_3
                    }
                )
                holder.binding.image.setImageResource(
                    when (this) {
                        Page.BASE -> R.drawable.image_onboarding_1
                        Page.LINKING -> R.drawable.image_onboarding_2
                        Page.FREE -> R.drawable.image_onboarding_3
                    }
                )
            }
        }

        /**
         * Tying the count to the enum size keeps every bound position a valid index into
         * Page.values().
         */
        override fun getItemCount(): Int {
            return Page.values().size
        }
    }
}
