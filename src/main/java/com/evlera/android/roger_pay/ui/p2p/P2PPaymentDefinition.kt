/*
 * Bundles one peer-to-peer payment (amount, optional note, account, currency with CZK as default,
 * direction and target phone) into a Parcelable so it can pass between Android components.
 */
package com.evlera.android.roger_pay.ui.p2p

import android.os.Parcel
import android.os.Parcelable
import com.evlera.android.roger_pay.data.unsaved.BankAccount
import com.evlera.android.roger_pay.data.unsaved.SupportedP2PCurrency

class P2PPaymentDefinition(val amount: Double, val note: String?, val account: BankAccount,
    val currency: SupportedP2PCurrency = SupportedP2PCurrency.CZK, val type: Type, val targetPhone: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeDouble(amount)
            writeString(note)
            // The account writes its fields inline here, so createFromParcel must read them at the
            // same point, between the note and the currency.
            account.writeToParcel(parcel, flags)
            writeString(currency.name)
            writeString(type.name)
            writeString(targetPhone)
        }
    }

    companion object CREATOR : Parcelable.Creator<P2PPaymentDefinition> {
        override fun createFromParcel(parcel: Parcel): P2PPaymentDefinition {
            return with(parcel) {
                // Enums are stored by name; valueOf throws on an unknown name, and !! throws on a
                // null string.
                P2PPaymentDefinition(readDouble(), readString(), BankAccount.createFromParcel(parcel),
                    SupportedP2PCurrency.valueOf(readString()!!), Type.valueOf(readString()!!), readString()!!)
            }
        }

        override fun newArray(size: Int): Array<P2PPaymentDefinition?> {
            return arrayOfNulls(size)
        }
    }
}
