/*
 * Robolectric tests for the main screen, home timeline and event details view models, each run
 * against a Backend rule seeded with sessions, notifications, app versions, posts and profile
 * images. A test signs in, may rewrite the stored user's community settings through community(),
 * builds the view model with viewModel(), and then reads its state. Before reading, it either
 * waits with awaitUntil or idles the main looper so that posted updates have landed. The tests fix
 * how feature flags and profile restrictions pick navigation items and home shortcuts. They also
 * cover how logout ends a session, how author images spread across posts, and how event titles
 * follow the chosen language.
 */
package com.garnolio.icommunity.vm

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.garnolio.icommunity.ICommunityApplication
import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.authentication.Community
import com.garnolio.icommunity.domain.authentication.Shortcuts
import com.garnolio.icommunity.domain.social.Author
import com.garnolio.icommunity.domain.social.PostItem
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.network.request.authentication.RefreshTokenRequestModel
import com.garnolio.icommunity.presentation.ui.main.MainViewModel
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.events.event_details.EventDetailsViewModel
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.HomeViewModel
import com.garnolio.icommunity.utils.Language
import com.garnolio.icommunity.utils.ShortcutType
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainAndHomeViewModelsTest {

    /**
     * JUnit builds a new test instance for every test method, so this rule and its seeded JSON are
     * created fresh each time and one test's writes to the backend cannot reach another.
     */
    @get:Rule
    val backend = Backend(
        """{
          "sessions": [{"id": "u1", "communityId": "1", "refreshToken": "REFRESH-1"}],
          "notifications": [{"n_type": "bill", "seen": true}, {"n_type": "post", "seen": false}],
          "versions": [
            {"appId": "com.garnolio.mabanyEdris", "versionCode": 50, "versionName": "5.0.0"},
            {"appId": "com.garnolio.mabanyEdris", "versionCode": 52, "versionName": "5.0.2"}
          ],
          "posts": [
            {"id": "p1", "event": {"postTitle": "Spring fair", "postTitleAr": "معرض الربيع", "location": "Club house"}},
            {"id": "p2", "event": {"postTitle": "Beach cleanup"}}
          ],
          "profileImages": [{"userId": "u2", "communityId": "1", "imagesObjects": {"resized_160Url": "https://img/u2/160.jpg"}}]
        }"""
    )

    @After
    fun defaultFlavor() {
        // System properties are shared by every test in the JVM, so the app id set by the flavor
        // test is cleared here; otherwise later tests would see the wrong navigation rules.
        System.clearProperty("icommunity.app_id")
    }

    /**
     * Strings are resolved through the application context, so expected titles come from the same
     * resources the view models read.
     */
    private fun string(id: Int) = ApplicationProvider.getApplicationContext<ICommunityApplication>().getString(id)

    /** Signs in to community 1 with these features on and these restrictions. */
    private fun community(settings: Map<String, Boolean>, limited: Map<String, Boolean> = emptyMap(), shortcuts: Shortcuts? = null) =
        signIn().apply {
            // Replaces the stored user's communities with a single community "1" that carries the
            // given feature and restriction maps and the shortcut slots; user!! relies on signIn()
            // having stored a user.
            saveUser(user!!.copy(communities = listOf(Community("1", "Mabany Edris", settings = settings, limitedProfile = limited)),
                shortcuts = shortcuts))
        }

    @Test
    fun theHeaderAndTheSideMenuFollowTheCommunitysFeatures() {
        community(
            mapOf("manage_visitors" to true, "requests" to true, "brokerage" to true, "contacts" to true, "identity_badge" to true),
            mapOf("requests" to true)
        )
        val model = viewModel<MainViewModel>()
        assertEquals("Mona", model.userName.value)
        assertEquals("Mabany Edris", model.communityName.value)
        assertEquals("https://img/u1", model.resizedProfileImage.value)
        // The unread count is exposed as a string, so the expectation is "0" and not the number 0.
        assertEquals("0", model.unreadCount.value)

        // Eight keys go in but seven pairs come out, so "UNKNOWN" adds no entry. "requests" is on
        // in settings but also listed as limited, so it comes out false. "UTILITIES" has no
        // setting, so it is also false.
        listOf("GATE_PASS", "requests", "Manage_Users", "BROKERAGE", "PHONE_DIRECTORY", "ID_BADGE", "UTILITIES", "UNKNOWN")
            .forEach { model.updateNavigation(it) }
        // updateNavigation posts its changes, so the looper is drained before navigationItems is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(
                true to R.id.navigation_gate_passes,
                false to R.id.navigation_requests_and_permissions,
                true to R.id.navigation_gate_pass_listing,
                true to R.id.navigation_brokerage,
                true to R.id.navigation_contact_us,
                true to R.id.navigation_identity_badge,
                false to R.id.navigation_utilities
            ),
            model.navigationItems.value
        )
    }

    @Test
    fun theEmaarAppHidesTheIdBadgeAndThePhoneDirectory() {
        // With this app id the badge and phone directory items come out false even though
        // identity_badge and contacts are on in the settings.
        System.setProperty("icommunity.app_id", ApplicationID.Emaar.appID)
        community(mapOf("identity_badge" to true, "contacts" to true))
        val model = viewModel<MainViewModel>()
        model.updateNavigation("ID_BADGE")
        model.updateNavigation("PHONE_DIRECTORY")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false to R.id.navigation_identity_badge, false to R.id.navigation_contact_us), model.navigationItems.value)
    }

    @Test
    fun logoutEndsTheSessionOfTheRefreshToken() {
        signIn()
        val model = viewModel<MainViewModel>()
        model.logout(RefreshTokenRequestModel("UNKNOWN"))
        // An unknown refresh token gives ERROR carrying the backend's message, and the seeded
        // session stays in place until the real token is used.
        awaitUntil { model.logoutStatus.value?.status == Status.ERROR }
        assertEquals("Unknown refresh token", model.logoutStatus.value?.message)
        model.logout(RefreshTokenRequestModel("REFRESH-1"))
        awaitUntil { model.logoutStatus.value?.status == Status.SUCCESS }
        // Logging out with "REFRESH-1" removes the only seeded session, so the collection ends up
        // empty.
        assertEquals(0, backend.server.collection("sessions").size())
    }

    @Test
    fun homeShortcutsFillTheirSlotsInOrder() {
        // Three slots are filled in order. "Gate Pass" and "requests" have their features on, but
        // no feature in this map covers "My payment plan", so the third slot stays empty.
        community(mapOf("manage_visitors" to true, "requests" to true),
            shortcuts = Shortcuts("Gate Pass", "requests", "My payment plan"))
        val model = viewModel<HomeViewModel>()
        model.loadShortcuts()
        assertEquals(string(R.string.drawer_gate_passes), model.firstShortcutTitle.value)
        assertEquals(ShortcutType.GATE_PASS, model.firstShortcutType)
        assertEquals(R.drawable.ic_shortcut_gate_pass, model.firstShortcutIcon.value)
        assertEquals("Shortcut Gate Pass", model.firstShortcutAnalyticsLabel.value)
        assertEquals(string(R.string.drawer_requests_and_permissions), model.secondShortcutTitle.value)
        assertEquals(ShortcutType.REQUESTS, model.secondShortcutType)
        assertEquals(R.drawable.ic_shortcut_requests, model.secondShortcutIcon.value)
        assertEquals("Shortcut Request", model.secondShortcutAnalyticsLabel.value)
        assertNull(model.thirdShortcutType)
        // An empty slot has a null type and -1 as its icon, not a drawable id.
        assertEquals(-1, model.thirdShortcutIcon.value)
    }

    @Test
    fun aShortcutIsLeftOutWhenItsFeatureIsOffOrTheProfileIsRestricted() {
        // "Gate Pass" is dropped because gate_invitations is restricted although manage_visitors
        // is on. "My Bills" is dropped because invoices is off. "Phone Directory" survives under
        // guidelines.
        community(mapOf("manage_visitors" to true, "invoices" to false, "guidelines" to true),
            mapOf("gate_invitations" to true), Shortcuts("Gate Pass", "My Bills", "Phone Directory"))
        val model = viewModel<HomeViewModel>()
        model.loadShortcuts()
        assertNull(model.firstShortcutType)
        assertNull(model.secondShortcutType)
        // A dropped slot has an empty title, not a null one.
        assertEquals("", model.secondShortcutTitle.value)
        assertEquals(ShortcutType.PHONE_DIRECTORY, model.thirdShortcutType)
        // The phone directory shortcut takes the community info drawer title.
        assertEquals(string(R.string.drawer_community_info), model.thirdShortcutTitle.value)
    }

    @Test
    fun anUnseenNotificationSetsTheCounterAndTheLatestVersionArrives() {
        signIn()
        val model = viewModel<HomeViewModel>()
        model.loadNotificationsAndVersion()
        // Both results arrive asynchronously, so the test waits for the version call and the
        // notification flag together.
        awaitUntil { model.versionState.value?.status == Status.SUCCESS && preferences.isNotificationHasValue().value == true }
        // Of the two seeded versions for this app id, the one with versionCode 52 is expected, so
        // the higher code wins.
        assertEquals("5.0.2", (model.versionState.value!!.data as JsonObject)["versionName"].asString)
        val stored = ApplicationProvider.getApplicationContext<ICommunityApplication>()
            .getSharedPreferences(PreferenceHelper.PREFERENCES, Context.MODE_PRIVATE)
        // One of the two seeded notifications is unseen, and the counter is stored in shared
        // preferences as the string "1".
        assertEquals("1", stored.getString(PreferenceHelper.NOTIFICATION_COUNTER, null))
    }

    @Test
    fun anAuthorsImageReachesEveryPostOfTheirs() {
        signIn()
        val model = viewModel<HomeViewModel>()
        val other = PostItem(author = Author("u3"), description = "Hello")
        model.posts.value = listOf(PostItem(author = Author("u2")), other, PostItem(author = Author("u2")))
        // getProfileImages is a suspend function, so runBlocking calls it from the test thread.
        runBlocking { model.getProfileImages("u2", "1") }
        awaitUntil { model.profileImagesError.value == Status.SUCCESS }
        val posts = model.posts.value
        assertEquals("https://img/u2/160.jpg", posts[0].author?.images?.resized_160Url)
        assertEquals("https://img/u2/160.jpg", posts[2].author?.images?.resized_160Url)
        // Only posts by "u2" get a new image; the post by "u3" is kept as the very same instance.
        assertSame(other, posts[1])
        // The fetched image is recorded once per author id.
        assertEquals(listOf("u2"), model.profileImages.map { it.first })
    }

    @Test
    fun anAuthorWithoutAnImageLeavesThePostsAsTheyAre() {
        signIn()
        val model = viewModel<HomeViewModel>()
        val posts = listOf(PostItem(author = Author("u3")))
        model.posts.value = posts
        runBlocking { model.getProfileImages("u3", "1") }
        // No image is seeded for "u3", so the call ends in ERROR.
        awaitUntil { model.profileImagesError.value == Status.ERROR }
        // On failure the posts list is not replaced: the same instance is still held.
        assertSame(posts, model.posts.value)
        assertTrue(model.profileImages.isEmpty())
    }

    @Test
    fun eventDetailsByIdInTheUsersLanguage() {
        signIn()
        val english = viewModel<EventDetailsViewModel>("eventId" to "p1")
        awaitUntil { english.status.value == Status.SUCCESS }
        assertEquals("Spring fair", english.event.value?.title)
        assertEquals("Club house", english.event.value?.location)

        // From here on the Arabic fields are expected wherever an event has them.
        preferences.setSelectedLanguage(Language.ARABIC)
        // The "item_id" argument takes precedence over "eventId", so event p1 is loaded and shown
        // with its Arabic title.
        val arabic = viewModel<EventDetailsViewModel>("eventId" to "p2", "item_id" to "p1")
        awaitUntil { arabic.status.value == Status.SUCCESS }
        assertEquals("معرض الربيع", arabic.event.value?.title)
        val untranslated = viewModel<EventDetailsViewModel>("eventId" to "p2")
        awaitUntil { untranslated.status.value == Status.SUCCESS }
        // Event p2 has no Arabic title, so it falls back to its English postTitle even in Arabic.
        assertEquals("Beach cleanup", untranslated.event.value?.title)
    }

    @Test
    fun anUnknownEventShowsTheFailure() {
        signIn()
        val model = viewModel<EventDetailsViewModel>("eventId" to "p9")
        awaitUntil { model.status.value == Status.ERROR }
        // An id missing from the backend gives a (true, "Not found") failure pair and leaves the
        // event null.
        assertEquals(true to "Not found", model.failure.value)
        assertNull(model.event.value)
    }
}
