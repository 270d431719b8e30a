package com.evlera.android.utils.liveData

import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Publishes what [fetcher] emits. A fetch runs each time the data becomes active, so a new
 * session's screens never show the last session's data; each [trigger] fetches again, dropping a
 * fetch still running.
 */
open class TriggerLiveData<T>(
    initialValue: T? = null,
    private val fetcher: () -> Observable<T>
) : LiveData<T>() {

    private var fetch: Disposable? = null

    init {
        initialValue?.let { postValue(it) }
    }

    override fun onActive() {
        trigger()
    }

    fun trigger() {
        fetch?.dispose()
        fetch = fetcher().subscribe({ postValue(it) }, { })
    }
}

/**
 * Like [TriggerLiveData] for a fetch that needs a parameter: [trigger] fetches for it, and with
 * [refreshOnActive] the last parameter is fetched again whenever the data becomes active.
 */
open class ParametrizedTriggerLiveData<P, T>(
    private val refreshOnActive: Boolean,
    initialValue: T,
    private val fetcher: (P) -> Observable<T>
) : LiveData<T>() {

    private var fetch: Disposable? = null
    private var parameter: P? = null

    init {
        postValue(initialValue)
    }

    override fun onActive() {
        if (refreshOnActive) parameter?.let { trigger(it) }
    }

    fun trigger(parameter: P) {
        this.parameter = parameter
        fetch?.dispose()
        fetch = fetcher(parameter).subscribe({ postValue(it) }, { })
    }
}
