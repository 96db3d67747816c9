/*
 * Shared helpers for the view-model tests. They build a view model the way a screen gets it, pump
 * the main looper until asynchronous work lands, and fill preferences with a signed-in user. Tests
 * call signIn before viewModel so the view model finds that state when it is built.
 */
package com.garnolio.icommunity.vm

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.garnolio.icommunity.ICommunityApplication
import com.garnolio.icommunity.domain.authentication.User
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.presentation.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The view model as a screen takes it: from the DI's factory of an activity started with these
 * arguments (which become its saved state).
 */
inline fun <reified T : ViewModel> viewModel(vararg arguments: Pair<String, Any?>): T {
    // The pairs become intent extras, which the activity's saved-state handle gives as default
    // arguments to the view models it creates.
    val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtras(bundleOf(*arguments))
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    // The provider is scoped to the activity, so the instance comes from the activity's default
    // factory.
    return ViewModelProvider(activity)[T::class.java]
}

/** Runs the main thread until the condition holds: repository calls answer from another thread. */
fun awaitUntil(condition: () -> Boolean) {
    // Fails after 15 seconds rather than hanging when the condition never holds.
    val deadline = System.currentTimeMillis() + 15000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        // Runs queued main-thread work, such as posted value updates, then sleeps so the
        // background thread can progress. A condition that already holds returns without any
        // idling.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The app's stored values, as its screens read them. */
val preferences: PreferenceHelper
    get() = ApplicationProvider.getApplicationContext<ICommunityApplication>().appModule.applicationHolder.appComponent
        .preferenceHelperProvider.get()

/** Stores a signed-in user of community 1 who owns unit A-101 and rents B-202, as signing in would. */
fun signIn(): PreferenceHelper = preferences.apply {
    saveUser(User(id = "u1", name = "Mona", email = "mona@example.com", dateOfBirth = "1990-05-01", about = "Gardener",
        resizedProfileImage = "https://img/u1", communityId = "1"))
    // The number is stored with its leading zero; the requests test expects it sent without that
    // zero.
    saveUserMobileNumber("01012345678")
    saveCommunityName("Mabany Edris")
    saveMyProperties(listOf(
        PropertyItem("A-101", unitId = "1", externalId = "EXT-1", accountId = "ACC-1", isOwner = true),
        PropertyItem("B-202", unitId = "2", externalId = "EXT-2", accountId = "ACC-2", isOwner = false)
    ))
}
