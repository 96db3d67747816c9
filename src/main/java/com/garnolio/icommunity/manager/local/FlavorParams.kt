/*
 * Reads each flavor value from a JVM system property on every access, so a property set later
 * changes what the getters return.
 */
package com.garnolio.icommunity.manager.local

/**
 * What differs between the app's flavors, each read from one setting (a system property), so that
 * a run or a test can choose it.
 */
class FlavorParams {
    /**
     * Without the properties, the app id falls back to MabanyEdris's and the base URL to port 8080
     * on localhost.
     */
    companion object {
        /** The flavor: "icommunity.app_id", this app's own by default. */
        val APP_ID: String
            get() = System.getProperty("icommunity.app_id", ApplicationID.MabanyEdris.appID)

        /** The backend's base URL: "icommunity.base_url". */
        val BASE_URL: String
            get() = System.getProperty("icommunity.base_url", "http://localhost:8080/")
    }
}
