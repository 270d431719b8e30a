// Stand-in for the cextracter contacts library: reads the device contacts through ContentResolver.
package com.coderconsole.cextracter.cquery

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import com.coderconsole.cextracter.cquery.base.CList
import com.coderconsole.cextracter.cquery.base.CPhone
import com.coderconsole.cextracter.i.IContact

class CQuery private constructor(private val context: Context) {
    private var filter = 0

    /** [FILTER_PHONE] keeps only contacts that have a phone number. */
    fun filter(filter: Int): CQuery = apply { this.filter = filter }

    fun build(callback: IContact) {
        val result = try {
            query()
        } catch (e: Exception) {
            callback.onContactError(e)
            return
        }
        callback.onContactSuccess(result)
    }

    private fun query(): List<CList> {
        val resolver = context.contentResolver
        val numbers = HashMap<Long, Array<MutableList<String>>>()
        resolver.query(
            Phone.CONTENT_URI, arrayOf(Phone.CONTACT_ID, Phone.NUMBER, Phone.TYPE), null, null, null
        )?.use { c ->
            while (c.moveToNext()) {
                val number = c.getString(1) ?: continue
                val kind = when (c.getInt(2)) {
                    Phone.TYPE_HOME -> 0
                    Phone.TYPE_WORK -> 1
                    Phone.TYPE_MOBILE -> 2
                    else -> 3
                }
                numbers.getOrPut(c.getLong(0)) { Array(4) { mutableListOf() } }[kind].add(number)
            }
        }
        val result = mutableListOf<CList>()
        resolver.query(
            Contacts.CONTENT_URI,
            arrayOf(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.PHOTO_URI),
            null, null, null
        )?.use { c ->
            while (c.moveToNext()) {
                val n = numbers[c.getLong(0)] ?: Array(4) { mutableListOf() }
                if (filter == FILTER_PHONE && n.all { it.isEmpty() }) continue
                result.add(CList(CPhone(c.getString(1).orEmpty(), c.getString(2), n[0], n[1], n[2], n[3])))
            }
        }
        return result
    }

    companion object {
        const val FILTER_PHONE = 2

        @JvmStatic
        fun getInstance(context: Context) = CQuery(context.applicationContext ?: context)
    }
}
