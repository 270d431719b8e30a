/*
 * Holds the Context passed in at construction and declares no behaviour of its own.
 */
package com.evlera.android.utils.trackers

import android.content.Context

class ConnectionObserver(val context: Context)
