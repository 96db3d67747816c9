/*
 * Draws a full-screen splash layout on the app background colour, made of a main logo and a
 * smaller 60 dp "powered by" image pinned near the bottom edge. A ConstraintLayout links the two
 * images, so the main logo's vertical position depends on where the bottom image sits.
 */
package com.garnolio.icommunity.presentation.ui.splash

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garnolio.mabanyEdris.R
import colors.AppColors

class SplashView {

    /**
     * These suppressions silence lint warnings, one of them for a composable function that shares
     * its class's name.
     */
    @SuppressLint("NotConstructor", "UnrememberedMutableState")
    @Composable
    fun SplashView() {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
        ) {
            // createRefs gives one reference per image, and constrainAs uses these references to
            // attach each image's constraints.
            val (img_splash_logo, img_powered_by_logo) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.ic_splash_logo),
                contentDescription = "splash logo",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(32.dp)
                    .constrainAs(img_splash_logo) {
                        // Linking both start and end to the parent centres the logo horizontally.
                        start.linkTo(parent.start, 0.dp)
                        end.linkTo(parent.end, 0.dp)
                        // Together with the bottom link below, this centres the logo vertically in
                        // the space between the screen top and the powered-by image.
                        top.linkTo(parent.top, 0.dp)
                        // Keep the logo above the "powered by" logo
                        bottom.linkTo(img_powered_by_logo.top, 0.dp)
                    },
                contentScale = ContentScale.Fit
            )

            Image(
                painter = painterResource(id = R.drawable.ic_powered_by),
                contentDescription = "powered by logo",
                modifier = Modifier
                    .size(60.dp)
                    .constrainAs(img_powered_by_logo) {
                        start.linkTo(parent.start, 0.dp)
                        end.linkTo(parent.end, 0.dp)
                        // A 40 dp margin plus the 60 dp size puts the powered-by image's top 100
                        // dp above the bottom edge, which is where the main logo's space ends.
                        bottom.linkTo(parent.bottom, 40.dp)
                    },
                contentScale = ContentScale.Fit
            )
        }
    }
}
