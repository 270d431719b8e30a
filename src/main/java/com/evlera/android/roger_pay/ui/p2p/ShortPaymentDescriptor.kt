package com.evlera.android.roger_pay.ui.p2p

import android.os.Parcel
import android.os.Parcelable

data class ShortPaymentDescriptor(val acc: String, val am: Double, val cc: String, val msg: String?, val xvs: String?,
    val xss: String?, val xks: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel, which reads acc and cc back with !!, so they must not
     * be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(acc)
            writeDouble(am)
            writeString(cc)
            writeString(msg)
            writeString(xvs)
            writeString(xss)
            writeString(xks)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShortPaymentDescriptor> {
        override fun createFromParcel(parcel: Parcel): ShortPaymentDescriptor {
            return with(parcel) {
                ShortPaymentDescriptor(readString()!!, readDouble(), readString()!!, readString(),
                    readString(), readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<ShortPaymentDescriptor?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * Each field is the text after "KEY:" up to the first '*', so a field with no closing '*' is
 * missed. A missing ACC, a missing AM or a non-numeric AM gives null, and CC falls back to "CZK".
 * For example, "ACC:X*AM:12.50*" gives acc "X", am 12.5 and cc "CZK". CC counts only at the start or
 * after a '*', so the end of "ACC:" is not read as it.
 */
fun String.toSpd(): ShortPaymentDescriptor? {
    val acc = Regex("ACC:(.*?)\\*").find(this)?.groupValues?.get(1) ?: return null
    val amText = Regex("AM:(.*?)\\*").find(this)?.groupValues?.get(1) ?: return null
    val am = amText.toDoubleOrNull() ?: return null
    val cc = Regex("(?:^|\\*)CC:(.*?)\\*").find(this)?.groupValues?.get(1) ?: "CZK"
    val msg = Regex("MSG:(.*?)\\*").find(this)?.groupValues?.get(1)
    val xvs = Regex("X-VS:(.*?)\\*").find(this)?.groupValues?.get(1)
    val xss = Regex("X-SS:(.*?)\\*").find(this)?.groupValues?.get(1)
    val xks = Regex("X-KS:(.*?)\\*").find(this)?.groupValues?.get(1)

    return ShortPaymentDescriptor(acc, am, cc, msg, xvs, xss, xks)
}
