/*
 * Defines three reusable composable lambdas: a hint text, a label for a Row-based slot, and a list
 * item that stacks two images. The first two only style string resources with the shared colors
 * and typography. The third uses ConstraintLayout to stack its images with only bottom
 * constraints.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.authentication_code

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garnolio.mabanyEdris.R
import colors.AppColors

val hintLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.use_authentication_code_hint),
        color = AppColors.hintText,
        style = MaterialTheme.typography.overline
    )
}

/**
 * The RowScope receiver lets this be passed where Row content is expected, such as a Material
 * Button content slot.
 */
val submitLambda: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.submit_send),
        modifier = Modifier.padding(8.dp),
        color = AppColors.buttonText,
        style = MaterialTheme.typography.button
    )
}

/**
 * The LazyItemScope receiver means this can be used as the content of a single lazy list item.
 */
val itemLambda: @Composable (LazyItemScope.() -> Unit) = {
    ConstraintLayout(Modifier.fillMaxWidth()) {
        // createRefs destructures two references, and each one is bound to one image through
        // constrainAs.
        val (logo, emaarLogo) = createRefs()
        // The valu logo sits above the emaar logo, which is anchored to the bottom of the parent.
        Image(
            painterResource(R.drawable.valu),
            contentDescription = "valu logo",
            modifier = Modifier
                .size(100.dp)
                .padding(top = 24.dp)
                .constrainAs(logo) {
                    // The first image has no top constraint, so its vertical place comes only from
                    // sitting 8dp above the second image.
                    bottom.linkTo(emaarLogo.top, 8.dp)
                    // Linking both start and end to the parent with equal 16dp margins centers the
                    // 100dp image horizontally.
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                },
            contentScale = ContentScale.FillWidth
        )
        // Size comes before padding, so the padding falls inside the 100dp box. Here the image is
        // drawn 92dp tall, and the first image is drawn 76dp tall.
        Image(
            painterResource(R.drawable.ic_valu_group_588),
            contentDescription = "emaar logo",
            modifier = Modifier
                .size(100.dp)
                .padding(top = 8.dp)
                .constrainAs(emaarLogo) {
                    bottom.linkTo(parent.bottom, 24.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                },
            contentScale = ContentScale.FillWidth
        )
    }
}
