/*
 * Builds the filled circle icon from vector path commands on the 24-unit Material icon grid.
 */
package com.garnolio.icommunity.presentation.components.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

/** A filled dot, the Material "Circle" icon (an unread mark). */
val Icons.Filled.Circle: ImageVector by lazy {
    // by lazy builds the ImageVector once, on first access, and reuses it afterwards.
    materialIcon(name = "Filled.Circle") {
        materialPath {
            moveTo(12.0f, 2.0f)
            // Starting at the top point, these segments trace a circle of radius 10 centred at
            // 12,12.
            curveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f)
            reflectiveCurveToRelative(4.47f, 10.0f, 10.0f, 10.0f)
            reflectiveCurveToRelative(10.0f, -4.47f, 10.0f, -10.0f)
            reflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f)
            close()
        }
    }
}
