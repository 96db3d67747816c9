/*
 * Declares one call that records a named event under a category.
 */
package analytics

/**
 * Records what the user does, as named events in categories.
 */
interface AnalyticsTracker {
    fun logEvent(event: String, category: String)
}
