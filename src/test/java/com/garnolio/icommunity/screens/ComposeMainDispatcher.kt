/*
 * A JUnit rule that the screen tests put at a low order, so it runs before their Compose rules and
 * activities.
 */
package com.garnolio.icommunity.screens

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.junit.rules.ExternalResource
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose's main-thread dispatcher is one per JVM. A test that ends with one of its tasks or frames
 * still scheduled leaves it waiting for that callback, which the next test's main looper never
 * runs, and then no screen launched afterwards recomposes. Before each test this schedules the
 * dispatcher's callback again, so it runs what is waiting and schedules anew.
 */
class ComposeMainDispatcher : ExternalResource() {
    override fun before() {
        // AndroidUiDispatcher.Main is a coroutine context, and its ContinuationInterceptor element
        // is the dispatcher itself.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // dispatchCallback is private, so it is read by reflection; that one object serves both as
        // a frame callback and as a Runnable.
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback")
            .apply { isAccessible = true }.get(dispatcher)
        dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        // Posting it both ways covers a dispatcher that was waiting either on a frame or on a
        // plain main-thread task.
        Handler(Looper.getMainLooper()).post(callback as Runnable)
    }
}
