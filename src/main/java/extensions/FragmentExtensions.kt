/*
 * Two helpers that act on a fragment's host activity. Both do nothing once the fragment has no
 * activity.
 */
package extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard from the fragment's window.
 */
fun hide(fragment: Fragment) {
    val activity = fragment.activity ?: return
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The decor view's token covers the whole window, so the keyboard hides whichever view holds
    // focus.
    manager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
}

/**
 * Shows the host activity's toolbar.
 */
fun show(fragment: Fragment) {
    (fragment.activity as? AppCompatActivity)?.supportActionBar?.show()
}
