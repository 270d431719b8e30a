/*
 * Ties each display choice to the DateUtils flag for date or time output.
 */
package com.evlera.android.roger_pay.ui

import android.text.format.DateUtils

enum class DisplayTimePattern(val flag: Int) {
    DATE(DateUtils.FORMAT_SHOW_DATE),
    TIME(DateUtils.FORMAT_SHOW_TIME)
}
