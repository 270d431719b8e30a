/*
 * Builds a new shape appearance on each call with all four corner sizes set to zero, so cards get
 * square corners.
 */
package com.evlera.android.roger_pay.ui.profile

import com.google.android.material.shape.ShapeAppearanceModel

object MiddleCardCorners : () -> ShapeAppearanceModel {
    override fun invoke() = ShapeAppearanceModel.builder()
        .setBottomLeftCornerSize(0f)
        .setBottomRightCornerSize(0f)
        .setTopRightCornerSize(0f)
        .setTopLeftCornerSize(0f)
        .build()
}
