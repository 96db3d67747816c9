/*
 * Packs the payment URL and the order id under the keys "url" and "id", and always sets
 * "violationNavOption" to true.
 */
package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.garnolio.mabanyEdris.R

/**
 * Opens the payment page of a violation's payment order: the gateway's [postUrl] and the order's
 * id, whose state the page asks for when the gateway is done.
 */
data class PostUrlDirections(val postUrl: String, val orderId: String) : NavDirections {

    /**
     * This is a getter, so the id is read from R on each access.
     */
    override val actionId: Int
        get() = R.id.navigateToNoonPaymentFragment

    override val arguments: Bundle
        get() = bundleOf("url" to postUrl, "id" to orderId, "violationNavOption" to true)
}
