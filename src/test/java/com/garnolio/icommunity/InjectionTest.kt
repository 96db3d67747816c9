/*
 * Checks that the app's activity and fragment bases get their dependencies injected when
 * Robolectric creates them. Activities are built with setup(), which drives their lifecycle. The
 * test then clears the injected field and calls inject() again, to show that a second call does
 * nothing. Fragments are added to a running MainActivity, and their context must still lead back
 * to that activity through Hilt's FragmentComponentManager.
 */
package com.garnolio.icommunity

import com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt.ReceiptFragment
import com.garnolio.icommunity.presentation.ui.authentication.contact_us.ContactUsFragment
import com.garnolio.icommunity.presentation.ui.beach_pass.ValtaToActivity
import com.garnolio.icommunity.presentation.ui.brokerage.BrokerageActivity
import com.garnolio.icommunity.presentation.ui.main.MainActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InjectionTest {

    @Test
    fun activityBasesInjectOnceThroughTheirComponentMethod() {
        val brokerage = Robolectric.buildActivity(BrokerageActivity::class.java).setup().get()
        assertTrue(brokerage.isInjected)
        assertNotNull(brokerage.injected)
        // If inject() injected a second time, the field would be filled again, so a null after the
        // call shows injection ran only once.
        brokerage.injected = null
        brokerage.inject()
        assertNull(brokerage.injected)

        val beachPass = Robolectric.buildActivity(ValtaToActivity::class.java).setup().get()
        assertTrue(beachPass.isInjected)
        assertNotNull(beachPass.injected)
        beachPass.injected = null
        beachPass.inject()
        assertNull(beachPass.injected)
    }

    @Test
    fun fragmentBasesInjectOnceAndWrapTheirContext() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val contactUs = ContactUsFragment()
        val receipt = ReceiptFragment()
        // commitNow attaches both fragments before the asserts run, whereas a plain commit would
        // leave them waiting on the main looper.
        activity.supportFragmentManager.beginTransaction().add(contactUs, "contact").add(receipt, "receipt").commitNow()
        assertTrue(contactUs.injected)
        assertTrue(receipt.injected)
        // findActivity unwraps the fragment's context, so this passes only if the wrapped context
        // still leads to this same activity instance.
        assertSame(activity, FragmentComponentManager.findActivity(contactUs.context!!))
        assertSame(activity, FragmentComponentManager.findActivity(receipt.context!!))
    }
}
