package com.garnolio.icommunity.presentation.ui.splash

import android.os.Bundle
import androidx.activity.compose.setContent
import com.garnolio.icommunity.presentation.base.BaseActivity

/**
 * The launcher: shows the splash screen.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { SplashView().SplashView() }
    }
}
