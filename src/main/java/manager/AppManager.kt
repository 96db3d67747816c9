/*
 * Joins event and category as "category: event" at info level; logEvent("open", "home") writes
 * "home: open".
 */
package manager

import analytics.AnalyticsTracker
import android.util.Log

/**
 * Stand-in for the analytics service the app reports to, which is not part of this program: each
 * event is written to the log under the tag "Analytics".
 */
class AppManager : AnalyticsTracker {
    override fun logEvent(event: String, category: String) {
        Log.i("Analytics", "$category: $event")
    }
}
