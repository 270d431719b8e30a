package com.evlera.android.utils.liveData

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits a value only when [shouldDelay] holds for it after [duration] ms without a newer value;
 * other values pass at once and cancel a pending one.
 */
fun <T> LiveData<T>.conditionalDebounce(duration: Long, shouldDelay: (T) -> Boolean): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())
    result.addSource(this) { value ->
        handler.removeCallbacksAndMessages(null)
        if (shouldDelay(value)) handler.postDelayed({ result.value = value }, duration) else result.value = value
    }
    return result
}

/** Emits the latest value once [duration] ms passed without a newer one. */
fun <T> LiveData<T>.debounce(duration: Long): LiveData<T> = conditionalDebounce(duration) { true }

/** Like [debounce], but the first value passes at once. */
fun <T> LiveData<T>.debounceButFirst(duration: Long): LiveData<T> {
    var first = true
    return conditionalDebounce(duration) { !first.also { first = false } }
}

/** Drops a value unless [isDifferent] says it differs from the last emitted one. */
fun <T> LiveData<T>.distinctUntilChanged(isDifferent: (T, T) -> Boolean): LiveData<T> {
    val result = MediatorLiveData<T>()
    var hasValue = false
    result.addSource(this) { value ->
        @Suppress("UNCHECKED_CAST")
        if (!hasValue || isDifferent(result.value as T, value)) {
            hasValue = true
            result.value = value
        }
    }
    return result
}
