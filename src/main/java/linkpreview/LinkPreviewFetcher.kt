/*
 * Fetches link previews. fetch hands the url to one shared background thread. There read downloads
 * the page and meta pulls its tags out with regular expressions. The result goes back through a
 * main-thread Handler to the Callback.
 */
package linkpreview

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/** What a web page offers for a preview of it: its Open Graph title, description and image. */
data class LinkPreview(
    val url: String,
    val title: String?,
    val description: String?,
    val imageUrl: String?
)

/**
 * Reads the preview of a web page off the main thread and hands it to [callback] on the main
 * thread; null when the page can't be read.
 */
class LinkPreviewFetcher(private val callback: Callback) {

    /** Receives the preview a fetch asked for. */
    fun interface Callback {
        fun onPreview(url: String, preview: LinkPreview?)
    }

    fun fetch(url: String?) {
        if (url.isNullOrBlank()) return
        executor.execute {
            // Any failure, such as a malformed address, a timeout or an HTTP error status, becomes
            // a null preview instead of an exception.
            val preview = runCatching { read(url) }.getOrNull()
            mainHandler.post { callback.onPreview(url, preview) }
        }
    }

    private fun read(url: String): LinkPreview {
        val address = if (url.startsWith("http", ignoreCase = true)) url else "https://$url"
        val connection = URL(address).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        val page = try {
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
        return LinkPreview(
            url = url,
            title = meta(page, "og:title") ?: TITLE.find(page)?.groupValues?.get(1)?.trim(),
            description = meta(page, "og:description"),
            imageUrl = meta(page, "og:image")
        )
    }

    /**
     * Matches only tags that write property before content: <meta property="og:image"
     * content="a.png"> gives "a.png". Quoted values cannot contain quotes.
     */
    private fun meta(page: String, property: String): String? =
        Regex("""<meta[^>]+property=["']$property["'][^>]+content=["']([^"']*)["']""", RegexOption.IGNORE_CASE)
            .find(page)?.groupValues?.get(1)

    private companion object {
        const val TIMEOUT_MS = 5000
        val TITLE = Regex("""<title[^>]*>([^<]*)</title>""", RegexOption.IGNORE_CASE)
        // One daemon thread: fetches run one at a time in call order, and the thread does not keep
        // the process alive.
        val executor = Executors.newSingleThreadExecutor { Thread(it, "link-preview").apply { isDaemon = true } }
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
