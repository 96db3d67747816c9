/*
 * Wraps each answer with its status. data is null for LOADING and ERROR, and success also accepts
 * null data.
 */
package resource

import com.garnolio.icommunity.utils.Status

/**
 * What a repository call emits: first LOADING, then SUCCESS with the server's answer, or ERROR
 * with the server's message.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        /**
         * JvmStatic lets Java write Resource.loading() without going through Companion.
         */
        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String?): Resource<T> = Resource(Status.ERROR, null, message)
    }
}
