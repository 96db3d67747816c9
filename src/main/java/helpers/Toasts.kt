/*
 * Null, empty and whitespace-only messages show nothing, so callers may pass an absent server
 * message unchecked.
 */
package helpers

import android.content.Context
import android.widget.Toast

/**
 * Shows a message briefly; nothing when there is none.
 */
fun showToast(context: Context, message: String?) {
    if (!message.isNullOrBlank()) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
