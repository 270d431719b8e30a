/*
 * Exposes the PIN state held by BasePinViewModel as a read-only LiveData for the PIN creation
 * screen, adding no behaviour of its own.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation

import androidx.lifecycle.LiveData
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.ui.pin.BasePinViewModel
import javax.inject.Inject

class PinCreationViewModel @Inject constructor(
    authManager: AuthManager
) : BasePinViewModel(authManager) {

    val viewState: LiveData<BasePinViewModel.PinState> = pinState

}
