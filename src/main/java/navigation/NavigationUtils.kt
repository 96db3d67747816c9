/*
 * Moves between screens through static helpers; JvmStatic lets Java screens call
 * NavigationUtils.startActivity directly.
 */
package navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * Moves between the app's screens: another activity, or back within a fragment's graph.
 */
object NavigationUtils {

    @JvmStatic
    fun startActivity(activity: Activity, type: Class<out Activity>) {
        // The started activity gets no extras, and the caller stays beneath it.
        activity.startActivity(Intent(activity, type))
    }

    @JvmStatic
    fun navigatorOf(fragment: Fragment) = Navigator(fragment.findNavController())

    class Navigator(private val navController: NavController) {
        /** Back to the previous screen of the graph. */
        fun goBack() {
            navController.popBackStack()
        }
    }
}
