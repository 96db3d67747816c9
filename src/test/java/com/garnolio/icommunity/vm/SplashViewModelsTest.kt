/*
 * Launches the splash activity and advances the main looper's clock to see which activity it
 * starts once its delay has passed. The target depends on sign-in, guest, public-area and
 * first-login state in preferences, and on the flavor system property. Each launch builds a new
 * splash activity, so one test can launch twice with preferences changed in between.
 */
package com.garnolio.icommunity.vm

import android.content.Intent
import android.os.Looper
import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.presentation.ui.authentication.AuthenticationActivity
import com.garnolio.icommunity.presentation.ui.main.MainActivity
import com.garnolio.icommunity.presentation.ui.public_area.PublicAreaActivity
import com.garnolio.icommunity.presentation.ui.splash.SplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashViewModelsTest {

    @get:Rule
    val backend = Backend(
        """{
          "apps": [
            {"appId": "com.garnolio.mabanyEdris", "pushNotifications": false},
            {"appId": "com.garnolio.almazaBay", "pushNotifications": false}
          ]
        }"""
    )

    /**
     * This is read when the test instance is built, which JUnit does for each test, so the After
     * method restores the value the run started with.
     */
    private val flavor: String? = System.getProperty(FLAVOR)

    @After
    fun restoreFlavor() {
        if (flavor == null) System.clearProperty(FLAVOR) else System.setProperty(FLAVOR, flavor)
    }

    /** Launches the launcher as the app does and gives the screen it opens once the splash has passed. */
    private fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The next screen is expected after more than 2400 ms and by 2600 ms: nothing has started
        // at 2400, and something has started after another 200.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val next = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)
        return next
    }

    private fun assertOpens(type: Class<*>, intent: Intent) = assertEquals(type.name, intent.component!!.className)

    @Test
    fun aFirstLaunchOpensAuthentication() {
        assertOpens(AuthenticationActivity::class.java, launch())
    }

    @Test
    fun aSignedInUserOpensMain() {
        signIn()
        assertOpens(MainActivity::class.java, launch())
    }

    @Test
    fun aGuestOfAFlavorWithAPublicAreaOpensIt() {
        System.setProperty(FLAVOR, ApplicationID.AlmazaBay.appID)
        preferences.setGuestUserLoggIn(true)
        preferences.setPublicAreaUrl("https://public/almaza")
        val next = launch()
        assertOpens(PublicAreaActivity::class.java, next)
        // The public area URL stored in preferences is expected to reach the opened screen as the
        // publicAreaUrl extra.
        assertEquals("https://public/almaza", next.getStringExtra("publicAreaUrl"))
    }

    @Test
    fun afterAccountSetupAPendingFirstCommunityLoginOpensAuthenticationAndOtherwiseMain() {
        // signIn returns the preference helper, so account setup is marked on the same stored
        // state.
        signIn().setAccountSetup(true)
        preferences.setCommunityFirstLogin(true)
        // Once account setup is done, the community first-login flag alone is expected to choose
        // between authentication and main.
        assertOpens(AuthenticationActivity::class.java, launch())
        preferences.setCommunityFirstLogin(false)
        assertOpens(MainActivity::class.java, launch())
    }

    private companion object {
        const val FLAVOR = "icommunity.app_id"
    }
}
