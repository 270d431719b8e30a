/*
 * Holds a phone list and the chosen phone, and turns them into the list of phones each paired with
 * a flag for whether it is chosen. initData and changeSelection post new values, and viewState
 * recomputes from both on a background scope.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import javax.inject.Inject

class PickViableViewModel @Inject constructor() : BaseViewModel() {
    private val selection = MutableLiveData<String>().apply {
        postValue(DUMMY_SELECTION)
    }
    private val phones: MutableLiveData<List<String>> = MutableLiveData()

    val viewState = backgroundMap(
        combineLatestLiveData(selection, phones),
        viewModelScope
    ) {
        // With phones ["a", "b"] and "b" chosen, this gives [(false, "a"), (true, "b")]. A null
        // pair or a null phone list gives null.
        it?.second?.map { phone ->
            (phone == it.first) to phone
        }
    }

    fun initData(phones: List<String>) {
        this.phones.postValue(phones)
    }

    fun changeSelection(phone: String) {
        selection.postValue(phone)
    }

    companion object {
        private const val DUMMY_SELECTION: String = ""
    }
}
