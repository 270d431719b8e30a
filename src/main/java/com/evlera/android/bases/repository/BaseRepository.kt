package com.evlera.android.bases.repository

import com.evlera.android.bases.BaseResponse
import com.evlera.android.bases.ErrorResponse
import com.evlera.android.bases.PagedItemsResponse
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

/**
 * The base repository implementation which provides generic functions for valid data calls.
 * Provides a generalised synchronization mechanism between remote [Single] and local sources
 *
 * @property retrofit the retrofit instance used to convert error bodies
 * @property moshi the moshi instance used to parse error responses
 */
abstract class BaseRepository(
        protected val retrofit: Retrofit,
        protected val moshi: Moshi
) {

    /**
     * This is a format string. Timber fills %s with the message, prefixed by the concrete subclass
     * name.
     */
    protected val TIMBER_TAG = "${javaClass.simpleName}: %s"

    companion object {

        /**
         * The number of retry attempts a sync operation will perform in case of ecoverable connection failure
         */
        const val SYNC_RETRY_ATTEMPTS = 3L
        /**
         * The timeout sits before retry, so each attempt gets its own 15 second window. With the
         * default 3 retries that is up to 4 attempts, about 60 seconds in total. Only thrown
         * errors are retried. Unsuccessful HTTP responses arrive as values and are never retried.
         */
        const val SYNC_TIMEOUT_SECONDS = 15L
    }

    /**
     * Provides a [Single] which represents a sync operation for which the actual data is irrelevant
     * as long as the API call returns successfully
     *
     * @param retries The number of retry attempts that this sync will do in case of retrieable errors
     * @return a single representing the sync operation that wraps a [Resource] of [Any] type
     */
    protected fun <U, T : Response<U>> Single<out T>.asVoidSyncOperation(retries: Long = SYNC_RETRY_ATTEMPTS): Single<Resource<Any>> =
            timeout(SYNC_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .retry(retries)
                    .map<Resource<Any>> { response ->
                        if (response.isSuccessful) {
                            // The body is ignored, so any 2xx response, even one with no body,
                            // counts as success.
                            Resource.Success(Any()) // we are assuming that an emtpy body is actually fine
                        } else {
                            parseFailedResponse(response)
                        }
                    }
                    .onErrorReturn { parseErrorReturn(it) }
                    .subscribeOn(Schedulers.io())
                    .doOnDispose { Timber.d(TIMBER_TAG, "Call with void data disposed") }

    /**
     * Transforms the given [Single], representing the API request, into a new sync operation to be persisted locally.
     * The sync operation will have a timeout of 15 seconds.
     * In case of failure, the sync operation will retry for a maximum of [retries]
     *
     * @param retries The number of retry attempts that this sync will do in case of retrieable errors
     * @return a single representing the sync operation that wraps a [Resource] of [U] type
     */
    protected fun <U, T : Response<U>> Single<T>.asSyncOperation(retries: Long = SYNC_RETRY_ATTEMPTS): Single<Resource<U>> =
            timeout(SYNC_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .retry(retries)
                    .map<Resource<U>> { response ->
                        if (response.isSuccessful) {
                            // A null body skips this branch and fails the !! below. That exception
                            // reaches onErrorReturn and ends as Unknown.
                            if (response.body() is BaseResponse) {
                                // An HTTP success can still carry a failure flag in the body. That
                                // case is mapped to an error here.
                                if ((response.body() as BaseResponse).isSuccessful()) {
                                    @Suppress("UNCHECKED_CAST")
                                    Resource.Success(response.body()!!)
                                } else {
                                    Resource.Error((response.body() as BaseResponse).mapToError(), null)
                                }
                            } else {
                                @Suppress("UNCHECKED_CAST")
                                Resource.Success(response.body()!!)
                            }
                        } else {
                            // Non-2xx responses are parsed into Resource.Error values and are not
                            // thrown.
                            parseFailedResponse(response)
                        }
                    }
                    .onErrorReturn { parseErrorReturn(it) }
                    .subscribeOn(Schedulers.io())
                    .doOnDispose { Timber.d(TIMBER_TAG, "Call disposed") }

    /**
     * Parses a given response as a [Resource.Error] with a valid [ErrorResponse] object.
     * Will return [Resource.Error] with an unknown identification
     *
     * @return a [Resource.Error] object representing the response or a [Resource.Error] with an
     * unknown [ErrorIdentification] if it cannot be parsed
     */
    @Suppress("TooGenericExceptionCaught")
    protected open fun <T> parseFailedResponse(response: Response<*>): Resource<T> {
        var body = ""
        return try {
            // Renames every "error_description" in the raw text, values included, so the
            // ErrorResponse adapter reads it as "description". The string() call reads the error
            // body, which can be read only once; its text is kept for the fallback below.
            var errString = (response.errorBody()?.string() ?: "").also { body = it }.replace("error_description", "description")
            // This is a plain substring test, so "status" appearing anywhere, even inside a value,
            // skips the injection.
            if(!errString.contains("status")) {
                // Injects the HTTP code after the first brace. For example, a 404 with
                // {"description":"x"} becomes { "status": 404, "description":"x"}. A body with no
                // brace is left unchanged.
                errString = errString.replaceFirst("{", "{ \"status\": ${response.code()}, ")
            }
            // A JSON null, or a null from mapToError, ends as an Unknown error rather than an
            // exception.
            moshi.adapter(ErrorResponse::class.java).fromJson(errString)?.mapToError()?.let { identification ->
                Resource.Error<T>(identification, null)
            } ?: Resource.Error(ErrorIdentification.Unknown(), null)
        } catch (e: Exception) {
            // Any exception from the Moshi path falls back to Retrofit's converter, given the body
            // text as read. If that also throws, the result is Unknown.
            try {
                response.errorBody()?.let { parseErrorBody<T>(body.toResponseBody(it.contentType())) } ?: Resource.Error(ErrorIdentification.Unknown(), null)
            } catch (e: Exception) {
                Resource.Error(ErrorIdentification.Unknown(), null)
            }
        }
    }

    /**
     * Parses a given unsuccessful response as a [Resource] with a valid [ErrorIdentification] based on [throwable]
     *
     * @return a [Resource] of [T] type whose data is [null] and is populated with a valid [ErrorIdentification]
     */
    @Suppress("ComplexMethod")
    protected fun <T> parseErrorReturn(throwable: Throwable): Resource<T> {
        // Logs every mapped throwable at info level, including expected connection failures.
        Timber.i(throwable)
        return when {
            // The 401 and 400 checks must stay ahead of the general HttpException branch, or they
            // would be parsed as plain bodies.
            throwable is UnknownHostException -> Resource.Error(ErrorIdentification.Connection, null)
            throwable is HttpException && throwable.code() == 401 -> Resource.Error(ErrorIdentification.Authentication(), null)
            throwable is HttpException && throwable.code() == 400 -> Resource.Error(ErrorIdentification.BadRequest, null)
            // Exceptions from parseErrorBody are not caught here. They escape the onErrorReturn
            // function.
            throwable is HttpException -> throwable.response()?.errorBody()?.let { parseErrorBody<T>(it) }
                    ?: Resource.Error(ErrorIdentification.Unknown(), null)
            throwable is TimeoutException -> Resource.Error(ErrorIdentification.Timeout, null)
            throwable is JsonDataException -> Resource.Error(ErrorIdentification.DataError, null)
            else -> Resource.Error(ErrorIdentification.Unknown(), null)
        }
    }

    /**
     * Parses a given errorBody as a valid [ErrorResponse] object,
     * and builds then maps that object to a new [Resource.Error]
     *
     * @param errorBody the body to parse into an [ErrorResponse]
     * @return a [Resource.Error] object representing the response
     */
    @Suppress("TooGenericExceptionCaught")
    protected fun <T> parseErrorBody(errorBody: ResponseBody): Resource<T> {
        val converter: Converter<ResponseBody, ErrorResponse> =
                retrofit.responseBodyConverter(ErrorResponse::class.java, ErrorResponse::class.java.annotations)

        // Converter failures, such as malformed JSON, propagate to the caller.
        val error: ErrorResponse = converter.convert(errorBody) as ErrorResponse
        return Resource.Error(error.mapToError(), null)
    }

    /**
     * Performs the given [action] if parent [Single] is of type [Resource.Success]
     */
    protected fun <T> Single<Resource<T>>.performSuccessAction(action: (T) -> Unit): Single<Resource<T>> =
            flatMap {
                if (it is Resource.Success) {
                    // fromCallable runs the action at subscription time. An exception it throws
                    // becomes an onError of this Single, not a Resource.Error, because
                    // onErrorReturn sits earlier in the chain.
                    Single.fromCallable {
                        action(it.data)
                        it
                    }

                } else {
                    Single.just(it)
                }
            }

    /**
     * Performs the given [action] if parent [Single] is of type [Resource.Success]
     */
    protected fun <T> Single<Resource<T>>.performSuccessCompletable(action: (T) -> Completable): Single<Resource<T>> =
            flatMap {
                if (it is Resource.Success) {
                    // The Success is emitted only after the Completable completes. A Completable
                    // error replaces it with onError.
                    action(it.data).andThen(Single.just(it))
                } else {
                    Single.just(it)
                }
            }

    /**
     * Performs the given [action] if parent [Single] is of type [Resource.Error] and
     * the error is of type [ErrorIdentification.Authentication]
     */
    protected fun <T> Single<Resource<T>>.performUnauthorizedAction(action: (T?) -> Unit): Single<Resource<T>> =
            flatMap {
                if (it is Resource.Error && it.identification is ErrorIdentification.Authentication) {
                    // The action receives defaultData because an Error carries no real data.
                    Single.fromCallable {
                        action(it.defaultData)
                        it
                    }
                } else {
                    Single.just(it)
                }
            }

    /**
     * Performs the given [action] if parent [Single] is of type [Resource.Error] and
     * the error is of type [ErrorIdentification.Authentication]
     */
    protected fun <T> Single<Resource<T>>.performUnauthorizedCompletable(action: (T?) -> Completable): Single<Resource<T>> =
            flatMap {
                if (it is Resource.Error && it.identification is ErrorIdentification.Authentication) {
                    action(it.data).andThen(Single.just(it))
                } else {
                    Single.just(it)
                }
            }

    /**
     * Performs the given [action] if parent [Single] is of type [Resource.Error]
     */
    protected fun <T> Single<Resource<T>>.performErrorAction(action: (ErrorIdentification) -> Unit): Single<Resource<T>> =
            flatMap {
                if (it is Resource.Error) {
                    Single.fromCallable {
                        action(it.identification)
                        it
                    }
                } else {
                    Single.just(it)
                }
            }

    /**
     * A function that navigates through the possibly paged results of an API call and exposes the available items
     * as they are paged
     *
     * @param nextPageSource a function returning an Observable which represents the API call that will return the next page of items
     * @param onBatchReceived a callback which is called with the items of each received page
     * @param onNoMoreItems a callback which is called once the last page has been received
     * @return an Observable of the same type as the parent. When this reaches observers, the callbacks have already been invoked
     */
    fun <T> Observable<Resource<PagedItemsResponse<T>>>.handleAsPagedSync(
            nextPageSource: (pageAddress: String) -> Observable<Resource<PagedItemsResponse<T>>>,
            onBatchReceived: ((List<T>) -> Unit)? = null,
            onNoMoreItems: (() -> Unit)? = null): Observable<Resource<PagedItemsResponse<T>>> {
        // Each page's items are delivered before the next page is requested. Only the last page,
        // or the first Error, reaches observers, because earlier pages are replaced by the
        // recursive stream. For example, three pages give three onBatchReceived calls, one
        // onNoMoreItems call and one emission.
        return doOnNext { response ->
                    if (response is Resource.Success) {
                        // A page with null items is reported as an empty list.
                        onBatchReceived?.invoke(response.data.items.orEmpty())
                    }
                }
                .flatMap { response ->
                    when {
                        // A null or empty nextPage marks the last page.
                        response is Resource.Success && !response.data.nextPage.isNullOrEmpty() ->
                            nextPageSource(response.data.nextPage.orEmpty()).handleAsPagedSync(nextPageSource, onBatchReceived, onNoMoreItems)
                        response is Resource.Success -> {
                            // onNoMoreItems runs only after a successful last page, never after an
                            // Error.
                            Single.fromCallable {
                                onNoMoreItems?.invoke()
                                response
                            }.toObservable()
                        }
                        else -> Single.just(response).toObservable()
                    }
                }
    }

    /**
     * A function that navigates through the possibly paged results of an API call and exposes the available items
     * as they are paged
     *
     * @param nextPageSource a function returning an Observable which represents the API call that will return the next page of items
     * @param onBatchReceived a callback which is called with the items of each received page
     * @param onNoMoreItems a completable which is run once the last page has been received
     * @return an Observable of the same type as the parent. When this reaches observers, the callbacks have already been invoked
     */
    fun <T> Observable<Resource<PagedItemsResponse<T>>>.handleAsPagedSync(
            nextPageSource: (pageAddress: String) -> Observable<Resource<PagedItemsResponse<T>>>,
            onBatchReceived: ((List<T>) -> Unit)? = null,
            onNoMoreItems: Completable = Completable.complete()): Observable<Resource<PagedItemsResponse<T>>> {
        return doOnNext { response ->
                    if (response is Resource.Success) {
                        onBatchReceived?.invoke(response.data.items.orEmpty())
                    }
                }
                .flatMap { response ->
                    when {
                        response is Resource.Success && !response.data.nextPage.isNullOrEmpty() ->
                            nextPageSource(response.data.nextPage.orEmpty()).handleAsPagedSync(nextPageSource, onBatchReceived, onNoMoreItems)
                        // The same Completable is passed down the recursion and subscribed only
                        // once, when the last page arrives.
                        response is Resource.Success -> onNoMoreItems.andThen(Observable.just(response))
                        else -> Observable.just(response)
                    }
                }
    }
}
