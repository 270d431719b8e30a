/*
 * Declares one Rx Completable operation that purges stored user data.
 */
package com.evlera.android.bases.repository

import io.reactivex.Completable

interface AuthDatabase {

    fun purgeUserData(): Completable

}
