package com.evlera.android.bases.views.viewOnly

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

/**
 * [BottomSheet][BaseViewOnlyBottomSheet] intended to return certain result to previous screen,
 * providing [ResultType], once this user operation finishes.
 *
 * The result is set as fragment result under the given tag, stored in a [Bundle] under the [RESULT] key.
 */
abstract class BaseActionViewOnlyBottomSheet<ResultType, BindingType : ViewBinding>
    : BaseViewOnlyBottomSheet<BindingType>() {

    companion object {
        const val RESULT = "result"
    }

    /**
     * The result is set before navigating up so that a listener on the same tag receives it;
     * bundleOf throws for unsupported ResultType values.
     */
    fun finishWithResult(tag: String, result: ResultType) {
        setFragmentResult(tag, bundleOf(RESULT to result))
        findNavController().navigateUp()
    }

}
