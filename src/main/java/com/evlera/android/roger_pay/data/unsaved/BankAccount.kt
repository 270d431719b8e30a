/*
 * Holds one bank account and makes it Parcelable by hand. writeToParcel and createFromParcel must
 * read and write the fields in the same order. The nullable balance is stored as an int flag
 * followed, when present, by a double.
 */
package com.evlera.android.roger_pay.data.unsaved

import android.os.Parcel
import android.os.Parcelable

data class BankAccount (
        val iban: String,
        val accountName: String,
        val accountNumber: String,
        var balance: Double?,
        val currency: String,
        val providerId: String,
        val providerInstanceId: String,
        val providerInstanceName: String,
        val providerLogo: String?
) : Parcelable {
    /**
     * The write order here is the contract createFromParcel relies on. Reordering either side
     * shifts every field after the change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iban)
        parcel.writeString(accountName)
        parcel.writeString(accountNumber)
        // A balance of 12.5 is written as 1 then 12.5, while a null balance is written as a single
        // 0 with no double.
        if (balance == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The !! is needed because balance is a var, which prevents a smart cast after the
            // null check.
            parcel.writeDouble(balance!!)
        }
        parcel.writeString(currency)
        parcel.writeString(providerId)
        parcel.writeString(providerInstanceId)
        parcel.writeString(providerInstanceName)
        parcel.writeString(providerLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<BankAccount> {
        override fun createFromParcel(parcel: Parcel): BankAccount {
            // Arguments are evaluated left to right, so readInt runs before readDouble. A null
            // where a non-null string is expected throws at the !!.
            return BankAccount(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BankAccount?> {
            return arrayOfNulls(size)
        }
    }

}
