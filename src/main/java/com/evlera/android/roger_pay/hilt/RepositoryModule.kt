/*
 * Binds the auth manager and the user and transaction repositories to their implementations. Each
 * binding is a singleton, so every injection of one of these interfaces shares a single instance
 * of its implementation.
 */
package com.evlera.android.roger_pay.hilt

import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.data.repository.AuthManagerImpl
import com.evlera.android.roger_pay.data.repository.TransactionsRepository
import com.evlera.android.roger_pay.data.repository.TransactionsRepositoryImpl
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.data.repository.UserRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object RepositoryModule {

    @Singleton
    @Provides
    internal fun provideAuthManager(impl: AuthManagerImpl): AuthManager = impl

    @Singleton
    @Provides
    internal fun provideUserRepository(impl: UserRepositoryImpl): UserRepository = impl

    @Singleton
    @Provides
    internal fun provideTransactionRepository(impl: TransactionsRepositoryImpl): TransactionsRepository = impl
}
