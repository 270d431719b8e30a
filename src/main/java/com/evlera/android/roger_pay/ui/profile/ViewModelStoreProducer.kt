/*
 * Calls the supplied producer on each invocation to find the owner, then returns that owner's
 * ViewModelStore.
 */
package com.evlera.android.roger_pay.ui.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
