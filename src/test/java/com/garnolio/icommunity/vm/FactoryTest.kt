/*
 * Builds the main activity and asks the dependency graph for every view model its factory map
 * names, checking that each key yields a view model of exactly that class.
 */
package com.garnolio.icommunity.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import com.garnolio.icommunity.presentation.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FactoryTest {

    @Test
    fun theDiBuildsEveryViewModelItNames() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val keys = (activity.generatedComponent() as ActivityComponent).createViewModelFactoryMap().keys
        // The count pins the size of the map, so adding or removing a view model binding changes
        // it.
        assertEquals(129, keys.size)
        // Each key is loaded as a class name; failures, thrown errors included, are collected
        // rather than thrown, so one run lists every broken key.
        val failures = keys.sorted().mapNotNull { key ->
            try {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(key) as Class<ViewModel>
                assertEquals(type, ViewModelProvider(activity)[key, type].javaClass)
                null
            } catch (e: Throwable) {
                "$key: $e"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
