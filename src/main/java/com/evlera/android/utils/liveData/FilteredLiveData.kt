package com.evlera.android.utils.liveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * Applies [filter] with the current filter value to every [source] value, and again whenever the
 * filter changes; the work runs in [viewModelScope] off the main thread.
 */
class FilteredLiveData<F, T>(
    initialFilter: F,
    source: LiveData<T>,
    filter: (F, T) -> T,
    viewModelScope: CoroutineScope
) {
    private val currentFilter = MutableLiveData(initialFilter)

    val output: LiveData<FilterResult<F, T>?> =
        combineLatestLiveData(currentFilter, source).backgroundMap(viewModelScope) { pair ->
            pair?.let { (appliedFilter, items) -> FilterResult(filter(appliedFilter, items), appliedFilter) }
        }

    fun updateFilter(filter: F) {
        currentFilter.postValue(filter)
    }

    data class FilterResult<F, T>(val items: T, val currentFilter: F)
}
