/*
 * Builds two HTTP stacks for Hilt, told apart by the Authenticated and Unauthenticated qualifiers.
 * The authenticated stack is an OkHttpClient with a disk cache, a cache header and the
 * TokenRefresher authenticator, feeding a Retrofit on BuildConfig.API_URL that creates RestApi.
 * The unauthenticated stack has no cache and no authenticator, and feeds a Retrofit on
 * BuildConfig.AUTH_URL that creates AuthApi. Both use the same Moshi converter, RxJava2 call
 * adapter, JSON and language headers, and read timeout.
 */
package com.evlera.android.roger_pay.hilt

import android.content.Context
import com.evlera.android.roger_pay.BuildConfig
import com.evlera.android.roger_pay.data.repository.TokenRefresher
import com.evlera.android.roger_pay.data.repository.rest.AuthApi
import com.evlera.android.roger_pay.data.repository.rest.RestApi
import com.evlera.android.utils.trackers.LanguageStateTracker
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlin.annotation.AnnotationRetention
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

@Module
internal object RestModule {

    private const val HEADER_ACCEPT = "Accept"
    private const val HEADER_ACCEPT_VALUE = "application/json"
    private const val HEADER_CONTENT_TYPE = "Content-Type"
    private const val HEADER_CONTENT_TYPE_VALUE = "application/json"
    private const val HEADER_LANGUAGE = "lang"
    private const val HEADER_CACHE = "Cache-Control"
    /**
     * The value is in seconds, so a read may wait up to five minutes.
     */
    private const val READ_TIMEOUT = 300L
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes of disk cache.
     */
    private const val CACHE_SIZE = 5 * 1024 * 1024L
    private const val MAX_STALE = 1
    /**
     * Expands to "max-stale=1", which accepts a cached response up to one second past its expiry.
     */
    private const val CACHE_VALUE = "max-stale=$MAX_STALE"

    /**
     * OkHttp calls the Authenticator when a response is 401, so TokenRefresher decides whether the
     * request is retried with new credentials.
     */
    @Singleton
    @Provides
    internal fun provideAuthenticator(tokenRefresher: TokenRefresher): Authenticator = tokenRefresher

    @Singleton
    @Provides
    internal fun provideCache(@ApplicationContext context: Context) =
        Cache(context.cacheDir, CACHE_SIZE)

    /**
     * This provider is not scoped, so each injection builds a new client, but all of them share
     * the singleton cache.
     */
    @Authenticated
    @Provides
    internal fun provideOkHttpClient(
        cache: Cache,
        languageStateTracker: LanguageStateTracker,
        authenticator: Authenticator
    ) = OkHttpClient.Builder()
        .cache(cache)
        .addInterceptor {
            // addHeader appends, so any value the caller already set stays next to these. The
            // language is read from the tracker on every request, so it follows the current system
            // language resource.
            it.proceed(
                it.request()
                    .newBuilder()
                    .addHeader(HEADER_CONTENT_TYPE, HEADER_CONTENT_TYPE_VALUE)
                    .addHeader(HEADER_ACCEPT, HEADER_ACCEPT_VALUE)
                    .addHeader(HEADER_LANGUAGE, languageStateTracker.getSystemLanguage())
                    .addHeader(HEADER_CACHE, CACHE_VALUE)
                    .build()
            )
        }.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        .authenticator(authenticator)
        .build()


    /**
     * Has no authenticator, so a 401 on an auth call goes back to the caller instead of starting a
     * token refresh.
     */
    @Unauthenticated
    @Provides
    internal fun provideAuthOkHttpClient(
        languageStateTracker: LanguageStateTracker,
    ) = OkHttpClient.Builder()
        .addInterceptor {
            it.proceed(
                it.request()
                    .newBuilder()
                    .addHeader(HEADER_CONTENT_TYPE, HEADER_CONTENT_TYPE_VALUE)
                    .addHeader(HEADER_ACCEPT, HEADER_ACCEPT_VALUE)
                    .addHeader(HEADER_LANGUAGE, languageStateTracker.getSystemLanguage())
                    .build()
            )
        }.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        .build()

    /**
     * The Authenticated qualifier on the parameter picks the cached client that refreshes tokens.
     */
    @Authenticated
    @Provides
    internal fun provideRetrofit(@Authenticated okHttpClient: OkHttpClient, moshi: Moshi) = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BuildConfig.API_URL)
        .client(okHttpClient)
        .build()

    @Unauthenticated
    @Provides
    internal fun provideAuthRetrofit(@Unauthenticated okHttpClient: OkHttpClient, moshi: Moshi) = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BuildConfig.AUTH_URL)
        .client(okHttpClient)
        .build()

    @Provides
    internal fun provideMoshi() = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @Provides
    internal fun provideWebApi(@Authenticated retrofit: Retrofit): RestApi = retrofit.create(RestApi::class.java)

    @Provides
    internal fun provideAuthApi(@Unauthenticated retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    /**
     * These qualifiers keep the two OkHttpClient and Retrofit bindings apart, so every consumer
     * must name one of them.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class Unauthenticated

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class Authenticated
}
