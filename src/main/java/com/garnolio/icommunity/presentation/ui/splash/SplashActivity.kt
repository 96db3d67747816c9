/*
 * Picks the app's first screen. The splash view is drawn while a coroutine waits for the view
 * model's states to name a screen, then launches that screen.
 */
package com.garnolio.icommunity.presentation.ui.splash

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.snapshotFlow
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.garnolio.icommunity.presentation.base.BaseActivity
import com.garnolio.icommunity.presentation.ui.authentication.AuthenticationActivity
import com.garnolio.icommunity.presentation.ui.main.MainActivity
import com.garnolio.icommunity.presentation.ui.public_area.PublicAreaActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import launcher.ActivityLauncher

/**
 * The launcher: shows the splash screen, then opens the screen its view model chooses and
 * closes itself.
 */
class SplashActivity : BaseActivity() {

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This builds a SplashView object and calls its composable member of the same name.
        setContent { SplashView().SplashView() }
        lifecycleScope.launch {
            // snapshotFlow reruns nextScreen whenever the states it reads change. filterNotNull
            // and first wait for the first non-null pair and then stop, so only one screen is
            // launched.
            val (destination, extras) = snapshotFlow { nextScreen() }.filterNotNull().first()
            ActivityLauncher.launch(this@SplashActivity, destination, extras, true)
        }
    }

    /**
     * The activity that the view model's states point to, with its extras, or null while none
     * is set.
     */
    private fun nextScreen(): Pair<Class<*>, Bundle?>? = when {
        // The checks run in order: first launch before home, and home before public area. When all
        // three are false the result is null and the splash stays.
        viewModel.firstLaunchState.value -> AuthenticationActivity::class.java to null
        viewModel.homeNavState.value -> MainActivity::class.java to null
        // The public area URL comes from the second half of the same state pair and is passed as
        // the publicAreaUrl extra.
        viewModel.publicAreaState.value.first -> PublicAreaActivity::class.java to
            bundleOf("publicAreaUrl" to viewModel.publicAreaState.value.second)
        else -> null
    }
}
