/*
 * Shows the pair request screen. Tapping the image opens the global associate-code input action,
 * and the links in the text view are styled without underline and made clickable.
 */
package com.evlera.android.roger_pay.ui.p2p.init

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController

import com.evlera.android.bases.views.viewOnly.BaseViewOnlyFragment
import com.evlera.android.roger_pay.databinding.FragmentPairRequestBinding
import com.evlera.android.roger_pay.ui.removeLinksUnderline

class PairRequestFragment: BaseViewOnlyFragment<FragmentPairRequestBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPairRequestBinding
            = FragmentPairRequestBinding::inflate

    override fun initView() {

        binding?.imageView?.setOnClickListener {
            // The action is global, so its directions can be taken from
            // PaymentInitFragmentDirections even on this screen.
            findNavController().navigate(PaymentInitFragmentDirections
                    .actionGlobalAssociateCodeInput())
        }

        binding?.textView?.removeLinksUnderline()

        // Without LinkMovementMethod the links are drawn but do nothing when tapped.
        binding?.textView?.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun clearView() {}

}
