/*
 * Adds to the base persistence contract two nullable token strings and two boolean flags, each
 * with a read method and a note method.
 */
package com.evlera.android.roger_pay.data.repository.preferences

import com.evlera.android.bases.persistence.BasePersistenceInterface

interface PersistenceInterface : BasePersistenceInterface {

    var refreshToken: String?

    var fcmTokenId: String?

    fun wasUserLoggedBefore(): Boolean

    fun noteUserLogged()

    fun wasPartnerAssociationFormShown(): Boolean

    fun noteShowingPartnerAssociationForm()
}
