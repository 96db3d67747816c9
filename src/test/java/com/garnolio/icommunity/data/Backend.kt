/*
 * A JUnit rule and two flow helpers shared by the repository tests. before() starts the server and
 * sets the base URL property, and after() closes the server and clears the property. So each test
 * gets its own server, and no address carries over into the next. The helpers run a repository
 * flow to completion and insist on exactly two emissions.
 */
package com.garnolio.icommunity.data

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import backend.BackendServer
import com.garnolio.icommunity.ICommunityApplication
import com.garnolio.icommunity.utils.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import resource.Resource

/**
 * Starts the backend stand-in with the test's seed and points the app at it.
 */
class Backend(private val seed: String) : ExternalResource() {
    /**
     * Assigned in before(), so reading it outside a test run throws.
     */
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start(seed)
        System.setProperty("icommunity.base_url", server.baseUrl())
    }

    override fun after() {
        server.close()
        System.clearProperty("icommunity.base_url")
    }

    /**
     * Read through the application each time it is accessed, not cached.
     */
    val appComponent: AppComponent
        get() = ApplicationProvider.getApplicationContext<ICommunityApplication>().appModule.applicationHolder.appComponent
}

/** Collects a repository call: LOADING, then its result. */
fun <T> Flow<Resource<T>>.result(): Resource<T> = runBlocking { toList() }.let {
    // Exactly LOADING followed by one result is allowed. A flow that emits any further state fails
    // here.
    assertEquals(Status.LOADING, it.first().status)
    assertEquals(2, it.size)
    it.last()
}

/** The payload of a successful call. */
fun <T> Flow<Resource<T>>.success(): T = result().let {
    // The resource's message is used as the assertion message, so a failed call shows the server's
    // text. data!! throws on a success that has no data.
    assertEquals(it.message, Status.SUCCESS, it.status)
    it.data!!
}
