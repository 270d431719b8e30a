/*
 * Inbound input view model that adds nothing to BasePaymentInputViewModel and takes its
 * UserRepository through constructor injection.
 */
package com.evlera.android.roger_pay.ui.p2p.input.inbound

import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.ui.p2p.input.BasePaymentInputViewModel
import javax.inject.Inject

class InboundPaymentInputViewModel @Inject constructor(
    userRepository: UserRepository
) : BasePaymentInputViewModel(userRepository)
