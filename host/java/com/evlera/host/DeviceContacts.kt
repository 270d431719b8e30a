/*
 * Serves contacts for the app under the contacts authority from an in-memory list filled by
 * Device.addContact. A query on the phone-numbers URI gives one row per number, and any other URI
 * gives one row per contact. Each contact's id is its 1-based position in the list, so a phone
 * row's CONTACT_ID equals its contact's _ID. A query throws until READ_CONTACTS is granted, which
 * answerPermissions(true) does for the app's last request before calling its result callback.
 */
package com.evlera.host

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import java.util.WeakHashMap
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The device's contacts provider (Robolectric has none): the contacts and their numbers, read
 * through Contacts.CONTENT_URI and Phone.CONTENT_URI by an app that holds READ_CONTACTS.
 */
class DeviceContacts : ContentProvider() {
    private val contacts = mutableListOf<Pair<String, List<String>>>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        // The grant is checked on every query, so a test must answer the permission dialog before
        // the app reads contacts.
        if (context!!.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Permission Denial: reading contacts requires ${Manifest.permission.READ_CONTACTS}")
        }
        // This is a prefix test, so a phone-numbers URI with an added path still gives number
        // rows. Selection, arguments and sort order are ignored.
        val phones = uri.toString().startsWith(Phone.CONTENT_URI.toString())
        // With no projection, the cursor has only the _ID column.
        val columns = projection ?: arrayOf(ContactsContract.Contacts._ID)
        // For example, with [("Ana", ["111","222"]), ("Bo", [])], a phone query gives two rows
        // with CONTACT_ID 1 and none for Bo, while a contacts query gives ids 1 and 2.
        val rows = contacts.withIndex().flatMap { (i, c) ->
            if (phones) c.second.map { mapOf(Phone.CONTACT_ID to i + 1L, Phone.NUMBER to it, Phone.TYPE to Phone.TYPE_MOBILE) }
            else listOf(mapOf(ContactsContract.Contacts._ID to i + 1L, ContactsContract.Contacts.DISPLAY_NAME to c.first))
        }
        // A requested column that a row's map lacks is filled with null.
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * Weak keys let an application's provider go when that application does, so each new
         * Application gets its own empty provider.
         */
        private val installed = WeakHashMap<Application, DeviceContacts>()

        /** The provider of [device]'s application, installed on first use. */
        fun of(device: Device): DeviceContacts = installed.getOrPut(device.app) {
            // Registers the provider under ContactsContract.AUTHORITY, so the app's resolver
            // queries reach it.
            Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        }
    }

    fun add(name: String, phones: List<String>) {
        contacts += name to phones
    }
}

/** Saves a contact with [phones] in the device's address book. */
fun Device.addContact(name: String, vararg phones: String) = DeviceContacts.of(this).add(name, phones.toList())

/** The user's answer in the system's permission dialog to the app's last request. */
fun Device.answerPermissions(granted: Boolean) {
    val top: Activity = activity!!
    // Fails the test when the top activity has made no permission request.
    val request = shadowOf(top).lastRequestedPermission ?: throw AssertionError("No permission request")
    // Nothing is granted on a refusal, so the provider keeps throwing after it.
    if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
    val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // Every permission in the request gets the same answer.
    top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    settle()
}
