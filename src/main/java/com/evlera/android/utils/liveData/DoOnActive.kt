package com.evlera.android.utils.liveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/** Passes on the values of [source] and runs [action] each time the result becomes active. */
fun <T> doOnActive(source: LiveData<T>, action: () -> Completable): LiveData<T> =
    object : MediatorLiveData<T>() {
        private var running: Disposable? = null

        init {
            addSource(source) { value = it }
        }

        override fun onActive() {
            super.onActive()
            running?.dispose()
            running = action().subscribe({ }, { })
        }
    }

@JvmName("doOnActiveOf")
fun <T> LiveData<T>.doOnActive(action: () -> Completable): LiveData<T> = doOnActive(this, action)
