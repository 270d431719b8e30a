/*
 * Forwards an account header's instance id and name to the fragment's editInstanceName when
 * invoked as a callback.
 */
package com.evlera.android.roger_pay.ui.profile

class EditInstanceNameAction(private val fragment: ProfileFragment) :
    (ProfileFragment.Adapter.DisplayItem.AccountHeader) -> Unit {
    override fun invoke(
        item: ProfileFragment.Adapter.DisplayItem.AccountHeader
    ) = fragment.editInstanceName(item.instanceId, item.name)
}
