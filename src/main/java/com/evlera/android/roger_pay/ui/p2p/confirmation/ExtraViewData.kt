/*
 * Holds an optional photo string and name for the confirmation screen, and implements Parcelable
 * so they can travel in a Bundle.
 */
package com.evlera.android.roger_pay.ui.p2p.confirmation

import android.os.Parcel
import android.os.Parcelable

class ExtraViewData(val photo: String?, val name: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photo)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraViewData> {
        override fun createFromParcel(parcel: Parcel): ExtraViewData {
            // Values must be read in the order writeToParcel wrote them. Kotlin evaluates
            // arguments left to right, so the first readString fills photo.
            return ExtraViewData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ExtraViewData?> {
            return arrayOfNulls(size)
        }
    }

}
