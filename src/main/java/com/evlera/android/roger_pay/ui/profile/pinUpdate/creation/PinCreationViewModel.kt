/*
 * Exposes the PIN state inherited from BasePinViewModel under the name viewState, adding no
 * further logic to the PIN creation screen.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.creation

import androidx.lifecycle.LiveData
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.ui.pin.BasePinViewModel
import javax.inject.Inject

class PinCreationViewModel @Inject constructor(
    authManager: AuthManager
) : BasePinViewModel(authManager)
{
    val viewState: LiveData<BasePinViewModel.PinState> = pinState
}
