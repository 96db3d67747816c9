package com.garnolio.icommunity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.garnolio.icommunity.presentation.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.time.Duration

/**
 * The app's start under its host: starts the backend stand-in with the records of
 * stubs/backend/seed.json (or the file the "seed" property names), points the app at it, launches
 * the launcher activity as Android would, lets the splash pass, and prints each activity on screen
 * and the texts it shows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // use closes the server when the block ends, including on the early return below.
        BackendServer.start(Paths.get(System.getProperty("seed", "stubs/backend/seed.json"))).use { server ->
            System.setProperty("icommunity.base_url", server.baseUrl())
            println("Backend stand-in at ${server.baseUrl()}")
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            show(splash)
            // The splash stays 2.5 s before it opens the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // This is null when the splash started nothing, and then the run stops after printing
            // the splash.
            val next = shadowOf(splash).nextStartedActivity ?: return
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            show(Robolectric.buildActivity(type, next).setup().get())
        }
    }

    private fun show(activity: Activity) {
        println("Activity on screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    /**
     * Walks depth-first in child order. The Compose check comes before ViewGroup, so a Compose
     * host is read by its semantics and not by its children. Blank TextView text is dropped, and
     * any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * For each node, its texts come first, then its content descriptions in brackets, then its
     * children's results in order. The unmerged tree is used so that every child node is visited
     * on its own.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription)?.map { "[$it]" } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
