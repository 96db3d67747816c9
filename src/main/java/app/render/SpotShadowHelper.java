/*
 * Sets a RenderNode's spot shadow color to the given ARGB int.
 */
package app.render;

import android.graphics.RenderNode;

public final class SpotShadowHelper {

    public static void applySpotShadowColor(RenderNode renderNode, int value) {
        renderNode.setSpotShadowColor(value);
    }
}
