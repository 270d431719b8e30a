/*
 * Extension helpers that hand work to other apps through implicit intents: a browser, the dialer,
 * SMS, email and maps. They also copy text to the clipboard and build an image-picker chooser.
 * Each launcher builds an intent with a URI and catches ActivityNotFoundException, logging it
 * instead of crashing. getPickImageIntent uses addIntentsToList to turn each generic intent into
 * one package-targeted copy per resolving app.
 */
package com.evlera.android.utils.extensions

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.graphics.TypefaceCompatUtil
import timber.log.Timber

fun Context.openWebUrl(url: String){
    val webUrl = if (!url.startsWith("http")) {
        "http://$url"
    } else {
        url
    }
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(webUrl)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e("No valid activity found")
    }
}

fun Context.openPhoneCall(phoneNumber: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phoneNumber")
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e("No valid activity found")
    }
}

fun Context.openSendSMS(phoneNumber: String = "", message: String = ""){
    val uri = Uri.parse("smsto:$phoneNumber")
    val intent = Intent(Intent.ACTION_SENDTO, uri)
    intent.putExtra("sms_body", message);
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e("No valid activity found")
    }
}

/**
 * Open an email client
 * @param recipient String: Optional destination mail address.
 */
fun Context.openSendEmail(recipient: String = "", subject: String = "", body: String = "") {
    // Subject and body are percent-encoded so spaces or "&" cannot split the query, while the
    // recipient is appended as given.
    val uriString = "mailto:" + recipient +
            "?subject=" + Uri.encode(subject) +
            "&body=" + Uri.encode(body)
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse(uriString)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e("No valid activity found")
    }
}

/**
 * Open a map application with the argument as the query.
 * @param query String: Usually the name of a place or address
 */
fun Context.openMap(query: String, uriBegin: String) {
    // The query is encoded before it goes into the q parameter, and uriBegin supplies everything
    // before the "?".
    val gmmIntentUri =
        Uri.parse("$uriBegin?q=${Uri.encode(query)}&z=16")
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = gmmIntentUri
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e("No valid activity found")
    }
}

fun Context.copyToClipboard(label: String = "", data: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, data))
}

fun getPickImageIntent(context: Context, cameraFileUri: Uri?, appId: String): Intent? {
    var intent: Intent?
    var chooserIntent: Intent? = null

    var intentList: MutableList<Intent> = ArrayList()
    intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    // Gallery targets are added first and camera targets after them, which decides which one the
    // chooser treats as primary.
    intentList = addIntentsToList(context, intentList, intent)
    if (cameraFileUri != null) {
        intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra("return-data", true)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Add the camera options.
        intentList = addIntentsToList(context, intentList, intent)
    }

    if (intentList.size > 0) {
        // The last entry becomes the chooser's main intent and the rest become initial intents.
        // For example, 2 gallery apps and 1 camera app give the camera as main and 2 extras; with
        // no camera URI, the last gallery app is main.
        chooserIntent = Intent.createChooser(
            intentList.removeAt(intentList.size - 1),
            null
        )
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            intentList.toTypedArray()
        )
    }

    // With an empty list, chooserIntent stays null and firstOrNull is also null, so the caller
    // receives null.
    return chooserIntent ?: intentList.firstOrNull()
}

private fun addIntentsToList(
    context: Context,
    list: MutableList<Intent>,
    intent: Intent
): MutableList<Intent> {
    val resInfo = context.packageManager.queryIntentActivities(intent, 0)
    for (resolveInfo in resInfo) {
        val packageName = resolveInfo.activityInfo.packageName
        // Each target gets a copy so that setting a package never changes the shared template
        // intent.
        val targetedIntent = Intent(intent)
        targetedIntent.setPackage(packageName)
        list.add(targetedIntent)
    }
    return list
}

fun Context.getTempFileUri(): Uri? {
    // FileProvider needs this authority to match a provider declared in the manifest, or
    // getUriForFile throws IllegalArgumentException.
    val authority = "${applicationContext.packageName}.provider"
    // Returns null when no temp file can be created.
    val file = TypefaceCompatUtil.getTempFile(this) ?: return null
    return FileProvider.getUriForFile(this, authority, file)
}
