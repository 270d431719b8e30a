package com.evlera.android.utils.liveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Maps each value of [source] off the main thread, in order. A null result emits nothing, so the
 * output keeps its last value.
 */
fun <T, R> backgroundMap(source: LiveData<T>, scope: CoroutineScope, mapper: suspend (T) -> R?): LiveData<R> {
    val result = MediatorLiveData<R>()
    val inputs = Channel<T>(Channel.UNLIMITED)
    scope.launch(Dispatchers.Default) {
        for (value in inputs) mapper(value)?.let { result.postValue(it) }
    }
    result.addSource(source) { inputs.trySend(it) }
    return result
}

@JvmName("backgroundMapOf")
fun <T, R> LiveData<T>.backgroundMap(scope: CoroutineScope, mapper: suspend (T) -> R?): LiveData<R> =
    backgroundMap(this, scope, mapper)
