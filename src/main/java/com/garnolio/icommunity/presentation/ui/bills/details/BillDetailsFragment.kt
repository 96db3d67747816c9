/*
 * Hosts the payment flow for one bill. Its only content is an empty FrameLayout, and its single
 * job is to hold the payment launcher, whose result goes to CallbackDispatcher.
 */
package com.garnolio.icommunity.presentation.ui.bills.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import app.upload.CallbackDispatcher
import com.garnolio.icommunity.presentation.base.BaseFragment
import com.garnolio.icommunity.presentation.common.activities.accept_payment.AcceptPaymentContract
import com.garnolio.icommunity.utils.CallBackType

/**
 * A bill's payment. [payment] opens the payment page; once the payment has succeeded or failed,
 * [CallbackDispatcher] closes this screen and opens the bills afresh.
 */
class BillDetailsFragment : BaseFragment() {

    /**
     * The launcher is registered in a property initializer, so registration happens when the
     * fragment is constructed, before it is created, which registerForActivityResult requires.
     */
    @Suppress("UNCHECKED_CAST")
    val payment = registerForActivityResult(AcceptPaymentContract(), CallbackDispatcher(this, 2) as ActivityResultCallback<CallBackType?>)

    /**
     * onCreateView runs only while the fragment is attached, so requireContext() returns a context
     * here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView { FrameLayout(requireContext()) }
}
