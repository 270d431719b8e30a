/*
 * Gives the payment start screen the current phone number and partner association. Both getters
 * read AuthManager on every access instead of caching, so they reflect changes in the session.
 */
package com.evlera.android.roger_pay.ui.p2p.init

import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.ui.BaseAccountAttachedViewModel
import javax.inject.Inject

class PaymentInitViewModel @Inject constructor(
  userRepository: UserRepository,
  val authManager: AuthManager
) : BaseAccountAttachedViewModel(userRepository) {

  val phoneNumber: String?
    get() = authManager.currentPhoneNumber

  /**
   * Passes the access token current at the moment of each read.
   */
  val isAssociatedWithPartner: Boolean
    get() = authManager.isAssociatedWithPartner(authManager.accessToken)
}
