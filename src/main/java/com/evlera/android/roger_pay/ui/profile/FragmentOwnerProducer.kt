/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.evlera.android.roger_pay.ui.profile

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
