/*
 * Tracks string keys of requests in progress. A caller marks a key with acquire and clears it with
 * release, while others wait in awaitResult until it clears. The wait polls every 100 ms against
 * an injectable Clock and gives up after timeoutMillis, so a key that is never released holds
 * waiters for about that long.
 */
package com.valdatro.lsd.bklibrary.memory

import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class RequestDebouncer(
    private val clock: Clock = Clock.systemUTC(),
    private val timeoutMillis: Long = 10000
) {

    private val inFlight = mutableSetOf<String>()

    /**
     * Suspends until [key] is no longer in flight, the scope is cancelled or the timeout has passed.
     */
    suspend fun awaitResult(key: String) {
        withContext(Dispatchers.Unconfined) {
            val startTime = Instant.now(clock)
            while (isInFlight(key) && isActive) {
                val isTimedOut = Instant.now(clock).toEpochMilli() - startTime.toEpochMilli() > timeoutMillis
                if (isTimedOut) {
                    // Returning gives no sign of whether the key cleared or the wait timed out, so
                    // callers can check isInFlight afterwards.
                    break
                }
                delay(100L)
            }
        }
    }

    fun release(key: String) {
        inFlight.remove(key)
    }

    fun acquire(key: String) {
        if (!inFlight.contains(key)) {
            inFlight.add(key)
        }
    }

    fun isInFlight(key: String): Boolean {
        return inFlight.contains(key)
    }
}
