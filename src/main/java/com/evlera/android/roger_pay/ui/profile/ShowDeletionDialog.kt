/*
 * Opens the fragment's deletion dialog for an account header, passing its instance id, group size,
 * name and connection state.
 */
package com.evlera.android.roger_pay.ui.profile

class ShowDeletionDialog(private val fragment: ProfileFragment) :
    (ProfileFragment.Adapter.DisplayItem.AccountHeader) -> Unit {
    override fun invoke(
        item: ProfileFragment.Adapter.DisplayItem.AccountHeader
    ) = fragment.showDeletionDialog(
        item.instanceId,
        item.groupSize,
        item.name,
        item.isConnected
    )
}
