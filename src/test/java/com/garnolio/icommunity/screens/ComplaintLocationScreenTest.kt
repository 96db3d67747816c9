/*
 * Drives the complaints activity to its add-location screen and plays the map's part by hand. The
 * MapView holds the screen's ready callback; the test pulls it out by reflection and calls it with
 * a GoogleMap whose delegate is a dynamic proxy that records camera moves, markers, gesture
 * settings and the long-press listener. A location is put in the activity's view model before the
 * screen opens, so the test can check where the camera starts. A long press then checks that the
 * picked point reaches that same view model and that the marker is redrawn. CameraUpdateFactory is
 * given a proxy delegate too, because the recorded camera values come through newLatLngZoom.
 */
package com.garnolio.icommunity.screens

import android.content.Intent
import android.location.Location
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.presentation.ui.complaints.ComplaintsActivity
import com.garnolio.icommunity.presentation.ui.complaints.ComplaintsViewModel
import com.garnolio.icommunity.presentation.ui.complaints.add_complaint_location.AddComplaintLocationView
import com.garnolio.icommunity.vm.awaitUntil
import com.garnolio.mabanyEdris.R
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Method
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ComplaintLocationScreenTest {

    /**
     * Order 0 makes the backend the outermost rule, set up before the dispatcher rule runs.
     */
    @get:Rule(order = 0)
    val backend = Backend("{}")

    @get:Rule(order = 1)
    val composeMainDispatcher = ComposeMainDispatcher()

    private var scenario: ActivityScenario<ComplaintsActivity>? = null

    @After
    fun close() {
        scenario?.close()
    }

    /**
     * The map the Maps SDK hands a ready callback, over a delegate that stands where Google Play
     * services' map would be: it keeps the camera's target and zoom, the markers drawn and the
     * long-press listener. The SDK's camera factory is given the same kind of delegate, as
     * MapsInitializer gives it Play services' one.
     */
    private class FakeMap {
        /**
         * Null until moveCamera runs; it then holds the Pair that the factory proxy wrapped in
         * newLatLngZoom, unwrapped from the update's IObjectWrapper.
         */
        var camera: Pair<LatLng, Float>? = null
        val markers = mutableListOf<LatLng>()
        /**
         * Each getUiSettings call makes a new UiSettings proxy, but they all write their
         * setAllGesturesEnabled argument here.
         */
        var allGestures = false
        /**
         * Whatever object the SDK hands the delegate's setOnMapLongClickListener; it is kept
         * untyped because longPress finds its LatLng method by reflection.
         */
        private var longPressListener: Any? = null

        val googleMap = GoogleMap(fake<IGoogleMapDelegate> { method, args ->
            when (method.name) {
                "getUiSettings" -> fake<IUiSettingsDelegate> { m, a -> if (m.name == "setAllGesturesEnabled") allGestures = a[0] as Boolean; null }
                "moveCamera" -> { camera = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Pair<LatLng, Float>; null }
                "addMarker" -> { markers += (args[0] as MarkerOptions).position; null }
                "clear" -> { markers.clear(); null }
                "setOnMapLongClickListener" -> { longPressListener = args[0]; null }
                else -> null
            }
        })

        init {
            // Answers only newLatLngZoom, wrapping target and zoom as a Pair; every other camera
            // update comes back null.
            val factory = fake<ICameraUpdateFactoryDelegate> { method, args ->
                if (method.name == "newLatLngZoom") ObjectWrapper.wrap(args[0] as LatLng to args[1] as Float) else null
            }
            // CameraUpdateFactory's one public static method that takes an
            // ICameraUpdateFactoryDelegate installs the proxy. That is static state, so it stays
            // for every later use in the same JVM. single throws unless exactly one such method
            // exists.
            CameraUpdateFactory::class.java.methods
                .single { it.parameterTypes.contentEquals(arrayOf(ICameraUpdateFactoryDelegate::class.java)) }
                .invoke(null, factory)
        }

        /** A long press on the map, as the SDK reports it to the listener the map was given. */
        fun longPress(point: LatLng) {
            // Throws if the screen never gave the map a long-press listener.
            val listener = longPressListener!!
            // The listener's only public method taking a LatLng is made accessible, since the
            // listener's class need not be public.
            listener.javaClass.methods.single { it.parameterTypes.contentEquals(arrayOf(LatLng::class.java)) }
                .apply { isAccessible = true }.invoke(listener, point)
        }
    }

    @Test
    fun aLongPressOnTheMapPicksTheComplaintLocationAndTheMapStartsOnTheCurrentOne() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ComplaintsActivity::class.java)
        lateinit var activity: ComplaintsActivity
        // onActivity runs on the main thread and captures the activity before launch returns.
        scenario = ActivityScenario.launch<ComplaintsActivity>(intent).onActivity { activity = it }
        // Taken from the activity, so this is the activity-scoped instance that the screen must
        // share, as checked below.
        val complaints = ViewModelProvider(activity)[ComplaintsViewModel::class.java]
        // Set before navigating, so a current location exists when the ready callback runs.
        complaints.updateLocation(Location("").apply { latitude = 30.05; longitude = 31.23 })

        activity.navController.navigate(R.id.navigation_add_complaint_location)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The navigation's fragment transaction is not committed at once, so the test waits until
        // the screen is the host's primary fragment.
        awaitUntil { host.childFragmentManager.primaryNavigationFragment is AddComplaintLocationView }
        val screen = host.childFragmentManager.primaryNavigationFragment as AddComplaintLocationView
        assertSame(complaints, screen.viewModel)
        awaitUntil { screen.view?.findViewById<MapView>(R.id.map) != null }
        assertEquals("Set location", activity.binding.title.text.toString())

        // Without Google Play services the MapView gets no map: the callback the screen gave it
        // waits in its list of pending ones, and is called here with the map the SDK would give.
        val mapView = screen.requireView().findViewById<MapView>(R.id.map)
        // Fails unless the screen registered exactly one ready callback.
        val callback = pendingCallbacks(mapView).single()
        val map = FakeMap()
        callback.onMapReady(map.googleMap)

        // The camera starts on the location set above, at zoom 12.
        assertEquals(LatLng(30.05, 31.23) to 12f, map.camera)
        assertEquals(listOf(LatLng(30.05, 31.23)), map.markers)
        assertEquals(true, map.allGestures)

        map.longPress(LatLng(29.97, 31.41))
        // A delta of 0.0 demands that the long-pressed coordinates reach the view model unchanged.
        assertEquals(29.97, complaints.location.value.latitude, 0.0)
        assertEquals(31.41, complaints.location.value.longitude, 0.0)
        // Only the new point is marked, so the earlier marker was cleared before the new one was
        // added.
        assertEquals(listOf(LatLng(29.97, 31.41)), map.markers)
    }

    companion object {
        /** An interface whose calls go to the handler; the others return null or a zero. */
        inline fun <reified T> fake(crossinline handler: (Method, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
                handler(method, args ?: emptyArray()) ?: when (method.returnType) {
                    // When the handler gives null for a primitive return type, a proxy must not
                    // return null, or the call throws a NullPointerException; boolean, int and
                    // float get false, 0 and 0f instead. A method with no parameters gets null
                    // args, which becomes an empty array.
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Float.TYPE -> 0f
                    else -> null
                }
            } as T

        /** The ready callbacks a MapView keeps until its map exists. */
        fun pendingCallbacks(mapView: MapView): List<OnMapReadyCallback> {
            // Reads MapView's single non-primitive field whose type's name starts with com.google;
            // single fails if there is none or more than one.
            val helper = MapView::class.java.declaredFields.single { !it.type.isPrimitive && it.type.name.startsWith("com.google") }
                .apply { isAccessible = true }.get(mapView)
            // Every List-typed field of that object is read and its OnMapReadyCallback items are
            // kept, so the lookup does not depend on field names.
            return helper.javaClass.declaredFields.filter { List::class.java.isAssignableFrom(it.type) }
                .map { it.apply { isAccessible = true }.get(helper) as List<*> }
                .flatMap { list -> list.filterIsInstance<OnMapReadyCallback>() }
        }
    }
}
