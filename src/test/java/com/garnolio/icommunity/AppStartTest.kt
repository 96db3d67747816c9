/*
 * Launches the splash activity under Robolectric through a Compose rule. It then checks the
 * application's component wiring and the two logos the screen shows.
 */
package com.garnolio.icommunity

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import com.garnolio.icommunity.presentation.ui.splash.SplashActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val composeRule = createAndroidComposeRule<SplashActivity>()

    @Test
    fun theAppBuildsItsGraphAndTheLauncherShowsTheSplash() {
        val activity = composeRule.activity
        val appModule = (activity.application as ICommunityApplication).appModule
        // assertSame: the holder and the singleton component must hand out the very same
        // AppComponent instance, not equal copies.
        assertSame(appModule.applicationHolder.appComponent, appModule.singletonComponent.appComponent)
        // A non-null field shows that injection ran while the activity was created.
        assertNotNull(activity.injected)
        composeRule.onNodeWithContentDescription("splash logo").assertExists()
        composeRule.onNodeWithContentDescription("powered by logo").assertExists()
    }
}
