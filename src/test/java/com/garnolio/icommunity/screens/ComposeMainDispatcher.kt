package com.garnolio.icommunity.screens

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.junit.rules.ExternalResource
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose's dispatcher of the main thread lives as long as the test JVM, while Robolectric empties
 * the main looper after each test. A test that ended with a dispatch of it queued leaves it waiting
 * for a run that was dropped, and global state changes (a click's, a view model's) then never
 * reach the screens. Before each test this runs that dispatch, so the dispatcher posts again.
 */
class ComposeMainDispatcher : ExternalResource() {

    override fun before() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val type = AndroidUiDispatcher::class.java
        fun flag(name: String) = type.getDeclaredField(name).apply { isAccessible = true }.getBoolean(dispatcher)
        if (flag("scheduledTrampolineDispatch") || flag("scheduledFrameDispatch")) {
            val callback = type.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
            (callback as Choreographer.FrameCallback).doFrame(System.nanoTime())
        }
    }
}
