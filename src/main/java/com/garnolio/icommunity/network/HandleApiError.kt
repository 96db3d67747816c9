/*
 * Blocks the calling thread for one request and folds every outcome except a non-IO exception into
 * a Resource, preferring the server's message field for HTTP errors.
 */
package com.garnolio.icommunity.network

import com.google.gson.JsonParser
import resource.Resource
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * Runs a request and turns its answer into a Resource: the body on success, otherwise the error
 * message the server sent, or the HTTP status or the connection failure.
 */
class HandleApiError {

    fun <T> execute(call: Call<T>): Resource<T> = try {
        val response = call.execute()
        if (response.isSuccessful) Resource.success(response.body()) else Resource.error(message(response))
    } catch (e: IOException) {
        Resource.error(e.message ?: e.javaClass.simpleName)
    }

    private fun message(response: Response<*>): String {
        val body = response.errorBody()?.string()
        val message = try {
            // A null or non-object body, or a message that is null, an object or an array, falls
            // back to the status code and reason, for example "404 Not Found".
            JsonParser.parseString(body).asJsonObject.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        } catch (e: RuntimeException) {
            null
        }
        return message ?: "${response.code()} ${response.message()}"
    }
}
