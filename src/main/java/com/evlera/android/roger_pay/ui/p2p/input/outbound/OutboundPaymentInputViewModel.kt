/*
 * Gives the outbound payment input screen the shared input behaviour of BasePaymentInputViewModel,
 * passing the injected UserRepository straight through.
 */
package com.evlera.android.roger_pay.ui.p2p.input.outbound

import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.ui.p2p.input.BasePaymentInputViewModel
import javax.inject.Inject

class OutboundPaymentInputViewModel @Inject constructor(
  userRepository: UserRepository
) : BasePaymentInputViewModel(userRepository)
