/*
 * Writes every message to Logcat at debug level under one fixed tag.
 */
package log

import android.util.Log

/**
 * The app's debug log.
 */
object Logger {
    private const val TAG = "iCommunity"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
