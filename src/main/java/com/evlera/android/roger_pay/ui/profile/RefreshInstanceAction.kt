/*
 * Asks the fragment's _viewModel to refresh one instance, passing the refresh item's instance id
 * and name.
 */
package com.evlera.android.roger_pay.ui.profile

class RefreshInstanceAction(private val fragment: ProfileFragment) :
    (ProfileFragment.Adapter.DisplayItem.RefreshInstance) -> Unit {
    override fun invoke(
        item: ProfileFragment.Adapter.DisplayItem.RefreshInstance
    ) {
        fragment._viewModel.refreshInstance(
            item.instanceId,
            item.name
        )
    }
}
